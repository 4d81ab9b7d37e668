package com.app.take5app.view.data.model.beSafeModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An information_data item of BeSafeBean: the same id, title and selection as Workheight, parcelled
 * the same way.
 */
public class Data extends Workheight {

    public Data() {
    }

    protected Data(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}

package com.app.take5app.view.data.model.beSafeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped item that is also parcelled as an element of the information_data list of BeSafeBean.
 */
public class Data implements Parcelable {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Not in the JSON mapping. It keeps the UI selection across parcels.
     */
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // One byte per flag, 1 for true. The reader maps any nonzero value back to true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public Data() {
    }

    protected Data(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.isSelected = in.readByte() != 0;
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

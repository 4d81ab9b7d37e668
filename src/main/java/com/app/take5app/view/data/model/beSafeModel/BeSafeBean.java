/*
 * Gson target for a response with a status and three lists, made Parcelable so the whole response
 * can be passed on and rebuilt. writeToParcel writes the status and then the three lists in turn.
 * The Parcel constructor reads them back in that order, using each element type's CREATOR.
 */
package com.app.take5app.view.data.model.beSafeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeSafeBean implements Parcelable {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("coshh_data")
    @Expose
    public ArrayList<AllCoshData> coshhData = null;
    @SerializedName("information_data")
    @Expose
    public ArrayList<Data> informationData = null;
    @SerializedName("workheight")
    @Expose
    public ArrayList<Workheight> workheight = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null status survives and readValue returns
        // null again.
        dest.writeValue(this.status);
        // A null list is written as a marker and comes back null from createTypedArrayList, so the
        // null defaults round-trip.
        dest.writeTypedList(this.coshhData);
        dest.writeTypedList(this.informationData);
        dest.writeTypedList(this.workheight);
    }

    public BeSafeBean() {
    }

    protected BeSafeBean(Parcel in) {
        // Passing Integer's class loader lets readValue rebuild the boxed value.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coshhData = in.createTypedArrayList(AllCoshData.CREATOR);
        this.informationData = in.createTypedArrayList(Data.CREATOR);
        this.workheight = in.createTypedArrayList(Workheight.CREATOR);
    }

    public static final Creator<BeSafeBean> CREATOR = new Creator<BeSafeBean>() {
        @Override
        public BeSafeBean createFromParcel(Parcel source) {
            return new BeSafeBean(source);
        }

        @Override
        public BeSafeBean[] newArray(int size) {
            return new BeSafeBean[size];
        }
    };
}

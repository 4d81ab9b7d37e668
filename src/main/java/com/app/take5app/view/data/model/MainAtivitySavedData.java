/*
 * Bundles ten text fields into a Parcelable so they can be passed through Android parcels and
 * rebuilt later. writeToParcel writes every field as a string, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same sequence to restore an equal set of values.
 */
package com.app.take5app.view.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MainAtivitySavedData implements Parcelable {


    public String date;
    public String time;
    public String name;
    public String address;
    public String businessStream;
    public String task;
    public String contact;
    public String uniqueNum;
    public String eventNum;
    public String isReview;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence differs from the field declarations, with contact before
        // businessStream and address and isReview before uniqueNum. The Parcel constructor must
        // read in exactly this sequence, or values land in the wrong fields.
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.name);
        dest.writeString(this.contact);
        dest.writeString(this.businessStream);
        dest.writeString(this.address);
        dest.writeString(this.task);
        dest.writeString(this.isReview);
        dest.writeString(this.uniqueNum);
        dest.writeString(this.eventNum);
    }

    /**
     * Lets callers build an empty instance and fill the public fields before parcelling it.
     */
    public MainAtivitySavedData() {
    }

    protected MainAtivitySavedData(Parcel in) {
        this.date = in.readString();
        this.time = in.readString();
        this.name = in.readString();
        this.contact = in.readString();
        this.businessStream = in.readString();
        this.address = in.readString();
        this.task = in.readString();
        this.isReview = in.readString();
        this.uniqueNum = in.readString();
        this.eventNum= in.readString();
    }

    public static final Creator<MainAtivitySavedData> CREATOR = new Creator<MainAtivitySavedData>() {
        @Override
        public MainAtivitySavedData createFromParcel(Parcel source) {
            return new MainAtivitySavedData(source);
        }

        @Override
        public MainAtivitySavedData[] newArray(int size) {
            return new MainAtivitySavedData[size];
        }
    };
}

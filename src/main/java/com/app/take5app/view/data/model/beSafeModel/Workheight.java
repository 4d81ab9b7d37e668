/*
 * Parcelable item holding an id and a title read by Gson, plus a selection flag. It lets lists of
 * these items travel inside a parcel and be rebuilt through CREATOR.
 */
package com.app.take5app.view.data.model.beSafeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workheight implements Parcelable {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Carries no Gson annotations and starts false. It is parcelled as a single byte, 1 for true
     * and 0 for false.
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
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public Workheight() {
    }

    /**
     * Field order must mirror writeToParcel; any nonzero byte reads back as true.
     */
    protected Workheight(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Workheight> CREATOR = new Parcelable.Creator<Workheight>() {
        @Override
        public Workheight createFromParcel(Parcel source) {
            return new Workheight(source);
        }

        @Override
        public Workheight[] newArray(int size) {
            return new Workheight[size];
        }
    };
}

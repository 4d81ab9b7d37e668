/*
 * Parcelable item holding an id and an image string read by Gson, plus a selection flag. This lets
 * lists of these items be passed in a parcel and rebuilt through CREATOR.
 */
package com.app.take5app.view.data.model.beSafeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCoshData implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * Has no Gson annotations, unlike id and image. It is parcelled as one byte, 1 for true and 0
     * for false.
     */
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public AllCoshData() {
    }

    /**
     * Reads in the same order writeToParcel writes; any nonzero byte becomes true.
     */
    protected AllCoshData(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AllCoshData> CREATOR = new Creator<AllCoshData>() {
        @Override
        public AllCoshData createFromParcel(Parcel source) {
            return new AllCoshData(source);
        }

        @Override
        public AllCoshData[] newArray(int size) {
            return new AllCoshData[size];
        }
    };
}

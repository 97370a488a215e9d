package com.welrirel.fxc.taitumhome.core.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One image of a CustomItem: its PIC value and its list of ImgAnim.
 */
public class ItemImg implements Serializable, Parcelable {

    /** Gson reads and writes this under the key "PIC". */
    private String PIC;
    private ArrayList<ImgAnim> imgAnimList;

    public ItemImg() {
    }

    public String getPIC() {
        return PIC;
    }

    /**
     * This is not a pure getter. On a null or empty list it appends a new empty ImgAnim and
     * returns it.
     */
    public ImgAnim getLastImgAnim() {
        if (imgAnimList == null)
            imgAnimList = new ArrayList<>();

        if (imgAnimList.size() == 0)
            imgAnimList.add(new ImgAnim());

        return imgAnimList.get(imgAnimList.size() - 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order the Parcel constructor reads. A null list comes back as null. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PIC);
        dest.writeTypedList(this.imgAnimList);
    }

    protected ItemImg(Parcel in) {
        this.PIC = in.readString();
        this.imgAnimList = in.createTypedArrayList(ImgAnim.CREATOR);
    }

    public static final Parcelable.Creator<ItemImg> CREATOR = new Parcelable.Creator<ItemImg>() {
        @Override
        public ItemImg createFromParcel(Parcel source) {
            return new ItemImg(source);
        }

        @Override
        public ItemImg[] newArray(int size) {
            return new ItemImg[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemImg)) return false;

        ItemImg itemImg = (ItemImg) o;

        if (PIC != null ? !PIC.equals(itemImg.PIC) : itemImg.PIC != null) return false;
        return imgAnimList != null ? imgAnimList.equals(itemImg.imgAnimList) : itemImg.imgAnimList == null;
    }

    @Override
    public int hashCode() {
        int result = PIC != null ? PIC.hashCode() : 0;
        result = 31 * result + (imgAnimList != null ? imgAnimList.hashCode() : 0);
        return result;
    }
}

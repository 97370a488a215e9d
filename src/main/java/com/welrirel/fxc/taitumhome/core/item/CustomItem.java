package com.welrirel.fxc.taitumhome.core.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a Section: a list of ItemImg. The list stays null until a getter creates it.
 */
public class CustomItem implements Serializable, Parcelable {

    private ArrayList<ItemImg> itemImgList;

    public CustomItem() {
    }

    /**
     * This is not a pure getter. On a null or empty list it appends a new empty ItemImg and
     * returns it.
     */
    public ItemImg getFirstItemImg() {
        if (itemImgList == null)
            itemImgList = new ArrayList<>();

        if (itemImgList.size() == 0)
            itemImgList.add(new ItemImg());

        return itemImgList.get(0);
    }

    /**
     * This is not a pure getter. On a null or empty list it appends a new empty ItemImg and
     * returns it.
     */
    public ItemImg getLastItemImg() {
        if (itemImgList == null)
            itemImgList = new ArrayList<>();

        if (itemImgList.size() == 0)
            itemImgList.add(new ItemImg());

        return itemImgList.get(itemImgList.size() - 1);
    }

    /** Returns null when there is no ItemImg. Unlike getLastItemImg, it never adds one. */
    public ItemImg getLastItemImgWithoutCreate() {
        if (itemImgList != null && itemImgList.size() > 0)
            return itemImgList.get(itemImgList.size() - 1);

        return null;
    }

    /**
     * Removes the last ItemImg, if any, and returns the one that is now last, or null when none
     * remain.
     */
    public ItemImg reomveLastItemImg() {
        if (itemImgList != null && itemImgList.size() > 0)
            itemImgList.remove(itemImgList.size() - 1);

        return getLastItemImgWithoutCreate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order the Parcel constructor reads. A null list comes back as null. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.itemImgList);
    }

    protected CustomItem(Parcel in) {
        this.itemImgList = in.createTypedArrayList(ItemImg.CREATOR);
    }

    public static final Parcelable.Creator<CustomItem> CREATOR = new Parcelable.Creator<CustomItem>() {
        @Override
        public CustomItem createFromParcel(Parcel source) {
            return new CustomItem(source);
        }

        @Override
        public CustomItem[] newArray(int size) {
            return new CustomItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomItem)) return false;

        CustomItem that = (CustomItem) o;

        return itemImgList != null ? itemImgList.equals(that.itemImgList) : that.itemImgList == null;
    }

    @Override
    public int hashCode() {
        return itemImgList != null ? itemImgList.hashCode() : 0;
    }
}

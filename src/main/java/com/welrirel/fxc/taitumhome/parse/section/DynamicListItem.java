package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class DynamicListItem implements Parcelable {

    public DynamicListItem() {
    }

    protected DynamicListItem(Parcel in) {
    }

    public static final Creator<DynamicListItem> CREATOR = new Creator<DynamicListItem>() {
        @Override
        public DynamicListItem createFromParcel(Parcel in) {
            return new DynamicListItem(in);
        }

        @Override
        public DynamicListItem[] newArray(int size) {
            return new DynamicListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

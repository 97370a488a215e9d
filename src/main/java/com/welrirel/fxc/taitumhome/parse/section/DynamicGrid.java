package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class DynamicGrid implements Parcelable {

    public DynamicGrid() {
    }

    protected DynamicGrid(Parcel in) {
    }

    public static final Creator<DynamicGrid> CREATOR = new Creator<DynamicGrid>() {
        @Override
        public DynamicGrid createFromParcel(Parcel in) {
            return new DynamicGrid(in);
        }

        @Override
        public DynamicGrid[] newArray(int size) {
            return new DynamicGrid[size];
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

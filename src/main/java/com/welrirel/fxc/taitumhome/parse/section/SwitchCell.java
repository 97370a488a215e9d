package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class SwitchCell implements Parcelable {

    public SwitchCell() {
    }

    protected SwitchCell(Parcel in) {
    }

    public static final Creator<SwitchCell> CREATOR = new Creator<SwitchCell>() {
        @Override
        public SwitchCell createFromParcel(Parcel in) {
            return new SwitchCell(in);
        }

        @Override
        public SwitchCell[] newArray(int size) {
            return new SwitchCell[size];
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

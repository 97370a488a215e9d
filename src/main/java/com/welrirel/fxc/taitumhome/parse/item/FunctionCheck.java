package com.welrirel.fxc.taitumhome.parse.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class FunctionCheck implements Parcelable {

    public FunctionCheck() {
    }

    protected FunctionCheck(Parcel in) {
    }

    public static final Creator<FunctionCheck> CREATOR = new Creator<FunctionCheck>() {
        @Override
        public FunctionCheck createFromParcel(Parcel in) {
            return new FunctionCheck(in);
        }

        @Override
        public FunctionCheck[] newArray(int size) {
            return new FunctionCheck[size];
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

package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class FontDefine implements Parcelable {

    public FontDefine() {
    }

    protected FontDefine(Parcel in) {
    }

    public static final Creator<FontDefine> CREATOR = new Creator<FontDefine>() {
        @Override
        public FontDefine createFromParcel(Parcel in) {
            return new FontDefine(in);
        }

        @Override
        public FontDefine[] newArray(int size) {
            return new FontDefine[size];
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

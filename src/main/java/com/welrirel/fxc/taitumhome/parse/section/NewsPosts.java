package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class NewsPosts implements Parcelable {

    public NewsPosts() {
    }

    protected NewsPosts(Parcel in) {
    }

    public static final Creator<NewsPosts> CREATOR = new Creator<NewsPosts>() {
        @Override
        public NewsPosts createFromParcel(Parcel in) {
            return new NewsPosts(in);
        }

        @Override
        public NewsPosts[] newArray(int size) {
            return new NewsPosts[size];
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

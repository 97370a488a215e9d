package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class EventBtn implements Parcelable {

    public EventBtn() {
    }

    protected EventBtn(Parcel in) {
    }

    public static final Creator<EventBtn> CREATOR = new Creator<EventBtn>() {
        @Override
        public EventBtn createFromParcel(Parcel in) {
            return new EventBtn(in);
        }

        @Override
        public EventBtn[] newArray(int size) {
            return new EventBtn[size];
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

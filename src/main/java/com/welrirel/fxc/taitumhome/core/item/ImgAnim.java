/*
 * Carries no data: construction, parcelling and equality all ignore content, so an ImgAnim parcels
 * to nothing, and lists holding only ImgAnim objects compare equal when their sizes match.
 */
package com.welrirel.fxc.taitumhome.core.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An animation step of an ItemImg. It holds no values, so any two are equal.
 */
public class ImgAnim implements Serializable, Parcelable {

    public ImgAnim() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing; the two must change together.
     */
    protected ImgAnim(Parcel in) {
    }

    public static final Creator<ImgAnim> CREATOR = new Creator<ImgAnim>() {
        @Override
        public ImgAnim createFromParcel(Parcel in) {
            return new ImgAnim(in);
        }

        @Override
        public ImgAnim[] newArray(int size) {
            return new ImgAnim[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImgAnim;
    }

    /**
     * A constant hash stays consistent with equals, which treats every ImgAnim as equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}

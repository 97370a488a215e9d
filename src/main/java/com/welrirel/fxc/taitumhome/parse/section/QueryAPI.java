package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing reads its contents yet, so it holds no fields and writes nothing to a Parcel.
 */
public class QueryAPI implements Parcelable {

    public QueryAPI() {
    }

    protected QueryAPI(Parcel in) {
    }

    public static final Creator<QueryAPI> CREATOR = new Creator<QueryAPI>() {
        @Override
        public QueryAPI createFromParcel(Parcel in) {
            return new QueryAPI(in);
        }

        @Override
        public QueryAPI[] newArray(int size) {
            return new QueryAPI[size];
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

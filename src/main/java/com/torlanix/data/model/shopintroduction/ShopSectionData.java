package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One section of the shop information: the text its tab page shows.
 */
public abstract class ShopSectionData implements Parcelable {

    public String Content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Content);
    }
}

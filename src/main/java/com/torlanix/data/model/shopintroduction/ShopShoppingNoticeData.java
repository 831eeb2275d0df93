/*
 * Shopping-notice section of the shop information; only its CREATOR is declared here, and
 * ShopSectionData does the writing.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;

public class ShopShoppingNoticeData extends ShopSectionData {

    public static final Creator<ShopShoppingNoticeData> CREATOR = new Creator<ShopShoppingNoticeData>() {
        @Override
        public ShopShoppingNoticeData createFromParcel(Parcel source) {
            ShopShoppingNoticeData data = new ShopShoppingNoticeData();
            // Reads the one string that ShopSectionData.writeToParcel wrote; the read order has to
            // match the write order if more fields are added.
            data.Content = source.readString();
            return data;
        }

        @Override
        public ShopShoppingNoticeData[] newArray(int size) {
            return new ShopShoppingNoticeData[size];
        }
    };
}

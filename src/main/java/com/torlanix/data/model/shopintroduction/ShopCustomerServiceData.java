/*
 * Customer-service section of the shop information; it adds only a CREATOR, which rebuilds it from
 * a Parcel, while writing is inherited from ShopSectionData.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;

public class ShopCustomerServiceData extends ShopSectionData {

    public static final Creator<ShopCustomerServiceData> CREATOR = new Creator<ShopCustomerServiceData>() {
        @Override
        public ShopCustomerServiceData createFromParcel(Parcel source) {
            ShopCustomerServiceData data = new ShopCustomerServiceData();
            // Reads back the single string that ShopSectionData.writeToParcel writes; if a field
            // is added there, it must be read here in the same order.
            data.Content = source.readString();
            return data;
        }

        @Override
        public ShopCustomerServiceData[] newArray(int size) {
            return new ShopCustomerServiceData[size];
        }
    };
}

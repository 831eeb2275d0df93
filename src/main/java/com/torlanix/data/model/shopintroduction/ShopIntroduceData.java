/*
 * Introduction section of the shop information; its CREATOR rebuilds it from a Parcel, and
 * writeToParcel is inherited from ShopSectionData.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;

public class ShopIntroduceData extends ShopSectionData {

    public static final Creator<ShopIntroduceData> CREATOR = new Creator<ShopIntroduceData>() {
        @Override
        public ShopIntroduceData createFromParcel(Parcel source) {
            ShopIntroduceData data = new ShopIntroduceData();
            // Must mirror ShopSectionData.writeToParcel, which writes only Content; any field
            // added there needs a matching read here.
            data.Content = source.readString();
            return data;
        }

        @Override
        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };
}

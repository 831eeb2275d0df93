/*
 * Crosses Parcels as a single JSON string: writeToParcel serialises the whole object with Gson and
 * CREATOR parses that string back. A round trip therefore keeps exactly what Gson writes and
 * reads, the nested Info and DateTime objects included.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

/** A promotion with one page of its target sale pages; parcelled as its JSON. */
public class PromotionDetail implements Parcelable {

    public List<SalePageShort> TargetSalePageList;

    public Info PromotionDetail;

    public static class Info {
        public String Title;
        public DateTime StartTime;
        public DateTime EndTime;
        public String Detail;
        public List<String> Rules;
    }

    public static class DateTime {
        public long Time;
        public String Timezone;

        public long getTime() {
            return Time;
        }

        public String getTimezone() {
            return Timezone;
        }
    }

    public static final Creator<PromotionDetail> CREATOR = new Creator<PromotionDetail>() {
        @Override
        public PromotionDetail createFromParcel(Parcel in) {
            // Must read the one string writeToParcel wrote; adding a write on one side without a
            // matching read on the other breaks it.
            return new Gson().fromJson(in.readString(), PromotionDetail.class);
        }

        @Override
        public PromotionDetail[] newArray(int size) {
            return new PromotionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written into the JSON.
        dest.writeString(new Gson().toJson(this));
    }
}

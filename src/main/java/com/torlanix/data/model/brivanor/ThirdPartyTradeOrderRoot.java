/*
 * A list of orders, each with a code, a date string and an integer total.
 */
package com.torlanix.data.model.brivanor;

import java.util.List;

public class ThirdPartyTradeOrderRoot {

    public List<TradeOrder> orders;

    public static class TradeOrder {

        public String code;
        public String date;
        public int total;
    }
}

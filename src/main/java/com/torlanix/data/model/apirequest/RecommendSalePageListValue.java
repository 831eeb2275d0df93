/*
 * Public fields only; callers set the shop, id list, count, order and start index.
 */
package com.torlanix.data.model.apirequest;

import java.util.ArrayList;

public class RecommendSalePageListValue {
    public int shopId;
    public ArrayList<Integer> cidList;
    public int maxCount;
    public String orderby;
    public int startIndex;
}

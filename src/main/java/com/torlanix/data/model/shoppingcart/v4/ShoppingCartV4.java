/*
 * Cart snapshot: Data lists the lines on sale, the sold-out lines and the promotions, with the
 * totals of quantity and price held as ints.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class ShoppingCartV4 {

    public Data Data;

    public static class Data {
        public List<SalePageList> SalePageList;
        public List<SalePageList> SoldoutSalePageList;
        public List<PromotionList> PromotionList;
        public int TotalQty;
        public int TotalPrice;
    }
}

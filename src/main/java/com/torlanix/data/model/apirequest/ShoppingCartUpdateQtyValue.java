package com.torlanix.data.model.apirequest;

/** The body of updateShoppingCartQty: one cart line's ids and its new quantity. */
public class ShoppingCartUpdateQtyValue {

    public int SalePageId;
    public int ShopId;
    public int SaleProductSKUId;
    public int SalePageGroupSeq;
    public int Qty;
}

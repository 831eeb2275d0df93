/*
 * One line of ShoppingCartV4, used both for lines on sale and for sold-out lines. The three ids
 * are boxed and can be null, so unboxing a getter result can throw; Qty and Price are ints that
 * default to zero.
 */
package com.torlanix.data.model.shoppingcart.v4;

/** A sale page line of the cart. */
public class SalePageList {

    public Integer SalePageId;
    public Integer SaleProductSKUId;
    public Integer SalePageGroupSeq;
    public String Title;
    public int Qty;
    public int Price;

    public Integer getSalePageId() {
        return SalePageId;
    }

    public Integer getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public Integer getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }
}

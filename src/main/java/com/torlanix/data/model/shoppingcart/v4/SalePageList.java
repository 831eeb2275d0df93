package com.torlanix.data.model.shoppingcart.v4;

/** A sale page line of the cart. */
public class SalePageList {

    public Integer SalePageId;
}

/*
 * Wraps a cart line so it can be handed on as a CartItem. The page, SKU and group ids are read
 * from the wrapped line on each call, while the quantity is the one passed in.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

/**
 * A cart line with the quantity it is to have.
 */
final class CartLineItem implements CartItem {

    /**
     * The wrapped line; its ids are read live, so later changes to it show through.
     */
    private final SalePageList line;
    /**
     * The quantity this line is to have, which can differ from the line's own count.
     */
    private final int qty;

    CartLineItem(SalePageList line, int qty) {
        this.line = line;
        this.qty = qty;
    }

    @Override
    public int getSalePageId() {
        return line.getSalePageId();
    }

    @Override
    public int getSaleProductSKUId() {
        return line.getSaleProductSKUId();
    }

    @Override
    public int getSalePageGroupSeq() {
        return line.getSalePageGroupSeq();
    }

    @Override
    public int getQty() {
        return qty;
    }
}

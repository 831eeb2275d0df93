package app.brivanor;

/**
 * A row of a cart page; a cart line's row answers its ids and quantity, the others 0.
 */
public interface CartItem {

    default int getSalePageId() {
        return 0;
    }

    default int getSaleProductSKUId() {
        return 0;
    }

    default int getSalePageGroupSeq() {
        return 0;
    }

    default int getQty() {
        return 0;
    }
}

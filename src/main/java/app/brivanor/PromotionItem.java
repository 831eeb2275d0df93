/*
 * Wraps one promotion list entry of the cart so that it can be bound to a promotion card row.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;

/**
 * A promotion card's row.
 */
public final class PromotionItem implements BindableItem {

    final PromotionList promotion;

    public PromotionItem(PromotionList promotion) {
        this.promotion = promotion;
    }
}

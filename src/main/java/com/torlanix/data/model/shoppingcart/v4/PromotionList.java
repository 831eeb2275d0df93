/*
 * Cart promotion entry held in ShoppingCartV4.Data.PromotionList. It carries titles for the
 * promotion and for its condition and discount, and the member tier list it targets. Each getter
 * returns its public field unchanged.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.List;

/** A promotion of the cart: whether the cart meets its condition, and the tiers it is for. */
public class PromotionList {

    public int PromotionId;
    public String Title;
    public String PromotionConditionTitle;
    public String PromotionDiscountTitle;
    /**
     * Defaults to false when no value is ever set.
     */
    public boolean IsPromotionMatchCondition;
    /**
     * The field has the same simple name as its element type; in the type argument the name
     * resolves to the imported type, and in expressions it resolves to this field.
     */
    public List<PromotionTargetMemberTierList> PromotionTargetMemberTierList;

    public String getTitle() {
        return Title;
    }

    public String getPromotionConditionTitle() {
        return PromotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return PromotionDiscountTitle;
    }

    public boolean getIsPromotionMatchCondition() {
        return IsPromotionMatchCondition;
    }

    public List<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return PromotionTargetMemberTierList;
    }
}

package com.torlanix.data.model.promotion.v2;

/** A member tier (card) that a promotion is for; IsMatch: the member holds it. */
public class PromotionTargetMemberTierList {

    public boolean IsMatch;
    public String CrmShopMemberCardName;

    public boolean isMatch() {
        return IsMatch;
    }

    public String getCrmShopMemberCardName() {
        return CrmShopMemberCardName;
    }
}

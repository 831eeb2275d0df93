/*
 * Response of CdnService.getShopIntroduction: ShopIntroduceEntity_2 holds the shop name, the
 * introduction text and a list of Promotion entries, each with an id, a name, and a condition type
 * and a discount type given as strings.
 */
package com.torlanix.data.model.shopinfo;

import java.util.List;

public class ShopIntroduction {

    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public static class ShopIntroduceEntity {
        public String ShopName;
        public String Introduction;
        public List<Promotion> PromotionList;
    }

    public static class Promotion {
        public int PromotionId;
        public String Name;
        public String PromotionConditionType;
        public String PromotionConditionDiscountType;
    }
}

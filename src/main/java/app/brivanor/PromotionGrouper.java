/*
 * Holds the shop's promotions in four lists, one list per side bar group, which
 * ShopInfoFragment.showPromotions reads in a fixed order. addToGroup only appends, so a list keeps
 * the order in which promotions were added and does not drop duplicates.
 */
package app.brivanor;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.List;

/**
 * The side bar's promotions in their four groups.
 */
public class PromotionGrouper {

    PromotionTypeUtil typeUtil;
    /**
     * The four lists are created once and are never replaced, so code that holds a reference to
     * one of them sees every later addition.
     */
    final List<ShopIntroduction.Promotion> groupOnePromotions = new ArrayList<ShopIntroduction.Promotion>();
    final List<ShopIntroduction.Promotion> groupTwoPromotions = new ArrayList<ShopIntroduction.Promotion>();
    final List<ShopIntroduction.Promotion> reachQtyFixedPricePromotions = new ArrayList<ShopIntroduction.Promotion>();
    final List<ShopIntroduction.Promotion> freeGiftPromotions = new ArrayList<ShopIntroduction.Promotion>();

    static void addToGroup(ShopIntroduction.Promotion promotion, List<ShopIntroduction.Promotion> group) {
        group.add(promotion);
    }
}

/*
 * Maps a loaded shop introduction to the next request in an Rx chain. If the owner is not yet
 * loading, it sets the loading flag, saves the shop name, shows the shop info and sorts the
 * promotions into the owner's PromotionGrouper lists. It then returns the category-list request if
 * categories are not loaded yet, or an empty Observable if they are. Because the flag is set on
 * the first pass, later results skip the grouping and go straight to that choice.
 */
package app.brivanor;

import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ShopIntroductionMapper implements Func1 {
    private ShopInfoFragment owner;

    ShopIntroductionMapper(ShopInfoFragment shopInfoFragment) {
        this.owner = shopInfoFragment;
    }

    @Override
    public final Object call(Object o) {
        ShopIntroduction result = (ShopIntroduction) o;
        if (!this.owner.loading) {
            ShopInfoFragment.setLoading(this.owner, true);
            PreferenceHelper preferenceHelper = new PreferenceHelper(this.owner.getActivity());
            if (result.ShopIntroduceEntity_2 != null) {
                String shopName = result.ShopIntroduceEntity_2.ShopName;
                // apply writes the name in the background and returns without waiting for the
                // write.
                preferenceHelper.preferences.edit().putString("com.torlanix.shopinfo.key", shopName).apply();
            }
            ShopInfoFragment.showShopInfo(this.owner, result);
            PromotionGrouper promotionGrouper = this.owner.promotionGrouper;
            promotionGrouper.typeUtil = new PromotionTypeUtil();
            // A null result, entity or promotion list counts as zero promotions, so the loop does
            // not run.
            int promotions = result == null ? 0 : result.ShopIntroduceEntity_2 == null ? 0 : result.ShopIntroduceEntity_2.PromotionList == null ? 0 : result.ShopIntroduceEntity_2.PromotionList.size();
            for (int index = 0; index < promotions; index++) {
                String conditionType = result.ShopIntroduceEntity_2.PromotionList.get(index).PromotionConditionType;
                String discountType = result.ShopIntroduceEntity_2.PromotionList.get(index).PromotionConditionDiscountType;
                // The tests run in this order and the first match wins. A promotion that matches
                // none of the four is not added to any group.
                if (PromotionTypeUtil.isGroupOneType(conditionType, discountType)) {
                    PromotionGrouper.addToGroup(result.ShopIntroduceEntity_2.PromotionList.get(index), promotionGrouper.groupOnePromotions);
                } else if (PromotionTypeUtil.isGroupTwoType(conditionType, discountType)) {
                    PromotionGrouper.addToGroup(result.ShopIntroduceEntity_2.PromotionList.get(index), promotionGrouper.groupTwoPromotions);
                } else if (PromotionConditionType.ReachQty.name().equals(conditionType) && PromotionDiscountType.FixedPrice.name().equals(discountType)) {
                    PromotionGrouper.addToGroup(result.ShopIntroduceEntity_2.PromotionList.get(index), promotionGrouper.reachQtyFixedPricePromotions);
                } else if (PromotionConditionType.TotalPrice.name().equals(conditionType) && PromotionDiscountType.FreeGift.name().equals(discountType)) {
                    PromotionGrouper.addToGroup(result.ShopIntroduceEntity_2.PromotionList.get(index), promotionGrouper.freeGiftPromotions);
                }
            }
        }
        if (!this.owner.categoriesLoaded) {
            return TorlaNixApiClient.getShopCategoryList(49);
        }
        // An empty Observable completes without emitting, so the chain ends with no further
        // request.
        return Observable.empty();
    }
}

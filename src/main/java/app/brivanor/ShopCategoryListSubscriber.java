package app.brivanor;

import com.torlanix.data.model.category.ShopCategoryList;

import rx.Subscriber;

/**
 * The end of the side bar's load: shows the categories when they arrive, then the promotion
 * groups that ShopIntroductionMapper filled.
 */
final class ShopCategoryListSubscriber extends Subscriber<ShopCategoryList> {

    private final ShopInfoFragment owner;

    ShopCategoryListSubscriber(ShopInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(ShopCategoryList result) {
        owner.categoriesLoaded = true;
        owner.showCategories(result);
    }

    @Override
    public void onCompleted() {
        owner.showPromotions();
    }

    @Override
    public void onError(Throwable e) {
        owner.showPromotions();
    }
}

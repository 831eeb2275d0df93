/*
 * Fills the shop introduction pager once the shop information arrives. It builds three section
 * bundles in a fixed order and pairs them by position with the shopinfo_tabs titles. It then
 * attaches the pager to the tab strip and hides the progress bar. A failure only hides the
 * progress bar and leaves the pager without an adapter.
 */
package app.brivanor;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;

import rx.Subscriber;

/**
 * Fills the shop introduction's pager with its three tabs when the shop information arrives.
 */
final class ShopInformationSubscriber extends Subscriber<ShopInformation> {

    private final ShopIntroductionFragment fragment;

    ShopInformationSubscriber(ShopIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ShopInformation result) {
        ShopInformationData data = result.Data;
        // This order must match the order of the titles in shopinfo_tabs, because the adapter
        // pairs them by position.
        Bundle[] pages = {ShopIntroductionFragment.createCustomerServiceBundle(fragment, data),
                ShopIntroductionFragment.createShopIntroductionBundle(fragment, data),
                ShopIntroductionFragment.createShoppingNoticeBundle(fragment, data)};
        fragment.viewPager.setAdapter(new ShopInfoPagerAdapter(fragment.getChildFragmentManager(),
                fragment.getResources().getStringArray(R.array.shopinfo_tabs), pages));
        // The strip is bound after the adapter is set, so it can read the tab titles and the
        // count.
        fragment.tabStrip.setViewPager(fragment.viewPager);
        // The progress bar is hidden on both the success path and the error path, so it never
        // stays visible once the load has ended.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}

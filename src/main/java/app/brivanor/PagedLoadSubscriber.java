/*
 * Appends each received page of pickup locations to the fragment's adapter and redraws it; the
 * progress bar is hidden however the stream ends.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import rx.Subscriber;

/**
 * Adds a page of pickup locations to the list.
 */
class PagedLoadSubscriber extends Subscriber<LocationListForPickup> {

    final PagedListFragment fragment;

    PagedLoadSubscriber(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LocationListForPickup page) {
        fragment.adapter.items.addAll(page.LocationList);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // An error is treated as completion: the spinner hides, and rows already added stay.
        onCompleted();
    }

    @Override
    public void onCompleted() {
        fragment.progressBar.setVisibility(View.GONE);
    }
}

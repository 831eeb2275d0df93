/*
 * Passes each list of search terms it receives to its listener. A failed load, or completion,
 * leaves the listener uncalled. The presenter argument is not kept.
 */
package app.brivanor;

import com.torlanix.data.model.search.SearchTerm;

import java.util.ArrayList;

import rx.Subscriber;

final class SalePageTermListSubscriber extends Subscriber<ArrayList<SearchTerm>> {

    private final SalePageTermListListener listener;

    SalePageTermListSubscriber(ShoppingCartBasePresenter presenter, SalePageTermListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(ArrayList<SearchTerm> terms) {
        listener.onTermsLoaded(terms);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}

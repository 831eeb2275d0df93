/*
 * Shows a vertical list of shopping-cart locations that the API returns one page at a time.
 * onCreateView sets up the list, the adapter and an endless-scroll listener. onResume asks for the
 * first page only while the adapter is still empty, and later pages come through loadMore. Each
 * request's subscription goes into one CompositeSubscription, and onStop clears it so no further
 * responses reach their subscribers.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class PagedListFragment extends BaseFragment implements LoadMoreHelper.LoadMoreCallback {
    PagedListAdapter adapter;
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoppingcart_paged_list_fragment, null);
        this.progressBar = view.findViewById(R.id.page_progress);
        this.recyclerView = view.findViewById(R.id.page_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new PagedListAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // This fragment is the LoadMoreCallback handed to the helper, which is the route by which
        // scrolling can reach loadMore.
        this.recyclerView.addOnScrollListener(new EndlessScrollListener(new LoadMoreHelper(this, null)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter means no page has arrived yet, so a fragment that resumes with rows
        // already shown does not reload them.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.subscriptions.add(TorlaNixApiClient.getShoppingCartLocationList(49, 0, 50).subscribe(new PagedListSubscriber(this)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // usable for requests added on the next onResume.
        this.subscriptions.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setTitle(this.hostActivity.getString(R.string.shoppingcart_available_location), this.hostActivity);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.optionsMenuHelper.updateMenuState(false, false);
    }

    @Override
    public final MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }

    @Override
    public final void loadMore() {
        // The current row count replaces the 0 that onResume passes, so after a first page of 50
        // rows the next request passes 50.
        this.subscriptions.add(TorlaNixApiClient.getShoppingCartLocationList(49, this.adapter.getItemCount(), 50).subscribe(new PagedLoadSubscriber(this)));
    }
}

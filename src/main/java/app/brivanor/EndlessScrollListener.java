/*
 * Reports each scroll to a LoadMoreHelper, which decides whether to fetch the next page.
 */
package app.brivanor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells its LoadMoreHelper how far the list shows.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LoadMoreHelper helper;

    public EndlessScrollListener(LoadMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // This also runs after layout passes, with zero deltas, so the helper hears about short
        // lists that never scroll.
        helper.onScrolled(layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount());
    }
}

/*
 * Shows the items of the promotion given by promotionId in a two-column grid, along with the
 * shopping cart, and keeps that cart current. When the adapter is empty, onResume loads the cart
 * for the first time. Otherwise it acts on the shared CartStateManager state, either reloading the
 * cart or reading cart JSON the manager already holds. More promotion items arrive through
 * loadMore as the list scrolls. The static helpers let other classes in the package show dialogs,
 * reach the item list and start a reload on a given fragment. refreshPending records that this
 * fragment started a reload, so leaving the page puts the shared state back to IDLE.
 */
package app.brivanor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ReachQtyPromotionFragment extends ShoppingCartFragment implements LoadMoreHelper.LoadMoreCallback, PagedView, BackPressHandler {
    private static int flowSeed = 1;
    private static final byte[] encodedBytes = {106, 44, -105, -122, 3, -4, -9, 10, -9};
    /**
     * Parsed from the manager's stored JSON, then handed to each cart-aware row by
     * notifyCartItems.
     */
    ShoppingCartV4 pageCart;
    /**
     * This field is separate from ShoppingCartFragment's private one. super.onStop clears that
     * one, and onStop here then clears this one.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    PromotionAdapter adapter;
    /**
     * Rows behind the list. addTargetSalePages appends to it, and getItems returns this same list
     * object.
     */
    ArrayList<CartItem> items = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Set only when onResume starts a reload from the shared cart state, and read when the user
     * leaves the page.
     */
    private boolean refreshPending;
    ProgressBar progressBar;
    int promotionId;

    /**
     * Static so classes in the package can restart a cart load on a given fragment. A
     * CartLoadCallback for that fragment gets the result.
     */
    static void reloadCart(ReachQtyPromotionFragment fragment) {
        // The bar is shown until the cart reload reports back.
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.loadCart(new CartLoadCallback(fragment));
    }

    /**
     * The dialog has no title and a single OK button that calls the given listener.
     */
    static void showMessageDialog(ReachQtyPromotionFragment fragment, String message, DialogInterface.OnClickListener listener) {
        DialogHelper.show(fragment.getActivity(), null, message, fragment.getString(R.string.ok), listener, null, null, null);
    }

    static List<CartItem> getItems(ReachQtyPromotionFragment fragment) {
        return fragment.items;
    }

    /**
     * Adds nothing when the detail has no target sale pages. Otherwise it adds one header row and
     * then one row per sale page in list order, so three pages add four rows.
     */
    static void addTargetSalePages(ReachQtyPromotionFragment fragment, PromotionDetail detail) {
        if (detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            fragment.items.add(new SalePageHeaderItem());
            for (SalePageShort salePage : detail.TargetSalePageList) {
                fragment.items.add(new SalePageItem(salePage));
            }
        }
    }

    /**
     * Makes the same dialog call as showMessageDialog, plus a cancel button with its own listener.
     */
    static void showConfirmDialog(ReachQtyPromotionFragment fragment, String message, PositiveClickListener positiveListener, NegativeClickListener negativeListener) {
        DialogHelper.show(fragment.getActivity(), null, message, fragment.getString(R.string.ok), positiveListener, fragment.getString(R.string.cancel), negativeListener, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the id is missing, but getArguments itself must not be null.
        this.promotionId = getArguments().getInt("com.torlanix.shoppingcart.reachqty.promotion.id", 0);
        View view = inflater.inflate(R.layout.shoppingcart_reach_qty_promotion_list_page, null);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.progressBar = view.findViewById(R.id.progress);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Two columns. PromotionSpanSizeLookup receives this fragment and decides each row's span.
        layoutManager.setSpanSizeLookup(new PromotionSpanSizeLookup(this));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration();
        // At density 2.0, 6dp becomes 12px, 4dp becomes 8px and 9dp
        // becomes 18px.
        itemDecoration.spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, AppContext.get().getDisplayMetrics()));
        itemDecoration.edgeSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, AppContext.get().getDisplayMetrics()));
        itemDecoration.bottomSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, AppContext.get().getDisplayMetrics()));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.adapter = new PromotionAdapter();
        // Both listeners receive this fragment, so item clicks and add-to-cart taps from the
        // adapter come back here.
        this.adapter.itemClickListener = new ItemClickListener(this);
        this.adapter.addToCartListener = new AddToCartListener(this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new EndlessScrollListener(new LoadMoreHelper(this, null)));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.optionsMenuHelper.updateMenuState(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getString(R.string.shoppingcart_reach_qty_and_full_gift_title);
        if (isAdded()) {
            ActionBarHelper.setTitle(title, this.hostActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first visit nothing is shown yet, so the cart is fetched, passed through
        // CartLoadMapper, and the outcome goes to CartResultSubscriber.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            // Builds the request string from encodedBytes.
            int index = 4;
            int pos = 0;
            int value = 50;
            byte[] source = encodedBytes;
            byte[] out = new byte[6];
            // Writes six bytes. The first is the starting value, and each later one is the
            // previous value minus the source byte at index, minus one, reading source entries 4
            // through 8.
            while (true) {
                out[pos++] = (byte) value;
                if (pos == 6) {
                    break;
                }
                byte delta = source[index];
                index++;
                value = value - delta - 1;
            }
            // new String(bytes, 0) turns each byte into the character with that low byte and a
            // zero high byte, and intern returns the pooled instance of the string.
            this.subscriptions.add(TorlaNixApiClient.getShoppingCart(49, new String(out, 0).intern()).flatMap(new CartLoadMapper(this)).subscribe(new CartResultSubscriber(this)));
            return;
        }
        // When rows are already shown, the shared state value minus one indexes
        // CartStateMap.indices, and the value found there picks the action.
        switch (CartStateMap.indices[CartStateManager.getInstance().state - 1]) {
            case 1:
                // Records that this fragment started the reload and sets the shared state to
                // LOADING, so that onBackPressed and onLeavePage later reset it.
                this.refreshPending = true;
                CartStateManager.getInstance().state = CartStateManager.CartState.LOADING;
                this.progressBar.setVisibility(View.VISIBLE);
                loadCart(new CartLoadCallback(this));
                return;
            case 2:
                CartStateManager cartMgr = CartStateManager.getInstance();
                // Reuses the cart JSON that the shared manager already holds instead of making a
                // request.
                this.pageCart = GsonHolder.gson.fromJson(cartMgr.data, ShoppingCartV4.class);
                notifyCartItems();
                return;
            default:
                return;
        }
    }

    /**
     * Passes pageCart to every item that depends on the cart, then redraws the list.
     */
    final void notifyCartItems() {
        Iterator<CartItem> it = this.items.iterator();
        while (it.hasNext()) {
            CartItem item = it.next();
            // Rows that are not CartAwareItem keep whatever state they had.
            if (item instanceof CartAwareItem) {
                ((CartAwareItem) item).setCart(this.pageCart);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.subscriptions.clear();
    }

    @Override
    public final void loadMore() {
        // Passes the promotion id, 50 and the adapter's row count, which includes any header rows.
        // The last argument therefore grows as pages arrive.
        this.subscriptions.add(TorlaNixApiClient.getPromotionDetailList(this.promotionId, 50, this.adapter.getItemCount()).subscribe(new PromotionPageSubscriber(this)));
    }

    @Override
    public final boolean onBackPressed() {
        // Always returns false. Only the reset of the shared state depends on refreshPending.
        if (this.refreshPending) {
            CartStateManager.getInstance().state = CartStateManager.CartState.IDLE;
        }
        return false;
    }

    @Override
    public final void onLeavePage() {
        if (this.refreshPending) {
            CartStateManager.getInstance().state = CartStateManager.CartState.IDLE;
        }
    }
}

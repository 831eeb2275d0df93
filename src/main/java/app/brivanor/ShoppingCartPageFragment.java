/*
 * Shows the calculated cart and reloads it after every change. onResume starts two loads:
 * addToCart, whose onCartLoaded call asks updateCartFromServer for the calculation, and
 * loadSalePageList, which answers in onTermsLoaded. onCartCalculated rebuilds the rows, total,
 * sold-out list and promotion cards from scratch, so it needs the views bound in onCreateView.
 * Quantity buttons call updateQty, and the move and sold-out buttons run Rx chains ending in
 * UpdateQtySubscriber, which calls onQtyUpdated when done or failed, so every change ends in a
 * fresh load.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.List;

import rx.Observable;

/**
 * The shopping cart page: its lines, totals, promotion cards, sold-out pages, the shop's terms and
 * the link to the pickup locations.
 */
public class ShoppingCartPageFragment extends ShoppingCartBasePresenter implements ShoppingCartListener, UpdateQtyCallback,
        SalePageTermListListener, PromotionListAdapter.PromotionItemListener, View.OnClickListener {

    /** An intent extra that has MainActivity open this page. */
    public static final String EXTRA_SHOW = "app.brivanor.cart.show";

    PromotionListAdapter promotions = new PromotionListAdapter();
    LinearLayout items;
    LinearLayout soldout;
    TextView total;
    TextView terms;

    /**
     * Opens a fresh instance with no arguments, since the page loads everything itself in
     * onResume.
     */
    public static void show(FragmentActivity activity) {
        new FragmentLauncher(activity).setFragment(new ShoppingCartPageFragment()).launch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoppingcart_page, container, false);
        items = view.findViewById(R.id.cart_items);
        soldout = view.findViewById(R.id.cart_soldout);
        total = view.findViewById(R.id.cart_total);
        terms = view.findViewById(R.id.cart_terms);
        RecyclerView promotionList = view.findViewById(R.id.cart_promotions);
        promotionList.setLayoutManager(new LinearLayoutManager(getContext()));
        promotions.listener = this;
        promotionList.setAdapter(promotions);
        view.findViewById(R.id.cart_soldout_remove).setOnClickListener(this);
        view.findViewById(R.id.cart_locations).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarHelper.setTitle(getString(R.string.shopping_cart), hostActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other pages show when the user comes back.
        onQtyUpdated();
        loadSalePageList(this);
    }

    /** The cart changed: load it again. */
    @Override
    public void onQtyUpdated() {
        addToCart(this);
    }

    @Override
    public void onCartLoaded(ShoppingCartV4 cart) {
        // The loaded cart is not drawn; it only triggers the server calculation, whose result
        // arrives in onCartCalculated.
        updateCartFromServer(this);
    }

    @Override
    public void onCartCalculated(ShoppingCartV4 cart) {
        items.removeAllViews();
        for (SalePageList line : cart.Data.SalePageList) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_item_row, items, false);
            ((TextView) row.findViewById(R.id.cart_item_text)).setText(getString(R.string.shoppingcart_item, line.Title, line.Qty, line.Price));
            // Each of the three buttons carries its line as the tag, which onClick reads back to
            // know what to change.
            for (int id : new int[]{R.id.cart_item_minus, R.id.cart_item_plus, R.id.cart_item_move}) {
                row.findViewById(id).setTag(line);
                row.findViewById(id).setOnClickListener(this);
            }
            items.addView(row);
        }
        total.setText(getString(R.string.shoppingcart_total, cart.Data.TotalQty, cart.Data.TotalPrice));
        // The remove button stays first, the sold-out pages follow it.
        soldout.removeViews(1, soldout.getChildCount() - 1);
        // Hidden when no page is sold out, so the remove button shows only when there is something
        // to remove.
        soldout.setVisibility(cart.Data.SoldoutSalePageList.isEmpty() ? View.GONE : View.VISIBLE);
        for (SalePageList line : cart.Data.SoldoutSalePageList) {
            TextView row = new TextView(getContext());
            row.setText(getString(R.string.shoppingcart_soldout_item, line.Title));
            soldout.addView(row);
        }
        promotions.items.clear();
        for (PromotionList promotion : cart.Data.PromotionList) {
            promotions.items.add(new PromotionItem(promotion));
        }
        promotions.notifyDataSetChanged();
        // Lets the menu's cart count follow the new cart; skipped while no menu presenter is set.
        if (optionsMenuHelper.presenter != null) {
            optionsMenuHelper.presenter.refresh();
        }
    }

    @Override
    public void onTermsLoaded(List<SearchTerm> termList) {
        // The separator goes in only once text is non-empty, so terms A, B and C give A、B、C with
        // none at either end.
        StringBuilder text = new StringBuilder();
        for (SearchTerm term : termList) {
            text.append(text.length() == 0 ? "" : "、").append(term.Term);
        }
        terms.setText(text);
    }

    @Override
    public void onPromotionClick(PromotionItem item) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", item.promotion.PromotionId);
        ReachQtyPromotionFragment promotion = new ReachQtyPromotionFragment();
        promotion.setArguments(arguments);
        new FragmentLauncher(getActivity()).setFragment(promotion).launch();
    }

    @Override
    public void onClick(View view) {
        // Only the row buttons carry a tag; for the sold-out remove button and the locations link
        // this is null, and those branches never read it.
        SalePageList line = (SalePageList) view.getTag();
        switch (view.getId()) {
            case R.id.cart_item_minus:
            case R.id.cart_item_plus:
                // Sends the line's quantity plus or minus one: a line with Qty 3 is sent as 4 on
                // plus and as 2 on minus.
                updateQty(this, new CartLineItem(line, line.Qty + (view.getId() == R.id.cart_item_plus ? 1 : -1)));
                break;
            case R.id.cart_item_move:
                addSubscription(Observable.just(line).flatMap(new SalePageFlatMapFunc(this)).subscribe(new UpdateQtySubscriber(this, this)));
                break;
            case R.id.cart_soldout_remove:
                // Emits each sold-out page from the presenter's cart field through
                // SoldoutFilterFunc; the one subscriber reloads once, after all of them complete,
                // or at the first error.
                addSubscription(Observable.from(cart.Data.SoldoutSalePageList).flatMap(new SoldoutFilterFunc(this)).subscribe(new UpdateQtySubscriber(this, this)));
                break;
            default:
                // Any other id registered here, which is only the locations link, opens
                // PagedListFragment.
                new FragmentLauncher(getActivity()).setFragment(new PagedListFragment()).launch();
        }
    }
}

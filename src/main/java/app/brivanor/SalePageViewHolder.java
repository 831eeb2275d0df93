/*
 * Binds a sale page summary into a list row with a picture, title, price, check control and
 * add-to-cart button, and sends clicks to a Listener. The constructor finds the views once and
 * colors the button. bind sets every view and handler again for the new item, so a reused row
 * keeps nothing from its last item.
 */
package app.brivanor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageViewHolder extends BaseViewHolder {
    private final CartButtonView addToCartView;
    private final CheckableView checkView;
    Listener listener;
    private final ImageView picView;
    private final TextView priceView;
    private final TextView titleView;

    public interface Listener {
        void onRefresh();

        void onSalePageClick(SalePageShort salePageShort);
    }

    @Override
    public final void bind(Object item) {
        SalePageShort bindable = (SalePageShort) item;
        ImageLoader.with(this.itemView.getContext()).load("https:" + bindable.PicUrl, this.picView);
        this.checkView.setFocusable(false);
        this.checkView.setMode(0);
        this.checkView.setCheckedWithId(bindable.SalePageId, false);
        this.titleView.setText(bindable.Title);
        // Grouping separators, no decimals, default locale: 12345.0 is shown as "$12,345".
        this.priceView.setText(String.format("$%,.0f", bindable.Price));
        // Both controls carry the item as their tag, so their handlers can read it back.
        this.checkView.setTag(bindable);
        this.addToCartView.setFocusable(false);
        this.addToCartView.setTag(bindable);
        this.addToCartView.setSalePageId(bindable.SalePageId);
        this.addToCartView.setMode(new CartButtonView.Mode.CartButtonModeDefault());
        this.addToCartView.setonAddShoppingCartListener(new SalePageAddToCart(this, bindable));
        this.itemView.setOnClickListener(new SalePageClick(this, bindable));
    }

    public SalePageViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        this.picView = itemView.findViewById(R.id.pic);
        this.titleView = itemView.findViewById(R.id.title);
        this.checkView = itemView.findViewById(R.id.checkable_view);
        this.priceView = itemView.findViewById(R.id.price);
        this.addToCartView = itemView.findViewById(R.id.add_to_cart);
        DrawableFactory.applyColors(this.addToCartView, -2522581, -26317);
    }
}

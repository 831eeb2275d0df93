package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A card's add-to-cart button: a tap hands its sale page's id to its listener.
 */
public class CartButtonView extends Button implements View.OnClickListener {

    public interface OnAddShoppingCartListener {
        void onAddShoppingCart(int salePageId);
    }

    /** The button's look; the default (the only one) reads add_to_cart. */
    public static class Mode {
        public static class CartButtonModeDefault extends Mode {
        }
    }

    private int salePageId;
    private OnAddShoppingCartListener listener;

    public CartButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSalePageId(int salePageId) {
        this.salePageId = salePageId;
    }

    public void setMode(Mode mode) {
        setText(R.string.add_to_cart);
    }

    public void setonAddShoppingCartListener(OnAddShoppingCartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onAddShoppingCart(salePageId);
    }
}

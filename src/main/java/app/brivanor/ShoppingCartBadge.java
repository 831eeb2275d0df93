/*
 * A cart count badge that shows its number while the count is above zero.
 */
package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShoppingCartBadge extends TextView {

    public ShoppingCartBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        setText(String.valueOf(count));
        // Zero or below hides the badge but keeps its space in the layout.
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }
}

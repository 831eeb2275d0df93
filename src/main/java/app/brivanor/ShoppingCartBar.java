package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShoppingCartBar extends LinearLayout {

    public ShoppingCartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A cart bar that opens MainActivity's cart page when clicked.
 */
package app.brivanor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The product page's cart bar: a click opens MainActivity showing the cart page.
 */
public class ShoppingCartBar extends LinearLayout implements View.OnClickListener {

    public ShoppingCartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing
        // MainActivity. That instance then receives this intent instead of a new one being
        // created, and EXTRA_SHOW asks it to show the cart page.
        getContext().startActivity(new Intent(getContext(), MainActivity.class)
                .putExtra(ShoppingCartPageFragment.EXTRA_SHOW, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}

/*
 * Fills the product page's buy bar from a SalePage by looking up its child views by id each time a
 * setter is called. So the bar's layout must already hold buy_title, buy_price, buy_add and
 * buy_share.
 */
package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;

/**
 * The product page's buy bar: title, price, share and add to cart (enabled for a page on sale).
 */
public class SalePageBuyView extends LinearLayout {

    public SalePageBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAddShoppingCartListener(AddShoppingCartListener listener) {
        findViewById(R.id.buy_add).setOnClickListener(listener);
    }

    /**
     * The price is formatted with grouping and no decimals. For example, 1234.5 shows as $1,235
     * under a locale that groups with commas.
     */
    public void setSalepage(SalePage salePage, SalePageListener listener) {
        ((TextView) findViewById(R.id.buy_title)).setText(salePage.data.Title);
        ((TextView) findViewById(R.id.buy_price)).setText(String.format("$%,.0f", salePage.data.Price));
        // Only the status Normal enables adding to the cart. Any other status, or a null one,
        // disables the button.
        findViewById(R.id.buy_add).setEnabled("Normal".equals(salePage.data.StatusDef));
        findViewById(R.id.buy_share).setOnClickListener(listener);
    }
}

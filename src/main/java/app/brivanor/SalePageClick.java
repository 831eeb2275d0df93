/*
 * Sends the sale page behind a card to the holder's listener when the card is tapped.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A card's tap: its listener opens the page's product page.
 */
final class SalePageClick implements View.OnClickListener {

    private final SalePageViewHolder holder;
    private final SalePageShort salePage;

    SalePageClick(SalePageViewHolder holder, SalePageShort salePage) {
        this.holder = holder;
        this.salePage = salePage;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the holder at click time, so a listener that is swapped later
        // is the one that gets used.
        holder.listener.onSalePageClick(salePage);
    }
}

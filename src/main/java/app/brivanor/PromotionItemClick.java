package app.brivanor;

import android.view.View;

/**
 * Hands a clicked promotion card's item to its holder's listener.
 */
final class PromotionItemClick implements View.OnClickListener {

    private final PromotionViewHolder holder;
    private final PromotionItem item;

    PromotionItemClick(PromotionViewHolder holder, PromotionItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onPromotionClick(item);
    }
}

/*
 * Shows one promotion card for each PromotionItem in items. The listener is passed into each view
 * holder when the holder is created, so it must be set before the RecyclerView first asks for
 * holders. A holder made earlier keeps the listener that was set at that time.
 */
package app.brivanor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's promotion cards.
 */
public class PromotionListAdapter extends RecyclerView.Adapter<PromotionViewHolder> {

    public interface PromotionItemListener {
        void onPromotionClick(PromotionItem item);
    }

    /**
     * The adapter owns this list and does not notify anyone when it changes, so code that edits it
     * must call a notify method itself.
     */
    final List<PromotionItem> items = new ArrayList<>();
    PromotionItemListener listener;

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated without attaching it, because the RecyclerView adds the view itself
        // and the parent's layout params still apply.
        return new PromotionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shoppingcart_promotion_card, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Lists the promotion page from items: a SalePageHeaderItem becomes the header row (type 0), and
 * every other item becomes a SalePageViewHolder card (type 1). Taps on the header's rules link and
 * on cards go to itemClickListener, and card refreshes go to addToCartListener. These listeners
 * and promotion must be set before rows are bound or tapped.
 */
package app.brivanor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion page's rows: the header (title and rules link), then a card per sale page.
 */
public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SalePageViewHolder.Listener, View.OnClickListener {

    List<CartItem> items = new ArrayList<CartItem>();
    PromotionDetail promotion;
    ItemClickListener itemClickListener;
    AddToCartListener addToCartListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items [header, page, page] give types 0, 1, 1.
        return items.get(position) instanceof SalePageHeaderItem ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View header = inflater.inflate(R.layout.shoppingcart_reach_qty_promotion_header, parent, false);
            // The adapter listens to every header's rules link and passes the current promotion at
            // tap time.
            header.findViewById(R.id.header_rules).setOnClickListener(this);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new SalePageViewHolder(inflater.inflate(R.layout.shoppingcart_reach_qty_promotion_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A card casts its item to SalePageItem, so every non-header item must be one; the header
        // reads its title from promotion.
        if (holder instanceof SalePageViewHolder) {
            ((SalePageViewHolder) holder).bind(((SalePageItem) items.get(position)).salePage);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.header_title)).setText(promotion.PromotionDetail.Title);
        }
    }

    /** The header's rules link. */
    @Override
    public void onClick(View view) {
        itemClickListener.onRulesClick(promotion);
    }

    @Override
    public void onRefresh() {
        addToCartListener.onRefresh();
    }

    @Override
    public void onSalePageClick(SalePageShort salePageShort) {
        itemClickListener.onSalePageClick(salePageShort);
    }
}

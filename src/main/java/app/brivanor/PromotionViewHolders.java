package app.brivanor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The view holders of the cart's promotion list.
 */
public final class PromotionViewHolders {

    public abstract static class BindableViewHolder extends RecyclerView.ViewHolder {

        public BindableViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(BindableItem item) {
        }
    }
}

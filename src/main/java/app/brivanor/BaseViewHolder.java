package app.brivanor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that binds one item.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}

/*
 * Shows pickup locations in a RecyclerView, one platform simple_list_item_1 row each, with the
 * name and the address on two lines. Callers fill items directly and must call
 * notifyDataSetChanged after changing it; the adapter itself never adds to or clears it.
 */
package app.brivanor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickup locations loaded so far: a name and an address each.
 */
public class PagedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final List<LocationListForPickup.Location> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of this layout is itself a TextView, which onBindViewHolder relies on when it
        // casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationListForPickup.Location location = items.get(position);
        ((TextView) holder.itemView).setText(location.Name + "\n" + location.Address);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

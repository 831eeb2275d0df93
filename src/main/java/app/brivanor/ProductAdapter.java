/*
 * Shows the product page as typed rows held in items, each Item pairing a view type with the
 * object its holder binds. Type 1 inflates the gallery row and hands this adapter to its holder.
 * All other types share one text layout: type 0 gets an empty holder and the rest get
 * TextRowHolder. ImageAdapter pages through SalePageImages as ImageViews loaded through
 * ImageLoader.
 */
package app.brivanor;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

/**
 * The product page's rows: 1 the gallery, 2 the description, 0 in its place when there is none,
 * 3 the details.
 */
public class ProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * One row: viewType picks the holder in onCreateViewHolder, and data is passed unchanged to
     * that holder's bind.
     */
    public static class Item {
        public int viewType;
        public Object data;
    }

    public static class DescriptionData {
        public String content;
    }

    public static class ImageAdapter extends PagerAdapter {

        public final ArrayList<SalePageImage> images = new ArrayList<SalePageImage>();

        View.OnClickListener clickListener;

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            ImageLoader.with(container.getContext()).load("https:" + images.get(position).PicUrl, view);
            view.setOnClickListener(clickListener);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public final ArrayList<Item> items = new ArrayList<Item>();
    public final ImageAdapter imageAdapter = new ImageAdapter();
    public final DescriptionData descriptionData = new DescriptionData();
    /**
     * While this is null, the description row's click does nothing.
     */
    public ProductRecordListener recordListener;
    final Activity activity;
    final RecyclerView recyclerView;
    final boolean galleryClickable;

    public ProductAdapter(Activity activity, RecyclerView recyclerView, boolean galleryClickable) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.galleryClickable = galleryClickable;
    }

    public ArrayList<Item> getItemsOfType(int viewType) {
        ArrayList<Item> found = new ArrayList<Item>();
        for (Item item : items) {
            if (item.viewType == viewType) {
                found.add(item);
            }
        }
        return found;
    }

    public void removeItemsOfType(int viewType) {
        // Item doesn't override equals, so removeAll drops the very rows found, matched by
        // identity; a type with no rows only redraws.
        items.removeAll(getItemsOfType(viewType));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new GalleryViewHolder(inflater.inflate(R.layout.row_product_gallery, parent, false), this);
        }
        View view = inflater.inflate(R.layout.row_product_text, parent, false);
        // Any type other than 0 or 1, such as 2 or 3, gets a TextRowHolder, whose bind then tells
        // the details row from the description row by the data's class.
        return viewType == 0 ? new EmptyViewHolder(view) : new TextRowHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position).data);
    }

    /** The details row, or the description row that opens its page. */
    class TextRowHolder extends BaseViewHolder {

        TextRowHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            TextView text = (TextView) itemView;
            if (item instanceof ProductPlus.DetailInfoData) {
                SalePage.Data data = ((ProductPlus.DetailInfoData) item).salePage.data;
                // A sale page without data leaves the row blank; otherwise product_detail_info is
                // formatted with the title and the id.
                text.setText(data == null ? null : text.getContext().getString(R.string.product_detail_info, data.Title, data.Id));
            } else {
                text.setText(R.string.product_description_row);
                text.setOnClickListener(recordListener);
            }
        }
    }
}

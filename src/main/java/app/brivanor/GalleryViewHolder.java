/*
 * The gallery row shares the adapter's image pager adapter. Whether a tap opens the full-screen
 * gallery is decided on each bind, and the gallery opens at the current page.
 */
package app.brivanor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The gallery row: the page's images in a pager; a tap opens them full screen.
 */
public class GalleryViewHolder extends BaseViewHolder implements View.OnClickListener {

    public ViewPager pager;

    private final ProductAdapter adapter;

    public GalleryViewHolder(View itemView, ProductAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        pager = itemView.findViewById(R.id.gallery_pager);
        // One image adapter serves this pager, so rebinding does not reload the images.
        pager.setAdapter(adapter.imageAdapter);
    }

    @Override
    public void bind(Object item) {
        // The listener sits on the shared image adapter, so the last bind decides; null turns taps
        // off.
        adapter.imageAdapter.clickListener = adapter.galleryClickable ? this : null;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ProductGalleryActivity.class);
        intent.putExtra("images", adapter.imageAdapter.images);
        intent.putExtra("pageIndex", pager.getCurrentItem());
        // Request code 1 returns the result to the adapter's activity.
        adapter.activity.startActivityForResult(intent, 1);
    }
}

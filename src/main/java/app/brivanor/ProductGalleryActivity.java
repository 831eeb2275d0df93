/*
 * Full-screen pager over the SalePageImages passed in the "images" extra, opened at the
 * "pageIndex" extra or at page 0 when it is absent. On back, it returns RESULT_OK with the page
 * shown at that moment.
 */
package app.brivanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

/**
 * The gallery's images full screen; back returns the page shown as resultExtraPageIndex.
 */
public class ProductGalleryActivity extends BaseActivity {

    ViewPager pager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductAdapter.ImageAdapter adapter = new ProductAdapter.ImageAdapter();
        // The "images" extra must be present as an ArrayList of SalePageImage, since addAll of
        // null throws.
        adapter.images.addAll((ArrayList<SalePageImage>) getIntent().getSerializableExtra("images"));
        pager = new ViewPager(this);
        // A fixed id lets the pager save and restore its current page when the activity is
        // recreated.
        pager.setId(R.id.gallery_pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("pageIndex", 0));
        setContentView(pager);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, so it is in place when the activity finishes.
        setResult(RESULT_OK, new Intent().putExtra("resultExtraPageIndex", pager.getCurrentItem()));
        super.onBackPressed();
    }
}

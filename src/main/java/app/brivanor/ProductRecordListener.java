/*
 * Click handler that starts ProductPlusWebViewActivity with the adapter's description content as
 * an extra, read at click time so later changes to descriptionData are picked up.
 */
package app.brivanor;

import android.content.Intent;
import android.view.View;

/**
 * Opens the description page with the page's description content.
 */
public class ProductRecordListener implements View.OnClickListener {

    private final ProductActivity activity;

    public ProductRecordListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ProductPlusWebViewActivity.class);
        intent.putExtra("com.torlanix.product.productplus.webviewContent", activity.adapter.descriptionData.content);
        activity.startActivity(intent);
    }
}

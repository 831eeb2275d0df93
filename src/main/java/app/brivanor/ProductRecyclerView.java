/*
 * RecyclerView inflated from XML that also carries a url string, set through setUrl and read from
 * the url field.
 */
package app.brivanor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ProductRecyclerView extends RecyclerView {

    String url;

    public ProductRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * ZoomableWebView for the product description, with only the XML-inflation constructor.
 */
package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;

public class ProductWebView extends ZoomableWebView {

    public ProductWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package app.brivanor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the picture at an address through Picasso, grey until it arrives (and where it can't).
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader with(Context context) {
        return instance;
    }

    public void load(String url, ImageView view) {
        ColorDrawable grey = new ColorDrawable(0xFF607D8B);
        Picasso.with(view.getContext()).load(url).placeholder(grey).error(grey).into(view);
    }
}

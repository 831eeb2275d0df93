package app.brivanor;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a picture's placeholder, described by its address (no picture is fetched).
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader with(Context context) {
        return instance;
    }

    public void load(String url, ImageView view) {
        view.setBackgroundColor(0xFF607D8B);
        view.setContentDescription(url);
    }
}

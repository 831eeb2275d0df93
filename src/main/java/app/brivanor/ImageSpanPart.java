/*
 * Builds styled text as a chain: this part draws its drawable over a single space, then appends
 * whatever the next part builds.
 */
package app.brivanor;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * An image in the text (over one placeholder character), followed by the next part.
 */
public class ImageSpanPart implements SpannablePart {

    private final Drawable drawable;
    private final SpannablePart next;

    public ImageSpanPart(Drawable drawable, SpannablePart next) {
        this.drawable = drawable;
        this.next = next;
    }

    @Override
    public CharSequence build() {
        SpannableString image = new SpannableString(" ");
        // The span covers exactly the one space, and is exclusive so text typed at its edges is
        // not drawn as the image.
        image.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // next must be non-null, because its build is always called.
        return TextUtils.concat(image, next.build());
    }
}

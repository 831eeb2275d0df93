/*
 * Wraps another SpannablePart and colours all of its built text with one foreground colour.
 */
package app.brivanor;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * A part shown in one colour.
 */
public class ColoredSpan implements SpannablePart {

    private final SpannablePart part;
    private final int color;

    public ColoredSpan(SpannablePart part, int color) {
        this.part = part;
        this.color = color;
    }

    @Override
    public CharSequence build() {
        // The wrapped part is built on every call, so each call returns a new string.
        SpannableString colored = new SpannableString(part.build());
        // Exclusive-exclusive means text later inserted at either edge stays uncoloured.
        colored.setSpan(new ForegroundColorSpan(color), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colored;
    }
}

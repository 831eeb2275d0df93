/*
 * Builds its own text with a bold span, then appends whatever the next part builds.
 */
package app.brivanor;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

/**
 * A bold text, followed by the next part.
 */
public class TextStyledPart implements SpannablePart {

    private final String text;
    private final SpannablePart next;

    public TextStyledPart(String text, SpannablePart next) {
        this.text = text;
        this.next = next;
    }

    @Override
    public CharSequence build() {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Recurses into next, so a chain must end in a part that stops, such as TextPart; bold
        // "Total: " followed by a TextPart "3" gives "Total: 3" with only "Total: " bold.
        return TextUtils.concat(styled, next.build());
    }
}

/*
 * Ends a part chain: build returns the stored text as it is, with no span.
 */
package app.brivanor;

/**
 * A plain text part.
 */
public class TextPart implements SpannablePart {

    private final String text;

    public TextPart(String text) {
        this.text = text;
    }

    @Override
    public CharSequence build() {
        return text;
    }
}

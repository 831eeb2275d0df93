package app.brivanor;

/**
 * A piece of a styled text; parts chain, each building its own span followed by the next part.
 */
public interface SpannablePart {

    CharSequence build();
}

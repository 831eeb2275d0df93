package app.brivanor;

/**
 * The promotion page's case per cart state (at state - 1): CHANGED 1 (reload), UPDATED 2 (reuse
 * data), else 0.
 */
final class CartStateMap {

    static final int[] indices = {0, 0, 1, 2};
}

package app.brivanor;

/**
 * The cart as the cart pages share it: its state and JSON.
 */
public class CartStateManager {

    /** From 1: CartStateMap.indices is read at state - 1. */
    public static final class CartState {
        public static final int IDLE = 1;
        /** A page reloads the cart; it sets IDLE when left. */
        public static final int LOADING = 2;
        /** Changed elsewhere: pages reload it. */
        public static final int CHANGED = 3;
        /** The changed cart is in data. */
        public static final int UPDATED = 4;
    }

    private static final CartStateManager instance = new CartStateManager();

    public int state = CartState.IDLE;
    public String data;
    /** The cart page's loaded cart. */
    public String cartJson;

    public static CartStateManager getInstance() {
        return instance;
    }
}

package app.brivanor.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop API stand-in: the state the server keeps between requests.
 */
public class ShopState {

    /** Cart lines by sale page id: the quantity in the cart. */
    public final Map<Integer, Integer> cart = new LinkedHashMap<Integer, Integer>();

    /** The trace (favourites) list: sale page ids in the order added. */
    public final List<Integer> trace = new ArrayList<Integer>();

    public ShopState(JsonObject data) {
    }

    public int cartCount() {
        int count = 0;
        for (int qty : cart.values())
            count += qty;
        return count;
    }
}

package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the shop API stand-in: the state the server keeps between requests.
 */
public class ShopState {

    /** Cart lines by sale page id: the quantity in the cart. */
    public final Map<Integer, Integer> cart = new LinkedHashMap<Integer, Integer>();

    /** The push profiles last saved (null: none saved yet). */
    public JsonArray pushProfiles;

    public ShopState(JsonObject data) {
    }

    public int cartCount() {
        int count = 0;
        for (int qty : cart.values())
            count += qty;
        return count;
    }
}

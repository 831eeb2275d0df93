package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the shop API stand-in: the state the server keeps between requests.
 */
public class ShopState {

    /** Cart lines by sale page id: the quantity in the cart. */
    public final Map<Integer, Integer> cart = new LinkedHashMap<Integer, Integer>();

    /** The member that loginTorlaNixMember logged in (their object in the data's "members"). */
    public JsonObject loggedInMember;

    /** Failed logins in a row by cell phone. */
    public final Map<String, Integer> failCounts = new HashMap<String, Integer>();

    /** E-coupons picked by code, as "membershipNumber/code". */
    public final Set<String> pickedCoupons = new HashSet<String>();

    /** The trace (favourites) list: sale page ids in the order added. */
    public final List<Integer> trace = new ArrayList<Integer>();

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

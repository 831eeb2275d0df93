/*
 * Base for cart screens that sends three cart requests: the keyword term list, the cart fetch and
 * the cart calculation. Each request carries the same argument, rebuilt from encodedBytes, and
 * each subscription is added to one CompositeSubscription. That composite is cleared in onStop or
 * through clearSubscriptions. updateCartFromServer sends only the "Data" object of
 * CartStateManager's cached cart JSON as the request body.
 */
package app.brivanor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public abstract class ShoppingCartBasePresenter extends BaseCartFragment implements ShoppingCartLoader, ShoppingCartCalculator {

    ShoppingCartV4 cart;
    /**
     * clear() unsubscribes everything yet leaves the composite usable, so requests made after
     * onStop can still be added.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private static final byte[] encodedBytes = {105, -11, 42, -77, 3, -4, -9, 10, -9};

    public final void loadSalePageList(SalePageTermListListener listener) {
        rx.Subscription subscription = TorlaNixApiClient.getShopSalePageTermListByKeyword(decodeString(0, (short) -1, (byte) 0).intern(), 49).subscribe(new SalePageTermListSubscriber(this, listener));
        subscriptions.add(subscription);
    }

    @Override
    public final void addToCart(ShoppingCartListener callbackListener) {
        // Fetches the cart with getShoppingCart. ShoppingCartSubscriber receives this presenter
        // and the caller's listener.
        rx.Subscription subscription = TorlaNixApiClient.getShoppingCart(49, decodeString(0, (short) -1, (byte) 0).intern()).subscribe(new ShoppingCartSubscriber(this, callbackListener));

        subscriptions.add(subscription);
    }

    @Override
    public final void updateCartFromServer(ShoppingCartListener callbackListener) {
        CartStateManager cartData = CartStateManager.getInstance();
        // cartJson must parse as an object whose "Data" member is an object, or parsing throws.
        // From {"Data":{...}} only the inner object becomes the body.
        JsonObject bodyObject = new JsonParser().parse(cartData.cartJson).getAsJsonObject().get("Data").getAsJsonObject();
        String bodyValue = GsonHolder.gson.toJson(bodyObject);
        rx.Subscription subscription = TorlaNixApiClient.calculateShoppingCart(bodyValue, decodeString(0, (short) -1, (byte) 0).intern()).subscribe(new CalculateCartSubscriber(this, callbackListener));

        subscriptions.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public final void clearSubscriptions() {
        subscriptions.clear();
    }

    // Rebuilds the request argument from the encoded bytes
    private static String decodeString(int start, short offset, byte mode) {
        int value = 50;
        // offset -1 makes index 3. Because index is incremented before use, the bytes read are
        // source[4] through source[8].
        int index = offset + 4;
        byte[] source = encodedBytes;
        int position = -1;
        byte[] decoded = new byte[6];
        while (true) {
            position++;
            index++;
            decoded[position] = (byte) value;
            if (position == 5) {
                return new String(decoded, 0);
            }
            // Each next byte is the previous byte minus the source byte minus 1. After six bytes
            // the array becomes a String with zero high bytes.
            value = value - source[index] - 1;
        }
    }
}

/*
 * Base cart fragment that fetches the shopping cart and passes the response to a CartSubscriber
 * along with the caller's CartLoadCallback. The request string comes from decode reading
 * encodedBytes, and onStop clears every pending request's subscription.
 */
package app.brivanor;

import android.view.Menu;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartFragment extends BaseFragment {
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    private static final byte[] encodedBytes = {0, -128, -127, -67, 48, -3, 4, 9, -10, 9};
    ShoppingCartV4 cart;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public final void loadCart(final CartLoadCallback cartLoadCallback) {
        byte seed = encodedBytes[0];
        // The first encoded byte is passed as all three decode arguments: the start value, the
        // length factor and the offset factor.
        this.subscriptions.add(TorlaNixApiClient.getShoppingCart(49, decode(seed, seed, seed).intern()).subscribe(new CartSubscriber(this, cartLoadCallback)));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.subscriptions.clear();
    }

    @Override
    public final MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }

    // Builds a string from encodedBytes, starting at the given offsets.
    private static String decode(byte first, int size, byte start) {
        // The read offset, start value and output length all come from the arguments. size must
        // keep 6 - size*4 at least 1, or the array has no slot for the first byte.
        int index = 5 - start * 4;
        byte[] source = encodedBytes;
        int value = first * 4 + 50;
        byte[] out = new byte[6 - size * 4];
        int last = out.length - 1;
        int pos = 0;
        // Each later byte is the previous value plus the next source byte minus one, until the
        // last slot is filled.
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            byte delta = source[index];
            flowIndex = (flowSeed + 7) % 128;
            index++;
            value = delta + value - 1;
            flowSeed = (flowIndex + 69) % 128;
        }
    }
}

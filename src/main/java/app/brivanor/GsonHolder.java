package app.brivanor;

import com.google.gson.Gson;

/**
 * The app's shared Gson and the cipher helper for signed requests.
 */
public class GsonHolder {

    public static final Gson gson = new Gson();

    private static GsonHolder holder;

    public final AesCipherHelper cipherHelper;

    private GsonHolder() {
        cipherHelper = new AesCipherHelper(AppContext.getContext().getString(R.string.cipher_key));
    }

    public static synchronized GsonHolder getHolder() {
        if (holder == null)
            holder = new GsonHolder();
        return holder;
    }
}

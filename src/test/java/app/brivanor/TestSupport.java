package app.brivanor;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.brivanor.stub.ShopServer;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: points the app at a server on this machine and idles the main looper until
 * answers arrive.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Restarts the app's API join against host:port, as AppContext does at start. */
    public static void pointAt(String host) {
        System.setProperty("brivanor.api.host", host);
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
    }

    public static ShopServer startServer() throws Exception {
        ShopServer server = new ShopServer("stubs/shop-data.json").start(0);
        pointAt("127.0.0.1:" + server.port());
        return server;
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and idles the main looper until the first value or error arrives. */
    public static <T> T await(Observable<T> observable) {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        observable.subscribe(result::set, result::set);
        idleUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable)
            throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}

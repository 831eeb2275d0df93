package app.brivanor.stub;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import app.brivanor.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: the shop API stand-in on brivanor.api.port (8049), then
 * Robolectric as the Android host starts the app with its launcher MainActivity, runs the main
 * looper until the first answers are bound, saves a PNG of the window (target/app-start.png) and
 * prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer("stubs/shop-data.json").start(Integer.getInteger("brivanor.api.port", 8049));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Until the app start's shop contract flags are stored, then a second for the rest.
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                if (end - System.currentTimeMillis() > 1000
                        && !activity.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0).getAll().isEmpty())
                    end = System.currentTimeMillis() + 1000;
            }
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window: target/app-start.png; texts shown:");
            printTexts(window);
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing()) printTexts(dialog.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            printTexts(((ViewGroup) view).getChildAt(i));
    }
}

/*
 * Routes every touch and every showZoomControls call to the ZoomHandler set through
 * setZoomHandler; with none set, the controls are left alone.
 */
package app.brivanor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * A web view whose own zoom controls show on touch and hide 3 s after the last show.
 */
public class ZoomableWebView extends WebView {

    public static class ZoomHandler extends Handler {

        /**
         * Must be set before show runs, since show and handleMessage both use it.
         */
        public LinearLayout zoomControls;

        public void show() {
            zoomControls.setVisibility(View.VISIBLE);
            // Dropping the pending hide first restarts the delay: shows at 0 s and 2 s hide the
            // controls at 5 s, not 3 s.
            removeMessages(0);
            sendEmptyMessageDelayed(0, 3000);
        }

        @Override
        public void handleMessage(Message msg) {
            zoomControls.setVisibility(View.GONE);
        }
    }

    private ZoomHandler handler;

    public ZoomableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomHandler(ZoomHandler handler) {
        this.handler = handler;
    }

    public void showZoomControls() {
        if (handler != null) {
            handler.show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every touch event, moves included, so the hide delay keeps restarting while a
        // finger stays on the page.
        showZoomControls();
        return super.onTouchEvent(event);
    }
}

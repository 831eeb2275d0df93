package app.brivanor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The home page's toolbar icon: the menu icon in the toolbar's colour, with a badge in the corner
 * while showBadge is set (a new message waits).
 */
class UpIndicatorDrawable extends Drawable {

    boolean showBadge;
    private final Drawable icon;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    UpIndicatorDrawable(Resources res, int iconResId, int color, int badgeColor) {
        icon = DrawableFactory.tintDrawable(res.getDrawable(iconResId, null), color, color);
        badgePaint.setColor(badgeColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        icon.draw(canvas);
        if (showBadge) {
            Rect bounds = getBounds();
            float radius = bounds.width() / 6f;
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

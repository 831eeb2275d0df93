package app.brivanor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;

/**
 * The home page's toolbar icon: the menu icon in the toolbar's colour, with a badge in the corner
 * while showBadge is set (a new message waits).
 */
class UpIndicatorDrawable extends InsetDrawable {

    boolean showBadge;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    UpIndicatorDrawable(Resources res, int iconResId, int color, int badgeColor) {
        super(DrawableFactory.tintDrawable(res.getDrawable(iconResId, null), color, color), 0);
        badgePaint.setColor(badgeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (showBadge) {
            Rect bounds = getBounds();
            float radius = bounds.width() / 6f;
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint);
        }
    }
}

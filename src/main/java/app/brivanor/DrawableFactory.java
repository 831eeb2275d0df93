/*
 * Builds coloured drawables for icons and backgrounds. Icons get a tint list keyed on the pressed
 * state. Gradient shapes get their fill colours replaced, and plain backgrounds get a two-state
 * colour drawable.
 */
package app.brivanor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Tints the app's icons: a normal colour and a pressed colour.
 */
public class DrawableFactory {

    public static Drawable tintDrawable(Drawable drawable, int color, int pressedColor) {
        // mutate keeps the tint from leaking into other users of the same resource drawable, and
        // wrap enables tint lists on older platforms.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        // The first matching state set wins, and the empty set matches anything, so it must come
        // after the pressed entry.
        DrawableCompat.setTintList(tinted, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]},
                new int[]{pressedColor, color}));
        return tinted;
    }

    public static Drawable createTintedDrawable(Context context, int resId, int color, int pressedColor) {
        return tintDrawable(ContextCompat.getDrawable(context, resId), color, pressedColor);
    }

    /**
     * The shape drawable resId filled with a gradient from fromColor to endColor.
     */
    public static Drawable createDrawable(int resId, int fromColor, int endColor) {
        // The resource must be a shape drawable, or the cast fails; mutate keeps other uses of the
        // shape at their own colours.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(AppContext.getContext(), resId).mutate();
        // The two colours run from start to end along the shape's own gradient orientation.
        drawable.setColors(new int[]{fromColor, endColor});
        return drawable;
    }

    /**
     * Gives the drawer toggle's arrow the toolbar icons' colour.
     */
    public static void registerDrawerToggle(ActionBarDrawerToggle toggle) {
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
    }

    public static void tintImageButton(ImageButton button, int resId, int color) {
        // Passing the same colour twice gives an icon that does not change when pressed.
        button.setImageDrawable(createTintedDrawable(button.getContext(), resId, color, color));
    }

    /** Gives a view a plain background in a colour, another while pressed. */
    public static void applyColors(View view, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        // As with tint lists, the pressed state goes first because the empty state set would
        // otherwise match every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[0], new ColorDrawable(color));
        view.setBackground(background);
    }
}

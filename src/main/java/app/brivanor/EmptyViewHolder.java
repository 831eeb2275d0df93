/*
 * A list row holder that paints its view black and ignores whatever item bind is given.
 */
package app.brivanor;

import android.graphics.Color;
import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
        itemView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public final void bind(Object object) {
    }
}

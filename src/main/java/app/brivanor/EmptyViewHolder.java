package app.brivanor;

import android.view.View;

/**
 * Placeholder row painted opaque black. bind ignores its argument.
 */
public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
        AppContext.get();
        itemView.setBackgroundColor(-16777216);
    }

    @Override
    public final void bind(Object object) {
    }
}

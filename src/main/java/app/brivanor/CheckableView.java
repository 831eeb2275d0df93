package app.brivanor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import java.util.HashSet;
import java.util.Set;

/**
 * A mark checked while its id is in checkedIds (the cart's pages, see SalePageItem.setCart); mode
 * 0 hides it unchecked.
 */
public class CheckableView extends CheckedTextView {

    static final Set<Integer> checkedIds = new HashSet<Integer>();
    private int mode;

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCheckedWithId(int id, boolean checked) {
        setChecked(checked || checkedIds.contains(id));
        setVisibility(isChecked() || mode != 0 ? VISIBLE : GONE);
    }
}

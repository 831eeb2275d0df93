/*
 * Builds a read-only page for one promotion taken from the fragment arguments: its title, start
 * and end dates, detail text, rules and a notice. All of the work happens in onCreateView, which
 * needs the arguments to hold a PromotionDetail under the key shown; a missing bundle or entry
 * fails there. The rules are joined into one partly colored text inside a single inflated row. The
 * other callbacks only set the action bar title, the menu state and the menu presenter.
 */
package app.brivanor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;

public class PromotionRuleFragment extends BaseFragment {
    private LinearLayout rulesContainer;
    private TextView detailView;
    private TextView titleView;
    private TextView dateView;
    private TextView noticeView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoppingcart_reach_qty_promotion_rule_fragment, null);
        PromotionDetail promotion = getArguments().getParcelable("com.torlanix.shoppingcart.reachqty.promote.rule");
        this.titleView = view.findViewById(R.id.promotion_title);
        this.titleView.setTextColor(Color.BLACK);
        this.dateView = view.findViewById(R.id.promotion_date);
        this.detailView = view.findViewById(R.id.promotion_detail);
        this.rulesContainer = view.findViewById(R.id.rule_container);
        this.noticeView = view.findViewById(R.id.promotion_note);
        this.titleView.setText(promotion.PromotionDetail.Title);
        // Start and end are each formatted with the timezone they carry, not with the device's
        // zone.
        String start = DateFormatter.format(promotion.PromotionDetail.StartTime.getTime(), promotion.PromotionDetail.StartTime.getTimezone());
        String end = DateFormatter.format(promotion.PromotionDetail.EndTime.getTime(), promotion.PromotionDetail.EndTime.getTimezone());
        this.dateView.setText(String.format(getString(R.string.shopping_cart_promotion_date), start, end));
        this.detailView.setText(promotion.PromotionDetail.Detail);
        // attachToRoot is false, so the row gets the container's layout params but is added just
        // once, below, after its text is set.
        TextView textView = (TextView) inflater.inflate(R.layout.shoppingcart_reach_qty_promotion_rule, this.rulesContainer, false);
        StringBuilder plainText = new StringBuilder();
        // Each rule gets the label and a space in front of it, with newlines between rules. Rules
        // A and B give "L A\nL B", where L is the label, and an empty rule list leaves the text
        // empty.
        for (String rule : promotion.PromotionDetail.Rules) {
            if (plainText.length() == 0) {
                plainText.append(getString(R.string.shopping_cart_promotion_rules_label)).append(" ").append(rule);
            } else {
                plainText.append("\n").append(getString(R.string.shopping_cart_promotion_rules_label)).append(" ").append(rule);
            }
        }
        // Only the joined rules get the fixed highlight color. The part built next, made of
        // currency, label and add-on text, has no color span.
        ColoredSpan coloredSpan = new ColoredSpan(new TextPart(plainText.toString()), Color.parseColor("#FF5353"));
        TextPart other = new TextPart(getString(R.string.shopping_cart_currency) + getString(R.string.shopping_cart_promotion_rules_label) + " " + getString(R.string.shopping_cart_promotion_rule_addon));
        textView.setText(TextUtils.concat(coloredSpan.build(), other.build()));
        this.rulesContainer.addView(textView);
        // The notice resource is parsed as HTML, so markup in it is rendered instead of being
        // shown as tags.
        this.noticeView.setText(Html.fromHtml(getString(R.string.shopping_cart_promotion_note)));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.optionsMenuHelper.updateMenuState(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getString(R.string.shopping_cart_promote_rule_title);
        if (isAdded()) {
            ActionBarHelper.setTitle(title, this.hostActivity);
        }
    }

    @Override
    public final MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }
}

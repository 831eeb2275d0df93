/*
 * Turns taps on the promotion page into navigation: a sale-page card starts ProductActivity for
 * that page within the fragment's promotion, and the rules link opens PromotionRuleFragment
 * through FragmentLauncher with the promotion as a parcelable argument.
 */
package app.brivanor;

import android.content.Intent;
import android.os.Bundle;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Opens what the promotion page's rows lead to: a card's product page, the header's rules page.
 */
final class ItemClickListener {

    private final ReachQtyPromotionFragment fragment;

    ItemClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    void onSalePageClick(SalePageShort salePage) {
        // getActivity() returns null once the fragment is detached, so these handlers expect an
        // attached fragment.
        Intent intent = new Intent(fragment.getActivity(), ProductActivity.class);
        // promotionId is read at tap time, not when the listener is built.
        intent.putExtras(ProductActivity.createArguments(salePage.SalePageId, fragment.promotionId, CategoryType.Promotion));
        fragment.startActivity(intent);
    }

    void onRulesClick(PromotionDetail promotion) {
        PromotionRuleFragment rules = new PromotionRuleFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("com.torlanix.shoppingcart.reachqty.promote.rule", promotion);
        rules.setArguments(arguments);
        new FragmentLauncher(fragment.getActivity()).setFragment(rules).launch();
    }
}

/*
 * Binds one promotion row. Depending on whether the promotion's condition is met, it colors the
 * card, a translucent overlay and the member-tier label. It then fills in the tier name and three
 * titles and sets a click handler. The constructor looks up the views once, so bind only writes to
 * them and can run again each time the row is reused for another item. The listener given to the
 * constructor is kept for the click handler that bind creates.
 */
package app.brivanor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.Iterator;

public final class PromotionViewHolder extends PromotionViewHolders.BindableViewHolder {
    PromotionListAdapter.PromotionItemListener listener;
    private RelativeLayout container;
    private TextView conditionTitleView;
    private TextView discountTitleView;
    private TextView memberTierView;
    private View overlayView;
    private TextView titleView;

    @Override
    public final void bind(BindableItem item) {
        PromotionItem promotionItem = (PromotionItem) item;
        // The base bind runs first with the same item, before this row's own views are set.
        super.bind(promotionItem);
        int fromColor;
        // The start and end colors come from the same test and are equal in each branch, so the
        // card gradient is one flat color: one for a met condition and another otherwise.
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            fromColor = -2581;
        } else {
            fromColor = -657931;
        }
        int endColor;
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            endColor = -2581;
        } else {
            endColor = -657931;
        }
        Drawable d = DrawableFactory.createDrawable(R.drawable.shoppingcart_promotion_list_card, fromColor, endColor);
        // setBackground exists from API 16 (Jelly Bean) on, so older devices take the deprecated
        // setBackgroundDrawable path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.container.setBackground(d);
        } else {
            this.container.setBackgroundDrawable(d);
        }
        int overlayFromColor;
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            overlayFromColor = -26317;
        } else {
            overlayFromColor = -2630432;
        }
        int overlayEndColor;
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            overlayEndColor = -26317;
        } else {
            overlayEndColor = -2630432;
        }
        Drawable overlay = DrawableFactory.createDrawable(R.drawable.shoppingcart_promotion_list_overlay, overlayFromColor, overlayEndColor);
        // Drawable alpha runs from 0 to 255, so 153 leaves the overlay at 60% opacity over the
        // card.
        overlay.setAlpha(153);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.overlayView.setBackground(overlay);
        } else {
            this.overlayView.setBackgroundDrawable(overlay);
        }
        int tierColor;
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            tierColor = -26317;
        } else {
            tierColor = -6052957;
        }
        this.memberTierView.setBackgroundColor(tierColor);
        Context context = this.itemView.getContext();
        Iterator<PromotionTargetMemberTierList> iterator = promotionItem.promotion.getPromotionTargetMemberTierList().iterator();
        String tierName;
        // Takes the name of the first tier marked as a match. If the list is empty or no tier
        // matches, the name passed to formatTierName is the empty string.
        while (true) {
            if (!iterator.hasNext()) {
                tierName = "";
                break;
            }
            PromotionTargetMemberTierList tier = iterator.next();
            if (tier.isMatch()) {
                tierName = tier.getCrmShopMemberCardName();
                break;
            }
        }
        String formattedTierName = PromotionTypeUtil.formatTierName(context, tierName);
        this.memberTierView.setText(this.itemView.getContext().getString(R.string.shopping_cart_promotion_member_name, formattedTierName));
        this.conditionTitleView.setText(promotionItem.promotion.getPromotionConditionTitle());
        this.titleView.setText(promotionItem.promotion.getTitle());
        this.discountTitleView.setText(promotionItem.promotion.getPromotionDiscountTitle());
        // Each bind sets a new handler that holds this item, so a recycled row cannot report the
        // item it showed before.
        this.itemView.setOnClickListener(new PromotionItemClick(this, promotionItem));
    }

    public PromotionViewHolder(View view, PromotionListAdapter.PromotionItemListener listener) {
        super(view);
        this.listener = listener;
        this.memberTierView = view.findViewById(R.id.promotion_list_member);
        this.conditionTitleView = view.findViewById(R.id.promotion_list_condition);
        this.titleView = view.findViewById(R.id.promotion_list_title);
        this.discountTitleView = view.findViewById(R.id.promotion_list_discount);
        this.container = view.findViewById(R.id.promotion_list_container);
        this.overlayView = view.findViewById(R.id.promotion_list_overlay);
    }
}

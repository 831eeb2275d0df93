/*
 * Builds the member zone page: onCreateView inflates three text views and starts one request chain
 * for shop 49, whose steps store results in the shared BrivaNorData that later steps and the page
 * read. VipMemberDataKeeper must run before the flatMap steps, because vipMember reads the stored
 * root; the trade order step and the present lookups use that member, or null without one. When
 * the chain completes or fails, showMemberZone draws whatever fields are set, so a step that never
 * ran leaves its lines out. The chain belongs to the page and is cleared with its view.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.brivanor.v2.viewholder.PresentStatusWrapper;
import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * The member zone. It requests the member's VIP info and runs the chain VipMemberDataFunc,
 * ThirdPartyTradeOrderSaver (for a VIP member), the three present statuses, PresentStatusSaver and
 * CrmShopMemberCardSaver; at its end the page shows what the chain kept.
 */
public class BrivaNorController extends BaseFragment {

    final BrivaNorData brivaNorData = new BrivaNorData();

    TextView memberText;
    TextView presentText;
    TextView orderText;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists; ActionBarHelper does nothing when that activity has
        // no support action bar.
        ActionBarHelper.setTitle(getString(R.string.member_zone_title), hostActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_briva_nor, container, false);
        memberText = rootView.findViewById(R.id.member_zone_member);
        presentText = rootView.findViewById(R.id.member_zone_presents);
        orderText = rootView.findViewById(R.id.member_zone_orders);
        // Order matters: each step reads what earlier ones stored in brivaNorData, e.g. the
        // present lookup needs the member kept by VipMemberDataKeeper.
        addSubscription(TorlaNixApiClient.getVipInfo(49, true)
                .doOnNext(new VipMemberDataKeeper(this))
                .flatMap(new VipMemberDataFunc(this))
                .flatMap(new ThirdPartyTradeOrderStep(this))
                .flatMap(new PresentStatusFunc(this))
                .flatMap(new PresentStatusSaver(this))
                .flatMap(new CrmShopMemberCardSaver(this))
                .subscribe(new MemberZoneSubscriber(this)));
        return rootView;
    }

    @Override
    public MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }

    /**
     * True only when both the datum and its VIP member are present; a null datum counts as no
     * member.
     */
    boolean hasVipMember(VipMemberDataRoot.Datum datum) {
        return datum != null && datum.getVipMember() != null;
    }

    VipMemberDataRoot.VipMember vipMember() {
        VipMemberDataRoot root = brivaNorData.vipMemberDataRoot;
        // Null while no root has been stored, or when the root lacks a datum or a member; every
        // caller treats null as not VIP.
        return root != null && hasVipMember(root.getDatum()) ? root.getDatum().getVipMember() : null;
    }

    void showMemberZone() {
        VipMemberDataRoot.VipMember member = vipMember();
        // Without a member the not-VIP text is used; with one, the name and member code fill the
        // member_zone_member format in that order.
        String text = member == null ? getString(R.string.member_zone_not_vip)
                : getString(R.string.member_zone_member, member.name, member.memberCode);
        CrmShopMemberCard card = brivaNorData.crmShopMemberCard;
        if (card != null) {
            // The card line is added on its own line only when the card step stored a card.
            text += "\n" + getString(R.string.member_zone_card, card.levelName, card.cardNumber);
        }
        memberText.setText(text);

        StringBuilder presents = new StringBuilder();
        appendPresent(presents, R.string.member_zone_non_vip_open_card_present, brivaNorData.nonVipOpenCardPresentStatus);
        appendPresent(presents, R.string.member_zone_open_card_present, brivaNorData.openCardPresentStatus);
        appendPresent(presents, R.string.member_zone_birthday_present, brivaNorData.birthdayPresentStatus);
        // Each present line ends in a newline; trim drops the last one, and with no statuses at
        // all the text is empty.
        presentText.setText(presents.toString().trim());

        StringBuilder orders = new StringBuilder();
        ThirdPartyTradeOrderRoot orderRoot = brivaNorData.thirdPartyTradeOrderRoot;
        // Both the root and its order list may be null, leaving the orders text empty; two orders
        // give two lines.
        if (orderRoot != null && orderRoot.orders != null) {
            for (ThirdPartyTradeOrderRoot.TradeOrder order : orderRoot.orders) {
                orders.append(getString(R.string.member_zone_order, order.code, order.date, order.total)).append('\n');
            }
        }
        orderText.setText(orders.toString().trim());
    }

    private void appendPresent(StringBuilder text, int label, PresentStatus status) {
        if (status != null) {
            // The label is a format taking the present name and then the status.
            text.append(getString(label, status.presentName, status.status)).append('\n');
        }
    }

    /** Keeps the VIP info on the controller before VipMemberDataFunc reads it. */
    static final class VipMemberDataKeeper implements Action1<VipMemberDataRoot> {

        private final BrivaNorController controller;

        VipMemberDataKeeper(BrivaNorController controller) {
            this.controller = controller;
        }

        @Override
        public void call(VipMemberDataRoot root) {
            // Stored as a side effect so later steps and showMemberZone can read it; the root
            // itself still flows on to VipMemberDataFunc.
            controller.brivaNorData.vipMemberDataRoot = root;
        }
    }

    /** Runs ThirdPartyTradeOrderSaver, which reads the VIP member; without one it hands a null on. */
    static final class ThirdPartyTradeOrderStep implements Func1<Object, Observable<?>> {

        private final BrivaNorController controller;
        private final ThirdPartyTradeOrderSaver saver;

        ThirdPartyTradeOrderStep(BrivaNorController controller) {
            this.controller = controller;
            saver = new ThirdPartyTradeOrderSaver(controller);
        }

        @Override
        public Observable<?> call(Object tradeOrders) {
            // For a non-member the saver is skipped and a single null item keeps the chain going,
            // so the present lookups still run.
            return controller.vipMember() == null ? Observable.just(null) : (Observable<?>) saver.call(tradeOrders);
        }
    }

    /** Requests the three present statuses of the member and answers them together. */
    static final class PresentStatusFunc implements Func1<Object, Observable<PresentStatusWrapper>>,
            Func3<PresentStatus, PresentStatus, PresentStatus, PresentStatusWrapper> {

        private final BrivaNorController controller;

        PresentStatusFunc(BrivaNorController controller) {
            this.controller = controller;
        }

        @Override
        public Observable<PresentStatusWrapper> call(Object ignored) {
            VipMemberDataRoot.VipMember member = controller.vipMember();
            // Without a member the phone and email are sent as null, and all three lookups still
            // run.
            String cellPhone = member == null ? null : member.cellPhone;
            // zip waits for all three statuses, then calls the Func3 below on this object to wrap
            // them in fixed order: non-VIP open card, open card, birthday.
            return Observable.zip(TorlaNixApiClient.getNonVipOpenCardPresentStatus(49, cellPhone),
                    TorlaNixApiClient.getOpenCardPresentStatus(49, cellPhone),
                    TorlaNixApiClient.getBirthdayPresentStatus(49, member == null ? null : member.email), this);
        }

        @Override
        public PresentStatusWrapper call(PresentStatus nonVipOpenCard, PresentStatus openCard, PresentStatus birthday) {
            return new PresentStatusWrapper(nonVipOpenCard, openCard, birthday);
        }
    }

    /** Ends the chain (the member zone settings answer); the page then shows what was kept. */
    static final class MemberZoneSubscriber extends Subscriber<Object> {

        private final BrivaNorController controller;

        MemberZoneSubscriber(BrivaNorController controller) {
            this.controller = controller;
        }

        /**
         * Values are ignored; the page is drawn only on completion or on error.
         */
        @Override
        public void onNext(Object settings) {
        }

        @Override
        public void onCompleted() {
            controller.showMemberZone();
        }

        // A failed step ends the chain; the page shows what the steps before it kept.
        @Override
        public void onError(Throwable e) {
            controller.showMemberZone();
        }
    }
}

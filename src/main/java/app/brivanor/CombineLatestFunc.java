package app.brivanor;

import rx.functions.Func3;

/**
 * Joins ThirdPartyTradeOrderSaver's shop info and its two special-offer texts into one emission;
 * those not fetched are null.
 */
final class CombineLatestFunc implements Func3
{
    private ThirdPartyTradeOrderSaver saver;

    CombineLatestFunc(final ThirdPartyTradeOrderSaver saver)
    {
        this.saver = saver;
    }

    @Override
    public final Object call(final Object shopInfo, final Object vipSpecialOfferChinese, final Object vipSpecialOfferEnglish)
    {
        return new Object[]{shopInfo, vipSpecialOfferChinese, vipSpecialOfferEnglish};
    }
}

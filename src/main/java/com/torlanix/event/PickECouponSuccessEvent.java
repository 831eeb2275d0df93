package com.torlanix.event;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Posted when the answer to a keyed-in e-coupon code is confirmed.
 */
public class PickECouponSuccessEvent {

    public final ReturnCode returnCode;

    public PickECouponSuccessEvent(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}

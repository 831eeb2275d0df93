/*
 * Holds three PresentStatus answers in final fields set once by the constructor.
 */
package com.torlanix.brivanor.v2.viewholder;

import com.torlanix.data.model.brivanor.PresentStatus;

/**
 * The member's three present statuses, answered together.
 */
public class PresentStatusWrapper {

    public final PresentStatus nonVipOpenCardPresentStatus;
    public final PresentStatus openCardPresentStatus;
    public final PresentStatus birthdayPresentStatus;

    /**
     * All three parameters share one type, so swapped arguments still compile; pass non-VIP open
     * card, open card, then birthday.
     */
    public PresentStatusWrapper(PresentStatus nonVipOpenCardPresentStatus, PresentStatus openCardPresentStatus,
                                PresentStatus birthdayPresentStatus) {
        this.nonVipOpenCardPresentStatus = nonVipOpenCardPresentStatus;
        this.openCardPresentStatus = openCardPresentStatus;
        this.birthdayPresentStatus = birthdayPresentStatus;
    }
}

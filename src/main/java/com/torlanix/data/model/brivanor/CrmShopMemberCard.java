/*
 * Two public strings, the card number and level name, with no logic.
 */
package com.torlanix.data.model.brivanor;

public class CrmShopMemberCard {

    public String cardNumber;
    public String levelName;
}

/*
 * Plain holder for one member zone controller: chain steps fill its fields and showMemberZone
 * reads them, where a null field leaves its part out, or gives the not-VIP text for the member
 * root.
 */
package app.brivanor;

import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;

/**
 * What the member zone's request chain keeps in memory.
 */
final class BrivaNorData
{
    VipMemberDataRoot vipMemberDataRoot;
    ThirdPartyTradeOrderRoot thirdPartyTradeOrderRoot;
    PresentStatus nonVipOpenCardPresentStatus;
    PresentStatus openCardPresentStatus;
    PresentStatus birthdayPresentStatus;
    CrmShopMemberCard crmShopMemberCard;
}

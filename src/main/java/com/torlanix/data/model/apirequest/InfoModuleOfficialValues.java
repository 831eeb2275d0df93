/*
 * Public fields only: a shop id and a list of InfoModuleClientOfficial entries.
 */
package com.torlanix.data.model.apirequest;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

public class InfoModuleOfficialValues {
    public int shopId;
    public ArrayList<InfoModuleClientOfficial> infoModuleClients;
}

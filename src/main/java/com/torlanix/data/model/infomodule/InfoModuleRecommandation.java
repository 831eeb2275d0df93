/*
 * An empty class: no fields, no methods, no data carried.
 */
package com.torlanix.data.model.infomodule;

public class InfoModuleRecommandation {
}

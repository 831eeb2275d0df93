/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

public class InfoModuleVideoDetail {
}

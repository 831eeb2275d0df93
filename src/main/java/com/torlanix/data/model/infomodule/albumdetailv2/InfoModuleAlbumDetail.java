/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

public class InfoModuleAlbumDetail {
}

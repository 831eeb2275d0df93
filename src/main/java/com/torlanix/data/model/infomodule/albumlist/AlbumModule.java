/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.torlanix.data.model.infomodule.albumlist;

public class AlbumModule {
}

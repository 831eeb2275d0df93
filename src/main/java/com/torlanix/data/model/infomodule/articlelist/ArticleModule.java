/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.torlanix.data.model.infomodule.articlelist;

public class ArticleModule {
}

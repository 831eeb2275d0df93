/*
 * Receives search terms once they have been loaded.
 */
package app.brivanor;

import com.torlanix.data.model.search.SearchTerm;

import java.util.List;

public interface SalePageTermListListener {

    void onTermsLoaded(List<SearchTerm> terms);
}

/*
 * Carries the sale page id needed to favourite a page, built from the page's share data.
 */
package app.brivanor;

import com.torlanix.data.model.salepage.SalePage;

public class FavouriteBundle {

    public int salePageId;

    public static class Builder {

        private final SalePage.Data shareInfo;

        public Builder(SalePage.Data shareInfo) {
            this.shareInfo = shareInfo;
        }

        public FavouriteBundle build() {
            FavouriteBundle bundle = new FavouriteBundle();
            // Only the id is copied; the rest of the share data is left behind.
            bundle.salePageId = shareInfo.Id;
            return bundle;
        }
    }
}

/*
 * Builds an email's subject and body from a sale page's share data.
 */
package app.brivanor;

import com.torlanix.data.model.salepage.SalePage;

public class EmailBundle {

    public String subject;
    public String text;

    public static class Builder {

        private final SalePage.Data shareInfo;

        public Builder(SalePage.Data shareInfo) {
            this.shareInfo = shareInfo;
        }

        public EmailBundle build() {
            EmailBundle bundle = new EmailBundle();
            // The subject is the page title; the body comes from SalePageShareHelper, with the
            // same text as other shares.
            bundle.subject = shareInfo.Title;
            bundle.text = SalePageShareHelper.text(shareInfo);
            return bundle;
        }
    }
}

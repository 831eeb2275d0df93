package app.brivanor;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ReferralHelper {

    Activity activity;

    public ReferralHelper() {
    }

    public ReferralHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public static String buildRefUrl(String shopId) {
        if (VipStatusChecker.isCustomRefEnabled() && !VipStatusChecker.getCustomRefHost().isEmpty())
            return String.format("http://" + VipStatusChecker.getCustomRefHost() + "/ref/49/%s/", shopId);
        else
            return String.format("http://" + ApiHostConfig.getApiHost() + "/ref/49/%s/", shopId);
    }

    public static String buildRefUrlWithId(String shopId, int itemId) {
        if (VipStatusChecker.isCustomRefEnabled() && !VipStatusChecker.getCustomRefHost().isEmpty())
            return String.format(
                    "http://" + VipStatusChecker.getCustomRefHost() + "/ref/49/%s/%d", shopId, itemId);
        else
            return String.format(
                    "http://" + ApiHostConfig.getApiHost() + "/ref/49/%s/%d", shopId, itemId);
    }

    public static String buildRefUrlForId(String shopId, int id) {
        if (VipStatusChecker.isCustomRefEnabled() && !VipStatusChecker.getCustomRefHost().isEmpty())
            return String.format(
                    "http://" + VipStatusChecker.getCustomRefHost() + "/ref/49/%s/%d", shopId, id);
        else
            return String.format("http://" + ApiHostConfig.getApiHost() + "/ref/49/%s/%d", shopId, id);
    }

    /**
     * Scans the installed package list for an exact name match, so an empty list or a name that
     * differs only in case returns false.
     */
    public static boolean isPackageInstalled(String packageName) {
        final PackageManager packageManager = AppContext.getContext().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }

}

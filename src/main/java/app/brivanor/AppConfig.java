package app.brivanor;

/**
 * App settings: enabled turns on app indexing of the product pages.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public boolean enabled = true;

    public static AppConfig getInstance() {
        return instance;
    }
}

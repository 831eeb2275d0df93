package app.brivanor;

/**
 * The shop API host ("host:port"), set by the system property brivanor.api.host; by default the
 * stand-in server on this machine.
 */
public class ApiHostConfig {

    public static String getApiHost() {
        return System.getProperty("brivanor.api.host", "127.0.0.1:8049");
    }
}

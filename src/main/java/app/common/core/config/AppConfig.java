package app.common.core.config;

/**
 * Addresses and keys the app runs with. The two check addresses ask the server for the API
 * address; the server's address is the setting "bubble.server" (a system property), pointing at
 * this machine.
 */
public class AppConfig {
    public static final String SERVER = System.getProperty("bubble.server", "http://127.0.0.1:8310");
    public static String serverUrl = SERVER + "/check/a";
    public static String serverPath = SERVER + "/check/b";
    public static String token = "";
    public static String staticUrl = "";
    // The API address the check answered; every API call goes to it.
    public static String url = "";
}

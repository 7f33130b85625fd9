// Stand-in for the IM service behind ImManager (Tencent IM SDK wrapper): keeps the SDK app id it
// was initialised with and the logged-in IM account.
package app.common.core.im;

public class ImManager {
    private static final ImManager INSTANCE = new ImManager();

    private int sdkAppId;
    private boolean initialized;
    private String imId;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(int sdkAppId) {
        this.sdkAppId = sdkAppId;
        this.initialized = true;
    }

    public synchronized void login(String imId, String imSign) {
        this.imId = imId;
    }

    public synchronized void logout() {
        this.imId = null;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized int getSdkAppId() {
        return sdkAppId;
    }

    public synchronized boolean isLoggedIn() {
        return imId != null;
    }

    public synchronized String getImId() {
        return imId;
    }
}

/*
 * Keeps app-wide state in two stores. The config response lives only in a static field for the
 * current process, while the login response and the password are saved in the private "app_data"
 * preferences and read back on every call. The login response goes to and from JSON through Gson.
 * getUserData and the instance method getUserVo both go through getLoginResponse. getSwitchVo
 * reads the static config, so setConfigResponse must have run with a non-null value first. Static
 * and instance methods share the same static data; the single instance exists only to reach the
 * instance methods.
 */
package app.common.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.bubble.BB_MyApplication;
import com.google.gson.Gson;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * Holds the config of this start and the logged-in user. The login response and the teenager
 * password are kept across starts.
 */
public class AppDataHolder {
    private static final String PREFERENCES = "app_data";
    private static final AppDataHolder INSTANCE = new AppDataHolder();
    private static ConfigResponse configResponse;

    public static AppDataHolder getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return BB_MyApplication.getmContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static ConfigResponse getConfigResponse() {
        return configResponse;
    }

    public static void setConfigResponse(ConfigResponse configResponse) {
        AppDataHolder.configResponse = configResponse;
    }

    public static LoginResponse getLoginResponse() {
        // With nothing saved, the default "{}" parses to an empty LoginResponse; the null fallback
        // below covers a stored JSON "null" (what toJson writes for a null argument), for which
        // fromJson returns null.
        LoginResponse loginResponse = new Gson().fromJson(preferences().getString("loginResponse", "{}"), LoginResponse.class);
        return loginResponse == null ? new LoginResponse() : loginResponse;
    }

    public static void setLoginResponse(LoginResponse loginResponse) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLoginResponse right after this already sees the new value.
        preferences().edit().putString("loginResponse", new Gson().toJson(loginResponse)).apply();
    }

    public static LoginResponse getUserData() {
        return getLoginResponse();
    }

    public static String getPassword() {
        return preferences().getString("password", "");
    }

    public static void setPassword(String password) {
        preferences().edit().putString("password", password).apply();
    }

    public UserVo getUserVo() {
        return getLoginResponse().getUserVo();
    }

    public ConfigResponse.SwitchVo getSwitchVo() {
        // Throws NullPointerException while no config response has been set.
        return configResponse.getSwitchVo();
    }
}

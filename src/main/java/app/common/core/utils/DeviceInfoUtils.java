/*
 * Supplies two device facts: the "CHANNEL" string from the app's manifest meta-data, and a
 * colon-separated hardware address. prepare scans the network interfaces and caches the first
 * six-byte address in a static field. getMacAddress only returns that cache and ignores its
 * Context, so it yields the default "02:00:00:00:00:00" until prepare has found an address.
 */
package app.common.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The channel the app was shipped through and the device's network address.
 */
public class DeviceInfoUtils {
    /**
     * Kept when no interface reports a six-byte address or the scan throws.
     */
    private static String macAddress = "02:00:00:00:00:00";

    public static String getAppChannel(Context context) {
        try {
            // The metaData bundle is only filled in when GET_META_DATA is passed.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Empty when there is no meta-data, no CHANNEL string, or the package lookup fails.
        return "";
    }

    /**
     * Reads the first hardware address of the device's network interfaces.
     */
    public static void prepare() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Interfaces without a hardware address return null and are skipped, as are
                // addresses of any other length.
                if (address != null && address.length == 6) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : address) {
                        // The separator goes only before the second byte onward, and %02X turns a
                        // negative byte into its unsigned value; for example, bytes 0x0A, -1 give
                        // "0A:FF".
                        builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    macAddress = builder.toString();
                    // Stops at the first match, in the order the interfaces were returned.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMacAddress(Context context) {
        return macAddress;
    }
}

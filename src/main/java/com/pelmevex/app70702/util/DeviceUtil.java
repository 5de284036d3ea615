/*
 * Static readers of android.os.Build fields, plus a MAC lookup that scans the network interfaces
 * for wlan0. getPhoneType and getDeviceName give the same text.
 */
package com.pelmevex.app70702.util;

import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/** What the device is, for reports sent with posts and logs: brand, model, system version, MAC. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Brand and model, e.g. "Xiaomi MI 9". */
    public static String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getPhoneType() {
        return getDeviceName();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The wlan0 hardware address, or "02:00:00:00:00:00" (what Android reports when it hides it). */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // The interface name is compared without regard to case, and every interface other
                // than wlan0 is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A wlan0 with no hardware address ends the search at once, and the default is
                    // returned.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two upper-case hex digits. Formatter treats a negative
                    // byte as unsigned, so -1 gives "FF", and six bytes give text such as
                    // "0A:1B:2C:3D:4E:5F".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces, such as a SocketException, also leads to
            // the default.
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}

/*
 * Static helpers that report device and network facts: connectivity state, build model, SDK level,
 * operator name and a device identifier, plus fixed values for OS name and client mode. Most
 * methods look up system services through AppInfo.appContext, while the two network checks and
 * getDeviceUUID use the Context passed in. getDeviceUUID falls back through several sources and
 * persists a generated value via SharedPreUtil, so later calls on the same install agree.
 */
package cn.evtevex.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.evtevex.client.application.AppInfo;

import java.util.UUID;

public class BaseInfoUtils {

    /**
     * Initialised when the class loads, so AppInfo.appContext must already be set before any
     * member of this class is first used, or class initialisation fails.
     */
    private static TelephonyManager telManager = (TelephonyManager) AppInfo.appContext
            .getSystemService(Context.TELEPHONY_SERVICE);

    // 是否使用WIFI网络
    public static boolean isWifiValid(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // WIFI

        NetworkInfo.State wifiState = cm.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifiState;
    }

    /**
     * 判断网络是否连接
     * 
     */

    public static boolean isNetValid(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();

            // An active network counts only if it reports connected and its state is CONNECTED; a
            // null manager or no active network yields false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getOSNmae() {
        return "android";
    }

    public static String getSDK() {
        return "" + SDkVersion.getsdkVersion();
    }

    public static String getClientModle() {
        return "app";
    }

    public static String getCityName() {
        return "";
    }

    public static String getCityId() {
        return "";
    }

    public static String getVersion() {
        TelephonyManager tm = (TelephonyManager) AppInfo.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceSoftwareVersion();
    }

    public static String getChannel() {
        TelephonyManager telManager = (TelephonyManager) AppInfo.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        return "";
    }

    public static String getNetworkOperator() {
        TelephonyManager tm = (TelephonyManager) AppInfo.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    public static String getDeviceUUID(Context context) {
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = tManager.getDeviceId();

        // Device IDs that are null or made only of zeros, such as "000000000000000", which becomes
        // empty once every '0' is removed, are treated as missing and replaced by the build
        // serial.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD && (tmDevice == null || tmDevice.replace("0", "").length() == 0)) {
            tmDevice = android.os.Build.SERIAL;
        }
        if (isBlankOrNull(tmDevice)) {
            tmDevice = android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        // Last resort: reuse the UUID saved under DEVICEID_UUID, or generate one and save it, so
        // repeated calls on this install return the same value.
        if (isBlankOrNull(tmDevice)) {
            tmDevice = SharedPreUtil.getString(context, "DEVICEID_UUID", "");
            if (isBlankOrNull(tmDevice)) {
                tmDevice = UUID.randomUUID().toString();
                SharedPreUtil.putString(context, "DEVICEID_UUID", tmDevice);
            }
        }
        return tmDevice;
    }
    public static boolean isBlankOrNull(String strParam) {

        return strParam == null || strParam.trim().length() == 0;
    }
}

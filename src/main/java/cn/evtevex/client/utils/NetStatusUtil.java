/*
 * Static connectivity checks built on ConnectivityManager: whether mobile data is up on a 3G or
 * LTE subtype, whether Wi-Fi or any network is connected, and the first non-link-local IPv4
 * address of the device. The two setting methods reuse the same state checks and open the system
 * wireless or Wi-Fi settings screen only when the matching link is not connected. Every check
 * reads the state fresh on each call, and nothing is cached.
 */
package cn.evtevex.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 网络连接工具类
 * 
 */

public class NetStatusUtil {

    // 是否使用3G网络
    public static boolean is3GValid(Context context) {
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // MOBILE

        // Only the mobile network entry is inspected, so a device on Wi-Fi with mobile data off
        // returns false here.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            if (NetworkInfo.State.CONNECTED.equals(info.getState())) {
                // Only the listed subtypes count as 3G; others such as GPRS, EDGE or LTE fall to
                // default and leave ret false, so an LTE link is false here but true in is4GValid.
                switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0: // EVDO_0
                case TelephonyManager.NETWORK_TYPE_EVDO_A: // EVDO_A
                case TelephonyManager.NETWORK_TYPE_EVDO_B://  EVDO_B
                case TelephonyManager.NETWORK_TYPE_EHRPD://  CDMA+EVDO互补型技术
                case TelephonyManager.NETWORK_TYPE_UMTS://  联通3G
                case TelephonyManager.NETWORK_TYPE_HSDPA://  联通3G HSDPA技术
                case TelephonyManager.NETWORK_TYPE_HSPAP://  第三代（3G）升级版
                case TelephonyManager.NETWORK_TYPE_HSUPA://  联通3G HSUPA技术
                    ret = true;
                    break;

                default:
                    break;
                }
            }
        }
        return ret;
    }
    /**
     * 判断是否是4G网络
     * @param context
     * @return
     */
    public static boolean is4GValid(Context context) {
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // MOBILE

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            if (NetworkInfo.State.CONNECTED.equals(info.getState())) {
                // LTE is the only subtype treated as 4G.
                switch (info.getSubtype()) {
                //  LTE适用于4G频段（联系多个网络），联UTMS叫第四代（4G）的前奏
                  case TelephonyManager.NETWORK_TYPE_LTE:
                    ret = true;
                    break;
                default:
                    break;
                }
            }
        }
        return ret;
    }
    // 设置3G
    public static void is3GInvalidSetting(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // MOBILE

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Settings open only when a mobile entry exists and is not connected; with no mobile entry
        // nothing happens.
        if (info != null && NetworkInfo.State.CONNECTED != info.getState()) {
            context.startActivity(new Intent(
                    android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    // 是否使用WIFI网络
    public static boolean isWifiValid(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // WIFI

        NetworkInfo.State wifiState = cm.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifiState;
    }

    public static void isWifiInvalidSetting(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // WIFI

        NetworkInfo.State wifiState = cm.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI).getState();
        // Opens Wi-Fi settings whenever the Wi-Fi state is anything other than CONNECTED,
        // including CONNECTING.
        if (NetworkInfo.State.CONNECTED != wifiState) {
            context.startActivity(new Intent(
                    android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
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

            // Same rule as BaseInfoUtils.isNetValid: the active network must be connected and in
            // state CONNECTED, otherwise the result is false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLinkLocalAddress()
                            && InetAddressUtils.isIPv4Address(inetAddress
                                    .getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("NetStatusUtil", ex.toString());
        }
        return null;
    }

}

/*
 * True when the string is null, empty, or only whitespace after trimming.
 */
package cn.evtevex.client.utils;

public class CheckUtils {
    public static boolean isBlankOrNull(String strParam) {

        return strParam == null || strParam.trim().length() == 0;
    }
}

/*
 * Shows short toasts through one shared Toast, reusing it and replacing its text so that a new
 * message updates the current toast instead of queuing another.
 */
package cn.evtevex.client.utils;

import android.widget.Toast;

import cn.evtevex.client.application.AppInfo;

public class ToastUtil {
    private static Toast toast = null;

    public static void showToast(final String text) {
        CommonUtil.runOnUIThread(new Runnable() {

            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(AppInfo.getContext(), text,
                            Toast.LENGTH_SHORT);
                }

                toast.setText(text);
                toast.show();
            }
        });
    }
    /**
     * Unlike showToast, this runs inline, so it must be called on a thread with a Looper, normally
     * the main thread.
     */
    public static void showToast2(String text) {
        if (toast == null) {
            toast = Toast.makeText(AppInfo.getContext(), text,
                    Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }
}

/*
 * Static helpers for views, resources, image decoding and an installed-package check, all
 * resolving resources through AppInfo's context. runOnUIThread hands work to AppInfo's main
 * handler, which ToastUtil relies on. getQiniuToken checks connectivity through NetStatusUtil,
 * posts an empty JSON object to the file-token endpoint under ContextUrl.Urltotal, and on a zero
 * status stores the first data item under QINIU_TOKEN in shared preferences for later readers.
 */
package cn.evtevex.client.utils;

import cn.evtevex.client.application.ContextUrl;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.bean.Bean;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class CommonUtil {

    /**
     * 判断某个包名是否安装
     * 
     * @param context
     * @param name
     * @return
     */
    public static boolean getAppInfos(Context context, String name) {
        // Scans every installed package and stops at the first exact, case-sensitive package-name
        // match; returns false if none matches.
        List<PackageInfo> packInfos = context.getPackageManager()
                .getInstalledPackages(0);
        boolean flag = false;
        for (PackageInfo packInfo : packInfos) {
            String packname = packInfo.packageName;
            if (packname.equals(name)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 在主线程执行runnable
     * 
     * @param r
     */
    public static void runOnUIThread(Runnable r) {
        // The runnable is queued rather than run inline, so it executes later even when the caller
        // is already on the main thread.
        AppInfo.getMainHandler().post(r);
    }

    /**
     * 把自己从父布局中移除
     * 
     * @param childView
     */
    public static void removeSelfFromParent(View childView) {
        if (null != childView) {
            ViewParent parent = childView.getParent();
            // Views without a parent, or whose parent is not a ViewGroup, are left unchanged.
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(childView);
            }
        }
    }

    public static String getString(int resId) {
        return AppInfo.getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return AppInfo.getContext().getResources().getColor(resId);
    }

    public static float getDimens(int resId) {
        return AppInfo.getContext().getResources().getDimension(resId);
    }

    public static String[] getStringArray(int resId) {
        return AppInfo.getContext().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return AppInfo.getContext().getResources().getDrawable(resId);
    }

    public static Bitmap compressImageSize(String imagepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds to learn the image size without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagepath, options);
        // The sample size is the larger side divided by 1024, rounded up: a 3000x2000 image gives
        // max(2.93, 1.95) = 2.93, so inSampleSize is 3; an 800x600 image gives 0.78, rounded up to
        // 1, so it loads at full size.
        double ratio = Math.max(options.outWidth * 1.0d / 1024f,
                options.outHeight * 1.0d / 1024f);
        options.inSampleSize = (int) Math.ceil(ratio);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagepath, options);
    }

    
    public static void getQiniuToken(){

        // Without a network the user gets a toast and no request is sent; showToast2 shows it on
        // the calling thread.
        if (!NetStatusUtil.isNetValid(AppInfo.getContext())) {
            ToastUtil.showToast2(getString(R.string.net_is_null));
            return;
        }

        String url = ContextUrl.Urltotal + "/base/open/common/get_file_token";

        SharedPreUtil.getString(AppInfo.getContext(), "VCODE", "");
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        try {
            // The body is the empty map serialised as {} in UTF-8.
            params.setBodyEntity(new StringEntity(JSON.toJSONString(map), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Bean reply = JSON.parseObject(responseInfo.result,Bean.class);
                // Only status 0 is treated as success; the token is taken as the first element of
                // the data list.
                if (reply.getStatus() == 0) {
                    System.out.println("获取七牛token成功");
                    List list = reply.getData();
                    String qnt = (String) list.get(0);
                    SharedPreUtil.putString(AppInfo.getContext(),"QINIU_TOKEN",qnt);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                System.out.println(msg);
            }
        });
    }
}

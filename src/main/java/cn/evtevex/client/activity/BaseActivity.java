/*
 * Base for the app's activities: on creation it loads the pet breed list once into the static
 * pinzhong field, which subclasses such as PetsActivity read to turn a breed id into a name. It
 * also offers an analytics event helper and a soft-keyboard hider. It sets no layout, so each
 * subclass requests window features and sets its own content after super.onCreate.
 */
package cn.evtevex.client.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Breedbean;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity的基类。不设置布局，子类在super.onCreate之后requestWindowFeature
 */
public class BaseActivity extends Activity {
	protected ContextUrl contextUrl = new ContextUrl();
	// 友盟统计事件的参数
	protected Map<String, String> m = new HashMap<String, String>();
	// 宠物品种列表，第一次打开页面时从服务器获取
	protected static Breedbean pinzhong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// pinzhong is static, so the request is sent only while no earlier load has stored a list;
		// a failed or rejected response leaves it null, and the next activity created tries again.
		if (pinzhong == null) {
			loadPinzhong();
		}
	}

	private void loadPinzhong() {
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal
				+ contextUrl.addpetList, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Breedbean bb = JSON.parseObject(responseInfo.result, Breedbean.class);
				// Only a parsed body with status 0 is kept; anything else leaves pinzhong
				// unchanged.
				if (bb != null && bb.getStatus() == 0) {
					pinzhong = bb;
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	/**
	 * 友盟自定义事件
	 */
	public void onEventUmeng(Context context, String eventId, Map<String, String> map, int value) {
		MobclickAgent.onEventValue(context, eventId, map, value);
	}

	/**
	 * 隐藏软键盘
	 */
	public void hide(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// With nothing focused, the decor view still supplies this window's token, so
		// hideSoftInputFromWindow always receives a token.
		if (focus == null) {
			focus = activity.getWindow().getDecorView();
		}
		imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}

/*
 * Gives ViewPager pages the same ContextUrl field, event parameter map and Umeng event helper as
 * BaseFragment, but leaves view creation to the normal Fragment lifecycle.
 */
package cn.evtevex.client.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.evtevex.client.application.ContextUrl;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页面ViewPager中各页的基类，页面自己创建布局
 */
public class PagerBaseFragment extends Fragment {
	public ContextUrl contextUrl = new ContextUrl();
	// 友盟统计事件的参数
	public Map<String, String> m = new HashMap<String, String>();

	/**
	 * 友盟自定义事件
	 */
	public void onEventUmeng(Context context, String eventId, Map<String, String> map, int value) {
		MobclickAgent.onEventValue(context, eventId, map, value);
	}
}

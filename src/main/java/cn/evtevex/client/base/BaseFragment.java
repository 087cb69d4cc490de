/*
 * Base for fragments whose view comes from initView, called in onCreateView, and whose data
 * loading runs in initData, called from onActivityCreated. By then the view exists and the host
 * activity has been created. mActivity is captured in onCreate for subclasses to use. onEventUmeng
 * passes a custom analytics event, its parameter map and a numeric value straight to
 * MobclickAgent.
 */
package cn.evtevex.client.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevex.client.application.ContextUrl;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment的基类：initView返回布局，随后initData初始化数据
 */
public abstract class BaseFragment extends Fragment {
	public Activity mActivity;
	public ContextUrl contextUrl = new ContextUrl();
	// 友盟统计事件的参数
	public Map<String, String> m = new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	public abstract View initView();

	public void initData() {
	}

	/**
	 * 友盟自定义事件
	 */
	public void onEventUmeng(Context context, String eventId, Map<String, String> map, int value) {
		MobclickAgent.onEventValue(context, eventId, map, value);
	}
}

/*
 * Runs the self-diagnosis hub. onCreate sets the layout, initView wires the click listeners, and
 * initDate fetches the full illness list in the background. On a status 0 reply the entries are
 * copied into jibingList, and that same list object is stored in the static AppInfo.jibingku.
 * onClick sends the search field, the back button and the symptom and disease entries to their
 * screens. Each entry has both a row and an image button, and both log the same event through
 * onEventUmeng with the shared map m before starting the activity.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.bean.Illness;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class SlefActivity extends BaseActivity implements View.OnClickListener{

	private TextView et_self_search;
	private ImageButton ib_self_back;
	private RelativeLayout ll_zhengzhuang;
	private RelativeLayout ll_jibing;
	private Intent intent;
	private ImageButton ib_zhengzhuang;
	private ImageButton ib_jibing;
	/**
	 * Starts empty and only grows in onSuccess. AppInfo.jibingku points at this same object, so
	 * both see the same entries.
	 */
	private List<Illness.datas> jibingList = new ArrayList<Illness.datas>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.self);
		initView();
		// The request is asynchronous. Until the reply arrives, jibingList is empty and
		// AppInfo.jibingku keeps whatever value it had before.
		initDate();
	}

	private void initDate() {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal + contextUrl.suoyoujibingsousuojieguo,new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Illness illness = JSON.parseObject(responseInfo.result,Illness.class);
						// A nonzero status leaves both the list and AppInfo untouched. On status 0
						// each entry is appended in order, so a reply with 3 entries gives 3
						// entries in the list.
						if (illness.getStatus() == 0) {
							for (int i = 0; i < illness.getData().size(); i++) {
								jibingList.add(illness.getData().get(i));
							}
							AppInfo.jibingku = jibingList;
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void initView() {
		et_self_search = (TextView) findViewById(R.id.et_self_search);
		ib_self_back = (ImageButton) findViewById(R.id.ib_self_back);
		ll_zhengzhuang = (RelativeLayout) findViewById(R.id.ll_zhengzhuang);
		ll_jibing = (RelativeLayout) findViewById(R.id.ll_jibing);
		ib_zhengzhuang = (ImageButton) findViewById(R.id.ib_zhengzhuang);
		ib_jibing = (ImageButton) findViewById(R.id.ib_jibing);
		ib_self_back.setOnClickListener(this);
		ll_zhengzhuang.setOnClickListener(this);
		ll_jibing.setOnClickListener(this);
		ib_zhengzhuang.setOnClickListener(this);
		ib_jibing.setOnClickListener(this);
		// The search field works only as a button: a tap opens SearchActivity rather than taking
		// text here.
		et_self_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		
		switch (arg0.getId()) {
		case R.id.et_self_search:
			 m.put("params", "首页_自我诊断_选择搜索");
			onEventUmeng(this, "homePage_selfSearch_selectSearch", m, 1);
			m.clear();
			// The intent field is reused by every case, and each case overwrites it before calling
			// startActivity.
			intent=new Intent(this,SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_self_back:
			finish();
			break;
		// This row and ib_zhengzhuang run identical code, so a change to one case should be made
		// to both.
		case R.id.ll_zhengzhuang:
			 m.put("params", "症状自查的界面被电击了");
				onEventUmeng(this, "homePage_selfSearch_selectSymptomCheck", m, 1);
				m.clear();
			intent=new Intent(this,ZhengzhuangActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_zhengzhuang:
			 m.put("params", "症状自查的界面被电击了");
				onEventUmeng(this, "homePage_selfSearch_selectSymptomCheck", m, 1);
				m.clear();
			intent=new Intent(this,ZhengzhuangActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_jibing:
			 m.put("params", "疾病的界面被电击了");
				// Both disease cases pass 0 as the last argument, while the search and symptom
				// cases pass 1. The two disease cases need to stay in step.
				onEventUmeng(this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
				m.clear();
			intent=new Intent(this,JibingActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_jibing:
			 m.put("params", "疾病的界面被电击了");
				onEventUmeng(this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
				m.clear();
			intent=new Intent(this,JibingActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
}

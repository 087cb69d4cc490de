/*
 * Shows one disease from the shared AppInfo.jibingku list, picked by the int "ID" extra: its name,
 * its synopsis and five text sections (cause, symptoms, diagnosis, measures, prevention). onCreate
 * first runs initview, which wires the back button and the search field and sends a GET. It then
 * runs initdate, which binds the section views, finds the disease and fills them in. Each section
 * has a header row and an arrow image, and clicking either one flips that section's flag, shows or
 * hides its text and swaps the arrow icon. The search field and the back button log an event
 * through onEventUmeng, then open SearchActivity or finish.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.bean.Illness;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class SearchResultZhengZhuanXiangXi extends BaseActivity implements
		View.OnClickListener {

	private int id;

	private ImageView ib_jibing_result_01, ib_jibing_result_02,
			ib_jibing_result_03, ib_jibing_result_04, ib_jibing_result_05;
	private LinearLayout ll_search_jibing01, ll_search_jibing02,
			ll_search_jibing03, ll_search_jibing04, ll_search_jibing05;
	private TextView et_search_result, tv_jibing_resullt_01,
			tv_jibing_resullt_02, tv_jibing_resullt_03, tv_jibing_resullt_04,
			tv_jibing_resullt_05, tv_jibingcontext, descriptionView;
	private ImageButton ib_search_result_jb_back;
	/**
	 * Each flag0N belongs to one section and starts true. True means the next click on that
	 * section's header or arrow shows its text; false means the next click hides it.
	 */
	private Boolean flag01 = true;
	private Boolean flag02 = true;
	private Boolean flag03 = true;
	private Boolean flag04 = true;
	private Boolean flag05 = true;
	private int maxDescripLine = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result_jibing);
		id = getIntent().getIntExtra("ID", 0);
		initview();
		initdate();
	}

	private void initdate() {
		Intent intent = getIntent();
		descriptionView = (TextView) findViewById(R.id.description_view);

		// The arrows, text sections and header rows pair up by their 01 to 05 suffixes, and
		// onClick relies on that pairing.
		ib_jibing_result_01 = (ImageView) findViewById(R.id.ib_jibing_result_01);
		ib_jibing_result_02 = (ImageView) findViewById(R.id.ib_jibing_result_02);
		ib_jibing_result_03 = (ImageView) findViewById(R.id.ib_jibing_result_03);
		ib_jibing_result_04 = (ImageView) findViewById(R.id.ib_jibing_result_04);
		ib_jibing_result_05 = (ImageView) findViewById(R.id.ib_jibing_result_05);

		tv_jibing_resullt_01 = (TextView) findViewById(R.id.tv_jibing_resullt_01);
		tv_jibing_resullt_02 = (TextView) findViewById(R.id.tv_jibing_resullt_02);
		tv_jibing_resullt_03 = (TextView) findViewById(R.id.tv_jibing_resullt_03);
		tv_jibing_resullt_04 = (TextView) findViewById(R.id.tv_jibing_resullt_04);
		tv_jibing_resullt_05 = (TextView) findViewById(R.id.tv_jibing_resullt_05);
		tv_jibingcontext = (TextView) findViewById(R.id.tv_jibingcontext);

		ll_search_jibing01 = (LinearLayout) findViewById(R.id.ll_search_jibing01);
		ll_search_jibing02 = (LinearLayout) findViewById(R.id.ll_search_jibing02);
		ll_search_jibing03 = (LinearLayout) findViewById(R.id.ll_search_jibing03);
		ll_search_jibing04 = (LinearLayout) findViewById(R.id.ll_search_jibing04);
		ll_search_jibing05 = (LinearLayout) findViewById(R.id.ll_search_jibing05);

		// Header rows get this activity as their click listener. The arrow images below get it
		// too, so both routes reach the matching onClick cases.
		ll_search_jibing01.setOnClickListener(this);
		ll_search_jibing02.setOnClickListener(this);
		ll_search_jibing03.setOnClickListener(this);
		ll_search_jibing04.setOnClickListener(this);
		ll_search_jibing05.setOnClickListener(this);

		// Reads the "ID" extra again instead of using the id field, and falls back to 1 rather
		// than 0 when the extra is missing.
		int diseaseId = intent.getIntExtra("ID", 1);
		Illness.datas disease = null;
		List<Illness.datas> list = AppInfo.jibingku;
		// The scan has no break, so if several entries share diseaseId the last one wins. Example:
		// ids [3, 7, 7] with diseaseId 7 selects index 2.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId() == diseaseId) {
				disease = list.get(i);
			}

		}
		// Requires a match above: when the id is not in AppInfo.jibingku, disease is still null here and
		// these calls throw.
		tv_jibingcontext.setText(disease.getName().toString());
		// Every section's text is set here whether or not the section is currently shown, so
		// expanding a section later only changes its visibility.
		descriptionView.setText(disease.getSynopsis());
		tv_jibing_resullt_01.setText(disease.getCauseOfIllness());
		tv_jibing_resullt_02.setText(disease.getSymptoms());
		tv_jibing_resullt_03.setText(disease.getDiagnosticMethod());
		tv_jibing_resullt_04.setText(disease.getMeasuresAndManagement());
		tv_jibing_resullt_05.setText(disease.getPreventionTips());

		ib_jibing_result_01.setOnClickListener(this);
		ib_jibing_result_02.setOnClickListener(this);
		ib_jibing_result_03.setOnClickListener(this);
		ib_jibing_result_04.setOnClickListener(this);
		ib_jibing_result_05.setOnClickListener(this);
	}

	private void initview() {
		ib_search_result_jb_back = (ImageButton) findViewById(R.id.ib_search_result_jb_back);
		et_search_result = (TextView) findViewById(R.id.et_search_result);

		ib_search_result_jb_back.setOnClickListener(this);
		et_search_result.setOnClickListener(this);

		// Both callbacks of this GET are empty. Its result changes nothing on this screen, and a
		// failure gives no feedback.
		String url = ContextUrl.Urltotal + contextUrl;
		RequestParams params = new RequestParams("UTF-8");
		params.addQueryStringParameter("", "");
		HttpUtils httputils = new HttpUtils();
		httputils.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_search_result:
			// m is filled, passed to onEventUmeng and cleared right away, so this entry does not
			// carry into the next event logged with the same map.
			m.put("params", "疾病的界面的搜索结果界面的搜索框被电击了");
			onEventUmeng(SearchResultZhengZhuanXiangXi.this,
					"homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			Intent intent = new Intent(SearchResultZhengZhuanXiangXi.this,
					SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_search_result_jb_back:
			m.put("params", "疾病的界面的后退键被电击了");
			onEventUmeng(SearchResultZhengZhuanXiangXi.this,
					"homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			// Closes this screen and returns to the previous one, after the event above has been
			// logged.
			finish();
			break;

		// Header 01 runs the same toggle as the arrow 01 case and shares flag01 with it. Example:
		// a header click sets flag01 to false and shows the text; a following arrow click sees
		// false, hides the text and sets flag01 back to true.
		case R.id.ll_search_jibing01:
			if (flag01) {
				flag01 = false;
				tv_jibing_resullt_01.setVisibility(v.VISIBLE);
				// The up-arrow icon marks an expanded section and the plain down arrow a collapsed
				// one.
				ib_jibing_result_01.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag01 = true;
				tv_jibing_resullt_01.setVisibility(v.GONE);
				ib_jibing_result_01.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		case R.id.ib_jibing_result_01:
			if (flag01) {
				flag01 = false;
				tv_jibing_resullt_01.setVisibility(v.VISIBLE);
				ib_jibing_result_01.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
			} else {
				flag01 = true;
				tv_jibing_resullt_01.setVisibility(v.GONE);
				ib_jibing_result_01.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		// Sections 02 to 05 repeat the 01 pattern, each with its own flag, text view and arrow. A
		// change to one case needs the same change in its twin, or the section reacts differently
		// depending on where it is tapped.
		case R.id.ll_search_jibing02:
			if (flag02) {
				flag02 = false;
				tv_jibing_resullt_02.setVisibility(v.VISIBLE);
				ib_jibing_result_02.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag02 = true;
				tv_jibing_resullt_02.setVisibility(v.GONE);
				ib_jibing_result_02.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		// Arrow 02 mirrors header 02 through flag02.
		case R.id.ib_jibing_result_02:
			if (flag02) {
				flag02 = false;
				tv_jibing_resullt_02.setVisibility(v.VISIBLE);
				ib_jibing_result_02.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag02 = true;
				tv_jibing_resullt_02.setVisibility(v.GONE);
				ib_jibing_result_02.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		// Section 03 toggles the diagnostic method text.
		case R.id.ll_search_jibing03:
			if (flag03) {
				flag03 = false;
				tv_jibing_resullt_03.setVisibility(v.VISIBLE);
				ib_jibing_result_03.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag03 = true;
				tv_jibing_resullt_03.setVisibility(v.GONE);
				ib_jibing_result_03.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		case R.id.ib_jibing_result_03:
			if (flag03) {
				flag03 = false;
				tv_jibing_resullt_03.setVisibility(v.VISIBLE);
				ib_jibing_result_03.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag03 = true;
				tv_jibing_resullt_03.setVisibility(v.GONE);
				ib_jibing_result_03.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		// Section 04 toggles the measures and management text.
		case R.id.ll_search_jibing04:
			if (flag04) {
				flag04 = false;
				tv_jibing_resullt_04.setVisibility(v.VISIBLE);
				ib_jibing_result_04.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag04 = true;
				tv_jibing_resullt_04.setVisibility(v.GONE);
				ib_jibing_result_04.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		case R.id.ib_jibing_result_04:
			if (flag04) {
				flag04 = false;
				tv_jibing_resullt_04.setVisibility(v.VISIBLE);
				ib_jibing_result_04.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag04 = true;
				tv_jibing_resullt_04.setVisibility(v.GONE);
				ib_jibing_result_04.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		// Section 05 toggles the prevention tips text; its arrow case follows.
		case R.id.ll_search_jibing05:
			if (flag05) {
				flag05 = false;
				tv_jibing_resullt_05.setVisibility(v.VISIBLE);
				ib_jibing_result_05.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag05 = true;
				tv_jibing_resullt_05.setVisibility(v.GONE);
				ib_jibing_result_05.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;
		case R.id.ib_jibing_result_05:
			if (flag05) {
				flag05 = false;
				tv_jibing_resullt_05.setVisibility(v.VISIBLE);
				ib_jibing_result_05.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown_up));
			} else {
				flag05 = true;
				tv_jibing_resullt_05.setVisibility(v.GONE);
				ib_jibing_result_05.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_arrowdown));
			}
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}

	}

}

/*
 * Shows a single diagnosis report: onCreate reads the report number, a status code and a
 * "homepager" flag from the launching intent, then fetches the report with one of two GET requests
 * chosen by that flag. Both requests parse the reply with fastjson into a DiagnosiBean and hand it
 * to fuzhi, which fills the text views and stores the report, doctor and pet ids that the judge
 * button forwards to JudgeActivity. initId looks up the views and wires the listeners; the expand
 * and collapse buttons swap the visibility of the "more" icon and the enlarged report panel. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, closes the screen when
 * a judge broadcast arrives.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.DiagnosiBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * The request in onCreate is started before initId looks up the views; this relies on the callback
 * arriving after onCreate returns, when the view fields are set.
 */
public class DiagnosisActivity extends BaseActivity {
	private ImageView btn_more;
	private ImageView btn_up;
	private Button btn_judge;

	private LinearLayout ll_fangda_zhenduanshu; // 放大之后的诊断书
	private FrameLayout fl_more;

	private TextView tv_diagnose_id;
	private TextView tv_pet_name;
	private TextView tv_breed;
	private TextView tv_old;
	private TextView tv_sax;
	private TextView tv_jy;
	private TextView tv_pet_kqyy;
	private TextView tv_tnqc;
	private TextView tv_lmz;
	private TextView tv_twqc;
	private TextView tv_custom_info;
	private TextView tv_diagnose_info;
	private TextView tv_suggest_info;
	private TextView tv_doc_name_dig;
	private TextView tv_data;
	private RelativeLayout rl_is_pingjia;
	private TextView tv_doctor_id;
	/**
	 * Sent as inquiryBillId or as illnessCaseId, depending on isHome; 0 when the intent has no
	 * extra.
	 */
	private int diagnosis_number;
	/**
	 * Compared only with 5 and 6 in initId to decide whether the rating row is shown.
	 */
	private int diagnosis_status;
	/**
	 * Report id, doctor id and pet id stay 0 until fuzhi runs, so pressing the judge button before
	 * a successful load sends zeros.
	 */
	private int id;
	private boolean isHome; // 判断从哪里点进来的

	private int doc_id;
	private int petsid;
	/** 网络得到的数据 */

	private DiagnosiBean diagnosisb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diagnosis_activity);
		// 注册广播
		registerReceiver(mReceiver, new IntentFilter(
				MyConstant.BROADCAST_JUDGE));
		// Empty placeholder, replaced only when a reply has status 0.
		diagnosisb = new DiagnosiBean();
		AppInfo.count = 1;
		Intent intent = getIntent();
		diagnosis_number = intent.getIntExtra("diagnosis_number", 0);
		diagnosis_status = intent.getIntExtra("diagnosis_status", 0);
		isHome = intent.getBooleanExtra("homepager", false);
		// True means the screen was opened with the "homepager" flag, so the case lookup is used
		// and the rating row stays hidden.
		if (isHome) {
			initCaseData();
		} else {
			intaData();
		}
		initId();
		SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 1);
	}

	private void initId() {
		// 返回
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);

		btn_more = (ImageView) findViewById(R.id.iv_more);
		btn_up = (ImageView) findViewById(R.id.iv_btn_up);
		btn_judge = (Button) findViewById(R.id.btn_judge);

		tv_diagnose_id = (TextView) findViewById(R.id.tv_diagnose_id);
		tv_data = (TextView) findViewById(R.id.tv_data);
		tv_pet_name = (TextView) findViewById(R.id.tv_pets_name);
		tv_breed = (TextView) findViewById(R.id.tv_breed);
		tv_old = (TextView) findViewById(R.id.tv_old);
		tv_sax = (TextView) findViewById(R.id.tv_sax);
		tv_jy = (TextView) findViewById(R.id.tv_pet_jy);
		tv_pet_kqyy = (TextView) findViewById(R.id.tv_pet_kqyy);
		tv_tnqc = (TextView) findViewById(R.id.tv_tnqc);
		tv_lmz = (TextView) findViewById(R.id.tv_lmz);
		tv_twqc = (TextView) findViewById(R.id.tv_twqc);
		tv_custom_info = (TextView) findViewById(R.id.tv_custom_info);
		tv_diagnose_info = (TextView) findViewById(R.id.tv_diagnose_info);
		tv_suggest_info = (TextView) findViewById(R.id.tv_suggest_info);
		tv_doctor_id = (TextView) findViewById(R.id.tv_doctor_id);
		tv_doc_name_dig = (TextView) findViewById(R.id.tv_doc_name_dig);
		rl_is_pingjia = (RelativeLayout) findViewById(R.id.rl_is_pingjia);
		tv_title.setText("诊断书");

		iv_back.setOnClickListener(new BackOnClickListener());
		fl_more = (FrameLayout) findViewById(R.id.fl_more);
		btn_more.setOnClickListener(new MoreOnClickListener());
		btn_up.setOnClickListener(new UPOnClickListener());
		btn_judge.setOnClickListener(new JudgeOnClickListener());
		// Status 5 or a "homepager" launch hides the rating row, status 6 shows it, and any other
		// status keeps the visibility set in the layout.
		if (diagnosis_status == 5 || isHome) {
			rl_is_pingjia.setVisibility(View.GONE);
		} else if (diagnosis_status == 6) {
			rl_is_pingjia.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 联网请求数据
	 */
	public void intaData() {
		// Looks the report up by inquiry bill id; on an empty data list or a network failure the
		// rating row is also hidden.
		String url = ContextUrl.Urltotal
				+ contextUrl.genjuwendanchaxunzhenduanshu;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		System.out.println(diagnosis_number + "");
		params.addQueryStringParameter("inquiryBillId", diagnosis_number + "");
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				DiagnosiBean db = JSON.parseObject(responseInfo.result,
						DiagnosiBean.class);
				// A non-zero status leaves the screen unchanged with no message.
				if (db.getStatus() == 0) {
					diagnosisb = db;
					if (diagnosisb.getData().size() != 0) {
						fuzhi(diagnosisb);
					} else {
						Toast.makeText(getApplicationContext(), "该条症断书无详细信息",
								Toast.LENGTH_LONG).show();
						rl_is_pingjia.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(getApplicationContext(), "网络异常.请稍后再试",
						Toast.LENGTH_LONG).show();
				rl_is_pingjia.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Same flow as intaData, but keyed by illnessCaseId; on failure it only shows the toast and
	 * does not change the rating row.
	 */
	public void initCaseData() {
		String url = ContextUrl.Urltotal + contextUrl.lookaegernfo;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		System.out.println(diagnosis_number + "");
		params.addQueryStringParameter("illnessCaseId", diagnosis_number + "");
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				DiagnosiBean db = JSON.parseObject(responseInfo.result,
						DiagnosiBean.class);
				if (db.getStatus() == 0) {
					diagnosisb = db;
					if (diagnosisb.getData().size() != 0) {
						fuzhi(diagnosisb);
					} else {
						Toast.makeText(getApplicationContext(), "该条症断书无详细信息",
								Toast.LENGTH_LONG).show();
						rl_is_pingjia.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(getApplicationContext(), "网络异常.请稍后再试",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 赋值
	 */
	public void fuzhi(DiagnosiBean diab) {
		// Only the first element of the data list is shown; callers guarantee the list is
		// non-empty before calling.
		tv_diagnose_id.setText(diab.getData().get(0).getId() + "");
		id = diab.getData().get(0).getId();
		tv_data.setText(FunUtils.shortTime(diab.getData().get(0).getCtime()));

		tv_pet_name.setText(diab.getData().get(0).getPets().getName());
		// The variety number is used as a SharedPreferences key, e.g. variety 12 looks up key
		// "12", and the breed text is empty when that key is absent.
		tv_breed.setText(SharedPreUtil.getString(getApplicationContext(), diab
				.getData().get(0).getVariety()
				+ "", ""));
		tv_old.setText(diab.getData().get(0).getAge() + "岁");
		// Gender 1 shows female; every other value, including 0, shows male.
		if (diab.getData().get(0).getGender() == 1) {
			tv_sax.setText("雌性");
		} else {
			tv_sax.setText("雄性");
		}
		// Each nullable date falls back to fixed "not done" text; otherwise it is formatted with
		// FunUtils.shortTime.
		if (diab.getData().get(0).getNeuter() == null) {
			tv_jy.setText("未绝育");
		} else {
			tv_jy.setText(FunUtils.shortTime(diab.getData().get(0).getNeuter()));
		}
		if (diab.getData().get(0).getRabiesVaccineTime() == null) {
			tv_pet_kqyy.setText("未接种");
		} else {
			tv_pet_kqyy.setText(FunUtils.shortTime(diab.getData().get(0)
					.getRabiesVaccineTime()));
		}
		if (diab.getData().get(0).getInsideDebugTime() == null) {
			tv_tnqc.setText("未驱虫");
		} else {
			tv_tnqc.setText(FunUtils.shortTime(diab.getData().get(0)
					.getInsideDebugTime()));
		}

		if (diab.getData().get(0).getMultiVaccineTime() == null) {
			tv_lmz.setText("未接种");
		} else {
			tv_lmz.setText(FunUtils.shortTime(diab.getData().get(0)
					.getMultiVaccineTime()));
		}
		if (diab.getData().get(0).getOutsideDebugTime() == null) {
			tv_twqc.setText("未驱虫");
		} else {
			tv_twqc.setText(FunUtils.shortTime(diab.getData().get(0)
					.getOutsideDebugTime()));
		}
		tv_custom_info.setText(diab.getData().get(0).getIllnessDescription());
		tv_diagnose_info.setText(diab.getData().get(0).getIllnessAnalysis());
		tv_suggest_info.setText(diab.getData().get(0).getAdvice());
		tv_doctor_id.setText(diab.getData().get(0).getDoctorId() + "");
		tv_doc_name_dig.setText(diab.getData().get(0).getDoctorName());
		// Kept for the judge button, which forwards them to JudgeActivity.
		doc_id = diab.getData().get(0).getDoctorId();
		petsid = diab.getData().get(0).getPetId();
	}

	// 监听返回按钮
	class BackOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	// 监听返回按钮
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	class MoreOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Hides the expand icon while the enlarged panel is open; UPOnClickListener reverses
			// both changes.
			btn_more.setVisibility(View.GONE);
			fl_more.setVisibility(View.VISIBLE);
		}
	}

	class UPOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			fl_more.setVisibility(View.GONE);
			btn_more.setVisibility(View.VISIBLE);
		}
	}

	class JudgeOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Passes the doctor, pet and report ids loaded by fuzhi; the result with request code
			// 10010 is only passed on to the superclass.
			Intent intent = new Intent(DiagnosisActivity.this,
					JudgeActivity.class);
			intent.putExtra("doctorId_judge", doc_id);
			intent.putExtra("petsid", petsid);
			intent.putExtra("id", id);
			startActivityForResult(intent, 10010);
		}
	}

	/**
	 * 广播接收者。
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		// Finishes this screen when the judge broadcast arrives, so it is not left behind after a
		// judgement is made elsewhere.
		@Override
		public void onReceive(Context context, Intent intent) {
			// 如果Action相同
			if (intent.getAction().equals(MyConstant.BROADCAST_JUDGE)) {
				finish();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would stay registered
		// after the activity is destroyed.
		unregisterReceiver(mReceiver);
	}
}

/*
 * Lets the user pick a pet, describe symptoms and submit a consultation, then moves to
 * WaitingActivity. getPets loads the pet list into pets when the screen opens. selectPet offers
 * that list in a dialog, re-requests it while it is still null, or sends the user to add a pet
 * when it is empty. The confirm button requires a chosen pet and a non-empty description before
 * question posts JSON. On status 0 the description, the returned count and the returned id are
 * stored in preferences for the next screen.
 */
package cn.evtevex.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.bean.PetsBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 问诊咨询: 选择宠物, 描述病情, 提交后进入等候室
 */
public class QuestionsActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rl_question_selectpetname;
	private TextView tv_pet_name_question;
	private EditText tv_miaoshu;
	private Button btn_queren;
	/**
	 * null means no successful load yet, and an empty list means the user has no pets; selectPet
	 * treats these two states differently.
	 */
	private List<PetsBean.datas> pets;
	/**
	 * Set only from the picker dialog; the confirm button refuses to submit while it is null.
	 */
	private PetsBean.datas pet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.questions_activity);
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		tv_title.setText("问诊咨询");
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		rl_question_selectpetname = (RelativeLayout) findViewById(R.id.rl_question_selectpetname);
		tv_pet_name_question = (TextView) findViewById(R.id.tv_pet_name_question);
		tv_miaoshu = (EditText) findViewById(R.id.tv_miaoshu);
		btn_queren = (Button) findViewById(R.id.btn_queren);
		iv_back.setOnClickListener(this);
		rl_question_selectpetname.setOnClickListener(this);
		btn_queren.setOnClickListener(this);
		getPets();
	}

	private void getPets() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userId", SharedPreUtil.getString(getApplicationContext(), "USER_ID", ""));
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal + contextUrl.loginUserGetPersonPetLogTable,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						PetsBean pb = JSON.parseObject(responseInfo.result, PetsBean.class);
						if (pb.getStatus() == 0) {
							// Null data becomes an empty list, so selectPet takes the add-pet
							// branch instead of reporting that data is still loading.
							pets = pb.getData() == null ? new ArrayList<PetsBean.datas>() : pb.getData();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.rl_question_selectpetname:
			selectPet();
			break;
		case R.id.btn_queren:
			String description = FunUtils.isBlankOrNullTo(tv_miaoshu.getText(), "");
			// The pet is checked first, so with both fields missing only "请选择宠物" appears.
			if (pet == null) {
				Toast.makeText(getApplicationContext(), "请选择宠物", Toast.LENGTH_SHORT).show();
			} else if (description.equals("")) {
				Toast.makeText(getApplicationContext(), "请描述宠物的症状", Toast.LENGTH_SHORT).show();
			} else {
				question(description);
			}
			break;
		}
	}

	/**
	 * 选择宠物, 还没有宠物时先去添加
	 */
	private void selectPet() {
		if (pets == null) {
			Toast.makeText(getApplicationContext(), "正在获取宠物信息,请稍候", Toast.LENGTH_SHORT).show();
			// A new request is sent, and the user has to tap again once it has returned.
			getPets();
			return;
		}
		if (pets.size() == 0) {
			Toast.makeText(getApplicationContext(), "请先添加宠物", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, RecordAddActivity.class);
			// The extra tells RecordAddActivity which screen sent it; this screen then finishes.
			intent.putExtra("QuestionsActivity", "QuestionsActivity");
			startActivity(intent);
			finish();
			return;
		}
		// names is built in the same order as pets, so the dialog's which index maps straight to
		// pets.get(which).
		String[] names = new String[pets.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = pets.get(i).getName();
		}
		new AlertDialog.Builder(this).setTitle("选择宠物").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				pet = pets.get(which);
				tv_pet_name_question.setText(pet.getName());
			}
		}).show();
	}

	private void question(final String description) {
		String user_id = SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");
		RequestParams params = new RequestParams("UTF-8");
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", user_id);
		// The VCODE preference is sent here under the header lg_code.
		params.addHeader("lg_code", SharedPreUtil.getString(getApplicationContext(), "VCODE", ""));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", user_id);
		map.put("petsId", pet.getId());
		map.put("description", description);
		try {
			// The map is serialized to one JSON object with keys userId, petsId and description.
			// If the encoding throws, no body is set and the request is still sent.
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		new HttpUtils().send(HttpRequest.HttpMethod.POST, ContextUrl.Urltotal + contextUrl.question, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Bean b = JSON.parseObject(responseInfo.result, Bean.class);
						if (b.getStatus() == 0) {
							// The first data element is read as a JSONObject for its count and id;
							// fastjson's getIntValue gives 0 when count is absent.
							JSONObject bill = (JSONObject) b.getData().get(0);
							SharedPreUtil.putString(getApplicationContext(), "description", description);
							SharedPreUtil.putInt(getApplicationContext(), "count", bill.getIntValue("count"));
							SharedPreUtil.putString(getApplicationContext(), "waitingIllnessId", bill.getString("id"));
							startActivity(new Intent(QuestionsActivity.this, WaitingActivity.class));
							finish();
						} else {
							// On a non-zero status the server's msg is shown and the user stays on
							// this screen.
							Toast.makeText(getApplicationContext(), b.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
					}
				});
	}
}

/*
 * Shows one pet's stored details and lets the user open the edit screen for them. onCreate takes
 * the pet id from the intent and looks up the text views. initdata then sends a GET request with
 * the saved user id and vcode as headers. A successful reply is kept in petsb and copied onto the
 * views by fuzhi. onRestart repeats the request so edits made elsewhere appear on return. The edit
 * button forwards the cached pet fields to RecordAddActivity.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.PetsBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class RecordPetInformationACtivity extends BaseActivity implements
		OnClickListener {
	private ImageButton ib_pt_if_back, ib_rd_add_edit;
	private String variety;// 品种
	/**
	 * Starts as an empty bean with no data, and is replaced only by a successful reply. The edit
	 * button uses this to tell whether the pet has loaded.
	 */
	private PetsBean petsb;
	private TextView tv_pet_info_name, tv_pet_info_species, tv_pet_info_gender,
			tv_pet_info_age, tv_pet_info_neuter, tv_pet_info_multiVaccineTime,
			tv_pet_rabiesVaccineTime, tv_pet_insideDebugTime,
			tv_pet_outsideDebugTime, tv_pet_info_variety;

	private int petsid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_petinformation_record);
		petsb = new PetsBean();
		// If the "petId" extra is missing, 0 is used and sent as the pet id.
		petsid = getIntent().getIntExtra("petId", 0);
		initId();// 控件ID初始化
		// The request is asynchronous, so the views may still be blank for a moment after onCreate
		// returns.
		initdata(petsid);// 初始数据显示
		initview();// 控件设置
	}

	public void initId() {
		tv_pet_info_name = (TextView) findViewById(R.id.tv_pets_info_name);
		tv_pet_info_species = (TextView) findViewById(R.id.tv_pets_info_species);
		tv_pet_info_variety = (TextView) findViewById(R.id.tv_pet_info_variety);
		tv_pet_info_gender = (TextView) findViewById(R.id.tv_pet_info_gender);
		tv_pet_info_age = (TextView) findViewById(R.id.tv_pet_info_age);
		tv_pet_info_neuter = (TextView) findViewById(R.id.tv_pet_info_neuter);
		tv_pet_info_multiVaccineTime = (TextView) findViewById(R.id.tv_pet_info_multiVaccineTime);
		tv_pet_rabiesVaccineTime = (TextView) findViewById(R.id.tv_pet_rabiesVaccineTime);
		tv_pet_insideDebugTime = (TextView) findViewById(R.id.tv_pet_insideDebugTime);
		tv_pet_outsideDebugTime = (TextView) findViewById(R.id.tv_pet_outsideDebugTime);
	}

	/**
	 * 进入页面初始数据显示（根据宠物ID获取）
	 * 
	 * @param petid
	 *            宠物ID
	 */
	public void initdata(int petid) {
		String url = ContextUrl.Urltotal
				+ contextUrl.genjuchongwuiduoquchongwuxinxi;
		// A missing stored value is sent as an empty string in the header.
		String t_id = SharedPreUtil.getString(getApplicationContext(),
				"USER_ID", "");
		String vcode = SharedPreUtil.getString(getApplicationContext(), "VCODE",
				"");
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", t_id);
		params.addHeader("vcode", vcode);
		// The numeric id goes into the query string as text, for example petsId=7.
		params.addQueryStringParameter("petsId", petid + "");
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println(responseInfo.result);
						PetsBean pb = JSON.parseObject(responseInfo.result,
								PetsBean.class);
						// Only a zero status with at least one entry is shown, and only the first
						// entry is used. Any other reply leaves the views and petsb unchanged.
						if (pb.getStatus() == 0 && pb.getData().size() > 0) {
							petsb = pb;
							fuzhi(pb);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// No retry is made; the screen keeps whatever it showed before.
						TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
					}
				});
	}

	/**
	 * 将网络数据填充
	 * 
	 * @param pb
	 *            PetsBean
	 */
	public void fuzhi(PetsBean pb) {
		tv_pet_info_name.setText(pb.getData().get(0).getName());
		// Species codes 1, 2 and 3 map to cat, dog and other labels. Any other code leaves the
		// previous text in place.
		if (pb.getData().get(0).getSpecies() == 1) {
			tv_pet_info_species.setText("喵星人");
		} else if (pb.getData().get(0).getSpecies() == 2) {
			tv_pet_info_species.setText("汪星人");
		} else if (pb.getData().get(0).getSpecies() == 3) {
			tv_pet_info_species.setText("其他星人");
		}
		if (pb.getData().get(0).getGender() == 1) {
			tv_pet_info_gender.setText("雌性");
		} else if (pb.getData().get(0).getGender() == 2) {
			tv_pet_info_gender.setText("雄性");
		}
		// Finds the variety by comparing its id with the pet's variety id. If several entries
		// match, the last one wins; if none match, the old text stays.
		if (pinzhong != null
				&& pinzhong.getData() != null) {
			for (int i = 0; i < pinzhong.getData().size(); i++) {
				System.out.println(pinzhong.getData().get(i)
						.getId()
						+ "");
				if (pinzhong.getData().get(i).getId() == pb
						.getData().get(0).getVariety()) {
					tv_pet_info_variety.setText(pinzhong
							.getData().get(i).getName());
				}
			}
		}
		tv_pet_info_age.setText(pb.getData().get(0).getAge() + "");
		// A null date means the step has not been done, so a placeholder is shown. Otherwise the
		// value is formatted by FunUtils.getStandardTime. The same rule holds for the vaccine and
		// deworming fields below.
		if (pb.getData().get(0).getNeuter() == null) {
			tv_pet_info_neuter.setText("未绝育");
		} else {
			tv_pet_info_neuter.setText(FunUtils.getStandardTime(pb.getData()
					.get(0).getNeuter()));
		}
		if (pb.getData().get(0).getMultiVaccineTime() == null) {
			tv_pet_info_multiVaccineTime.setText("未接种");
		} else {
			tv_pet_info_multiVaccineTime.setText(FunUtils.getStandardTime(pb
					.getData().get(0).getMultiVaccineTime()));
		}
		if (pb.getData().get(0).getRabiesVaccineTime() == null) {
			tv_pet_rabiesVaccineTime.setText("未接种");
		} else {
			tv_pet_rabiesVaccineTime.setText(FunUtils.getStandardTime(pb
					.getData().get(0).getRabiesVaccineTime()));
		}
		if (pb.getData().get(0).getInsideDebugTime() == null) {
			tv_pet_insideDebugTime.setText("未驱虫");
		} else {
			tv_pet_insideDebugTime.setText(FunUtils.getStandardTime(pb
					.getData().get(0).getInsideDebugTime()));
		}
		if (pb.getData().get(0).getOutsideDebugTime() == null) {
			tv_pet_outsideDebugTime.setText("未驱虫");
		} else {
			tv_pet_outsideDebugTime.setText(FunUtils.getStandardTime(pb
					.getData().get(0).getOutsideDebugTime()));
		}
	}

	private void initview() {
		ib_pt_if_back = (ImageButton) findViewById(R.id.ib_pt_if_back);
		ib_rd_add_edit = (ImageButton) findViewById(R.id.ib_rd_add_edit);
		ib_pt_if_back.setOnClickListener(this);
		ib_rd_add_edit.setOnClickListener(this);
		getIntent();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		initdata(petsid);// 编辑后回到本页,显示修改后的信息
	}

	@Override
	public void onBackPressed() {
		// Back opens the pet list screen explicitly instead of relying on what is below this
		// screen in the task.
		Intent intent = new Intent(this, PetsActivity.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_pt_if_back:
			onBackPressed();
			break;
		case R.id.ib_rd_add_edit:
			if (petsb.getData() == null) {// 宠物信息还没取到
				break;
			}
			Intent intent = new Intent(this, RecordAddActivity.class);

			// The "edit" flag tells RecordAddActivity to prefill its fields with the extras below.
			intent.putExtra("edit", true);

			intent.putExtra("petsId", petsid);
			System.out.println(petsid + "--------------------");
			intent.putExtra("pet_image", petsb.getData().get(0).getPetsAvator());
			// 传姓名、种类、品种、性别、年龄、绝育、多联苗、狂犬苗、体内驱虫、体外驱虫
			intent.putExtra("tv_pet_info_name", petsb.getData().get(0)
					.getName());
			// Species, gender and age are sent as the raw codes and numbers, not the labels shown
			// on screen.
			intent.putExtra("tv_pet_info_species", petsb.getData().get(0)
					.getSpecies());
			// The variety is sent as the shown name rather than its id, so it is empty if the
			// lookup in fuzhi found no match.
			intent.putExtra("tv_pet_info_variety", tv_pet_info_variety.getText().toString().trim());
			intent.putExtra("tv_pet_info_gender", petsb.getData().get(0)
					.getGender());
			intent.putExtra("tv_pet_info_age", petsb.getData().get(0).getAge());
			// The date fields are passed through unformatted, and may be null for steps not yet
			// done.
			intent.putExtra("tv_pet_info_neuter", petsb.getData().get(0)
					.getNeuter());
			intent.putExtra("tv_pet_info_multiVaccineTime", petsb.getData()
					.get(0).getMultiVaccineTime());
			intent.putExtra("tv_pet_rabiesVaccineTime", petsb.getData().get(0)
					.getRabiesVaccineTime());
			intent.putExtra("tv_pet_insideDebugTime", petsb.getData().get(0)
					.getInsideDebugTime());
			intent.putExtra("tv_pet_outsideDebugTime", petsb.getData().get(0)
					.getOutsideDebugTime());
			startActivity(intent);
			break;
		default:
			break;
		}

	}

}

/*
 * Collects an adoption listing (pet type, breed, gender, whether it is free, expectations, and
 * contact name, phone and address) and POSTs it to the server as JSON. initview binds the widgets
 * and installs the listeners. Text watchers colour fields red on bad input, and the type spinner
 * sets petstype and clears a breed that no longer fits. Tapping the breed field opens Breed for a
 * result, which onActivityResult writes into variety. The save button runs a first round of field
 * checks, then calls initdate, which checks type and breed, sends the request and closes the
 * screen when the reply has status 0.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SDkVersion;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.entity.StringEntity;

//领养宠物页面
public class AdoptionPetActivity extends BaseActivity {

	private Spinner sp_rd_add_lx;// spinner组件
	private EditText sp_rd_add_pz;
	private Spinner sp_rd_add_xb;
	private ImageButton ib_rd_addadoption_back;// 返回
	private Button bt_rd_addadoption_save;// 保存
	private EditText et_ad_adoption_qiwang;// 期望信息
	private EditText et_adoption_name;
	private EditText et_adoption_phone;
	private EditText et_adoption_address;
	private RadioGroup rg_adoption;
	private RadioButton rb_free_no;
	private RadioButton rb_free_yes;
	private int petstype = 0;// 宠物类型,初始值为0,有效值为1,2,3
	/**
	 * Holds 1 or 2, set from the gender spinner's position; it stays 1 until position 2 is picked.
	 */
	private int gender = 1;// 性别
	/**
	 * Overwritten from the radio buttons on every submit in initdate, so its initial value is
	 * never sent.
	 */
	private int isFree = 1;// 是否免费
	/**
	 * -1 means no breed is chosen. It can be set from the launching intent or from the Breed
	 * result, and it is reset to -1 when the pet type changes.
	 */
	private int variety = -1;// 品种id
	private String userId;// 用户id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Read once at creation. It is sent both as the t_id header and as userId in the body, and
		// is an empty string when nothing is stored.
		userId = SharedPreUtil.getString(this.getApplicationContext(), "USER_ID", "");

		// 如果安卓版本小于4.2
		if (SDkVersion.getsdkVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			setContentView(R.layout.activity_adoptionpet02);
		} else {
			setContentView(R.layout.activity_adoptionpet);
		}
		initview();
		Intent intent = getIntent();
		// Read after initview, so a caller can preselect a breed through the "id" extra; without
		// it, variety stays -1 and initdate blocks submission.
		variety = intent.getIntExtra("id", -1);

	}

	// 验证数据的合理性，并向服务器提交数据
	private void initdate() {
		// 请选择宠物类型
		if (petstype == 0) {
			// Checks run in order, and the first failure shows a toast and sends nothing. Type and
			// breed are checked only here, not in the save button handler.
			Toast.makeText(this.getApplicationContext(), "请选择宠物类型", Toast.LENGTH_LONG).show();
		} else if (variety == -1) {
			Toast.makeText(this.getApplicationContext(), "请选择宠物品种", Toast.LENGTH_LONG).show();
		}
		// 请输入领养条件及期望
		else if ("".equals(
				FunUtils.isBlankOrNullTo(et_ad_adoption_qiwang.getText(), ""))) {
			Toast.makeText(this.getApplicationContext(), "请输入领养条件及期望", Toast.LENGTH_LONG).show();
		} else if ("".equals(
				FunUtils.isBlankOrNullTo(et_adoption_name.getText(), ""))) {
			Toast.makeText(this.getApplicationContext(), "请输入联系人姓名", Toast.LENGTH_LONG).show();
		} else if ("".equals(
				FunUtils.isBlankOrNullTo(et_adoption_phone.getText(), ""))) {
			Toast.makeText(this.getApplicationContext(), "请输入联系电话", Toast.LENGTH_LONG).show();
		} else if ("".equals(
				FunUtils.isBlankOrNullTo(et_adoption_address.getText(), ""))) {
			Toast.makeText(this.getApplicationContext(), "请输入联系人地址", Toast.LENGTH_LONG).show();
		} else {
			// The vcode is read at submit time and defaults to an empty string when none is
			// stored.
			String vcode = SharedPreUtil.getString(this.getApplicationContext(), "VCODE", "");
			RequestParams params = new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			params.addHeader("t_id", userId);
			params.addHeader("vcode", vcode);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userId", userId);
			map.put("petsTypeId", petstype);
			map.put("petsVarietiesId", variety);
			// The radio state is read on each submit: "no" checked gives 2, and anything else,
			// including nothing checked, gives 1.
			isFree = rb_free_no.isChecked() ? 2 : 1;
			map.put("isfree", isFree);
			map.put("gender", gender);
			map.put("hope",et_ad_adoption_qiwang.getText().toString().trim());
			map.put("name",FunUtils.isBlankOrNullTo(et_adoption_name.getText(), ""));
			map.put("address",FunUtils.isBlankOrNullTo(et_adoption_address.getText(),""));
			map.put("phone",FunUtils.isBlankOrNullTo(et_adoption_phone.getText(), ""));
			try {
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, ContextUrl.Urltotal + contextUrl.addAdopionPet,
					params, new RequestCallBack<String>() {
						@Override
						public void onSuccess(
								ResponseInfo<String> responseInfo) {
							Bean b = JSON.parseObject(responseInfo.result,
									Bean.class);
							// Only status 0 closes the screen. Any other status, or a failed
							// request, leaves the form open with its input intact.
							if (b.getStatus() == 0) {
								System.out.println("成功了");
								System.out.println(responseInfo.result);
								finish();
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {

						}
					});
		}
	}

	private void initview() {
		sp_rd_add_lx = (Spinner) findViewById(R.id.sp_rd_add_lx);
		sp_rd_add_pz = (EditText) findViewById(R.id.sp_rd_add_pz);
		sp_rd_add_xb = (Spinner) findViewById(R.id.sp_rd_add_xb);
		ib_rd_addadoption_back = (ImageButton) findViewById(R.id.ib_rd_addadoption_back);
		bt_rd_addadoption_save = (Button) findViewById(R.id.bt_rd_addadoption_save);
		et_ad_adoption_qiwang = (EditText) findViewById(R.id.et_ad_adoption_qiwang);
		et_adoption_name = (EditText) findViewById(R.id.et_adoption_name);
		et_adoption_phone = (EditText) findViewById(R.id.et_adoption_phone);
		et_adoption_address = (EditText) findViewById(R.id.et_adoption_address);
		rg_adoption = (RadioGroup) findViewById(R.id.rg_adoption);
		rb_free_no=(RadioButton)findViewById(R.id.rb_free_no);
		rb_free_yes=(RadioButton)findViewById(R.id.rb_free_yes);
		/**
		 * TextWatcher是监听EditText组件内容变化的接口。当EditText组件中的文字发生改变时，会回调TextWatcher的 3个方法，分别是
		 * beforeTextChanged()、onTextChanged()和afterTextChanged()。
		 */
		et_adoption_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs on every edit. More than 8 characters, counted without trimming, turns the
				// text red and toasts on each keystroke; going back to 8 or fewer restores black.
				if (et_adoption_name.getText().length() > 8) {
					TabToast.makeText(getApplicationContext(), "用户名不能超过8个字...");
					et_adoption_name.setTextColor(getResources().getColor(R.color.red));
				} else {
					et_adoption_name.setTextColor(getResources().getColor(
							R.color.black));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		et_adoption_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The pattern is checked only once 11 or more characters are present, so a number
				// still being typed stays black.
				if (et_adoption_phone.getText().length() > 10) {
					// The pattern is a 1, then one of 3, 5, 7 or 8, then exactly 9 digits, and
					// matches() requires the whole string. For example, 13812345678 passes,
					// 12812345678 fails on the second digit, and a 12-digit entry fails on length.
					String regEx = "[1][3578]\\d{9}";
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(et_adoption_phone
							.getText().toString().trim());
					boolean phoneValid = matcher.matches();
					if (phoneValid == false) {
						TabToast.makeText(getApplicationContext(), "手机号码格式不正确..请重新输入...");
						et_adoption_phone.setTextColor(getResources().getColor(
								R.color.red));
					} else {
						et_adoption_phone.setTextColor(getResources().getColor(
								R.color.black));
					}
				} else {
					et_adoption_phone.setTextColor(getResources().getColor(
							R.color.black));
				}
			}
		});

		et_adoption_address.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Same rule as the name field, with a 20-character limit; the save button enforces
				// it again.
				if (et_adoption_address.getText().length() > 20) {
					TabToast.makeText(getApplicationContext(), "地址字数不能超过20个字...");
					et_adoption_address.setTextColor(getResources().getColor(
							R.color.red));
				} else {
					et_adoption_address.setTextColor(getResources().getColor(
							R.color.black));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		sp_rd_add_lx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				// Example: type 1 is chosen and breed 57 picked, then switching to position 2
				// resets variety to -1 and empties the breed field. Reselecting type 1 while type
				// 1 is current keeps the breed, and position 0 changes nothing.
				if (position != 0 && position != petstype) {// 换了类型,原先选的品种不再适用
					variety = -1;
					sp_rd_add_pz.setText("");
				}
				// Positions 1 to 3 map directly to type ids 1 to 3. Position 0 leaves petstype as
				// it was, so it stays 0 until a real type is picked.
				switch (position) {
				case 1:
					petstype = 1;
					break;

				case 2:
					petstype = 2;
					break;
				case 3:
					petstype = 3;
					break;

				default:
					break;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 对下拉列表状态改变进行监听
		sp_rd_add_xb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				// Only positions 1 and 2 change gender; position 0 keeps the previous value, which
				// starts at 1.
				switch (position) {
				case 1:
					gender = 1;
					break;

				case 2:
					gender = 2;
					break;

				default:
					break;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		ib_rd_addadoption_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				m.put("params","首页_宠物档案_添加领养宠物_选择返回");
				onEventUmeng(AdoptionPetActivity.this,"homePage_petArchives_addAdopt_selectBack", m, 1);
				m.clear();
				finish();
			}
		});
		bt_rd_addadoption_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				m.put("params","首页_宠物档案_添加领养宠物_选择领养");
				onEventUmeng(AdoptionPetActivity.this,"homePage_petArchives_addAdopt_sendAdoptInfo", m, 1);
				m.clear();
				// 校验手机号码格式
				String regEx = "[1][3578]\\d{9}";
				Pattern pattern = Pattern.compile(regEx);
				Matcher matcher = pattern.matcher(et_adoption_phone.getText()
						.toString().trim());
				boolean phoneValid = matcher.matches();

				// Checks run in this order, and the first failure toasts and stops: expectations,
				// name and phone not blank, address at most 20 characters, phone pattern, then
				// name length 2 to 8. Only when all pass does initdate run its own checks and
				// send.
				if (TextUtils.equals("", et_ad_adoption_qiwang.getText()
						.toString().trim()) == true) {
					TabToast.makeText(getApplicationContext(), "期望信息不能为空...");
				} else if (TextUtils.equals("", et_adoption_name.getText()
						.toString().trim()) == true) {
					TabToast.makeText(getApplicationContext(), "联系人姓名不能为空...");
				} else if (TextUtils.equals("", et_adoption_phone.getText()
						.toString().trim()) == true) {
					TabToast.makeText(getApplicationContext(), "联系人电话不能为空...");
				} else if (et_adoption_address.getText().length() > 20) {
					TabToast.makeText(getApplicationContext(), "地址字数不能超过20个字...");
					et_adoption_address.setTextColor(getResources().getColor(
							R.color.red));
				} else if (phoneValid == false) {
					TabToast.makeText(getApplicationContext(), "手机号码格式不正确..请重新输入...");
					et_adoption_phone.setTextColor(getResources().getColor(
							R.color.red));
				} else if (et_adoption_name.getText().length() > 8) {
					TabToast.makeText(getApplicationContext(),
							"用户名的字数范围是2-8个字...");
					et_adoption_name.setTextColor(getResources().getColor(
							R.color.red));
				} else if (et_adoption_name.getText().toString().trim()
						.length() < 2) {
					TabToast.makeText(getApplicationContext(),
							"用户名的字数范围是2-8个字...");
					et_adoption_name.setTextColor(getResources().getColor(
							R.color.red));
				} else {
					// 字都填对了就可以保存到服务器上了
					initdate();
				}
			}
		});
		sp_rd_add_pz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A type must be chosen first, because Breed keeps only the breeds whose species
				// equals the type passed to it.
				if (petstype == 0) {
					TabToast.makeText(getApplicationContext(), "请先选择宠物类型");
				} else {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), Breed.class);
					// 传递宠物类型
					intent.putExtra("petspinzhong", petstype);
					// Request code 33 is the value onActivityResult matches on.
					startActivityForResult(intent, 33);
				}
			}
		});
	}

	// Activity结束后回调的方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked. Breed's back button finishes without setting a result,
		// so data arrives null and nothing changes.
		if (requestCode == 33 && data != null) {
			String name = data.getStringExtra("name");
			String id = data.getStringExtra("id");
			if (name != null) {
				sp_rd_add_pz.setText(name);
				// Breed sends the id as a string built from an int, so it is parsed back here.
				// This only happens when a name came with it.
				variety = Integer.parseInt(id);
			}
		}
	}
}

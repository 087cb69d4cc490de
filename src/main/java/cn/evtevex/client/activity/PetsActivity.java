/*
 * Shows the user's pets and the diary entries of the selected pet. The pet list is reloaded on
 * every onResume. On status 0, an empty list swaps in the activity_pets_null layout; otherwise
 * initview sets activity_pets and binds adapters, then showPet fills the header and requests that
 * pet's diaries. The field current indexes petsBean.getData() and is shared by the header, the pet
 * strip, the diary click and the avatar click. Several actions start another screen and finish
 * this one.
 */
package cn.evtevex.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.DiaryBean;
import cn.evtevex.client.bean.PetsBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.HorizontialListView;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物档案：用户的宠物，选中宠物的信息和日记
 */
public class PetsActivity extends BaseActivity implements OnClickListener {
	private PetsBean petsBean;
	/**
	 * Survives reloads in onResume, so the same position stays selected unless the new list is too
	 * short.
	 */
	private int current = 0;// 选中的宠物
	private List<DiaryBean> diarys = new ArrayList<DiaryBean>();
	private BitmapUtils bu;
	private TextView tv_ppp_name, tv_ppp_age, tv_ppp_pinz;
	private ImageView iv_top_image_title;
	private DiaryAdapter diaryAdapter;
	private PopupWindow popup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// No layout is set here; the response in initdata chooses between two layouts.
		bu = new BitmapUtils(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is requested again each time the activity resumes, including on return from
		// screens it started.
		initdata();
	}

	/**
	 * Builds a fresh object per call, so query parameters added for one request never carry into
	 * another.
	 */
	private RequestParams params() {
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", SharedPreUtil.getString(getApplicationContext(), "USER_ID", ""));
		params.addHeader("vcode", SharedPreUtil.getString(getApplicationContext(), "VCODE", ""));
		return params;
	}

	/**
	 * 获取用户的宠物列表
	 */
	private void initdata() {
		RequestParams params = params();
		params.addQueryStringParameter("userId", SharedPreUtil.getString(getApplicationContext(), "USER_ID", ""));
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal
				+ contextUrl.loginUserGetPersonPetLogTable, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						PetsBean pb = JSON.parseObject(responseInfo.result, PetsBean.class);
						// A non-zero status leaves the previous petsBean and layout in place.
						if (pb.getStatus() != 0) {
							return;
						}
						petsBean = pb;
						if (pb.getData().size() == 0) {
							setContentView(R.layout.activity_pets_null);
							findViewById(R.id.iv_pet_null_back).setOnClickListener(PetsActivity.this);
							findViewById(R.id.iv_pet_add_petsInfo).setOnClickListener(PetsActivity.this);
						} else {
							// E.g. current 2 with a reloaded list of size 2 is out of range, so
							// selection falls back to 0.
							if (current >= pb.getData().size()) {
								current = 0;
							}
							initview();
							showPet();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
					}
				});
	}

	private void initview() {
		setContentView(R.layout.activity_pets);
		tv_ppp_name = (TextView) findViewById(R.id.tv_ppp_name);
		tv_ppp_age = (TextView) findViewById(R.id.tv_ppp_age);
		tv_ppp_pinz = (TextView) findViewById(R.id.tv_ppp_pinz);
		iv_top_image_title = (ImageView) findViewById(R.id.iv_top_image_title);
		iv_top_image_title.setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_pets_more).setOnClickListener(this);

		HorizontialListView pets_grid = (HorizontialListView) findViewById(R.id.pets_grid);
		pets_grid.setAdapter(new PetsAdapter());
		pets_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				current = position;
				showPet();
			}
		});

		ListView lv_pets_record = (ListView) findViewById(R.id.lv_pets_record);
		diaryAdapter = new DiaryAdapter();
		lv_pets_record.setAdapter(diaryAdapter);
		lv_pets_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked diary is matched with the pet at current. Null image or pet-id lists
				// are sent as empty ArrayLists, and non-null ones are copied into ArrayLists
				// because the array-list extras require that type.
				DiaryBean d = diarys.get(position);
				PetsBean.datas pet = petsBean.getData().get(current);
				Intent intent = new Intent(PetsActivity.this, DiaryItemActivity.class);
				intent.putExtra("name", pet.getName());
				intent.putStringArrayListExtra("avatorUrl", d.getAvatorUrl() == null
						? new ArrayList<String>() : new ArrayList<String>(d.getAvatorUrl()));
				intent.putExtra("pet_image", pet.getPetsAvator());
				intent.putExtra("ctime", d.getCtime());
				intent.putExtra("id", d.getId());
				intent.putExtra("journalNote", d.getJournalNote());
				intent.putExtra("petsId", d.getPetsId());
				intent.putIntegerArrayListExtra("petsIdArray", d.getPetsIdArray() == null
						? new ArrayList<Integer>() : new ArrayList<Integer>(d.getPetsIdArray()));
				startActivity(intent);
			}
		});
	}

	/**
	 * 显示选中宠物的名字、年龄、品种，并获取它的日记
	 */
	private void showPet() {
		PetsBean.datas pet = petsBean.getData().get(current);
		tv_ppp_name.setText(pet.getName());
		tv_ppp_age.setText(pet.getAge() + "岁");
		// Cleared first so a variety with no match, or a breed list not yet loaded, shows blank
		// instead of the previous pet's breed.
		tv_ppp_pinz.setText("");
		if (pinzhong != null && pinzhong.getData() != null) {
			// Linear search over the breed list; if ids repeat, the last match is shown.
			for (int i = 0; i < pinzhong.getData().size(); i++) {
				if (pinzhong.getData().get(i).getId() == pet.getVariety()) {
					tv_ppp_pinz.setText(pinzhong.getData().get(i).getName());
				}
			}
		}
		bu.display(iv_top_image_title, ContextUrl.qiniu + pet.getPetsAvator());
		// Clearing and notifying before the request keeps the previous pet's diaries from staying
		// on screen while this one loads.
		diarys.clear();
		diaryAdapter.notifyDataSetChanged();

		RequestParams params = params();
		params.addQueryStringParameter("petsId", pet.getId() + "");
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal
				+ contextUrl.huoquchongwurizhiliebiao, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JSONObject result = JSON.parseObject(responseInfo.result);
						if (result.getIntValue("status") == 0) {
							// diarys is reassigned rather than refilled; DiaryAdapter and the
							// diary click read the field on each call, so both see the new list.
							diarys = JSON.parseArray(result.getString("data"), DiaryBean.class);
							diaryAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
		case R.id.iv_pet_null_back:
			finish();
			break;
		case R.id.iv_top_image_title:
			Intent intent = new Intent(this, RecordPetInformationACtivity.class);
			// Opens the selected pet's record by its id, then finishes this screen.
			intent.putExtra("petId", petsBean.getData().get(current).getId());
			startActivity(intent);
			finish();
			break;
		case R.id.iv_pets_more:
			View view = View.inflate(this, R.layout.popu_view, null);
			view.findViewById(R.id.tv_add_pet).setOnClickListener(this);
			view.findViewById(R.id.tv_lingyan).setOnClickListener(this);
			// A focusable popup whose two items route back to this onClick. popup keeps the last
			// one shown so those cases can dismiss it.
			popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popup.setOutsideTouchable(true);
			popup.showAsDropDown(v);
			break;
		case R.id.tv_add_pet:
			popup.dismiss();
			startActivity(new Intent(this, RecordAddActivity.class));
			finish();
			break;
		case R.id.iv_pet_add_petsInfo:
			startActivity(new Intent(this, RecordAddActivity.class));
			finish();
			break;
		case R.id.tv_lingyan:
			popup.dismiss();
			startActivity(new Intent(this, AdoptionPetActivity.class));
			break;
		default:
			break;
		}
	}

	class PetsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reads petsBean directly, so it is only bound after a response with a non-empty list
			// has set petsBean.
			return petsBean.getData().size();
		}

		@Override
		public Object getItem(int position) {
			return petsBean.getData().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.item_pets_hlv_diary, null);
			}
			// Each strip cell shows only the pet's avatar, prefixed with ContextUrl.qiniu.
			bu.display(convertView.findViewById(R.id.iv_pet_top_image),
					ContextUrl.qiniu + petsBean.getData().get(position).getPetsAvator());
			return convertView;
		}
	}

	class DiaryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return diarys.size();
		}

		@Override
		public Object getItem(int position) {
			return diarys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.item_list_pets_record, null);
			}
			DiaryBean d = diarys.get(position);
			((TextView) convertView.findViewById(R.id.tv_time)).setText(FunUtils.getStandardTime(d.getCtime()));
			((TextView) convertView.findViewById(R.id.tv_text)).setText(d.getJournalNote());
			ImageView iv_pet_images = (ImageView) convertView.findViewById(R.id.iv_pet_images);
			if (d.getAvatorUrl() != null && d.getAvatorUrl().size() > 0) {
				bu.display(iv_pet_images, ContextUrl.qiniu + d.getAvatorUrl().get(0));
			} else {
				// Clearing is needed because a recycled row may still hold the image of the row it
				// showed before.
				iv_pet_images.setImageDrawable(null);
			}
			return convertView;
		}
	}
}

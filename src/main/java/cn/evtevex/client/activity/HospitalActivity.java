/*
 * Shows one hospital's details, requested by the "hpid" extra. onCreate binds the views, then
 * initdata fetches the record. On status 0 with at least one entry, the first entry is kept in
 * hospital and fuzhi fills the views. onClick handles back, a description expand/collapse toggle,
 * and three actions (photo browser, map, dialer) that do nothing until hospital has loaded.
 */
package cn.evtevex.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.HospitalDescBean;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

/**
 * 医院详情
 */
public class HospitalActivity extends BaseActivity implements OnClickListener {
	private TextView tv_hospital_name, tv_hospital_opentime,
			tv_hospital_address_name, tv_hp_phone, tv_hp_descinfo,
			tv_hospital_photo, ib_hp_moredesc;
	private ImageView iv_hospital_photo;
	private HospitalDescBean.datas hospital;
	/**
	 * Starts false to match the setMaxLines(3) applied in initId.
	 */
	private boolean descOpen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hospital);
		initId();
		// Without the extra, 0 is sent as merchantId.
		initdata(getIntent().getIntExtra("hpid", 0));
	}

	private void initId() {
		tv_hospital_name = (TextView) findViewById(R.id.tv_hospital_name);
		tv_hospital_opentime = (TextView) findViewById(R.id.tv_hospital_opentime);
		tv_hospital_address_name = (TextView) findViewById(R.id.tv_hospital_address_name);
		tv_hp_phone = (TextView) findViewById(R.id.tv_hp_phone);
		tv_hp_descinfo = (TextView) findViewById(R.id.tv_hp_descinfo);
		tv_hospital_photo = (TextView) findViewById(R.id.tv_hospital_photo);
		iv_hospital_photo = (ImageView) findViewById(R.id.iv_hospital_photo);
		ib_hp_moredesc = (TextView) findViewById(R.id.ib_hp_moredesc);
		tv_hp_descinfo.setMaxLines(3);
		findViewById(R.id.ib_hospital_back).setOnClickListener(this);
		findViewById(R.id.ll_hospital_photos).setOnClickListener(this);
		findViewById(R.id.ll_hospital_map).setOnClickListener(this);
		findViewById(R.id.ll_call_hopital).setOnClickListener(this);
		ib_hp_moredesc.setOnClickListener(this);
	}

	private void initdata(int hpid) {
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		// The int id is sent as text, e.g. 12 becomes merchantId=12.
		params.addQueryStringParameter("merchantId", hpid + "");
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal
				+ ContextUrl.gethospitaldesc, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						HospitalDescBean hb = JSON.parseObject(
								responseInfo.result, HospitalDescBean.class);
						// Only the first entry of data is used; an empty list leaves every view at
						// its layout default.
						if (hb.getStatus() == 0 && hb.getData().size() > 0) {
							hospital = hb.getData().get(0);
							fuzhi();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
					}
				});
	}

	private void fuzhi() {
		tv_hospital_name.setText(hospital.getName());
		tv_hospital_opentime.setText("营业时间: " + hospital.getOpenTime());
		tv_hospital_address_name.setText(hospital.getAddress());
		tv_hp_phone.setText(hospital.getPhone());
		tv_hp_descinfo.setText(hospital.getDescription());
		// The photo count and first image are set only for a non-empty list; otherwise those views
		// keep what the layout shows.
		if (hospital.getPhotos() != null && hospital.getPhotos().size() > 0) {
			tv_hospital_photo.setText(hospital.getPhotos().size() + "张");
			new BitmapUtils(getApplicationContext()).display(iv_hospital_photo,
					ContextUrl.qiniu + hospital.getPhotos().get(0));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_hospital_back:
			finish();
			break;
		case R.id.ib_hp_moredesc:
			descOpen = !descOpen;
			// First tap: descOpen becomes true, lines are unlimited and the label reads "收起". A
			// second tap returns to 3 lines and "更多".
			tv_hp_descinfo.setMaxLines(descOpen ? Integer.MAX_VALUE : 3);
			ib_hp_moredesc.setText(descOpen ? "收起" : "更多");
			break;
		case R.id.ll_hospital_photos:
			if (hospital != null && hospital.getPhotos() != null
					&& hospital.getPhotos().size() > 0) {
				ArrayList<String> picList = new ArrayList<String>();
				// Each photo key is prefixed with ContextUrl.qiniu to form a full address, and the
				// browser opens at position 0.
				for (String key : hospital.getPhotos()) {
					picList.add(ContextUrl.qiniu + key);
				}
				Intent photos = new Intent(this, PhotoBrowerActivity.class);
				photos.putStringArrayListExtra("PicList", picList);
				photos.putExtra("Position", 0);
				startActivity(photos);
			}
			break;
		case R.id.ll_hospital_map:
			if (hospital != null) {
				Intent map = new Intent(this, HospitalMapActivity.class);
				// The keys differ in case ("lat" versus "Lng"), so HospitalMapActivity must read
				// exactly these names.
				map.putExtra("lat", hospital.getLat());
				map.putExtra("Lng", hospital.getLng());
				map.putExtra("name", hospital.getName());
				map.putExtra("desc", hospital.getAddress());
				startActivity(map);
			}
			break;
		case R.id.ll_call_hopital:
			if (hospital != null) {
				// ACTION_DIAL opens the dialer with the number filled in rather than placing the
				// call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ hospital.getPhone())));
			}
			break;
		default:
			break;
		}
	}
}

/*
 * Shows one pet diary entry built entirely from intent extras: the pet name, note text, timestamp,
 * avatar key and a list of photo keys. Photo keys are turned into URLs by prefixing
 * ContextUrl.qiniu, both when BitmapUtils loads the thumbnails in the grid adapter and when a
 * tapped photo opens PhotoBrowerActivity with the full list and the tapped position. The delete
 * icon asks for confirmation, then POSTs the entry id as JSON and closes the screen when the
 * server answers with status 0. The back and delete taps each log an event through the inherited
 * map m and onEventUmeng before acting.
 */
package cn.evtevex.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.view.CircularImageView;
import cn.evtevex.client.view.MyGridView;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class DiaryItemActivity extends BaseActivity {
	private String name;
	private ArrayList<String> avatorUrl;
	private String journalNote;
	/**
	 * Creation time in milliseconds; 0 when the intent has no "ctime" extra.
	 */
	private Long ctime;
	private String pet_image_touxiang;
	private CircularImageView iv_pet_image;
	/**
	 * The diary entry id sent in the delete request; 0 when the intent has no extra.
	 */
	private int id;
	private int petsId;
	/**
	 * One BitmapUtils instance is shared by the avatar view and every grid cell.
	 */
	private BitmapUtils bu;
	private ArrayList<Integer> petsIdArray;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diaryitem_activity);
		 bu = new BitmapUtils(getApplicationContext());
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		avatorUrl = intent.getStringArrayListExtra("avatorUrl");
		// avatorUrl holds photo keys without the URL prefix; the prefix is added where each one is
		// displayed or passed on.
		for(int i=0;i<avatorUrl.size();i++){
			System.out.println(avatorUrl.get(i));
		}
		pet_image_touxiang = intent.getStringExtra("pet_image");
		ctime = intent.getLongExtra("ctime",0);
		id = intent.getIntExtra("id", 0);
		journalNote = intent.getStringExtra("journalNote");
		petsId = intent.getIntExtra("petsId", 0);
		petsIdArray = intent.getIntegerArrayListExtra("petsIdArray");
		initId();
	}

	private void initId() {
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		ImageView iv_delete = (ImageView) findViewById(R.id.iv_delete);
		iv_pet_image = (CircularImageView) findViewById(R.id.civ_pet_image);
		// The avatar key is appended to ContextUrl.qiniu to form the image URL.
		bu.display(iv_pet_image, ContextUrl.qiniu + pet_image_touxiang);
		TextView tv_name_pet_pp = (TextView) findViewById(R.id.tv_name_pet_pp);
		TextView tv_dia_pet_pp = (TextView) findViewById(R.id.tv_dia_pet_pp);
		TextView tv_pet_diary_time = (TextView) findViewById(R.id.tv_pet_diary_time);
		MyGridView gv_questions_up = (MyGridView) findViewById(R.id.dia_gv_questions_up);
       tv_name_pet_pp.setText(name);
       tv_dia_pet_pp.setText(journalNote);
       tv_pet_diary_time.setText(FunUtils.getStandardTime(ctime));
		iv_delete.setVisibility(View.VISIBLE);
		tv_title.setText("详情");

		iv_back.setOnClickListener(new BackOnClickListener());
		iv_delete.setOnClickListener(new DeleteOnClickListener());

		mupAdapter = new ptUpAdapter();
		gv_questions_up.setAdapter(mupAdapter);
		// Builds full URLs for every photo, not just the tapped one, so the browser can page
		// through the whole set starting at the tapped position.
		gv_questions_up.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(DiaryItemActivity.this,
						PhotoBrowerActivity.class);
				ArrayList<String> picList = new ArrayList<String>();
				for (String key : avatorUrl) {
					picList.add(ContextUrl.qiniu + key);
				}
				intent.putStringArrayListExtra("PicList", picList);
				intent.putExtra("Position", position);
				startActivity(intent);
			}
		});
	}

	class BackOnClickListener implements View.OnClickListener {// 监听返回按钮
		@Override
		public void onClick(View v) {
			// m is a shared map, so it is cleared after each event to keep keys from carrying over
			// into the next one.
			m.put("params", "首页_宠物档案_查看日记_选择返回");
			onEventUmeng(DiaryItemActivity.this,"homePage_petArchives_showDaily_selectBack", m, 1);
			m.clear();
			onBackPressed();
		}
	}

	class DeleteOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			m.put("params", "首页_宠物档案_查看日记_选择删除");
			onEventUmeng(DiaryItemActivity.this,"homePage_petArchives_showDaily_selectDelete", m, 1);
			m.clear();
			// Nothing is sent until the positive button is pressed; the negative button has no
			// listener and just closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(DiaryItemActivity.this);
			builder.setTitle("请确认是否删除");
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 走网络删除项
					RequestParams params = new RequestParams("UTF-8");
					// The body is the JSON object {"id": <entry id>} encoded as UTF-8, e.g. id 57
					// is sent as {"id":57}.
					params.addHeader("Content-Type", "application/json");
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", id);
					try {
						// If the encoding is rejected, the exception is only printed and the
						// request goes out without a body.
						params.setBodyEntity(new StringEntity(JSON
								.toJSONString(map), "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					HttpUtils http = new HttpUtils();
					http.send(HttpRequest.HttpMethod.POST, ContextUrl.Urltotal
							+ contextUrl.loginUserDeletePetLog, params,
							new RequestCallBack<String>() {
								@Override
								public void onSuccess(
										ResponseInfo<String> responseInfo) {
									Bean b = JSON.parseObject(
											responseInfo.result, Bean.class);
									// Status 0 means the entry was deleted and the screen closes;
									// any other status keeps the screen open and shows a failure
									// toast.
									if (b.getStatus() == 0) {
										finish();
									} else {
										TabToast.makeText(getApplicationContext(), "删除失败");
									}
								}

								@Override
								public void onFailure(HttpException error,
										String msg) {
									TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
								}
							});

				}
			});
			builder.setNegativeButton("取消", null);

			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private ptUpAdapter mupAdapter;
	/**
	 * Grid adapter with one cell per photo key, reusing cells through the Imageholder tag.
	 */
	class ptUpAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return avatorUrl.size()==0?0:avatorUrl.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null for every position; the click listener works from the position and
			// avatorUrl instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Imageholder holder = null;
			// A new cell is inflated only when there is no view to reuse; a reused view already
			// carries its holder as its tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_pt_up, null);
				holder = new Imageholder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.iv_diary_pt_up);
				convertView.setTag(holder);
			} else {
				holder = (Imageholder) convertView.getTag();
			}
			// Runs for both new and reused cells, so a reused cell always gets the image for its
			// current position.
			bu.display(holder.image,ContextUrl.qiniu+ avatorUrl.get(position));
			return convertView;
		}
	}
	/**
	 * Caches the cell's ImageView so findViewById runs once per inflated cell.
	 */
	class Imageholder {// 底图——viewholder 
		ImageView image;
	}
}

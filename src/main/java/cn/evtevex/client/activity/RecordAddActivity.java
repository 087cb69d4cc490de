/*
 * Runs a form that adds a new pet record or, when started with the "edit" extra set, edits or
 * deletes an existing one. onCreate picks a layout by SDK level, binds widgets and listeners in
 * initview, optionally shows a registration skip button in initdate, and fills the form from
 * intent extras in initedit. The avatar goes from a camera or gallery pick through the system crop
 * activity into the bitmap field. Five date pickers write the date string fields that getRevice
 * later reads. On save, a new avatar is first uploaded to Qiniu with a server-issued token and its
 * key is passed to getRevice; without a new avatar the existing key is reused, and getRevice posts
 * the pet as JSON.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.bean.QinNiuToken;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.ImageUtil;
import cn.evtevex.client.utils.SDkVersion;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.CircularImageView;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * Registered as click listener for most controls and as checked-change listener for all five
 * health radio groups. Both callbacks dispatch on the view or group id; onItemClick is empty.
 */
public class RecordAddActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnCheckedChangeListener{
	private String userId;
	/**
	 * Read from the "edit" extra in onCreate. It controls delete button visibility, whether an
	 * avatar is required on save, which endpoint getRevice posts to, and whether "id" is sent.
	 */
	private boolean edit;
	/**
	 * Taken from the intent in edit mode. It is sent as "id" on update and as "petsId" on delete,
	 * and stays 0 when adding.
	 */
	private int petsId;//编辑的宠物
	/**
	 * Avatar key of the pet being edited. It is appended to ContextUrl.qiniu for display and is
	 * resent as petsAvator when no new photo was cropped.
	 */
	private String pet_image;
	/**
	 * True while the extra-info section fl_rd_add is hidden; ib_rd_add_yc flips it together with
	 * the section's visibility and hint text.
	 */
	private Boolean flag=true;
	private EditText et_rd_add_name,et_rd_add_age,tv_rc_add_pinzhong;
	private RadioGroup rg_jy,rg_lmz,rg_kq,rg_tn,rg_tw;
	private Spinner sp_rd_add_lx,sp_rd_add_xb;
	private FrameLayout fl_rd_add;
	private ImageButton ib_rd_add_back,ib_rd_add_yc;
	private Button bt_rd_add_save,bt_rd_add_delete,bt_jump;
	private CircularImageView ib_rd_add_pt;
	private RadioButton rb_jy_no,rb_jy_yes,rb_lmz_null,rb_jy_null,rb_lmz_no,rb_lmz_yes,rb_kq_yes,rb_kq_no,rb_kq_null,rb_tn_yes,rb_tn_no,rb_tn_null,rb_tw_yes,rb_tw_no,rb_tw_null;

	private View layout;
	private LinearLayout ll_jy_date,ll_lmz_date,ll_kq_date,ll_tn_date,ll_tw_date;
	private TextView tv_jy_add,tv_lmz_add,tv_kq_add,tv_tn_add,tv_tw_add;
	private TextView tv_record_add_more;
	/**
	 * Breed id sent to the server. It is set by the breed picker result (request 33) or by name
	 * lookup in initedit, and stays 0 when neither happens.
	 */
	private int variety;//品种no
	private LayoutInflater inflater;
	private Builder builder;
	
	
	
	/**
	 * 日期
	 */
	private String neuterDate="2006-6-06";
	/**
	 * Like neuterDate, each of these holds "year-month-day" text without zero padding. Its
	 * picker's onDateChanged overwrites it, and getRevice converts it only when the matching "yes"
	 * radio is checked.
	 */
	private String multiVaccineDate="2006-6-06";
	private String rabiesVaccineDate="2006-6-06";
	private String insideDebugDate="2006-6-06";
	private String outsideDebugDate="2006-6-06";
	
	/**
	 * 0 means no type chosen yet; spinner positions 1 to 3 set it, and the breed field refuses to
	 * open while it is 0.
	 */
	private int species=0;//宠物类型
	/**
	 * Spinner positions 1 and 2 set this; any other position leaves the last value, so 1 is sent
	 * if the user never changes it.
	 */
	private int gender=1;//性别
	
	/**
	 * The index order matters: the avatar dialog treats 0 as camera and 1 as gallery, and 2 falls
	 * through with no action.
	 */
	private final CharSequence[] items = {"拍照", "相册","取消"};

	
	
	//照片相关
	public static final int IMAGE_FROM_CAMERA = 2;
	/**
	 * Request codes for onActivityResult. Gallery is 1, camera is 2 and crop is 3; the breed
	 * picker uses 33, so these must not collide with it.
	 */
	public static final int IMAGE_FORM_STORE = 1;
	public static final int CUT_PHOTO = 3;
	/**
	 * Camera output file passed via EXTRA_OUTPUT. onActivityResult reads it back because the
	 * camera result carries no image itself.
	 */
	private File photoFile;
	
	
	/**
	 * Stays null until a crop returns. Save uses it to decide between uploading a new avatar and
	 * reusing pet_image.
	 */
	private Bitmap bitmap;//选择照片的bitmap
	/**
	 * Created only on the upload path of save, so getRevice's callbacks check it for null before
	 * dismissing.
	 */
	private ProgressDialog MyDialog;
	
//本地存储
		boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;// API 19
		/**
		 * initdate creates this directory and then IMGPATH inside it. The order is needed because
		 * File.mkdir creates only one level.
		 */
		public String ACCOUNT_DIR = Environment.getExternalStorageDirectory()
				.getPath() + "/account/"; // dir to the storage
		
	    public String ACCOUNT_MAINTRANCE_ICON_CACHE = "icon_cache/";
	    private String IMGPATH = ACCOUNT_DIR+ACCOUNT_MAINTRANCE_ICON_CACHE;
	    private String IMAGE_FILE_NAME = "faceImage.jpeg";
	    private String TMP_IMAGE_FILE_NAME = "tmp_faceImage.jpeg";
	    public int TAKE_A_PICTURE = 10;
	    public int SELECT_A_PICTURE = 20;
	    public int SET_PICTURE = 30;
	    public int SET_ALBUM_PICTURE_KITKAT = 40;
	    public int SELECET_A_PICTURE_AFTER_KIKAT = 50;
	    private String mAlbumPicturePath = null;
	    File faceImageFile = null;
	    File tmpFaceImageFile = null;
	
	    /**
	     * Holds the "QuestionsActivity" extra when present. Success in getRevice and onBackPressed
	     * route on it.
	     */
	    private String from_pager = "";
	    
	    /**
	     * Both are set by createFiles to the path of the last cropped avatar JPEG.
	     */
	    private String photoFilePath = "";
	    private File filePhotoUrl = null;
	    
	    
	    
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, otherwise the window feature request is rejected.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			// Devices below API 17 get the alternative layout activity_record_add02. Both layouts
			// must define the same view ids bound in initview.
			if(SDkVersion.getsdkVersion()<Build.VERSION_CODES.JELLY_BEAN_MR1){
				setContentView(R.layout.activity_record_add02);
			} else{
				setContentView(R.layout.activity_record_add);
			}
			
			// initview must run first because initdate and initedit use the widgets it binds, such
			// as bt_jump and the radio buttons.
			initview();
			initdate();
			edit = getIntent().getBooleanExtra("edit", false);
			// The delete button appears only in edit mode, since only then is there a petsId to
			// delete.
			bt_rd_add_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
			if (edit) {
				initedit();
			}
			// userId is needed later for the avatar upload key and the "userId" body field.
			userId =SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");
			if (getIntent().getStringExtra("QuestionsActivity")!=null) {
				from_pager = getIntent().getStringExtra("QuestionsActivity");
				
			}
			   // The keyboard is hidden and input disabled so the breed field acts like a button.
			   // Its click opens the breed picker instead of accepting typed text.
			   InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		        imm.hideSoftInputFromWindow(tv_rc_add_pinzhong.getWindowToken(), 0);  //强制隐藏键盘 
		        tv_rc_add_pinzhong.setInputType(InputType.TYPE_NULL); 
		    		                
			
		}


		private void initdate() {
			// The skip button exists only when the activity is opened with regist=1.
			if (getIntent().getIntExtra("regist", 0)==1) {
				bt_jump.setVisibility(View.VISIBLE);
				bt_jump.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is built on the application context, so its window type is
						// set to a system alert before show().
						AlertDialog.Builder builder= new AlertDialog.Builder(getApplicationContext());
						builder.setTitle("温馨提示");
						builder.setMessage("跳过此环节,可在'宠物档案'.'问诊页面'中再次添加");
						builder.setPositiveButton("跳过",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Skipping sends the same BROADCAST_REGIST that a successful save
								// sends outside the question flow, then closes this screen.
								sendBroadcast(new Intent(MyConstant.BROADCAST_REGIST));
								finish();
							}
						});
						builder.setNegativeButton("继续添加",null);
						AlertDialog dialog = builder.create();
						dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialog.show();

						
					}
				});
			}
			
			   File directory = new File(ACCOUNT_DIR);
		        File imagepath = new File(IMGPATH);
		        
		        if (!directory.exists())
		            directory.mkdir();
		        
		        if (!imagepath.exists())
		            imagepath.mkdir();
		        
		        faceImageFile = new File(IMGPATH, IMAGE_FILE_NAME);
		        tmpFaceImageFile = new File(IMGPATH, TMP_IMAGE_FILE_NAME);
		        // Both placeholder files are created only when neither exists. Any exception here
		        // is silently ignored.
		        try {
		            if (!faceImageFile.exists() && !tmpFaceImageFile.exists()) {
		                faceImageFile.createNewFile();
		                tmpFaceImageFile.createNewFile();
		            }
		        } catch (Exception e) {
		        }
			
		}


		/**
		 * 编辑宠物时用传来的宠物信息填写表单
		 */
		private void initedit() {
			Intent in = getIntent();
			// petsId defaults to 0 when the extra is missing.
			petsId = in.getIntExtra("petsId", 0);
			pet_image = in.getStringExtra("pet_image");
			// The avatar loads asynchronously from the Qiniu base URL plus the stored key.
			new BitmapUtils(getApplicationContext()).display(ib_rd_add_pt, ContextUrl.qiniu + pet_image);
			et_rd_add_name.setText(in.getStringExtra("tv_pet_info_name"));
			species = in.getIntExtra("tv_pet_info_species", 0);
			// The species number is used directly as the spinner index. The spinner listener later
			// sees position == species and so keeps the breed text set below.
			sp_rd_add_lx.setSelection(species);
			gender = in.getIntExtra("tv_pet_info_gender", 1);
			sp_rd_add_xb.setSelection(gender);
			// The age extra is an int and is shown as text; a missing extra shows "0".
			et_rd_add_age.setText(in.getIntExtra("tv_pet_info_age", 0) + "");
			String name = in.getStringExtra("tv_pet_info_variety");
			tv_rc_add_pinzhong.setText(name);
			// The breed id is recovered by matching both species and breed name in pinzhong's data
			// list. If several entries match, the last one wins; with no list or no match, variety
			// keeps its previous value.
			if (pinzhong != null && pinzhong.getData() != null) {
				for (int i = 0; i < pinzhong.getData().size(); i++) {
					if (pinzhong.getData().get(i).getSpecies() == species && pinzhong.getData().get(i).getName().equals(name)) {
						variety = pinzhong.getData().get(i).getId();
					}
				}
			}
			// Each date arrives as a Long in milliseconds. A null leaves the default date string
			// and the "yes" radio unchecked for that item.
			Long time = (Long) in.getSerializableExtra("tv_pet_info_neuter");
			if (time != null) {
				neuterDate = editDate(time, rb_jy_yes, tv_jy_add);
			}
			time = (Long) in.getSerializableExtra("tv_pet_info_multiVaccineTime");
			if (time != null) {
				multiVaccineDate = editDate(time, rb_lmz_yes, tv_lmz_add);
			}
			time = (Long) in.getSerializableExtra("tv_pet_rabiesVaccineTime");
			if (time != null) {
				rabiesVaccineDate = editDate(time, rb_kq_yes, tv_kq_add);
			}
			time = (Long) in.getSerializableExtra("tv_pet_insideDebugTime");
			if (time != null) {
				insideDebugDate = editDate(time, rb_tn_yes, tv_tn_add);
			}
			time = (Long) in.getSerializableExtra("tv_pet_outsideDebugTime");
			if (time != null) {
				outsideDebugDate = editDate(time, rb_tw_yes, tv_tw_add);
			}
		}

		/**
		 * Formats the time in the default time zone as "yyyy-M-d", for example March 7, 2015
		 * becomes "2015-3-7". Checking "yes" fires onCheckedChanged, which reveals the date row,
		 * and the label then shows the same string that is returned for the field.
		 */
		private String editDate(Long time, RadioButton yes, TextView tv) {
			String date = new SimpleDateFormat("yyyy-M-d").format(new Date(time));
			yes.setChecked(true);
			tv.setText(date);
			return date;
		}

		private void initview() {
			((TextView)findViewById(R.id.tv_title)).setText("添加宠物");
			bt_jump = (Button) findViewById(R.id.bt_jump);
			// Hidden by default; initdate reveals it only in the registration flow.
			bt_jump.setVisibility(View.GONE);
			tv_record_add_more = (TextView) findViewById(R.id.tv_record_add_more);
			ib_rd_add_back = (ImageButton) findViewById(R.id.ib_rd_add_back);
			ib_rd_add_pt = (CircularImageView) findViewById(R.id.ib_rd_add_pt);
			et_rd_add_name = (EditText) findViewById(R.id.et_rd_add_name);
			sp_rd_add_lx = (Spinner) findViewById(R.id.sp_rd_add_lx);
			sp_rd_add_lx.setOnItemSelectedListener(new OnItemSelectedListener() {
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Picking a different type clears the breed, because breeds are listed per
					// type. Position 0 and re-selecting the current type keep it, which preserves
					// the breed filled in by initedit.
					if (position != 0 && position != species) {// 换了种类,原先选的品种不再适用
						tv_rc_add_pinzhong.setText("");
					}
					// Position 0 changes nothing, so species stays at its previous value, which is
					// 0 on a fresh form.
					switch (position) {//选择宠物的种类
					case 1:
						species = 1;
						System.out.println("spsdsa111"+species);
						break;
					case 2:
						species = 2;
						System.out.println("spsdsa222"+species);
						break;
					case 3:
						species = 3;
						System.out.println("spsdsa3333"+species);
						break;
					}
					
				}
			});
			sp_rd_add_xb = (Spinner) findViewById(R.id.sp_rd_add_xb);
			sp_rd_add_xb.setOnItemSelectedListener(new OnItemSelectedListener() {
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// As with type, position 0 leaves gender unchanged.
					switch (position) {//选择宠物 性别
					case 1:
						gender = 1;
						break;
					case 2:
						gender = 2;
						break;
			
					}
					
				}
			});
			fl_rd_add = (FrameLayout) findViewById(R.id.fl_rd_add);
			ib_rd_add_yc = (ImageButton) findViewById(R.id.ib_rd_add_yc);//隐藏按钮
			et_rd_add_age = (EditText) findViewById(R.id.et_rd_add_age);//年龄
			tv_rc_add_pinzhong=(EditText) findViewById(R.id.tv_rc_add_pinzhong);//品种
			rg_jy = (RadioGroup) findViewById(R.id.rg_jy);//绝育
			rg_lmz = (RadioGroup) findViewById(R.id.rg_lmz);
			rg_kq = (RadioGroup) findViewById(R.id.rg_kq);
			rg_tn = (RadioGroup) findViewById(R.id.rg_tn);
			rg_tw = (RadioGroup) findViewById(R.id.rg_tw);
			rb_jy_no = (RadioButton) findViewById(R.id.rb_jy_no);//否
			rb_jy_yes = (RadioButton) findViewById(R.id.rb_jy_yes);
			rb_jy_null = (RadioButton) findViewById(R.id.rb_jy_null);//不清楚
			
			ll_jy_date = (LinearLayout) findViewById(R.id.ll_jy_date);
			tv_jy_add = (TextView) findViewById(R.id.tv_jy_add);
			
			rb_lmz_no = (RadioButton) findViewById(R.id.rb_lmz_no);//否
			rb_lmz_yes = (RadioButton) findViewById(R.id.rb_lmz_yes);
			rb_lmz_null = (RadioButton) findViewById(R.id.rb_lmz_null);
			ll_lmz_date = (LinearLayout) findViewById(R.id.ll_lmz_date);
			tv_lmz_add = (TextView) findViewById(R.id.tv_lmz_add);
			
			rb_kq_yes = (RadioButton) findViewById(R.id.rb_kq_yes);
			rb_kq_no = (RadioButton) findViewById(R.id.rb_kq_no);
			rb_kq_null = (RadioButton) findViewById(R.id.rb_kq_null);
			tv_kq_add = (TextView) findViewById(R.id.tv_kq_add);
			ll_kq_date = (LinearLayout) findViewById(R.id.ll_kq_date);
			
			rb_tn_yes = (RadioButton) findViewById(R.id.rb_tn_yes);
			rb_tn_no = (RadioButton) findViewById(R.id.rb_tn_no);
			rb_tn_null = (RadioButton) findViewById(R.id.rb_tn_null);
			ll_tn_date = (LinearLayout) findViewById(R.id.ll_tn_date);
			tv_tn_add = (TextView) findViewById(R.id.tv_tn_add);
			
			rb_tw_yes = (RadioButton) findViewById(R.id.rb_tw_yes);
			rb_tw_no = (RadioButton) findViewById(R.id.rb_tw_no);
			rb_tw_null = (RadioButton) findViewById(R.id.rb_tw_null);
			ll_tw_date = (LinearLayout) findViewById(R.id.ll_tw_date);
			tv_tw_add = (TextView) findViewById(R.id.tv_tw_add);
			
			bt_rd_add_save = (Button) findViewById(R.id.bt_rd_add_save);
			bt_rd_add_delete= (Button) findViewById(R.id.bt_rd_add_delete);
			
			
			et_rd_add_age.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// This only warns and turns the text red when there are more than two
					// characters, for example "100"; input is not blocked. Save checks the length
					// again.
					if (et_rd_add_age.getText().length()>2) {
						TabToast.makeText(getApplicationContext(), "不能超过99..思密达...");
						 et_rd_add_age.setTextColor(getResources().getColor(R.color.red));
					}else{
						 et_rd_add_age.setTextColor(getResources().getColor(R.color.black));
					}
										
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
			
			et_rd_add_name.addTextChangedListener(new TextWatcher() {
	
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Same warning pattern as age, with a limit of 16 characters; save repeats the
					// check.
					if (et_rd_add_name.getText().length()>16) {
						TabToast.makeText(getApplicationContext(), "不能超过16个字..思密达...");
						et_rd_add_name.setTextColor(getResources().getColor(R.color.red));
					}else{
						et_rd_add_name.setTextColor(getResources().getColor(R.color.black));
					}
										
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				
					
				}
			});
			
			
			
			// All five health groups share onCheckedChanged, which tells them apart by group id.
			rg_jy.setOnCheckedChangeListener(this);
			rg_lmz.setOnCheckedChangeListener(this);
			rg_kq.setOnCheckedChangeListener(this);
			rg_tn.setOnCheckedChangeListener(this);
			rg_tw.setOnCheckedChangeListener(this);
			
			// Tapping a date label opens that item's date dialog in onClick.
			tv_jy_add.setOnClickListener(this);
			tv_lmz_add.setOnClickListener(this);
			tv_kq_add.setOnClickListener(this);
			tv_tn_add.setOnClickListener(this);
			tv_tw_add.setOnClickListener(this);
			
			bt_rd_add_save.setOnClickListener(this);
			bt_rd_add_delete.setOnClickListener(this);
			ib_rd_add_yc.setOnClickListener(this);
			ib_rd_add_back.setOnClickListener(this);
			ib_rd_add_pt.setOnClickListener(this);
			tv_rc_add_pinzhong.setOnClickListener(this);


		}

		@SuppressLint("NewApi") @Override
		public void onClick(View v) {

			switch (v.getId()) {
			
			case R.id.ib_rd_add_back:
				// The shared map m carries the analytics parameter for this event and is cleared
				// right after, so the next event starts empty.
				m.put("params", "首页_宠物档案_添加宠物_选择返回");
		        onEventUmeng(this,"homePage_petArchives_addPet_selectBack\t",m,1);
		        m.clear();
		        // Routing back goes through onBackPressed, so the back icon and the system back
		        // key behave the same.
		        onBackPressed();
				break;
			case R.id.ib_rd_add_pt://添加头像
				builder = new AlertDialog.Builder(this);
	        	builder.setTitle("修改宠物头像").setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (item==0) {
							   Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						       // Makes sure /sdcard/LouDi exists before the camera writes into it.
						       createDirHeBTV();
					           String cameraPath = "/LouDi/userphoto.jpg";
						       photoFile = new File(Environment.getExternalStorageDirectory(), cameraPath);
						       intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
						       // Because EXTRA_OUTPUT is set, the photo lands in photoFile, and
						       // the IMAGE_FROM_CAMERA branch of onActivityResult reads it from
						       // there.
						       startActivityForResult(intent, IMAGE_FROM_CAMERA);
						}else if (item==1) {
							Intent intent = new Intent(Intent.ACTION_PICK, null);
							intent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							// The gallery result's data Uri is passed to startPhotoZoom in
							// onActivityResult.
							startActivityForResult(intent, IMAGE_FORM_STORE);
						}
					}
				});
		        builder.create().show();
			
				
				break;

			case R.id.tv_rc_add_pinzhong://品种
				System.out.println(species+"");
				// Breeds depend on the type, so a type must be chosen first; species 0 only shows
				// a hint.
				if (species==0) {
					TabToast.makeText(getApplicationContext(), "请先选择宠物类型");
				} else {
				Intent intent= new Intent();
				intent.setClass(getApplicationContext(), Breed.class);
				intent.putExtra("petspinzhong",species);
				// The type goes along as "petspinzhong". The picked "id" and "name" come back
				// under request code 33.
				startActivityForResult(intent, 33);}
				break;
				
			case R.id.tv_jy_add:
				final Button bt_date_yes01,bt_date_cancel01;
				DatePicker datePicker01;
				final AlertDialog alert01;
				// The five date cases follow the same pattern. Each inflates dialog_date and opens
				// the wheel at 2006, month index 5 (June), day 6.
				builder = new AlertDialog.Builder(this);
				inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.dialog_date, null);
				datePicker01 = (DatePicker) layout.findViewById(R.id.datePicker1);
				datePicker01.setCalendarViewShown(false);
				builder.setTitle("请选择日期");
				builder.setView(layout);
				alert01 = builder.create();
				alert01.show();
				bt_date_yes01 = (Button)layout.findViewById(R.id.bt_date_yes);
				bt_date_cancel01 = (Button)layout.findViewById(R.id.bt_date_cancel);
				// onDateChanged writes the field on every wheel move, not on confirm; for example
				// year 2015, monthOfYear 2, day 7 stores "2015-3-7". Confirm only copies the field
				// to the label.
				datePicker01.init(2006, 5, 6, new OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						 neuterDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;	

					}
				});
				bt_date_yes01.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						tv_jy_add.setText(neuterDate);
						alert01.dismiss();
						
					}
				});
				bt_date_cancel01.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert01.dismiss();
						
					}
				});
				
				break;
			// Same dialog pattern as neutering, writing multiVaccineDate and the tv_lmz_add label.
			case R.id.tv_lmz_add:
				final Button bt_date_yes02,bt_date_cancel02;
				DatePicker datePicker02;
				final AlertDialog alert02;
				builder = new AlertDialog.Builder(this);
				inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.dialog_date, null);
				datePicker02 = (DatePicker) layout.findViewById(R.id.datePicker1);
				datePicker02.setCalendarViewShown(false);
				builder.setTitle("请选择日期");
				builder.setView(layout);
				alert02 = builder.create();
				alert02.show();
				 bt_date_yes02 = (Button)layout.findViewById(R.id.bt_date_yes);
				 bt_date_cancel02 = (Button)layout.findViewById(R.id.bt_date_cancel);
				datePicker02.init(2006, 5, 6, new OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						multiVaccineDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;							

					}
				});
				bt_date_yes02.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						
						tv_lmz_add.setText(multiVaccineDate);
						alert02.dismiss();
						
					}
				});
				bt_date_cancel02.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert02.dismiss();
						
					}
				});
			

				
				break;
			// Same dialog pattern, writing rabiesVaccineDate and the tv_kq_add label.
			case R.id.tv_kq_add:
				final Button bt_date_yes03,bt_date_cancel03;
				DatePicker datePicker03;
				final AlertDialog alert03;
				builder = new AlertDialog.Builder(this);
				inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.dialog_date, null);
				datePicker03 = (DatePicker) layout.findViewById(R.id.datePicker1);
				datePicker03.setCalendarViewShown(false);
				builder.setTitle("请选择日期");
				builder.setView(layout);
				alert03 = builder.create();
				alert03.show();
				bt_date_yes03 = (Button)layout.findViewById(R.id.bt_date_yes);
				bt_date_cancel03 = (Button)layout.findViewById(R.id.bt_date_cancel);
				datePicker03.init(2006, 5, 6, new OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						rabiesVaccineDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;						

					}
				});
				bt_date_yes03.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						tv_kq_add.setText(rabiesVaccineDate);
						alert03.dismiss();
						
					}
				});
				bt_date_cancel03.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert03.dismiss();
						
					}
				});
				
				break;
			// Same dialog pattern, writing insideDebugDate and the tv_tn_add label.
			case R.id.tv_tn_add:
				final Button bt_date_yes04,bt_date_cancel04;
				DatePicker datePicker04;
				final AlertDialog alert04;
				 builder = new AlertDialog.Builder(this);
				inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.dialog_date, null);
				datePicker04 = (DatePicker) layout.findViewById(R.id.datePicker1);
				datePicker04.setCalendarViewShown(false);
				builder.setTitle("请选择日期");
				builder.setView(layout);
				alert04 = builder.create();
				alert04.show();
				bt_date_yes04 = (Button)layout.findViewById(R.id.bt_date_yes);
				bt_date_cancel04 = (Button)layout.findViewById(R.id.bt_date_cancel);
				datePicker04.init(2006, 5, 6, new OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						insideDebugDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;						

					}
				});
				bt_date_yes04.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						tv_tn_add.setText(insideDebugDate);
						alert04.dismiss();
						
					}
				});
				bt_date_cancel04.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert04.dismiss();
						
					}
				});
				
				break;
			// Same dialog pattern, writing outsideDebugDate and the tv_tw_add label.
			case R.id.tv_tw_add:
				final Button bt_date_yes05,bt_date_cancel05;
				DatePicker datePicker05;
				final AlertDialog alert05;
				builder = new AlertDialog.Builder(this);
				inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.dialog_date, null);
				datePicker05 = (DatePicker) layout.findViewById(R.id.datePicker1);
				datePicker05.setCalendarViewShown(false);
				builder.setTitle("请选择日期");
				builder.setView(layout);
				alert05 = builder.create();
				alert05.show();
				bt_date_yes05 = (Button)layout.findViewById(R.id.bt_date_yes);
				bt_date_cancel05 = (Button)layout.findViewById(R.id.bt_date_cancel);
				datePicker05.init(2006, 5, 6, new OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						outsideDebugDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;						
						

					}
				});
				bt_date_yes05.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						tv_tw_add.setText(outsideDebugDate);
						alert05.dismiss();
						
					}
				});
				bt_date_cancel05.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert05.dismiss();
						
					}
				});
				
				break;
				//隐藏区域
			case R.id.ib_rd_add_yc:
				// Toggles the extra-info section and swaps the hint text to match its new state.
				if(flag){
					flag=false;
					fl_rd_add.setVisibility(View.VISIBLE);
					tv_record_add_more.setText("点击小爪爪,收起列表");	
				}else{
					flag=true;
					fl_rd_add.setVisibility(View.GONE);
					tv_record_add_more.setText("填写更多宠物信息,点击小爪爪~");
				}
				break;
				
			case R.id.bt_rd_add_save://提交信息
				m.put("params", "首页_宠物档案_添加宠物_发送宠物");
		        onEventUmeng(this,"homePage_petArchives_addPet_sendPetInfo",m,1);
		        m.clear();
				// The checks run in order and the first failure shows its message and stops the
				// save.
				if (TextUtils.equals("", et_rd_add_name.getText().toString().trim())) {
					TabToast.makeText(getApplicationContext(), "宠物名字不能为空");
				}else if (bitmap==null && !edit) {

					TabToast.makeText(getApplicationContext(), "头像不能为空");
				} else if(et_rd_add_age.getText().length()>2){
					TabToast.makeText(getApplicationContext(), "宠物年龄超过了99,请重新输入..0.0...");
				}else if (TextUtils.equals("", et_rd_add_age.getText().toString().trim())) {
					TabToast.makeText(getApplicationContext(), "宠物年龄不能为空...");
				}else if(et_rd_add_name.getText().length()>16){
					TabToast.makeText(getApplicationContext(), "宠物名字不能大于16个字...");
				}else if (tv_rc_add_pinzhong.getText().toString().trim().equals("")) {
					TabToast.makeText(getApplicationContext(), "请选择宠物的种类");
				}else if (bitmap==null) {//编辑时没换头像
					getRevice(pet_image);
				}else {
					String t=""+System.currentTimeMillis();
					// The upload key is "android" + userId + current millis, for example userId
					// "42" at t "123" gives "android42123". This keeps keys apart per user and per
					// save.
					final String key=new StringBuilder("android").append(userId).append(t).toString(); 
					HttpUtils http = new HttpUtils();
					RequestParams params = new RequestParams("UTF-8");
					params.addHeader("Content-Type", "application/json");
					Map<String, Object> map = new HashMap<String, Object>();
						try {
							// The token request body is an empty JSON object "{}".
							params.setBodyEntity(new StringEntity(JSON.toJSONString(map), HTTP.UTF_8));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						// This dialog stays up until the upload fails or getRevice's request
						// completes.
						MyDialog = ProgressDialog.show(this, " ", " 正在上传..请稍等", true);
						http.send(HttpMethod.POST, new StringBuilder(ContextUrl.Urltotal).append("/base/open/common/get_file_token").toString(),
						 params,new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								 // The upload token is the first entry of the response's data
								 // list.
								 QinNiuToken qinniutoken = JSON.parseObject(responseInfo.result,QinNiuToken.class );
								 final File avatarFile =ImageUtil.saveBitmapFile(bitmap);
								 UploadManager uploadManager = new UploadManager(ContextUrl.upload);
								 
								 // On success the key Qiniu confirms is passed to getRevice and
								 // stored as the pet's avatar.
								 uploadManager.put(avatarFile, key, qinniutoken.getData().get(0), new UpCompletionHandler() {

									@Override
									public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
										System.out.println("qiniu" + key + ",\r\n " + info + ",\r\n " + response);
										if (info.isOK()) {
											 getRevice(key);
										}else {
											// On upload failure the progress dialog is closed
											// here, because getRevice will not run.
											MyDialog.dismiss();
											 TabToast.makeText(getApplicationContext(), "上传头像失败.请稍后再试...");
										}
									}
								}, null);
								 							
							}

							@Override
							public void onFailure(HttpException error,String msg) {

								MyDialog.dismiss();
								TabToast.makeText(getApplicationContext(), "上传头像失败");
							}
						});
						
					}
					
				
					
	
				break;
			case R.id.bt_rd_add_delete:
			
				
				HttpUtils http = new HttpUtils();
				RequestParams param = new RequestParams("UTF-8");
				param.addHeader("Content-Type", "application/json");
				Map<String, Object> map = new HashMap<String, Object>();
				// The delete body is {"petsId": petsId}.
				map.put("petsId", petsId);
					try {
						param.setBodyEntity(new StringEntity(JSON.toJSONString(map), HTTP.UTF_8));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				
				http.send(HttpMethod.POST, new StringBuilder(ContextUrl.Urltotal).append(contextUrl.deletePetInfo).toString(), param,new RequestCallBack<String>() {
					

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// Any HTTP success, whatever its body, reopens the pet list and closes
						// this screen.
						System.out.println("删除成功");
						Intent intent = new Intent(RecordAddActivity.this,PetsActivity.class);
						startActivity(intent);
						finish();
					}
					
					@Override
					public void onFailure(HttpException error,String msg) {

						// A failed delete only logs; the user stays on the form.
						System.out.println("删除失败");
					}
				});	
				
				
				
				break;
				
				
				
			}
			
		
			
		}


		/**
		 * 显示裁剪后的头像,并保存到本地
		 */
		
		private void setPicToView(Intent picdata) {
			// The crop activity was asked for return-data, so the cropped image arrives as the
			// "data" extra.
			Bundle extras = picdata.getExtras();
			if (extras != null) {
				 bitmap = (Bitmap) extras.getParcelable("data");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The bitmap is written as JPEG at quality 100 to the local file through
				// createFiles. The bitmap field itself is what save later uploads.
				bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream); 
				 createFiles(stream.toByteArray());
				
				
				ib_rd_add_pt.setImageBitmap(bitmap);

			}
		}
		/** 
	     * 裁剪图片方法实现 
	     *  
	     * @param uri 
	     */  
	    public void startPhotoZoom(Uri uri) {  
	        // Asks the system crop activity for a 1:1 crop scaled to 100x100. The result is
	        // returned inline as data and handled under CUT_PHOTO.
	        Intent intent = new Intent("com.android.camera.action.CROP");  
	        intent.setDataAndType(uri, "image/*");  
	        // 设置裁剪  
	        intent.putExtra("crop", "true");  
	        // aspectX aspectY 是宽高的比例  
	        intent.putExtra("aspectX", 1);  
	        intent.putExtra("aspectY", 1);  
	        // outputX outputY 是裁剪图片宽高  
	        intent.putExtra("outputX", 100);  
	        intent.putExtra("outputY", 100);  
	        intent.putExtra("return-data", true);  
	      
	        startActivityForResult(intent, CUT_PHOTO);  
	    }  
	    
	    
		  /**
		   * Each call overwrites the same fixed file and records its path. Write errors are only
		   * printed.
		   */
		  private void createFiles(byte[] b) {
			  String path = null;
				 createDirHeBTV();
				 path="/sdcard/LouDi/userphoto.jpg";
			 	 filePhotoUrl = new File(path); 
			 	photoFilePath=path;
			   try {
			 		  FileOutputStream fos = new FileOutputStream(filePhotoUrl);
			 		  fos.write(b);		  
			 		  fos.flush();
			 		} catch (FileNotFoundException e) {
			 			e.printStackTrace();
			 		} catch (IOException e) {
			 			e.printStackTrace();
			 		}
			 	}
	  
	    
		    private void createDirHeBTV() {
				String destDirName = "/sdcard/LouDi";
				File dir = new File(destDirName);
				// 创建文件夹
				if (!dir.exists()) {
					// mkdirs also creates any missing parent directories.
					dir.mkdirs();
				}

			}
	      

		//网络请求添加
		public void getRevice(final String  qiniu_path) {
			
			// The t_id and vcode headers come from shared preferences; both are "" if never
			// stored.
			String	vcode = SharedPreUtil.getString(getApplicationContext(), "VCODE", "");
			String t_id = SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");

			
			RequestParams params = new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			params.addHeader("t_id", t_id);
			params.addHeader("vcode", vcode);
			Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", et_rd_add_name.getText().toString().trim());
				map.put("species", species);
				map.put("variety", variety);		
				map.put("gender", gender);
				// Requires the age text to parse as an int; save only ensures it is non-empty and
				// at most two characters.
				map.put("age", Integer.parseInt(et_rd_add_age.getText().toString().trim()));
				// The neuter flag is 0x02 only when "yes" is checked. "No", "unknown" and no
				// selection all give 0x01.
				short isNeuter = 0x01;
				
				Long neuterTime = null;
				switch (rg_jy.getCheckedRadioButtonId()) {//绝育
				case R.id.rb_jy_no:
					isNeuter = 0x01;
					 neuterTime = null;
					break;
				case R.id.rb_jy_yes:
					isNeuter = 0x02;
					 // The date string is converted only for "yes"; every other choice sends a
					 // null neuter time.
					 neuterTime = FunUtils.getTime(neuterDate);
					break;
				case R.id.rb_jy_null:
					isNeuter = 0x01;
					 neuterTime = null;
					break;

				default:
					break;
				}
				map.put("neuter", neuterTime); 

				// The vaccine and deworming items follow the same rule: a time only for "yes",
				// otherwise null.
				Long multiVaccineTime = null;
				switch (rg_lmz.getCheckedRadioButtonId()) {//联免针
				case R.id.rb_lmz_no:
					 multiVaccineTime = null;
					break;
				case R.id.rb_lmz_yes:
					multiVaccineTime = FunUtils.getTime(multiVaccineDate);
					break;
				case R.id.rb_lmz_null:
					 multiVaccineTime = null;
					break;

				default:
					break;
				}
				map.put("multiVaccineTime", multiVaccineTime);
				
				
				Long rabiesVaccineTime = null;

				switch (rg_kq.getCheckedRadioButtonId()) {//狂犬疫苗
				case R.id.rb_kq_no:
					rabiesVaccineTime = null;
					break;
				case R.id.rb_kq_yes:
					rabiesVaccineTime = FunUtils.getTime(rabiesVaccineDate);
					break;
				case R.id.rb_kq_null:
					 rabiesVaccineTime = null;
					break;

				default:
					break;
				}
				map.put("rabiesVaccineTime", rabiesVaccineTime);
				
				Long insideDebugTime = null;
				switch (rg_tn.getCheckedRadioButtonId()) {//体内驱虫
				case R.id.rb_tn_no:
					 insideDebugTime = null;
					break;
				case R.id.rb_tn_yes:
					  insideDebugTime = FunUtils.getTime(insideDebugDate);
					break;
				case R.id.rb_tn_null:
					 insideDebugTime = null;
					break;
				default:
					break;
				}
				map.put("insideDebugTime", insideDebugTime);
	
				
				Long outsideDebugTime = null;
				switch (rg_tw.getCheckedRadioButtonId()) {//体外驱虫
				case R.id.rb_tw_no:
					outsideDebugTime = null;
					break;
				case R.id.rb_tw_yes:
					 outsideDebugTime = FunUtils.getTime(outsideDebugDate);	
					break;
				case R.id.rb_tw_null:
					outsideDebugTime = null;
					break;
				default:
					break;
				}
				map.put("outsideDebugTime", outsideDebugTime);
				
				// This is either the fresh Qiniu key from save or the unchanged pet_image in edit
				// mode.
				map.put("petsAvator", qiniu_path);
				
				map.put("updateTime", System.currentTimeMillis());
				map.put("userId", userId);
				map.put("isNeuter", isNeuter);
				// The server tells update from add by endpoint, and the id is included only for an
				// update.
				if (edit) {
					map.put("id", petsId);
				}
				
				try {
					params.setBodyEntity(new StringEntity(JSON.toJSONString(map), HTTP.UTF_8));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				System.out.println(JSON.toJSONString(map));
				
				
				HttpUtils http = new HttpUtils();
				// edit chooses the update endpoint over the add endpoint; the body is the same
				// map.
				http.send(HttpMethod.POST, new StringBuilder(ContextUrl.Urltotal).append(edit ? contextUrl.loginUserUpdatePetInfo : contextUrl.loginUserAddPetInfo).toString(), params,new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
							if (MyDialog != null) MyDialog.dismiss();
							System.out.println(responseInfo.result);
							Bean b =JSON.parseObject(responseInfo.result, Bean.class);
							// Status 0 means success. Any other status closes the dialog without a
							// message and leaves the form open.
							if (b.getStatus()==0) {
								System.out.println("成功了");
								Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
								// From the question flow, the questions screen is reopened.
								// Otherwise the registration broadcast is sent and the screen
								// closes; the else-if is always true when the first test fails.
								if (from_pager.equals("QuestionsActivity")) {
									startActivity(new Intent(RecordAddActivity.this, QuestionsActivity.class));
									finish();
								}else if (!from_pager.equals("QuestionsActivity")) {
		                        	   sendBroadcast(new Intent(MyConstant.BROADCAST_REGIST)); 
		                           	   finish();
								}
									

							}
								
								
							}

						@Override
						public void onFailure(HttpException error,String msg) {
							if (MyDialog != null) MyDialog.dismiss();
							System.out.println("失败了");
							Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
						}
				});
				
				
			
			
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// For every group, "yes" shows that item's date row, while "no" and "unknown" hide it.
			switch (group.getId()) {
				case R.id.rg_jy:
					if(checkedId==rb_jy_no.getId()){
						ll_jy_date.setVisibility(View.GONE);
				}else if(checkedId==rb_jy_yes.getId()){
					ll_jy_date.setVisibility(View.VISIBLE);
			}else if(checkedId==rb_jy_null.getId()){
				
				ll_jy_date.setVisibility(View.GONE);
				
			}
				break;
				case R.id.rg_lmz:
					if(checkedId==rb_lmz_no.getId()){
					
						ll_lmz_date.setVisibility(View.GONE);
				}else if(checkedId==rb_lmz_yes.getId()){
				
					ll_lmz_date.setVisibility(View.VISIBLE);
			}else if(checkedId==rb_lmz_null.getId()){
				
				ll_lmz_date.setVisibility(View.GONE);
				
			}
				break;
				case R.id.rg_kq:
					if(checkedId==rb_kq_no.getId()){
						ll_kq_date.setVisibility(View.GONE);
				}else if(checkedId==rb_kq_yes.getId()){
				
					ll_kq_date.setVisibility(View.VISIBLE);
			}else if(checkedId==rb_kq_null.getId()){
				
				ll_kq_date.setVisibility(View.GONE);
				
			}
				break;
				case R.id.rg_tn:
					if(checkedId==rb_tn_no.getId()){
						ll_tn_date.setVisibility(View.GONE);
				}else if(checkedId==rb_tn_yes.getId()){
				
					ll_tn_date.setVisibility(View.VISIBLE);
			}else if(checkedId==rb_tn_null.getId()){
				
				ll_tn_date.setVisibility(View.GONE);
				
			}
				break;
				case R.id.rg_tw:
					if(checkedId==rb_tw_no.getId()){
						ll_tw_date.setVisibility(View.GONE);
				}else if(checkedId==rb_tw_yes.getId()){
				
					ll_tw_date.setVisibility(View.VISIBLE);
			}else if(checkedId==rb_tw_null.getId()){
				
				ll_tw_date.setVisibility(View.GONE);
				
			}
				break;

			default:
				break;
			}}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {

			super.onActivityResult(requestCode, resultCode, data);
			// 处理物种回调 获取品种
			if (requestCode == 33 && data != null) {// 33 -> 跳到品种选择
				String id = data.getStringExtra("id");
				String name = data.getStringExtra("name");

				if (name != null) {
					tv_rc_add_pinzhong.setText(name);
					variety = Integer.parseInt(id);
				}
			}

			// 处理相机回调 获取头像
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			switch (requestCode) {

			case IMAGE_FORM_STORE:
				// 相册
				if (data != null) {
					// The chosen gallery image goes on to cropping.
					startPhotoZoom(data.getData()); 
				}
				break;
			case IMAGE_FROM_CAMERA:
				// 相机
				   startPhotoZoom(Uri.fromFile(photoFile));
				break;
			case CUT_PHOTO:
				// 裁剪图片
				if (data != null) {
					// A finished crop sets the bitmap field, saves it locally and shows it.
					setPicToView(data);
				}
				break;
			}
		}

		/**
		 * Get the value of the data column for this Uri. This is useful for
		 * MediaStore Uris, and other file-based ContentProviders.
		 * 
		 * @param context   The context.
		 * @param uri     The Uri to query.
		 * @param selection   (Optional) Filter used in the query.
		 * @param selectionArgs (Optional) Selection arguments used in the query.	         
		 * @return The value of the _data column, which is typically a file path.
		 */
		public static String getDataColumn(Context context, Uri uri, String selection,String[] selectionArgs) {

			// Only the "_data" column of the first row is read; an empty cursor or a null cursor
			// returns null.
			Cursor cursor = null;
			final String column = "_data";
			final String[] projection = { "_data" };

			try {
				cursor = context.getContentResolver().query(uri, projection,
						selection, selectionArgs, null);
				if (cursor != null && cursor.moveToFirst()) {
					final int index = cursor.getColumnIndexOrThrow(column);
					return cursor.getString(index);
				}
			} finally {
				// The cursor is closed in finally, so it is released even if getColumnIndexOrThrow
				// throws.
				if (cursor != null)
					cursor.close();
			}
			return null;
		}
		
		
		@Override
		public void onBackPressed() {
			// super runs first, then the screen closes. From the question flow nothing else opens;
			// otherwise the pet list is started.
			super.onBackPressed();
			if (from_pager.equals("QuestionsActivity")) {
				
				finish();
			} else {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), PetsActivity.class);
				startActivity(intent);
				finish();
			}
		}


}

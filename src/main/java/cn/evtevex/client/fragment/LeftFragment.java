/*
 * Builds the slide-out drawer that shows the signed-in user's nickname and avatar, lets the user
 * rename themselves or change their avatar, and sends menu taps to other screens or to the login
 * screen. showLogin reads the login flag, name, user id and avatar key from shared preferences
 * when the view is created and again on start and resume. A rename posts the new name to the
 * server and, on status 0, stores it and refreshes the label. An avatar change runs the camera or
 * gallery, then the system cropper, then fetches an upload token, uploads to Qiniu storage, posts
 * the returned key to the server and shows the image from ContextUrl.qiniu plus that key. Fields
 * carry the token and the uploaded key between these asynchronous steps, and message codes 1010
 * and 1020 send UI refreshes through myHandler.
 */
package cn.evtevex.client.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.activity.LoginActivity;
import cn.evtevex.client.activity.MyDoctorActivity;
import cn.evtevex.client.activity.NoticeActivity;
import cn.evtevex.client.activity.PetsActivity;
import cn.evtevex.client.activity.SettingAndHelpActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.base.BaseFragment;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.ImageUtil;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.CircularImageView;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 侧滑抽屉（侧滑抽屉）
 */
public class LeftFragment extends BaseFragment {
	private static final int PICK_CODE = 0x110;
	private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
	/**
	 * Static, like tv_name, so each initView call overwrites it, and the handler and upload
	 * callbacks update whichever view was inflated last.
	 */
	private static View mView;
	private RelativeLayout rl_login;
	private LinearLayout ll_left_pets;
	private LinearLayout ll_left_notice, ll_left_setting, ll_left_doctor,
			ll_left_ask;
	public static final int CUT_PHOTO = 3;
	private int REQUESTCODE_TAKE;
	private RelativeLayout rl_show_name;
	private RelativeLayout rl_revise_name;
	private EditText edt_name;
	private FrameLayout fl_name;
	private AlertDialog.Builder builder;
	private AlertDialog alert;
	private static TextView tv_name;
	private EditText ed_re_name;
	private boolean islogined;
	private String name;
	/**
	 * Filled by showLogin; upDataUserImage builds the storage key from it, so showLogin must have
	 * run before an upload starts.
	 */
	private String userId;
	private CircularImageView iv_head;
	private String avatral;
	private String imagepath;
	private Bitmap imagebitmap;
	private Bitmap bitmap;
	private File photoFile;
	private TextWatcher mTextWatcher;
	/**
	 * Assigned in getQiniuToken's success callback and read by upDataUserImage, which is only
	 * called after that assignment.
	 */
	private String qiniutoken;
	private UploadManager uploadManager;
	/**
	 * Crop output target for chooseBigPhote, which asks the picker to write a file instead of
	 * returning the bitmap in the result.
	 */
	Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
	public int SELECT_A_PICTURE = 20;
	public String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/account/";
	public String ACCOUNT_MAINTRANCE_ICON_CACHE = "icon_cache/";
	private String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;
	private String IMAGE_FILE_NAME = "userfaceImage.jpeg";
	private String TMP_IMAGE_FILE_NAME = "user_tmp_faceImage.jpeg";
	private String mAlbumPicturePath = null;
	File fileone = null;
	File filetwo = null;
	public int TAKE_A_PICTURE = 10;
	public int SET_PICTURE = 30;
	public int SET_ALBUM_PICTURE_KITKAT = 40;
	public int SELECET_A_PICTURE_AFTER_KIKAT = 50;

	@Override
	public View initView() {
		mView = View.inflate(mActivity, R.layout.left_menu, null);
		RelativeLayout layout = (RelativeLayout) mView
				.findViewById(R.id.rl_menu);
		// 用户昵称
		tv_name = (TextView) mView.findViewById(R.id.tv_user_name_left);
		// 用户头像
		iv_head = (CircularImageView) mView.findViewById(R.id.iv_head_view);
		// 修改用户昵称键
		fl_name = (FrameLayout) mView.findViewById(R.id.fl_name);
		// 抽屉用户昵称
		rl_show_name = (RelativeLayout) mView.findViewById(R.id.rl_show_name);
		// 修改昵称
		rl_revise_name = (RelativeLayout) mView
				.findViewById(R.id.rl_revise_name);
		// 输入新昵称
		edt_name = (EditText) mView.findViewById(R.id.edt_name);
		edt_name.setOnFocusChangeListener(new MyFocusChangeListener());
		edt_name.setOnClickListener(new MyOnClickListener());
		// 未登录用户
		rl_login = (RelativeLayout) mView.findViewById(R.id.rl_login);
		// 我的通知
		ll_left_notice = (LinearLayout) mView.findViewById(R.id.ll_left_notice);
		// 设置
		ll_left_setting = (LinearLayout) mView
				.findViewById(R.id.ll_left_setting);
		ll_left_pets = (LinearLayout) mView.findViewById(R.id.ll_left_pets);
		ll_left_doctor = (LinearLayout) mView.findViewById(R.id.ll_left_doctor);
		ll_left_ask = (LinearLayout) mView.findViewById(R.id.ll_left_ask);
		ll_left_pets.setOnClickListener(new PetsOnClickListener());
		ll_left_doctor.setOnClickListener(new DoctorOnClickListener());
		ll_left_ask.setOnClickListener(new AskOnClickListener());
		ll_left_notice.setOnClickListener(new NoticeOnClickListener());
		ll_left_setting.setOnClickListener(new SettingOnClickListener());
		rl_login.setOnClickListener(new LoginOnClickListener());
		rl_show_name.setOnClickListener(new ShowOnClickListener());
		rl_revise_name.setOnClickListener(new ReviseOnClickListener());
		edt_name.setOnFocusChangeListener(new MyOnFocusChangeListener());
		iv_head.setOnClickListener(new ImageHeadOnClickListener());
		// Applies the stored login state right away, so the drawer is correct before onStart and
		// onResume apply it again.
		showLogin();
		return mView;
	}

	// 判断用户信息是否存在
	public void showLogin() {
		// Empty-string defaults mean a missing preference shows a blank name and gives no avatar
		// key, rather than null.
		name = SharedPreUtil.getString(getActivity(), "USER_NAME", "");// 昵称
		userId = SharedPreUtil.getString(getActivity(), "USER_ID", "");// 用户ID
		islogined = SharedPreUtil.getBoolean(getActivity(), "isLogin", false);
		// 头像
		avatral = SharedPreUtil.getString(getActivity(), "avatral", "");
		// Logged in: hide the login row, show the name row in display mode and load the avatar.
		// Logged out: hide the name area and show the login row and the launcher icon.
		if (islogined) {
			rl_login.setVisibility(View.GONE);
			fl_name.setVisibility(View.VISIBLE);
			rl_show_name.setVisibility(View.VISIBLE);
			rl_revise_name.setVisibility(View.GONE);
			tv_name.setText(name);

			// 显示用户头像
			BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
			if (!"".equals(avatral) && avatral != null) {
				// The stored value is a storage key, so it is appended to the ContextUrl.qiniu
				// base to form the image address; e.g. key "142123456" becomes ContextUrl.qiniu +
				// "142123456".
				bitmapUtils.display(iv_head, ContextUrl.qiniu + avatral);
			} else {
				iv_head.setBackgroundResource(R.drawable.ic_launcher);
			}

		} else {
			fl_name.setVisibility(View.GONE);
			rl_login.setVisibility(View.VISIBLE);
			iv_head.setImageResource(R.drawable.ic_launcher);
		}

	}

	// 显示更改名字的dialog
	public void showrevicename() {
		// 最外层Layout布局。
		final View v = View.inflate(mActivity, R.layout.revice_name, null);
		ed_re_name = (EditText) v.findViewById(R.id.ed_re_name);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("请输入你的新昵称").setView(v)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {// 确定按钮的响应事件
							@Override
							public void onClick(final DialogInterface dialog,
									int which) {
								final EditText ed_re_name = (EditText) v
										.findViewById(R.id.ed_re_name);
								ed_re_name
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												7) });
								// Read inside the click handler, so the value is whatever the user
								// had typed when they confirmed.
								final String new_name = FunUtils.isBlankOrNullTo(
										ed_re_name.getText(), "");
								// vcode and t_id come from preferences saved at login and are sent
								// as the lg_code and t_id headers, not in the body.
								String vcode = SharedPreUtil.getString(
										mActivity, "VCODE", "");
								String t_id = SharedPreUtil.getString(mActivity,
										"USER_ID", "");
								// Empty input shows a prompt and sends nothing. Input longer than
								// 14 characters, e.g. 15, is refused with a toast. Input of 1 to
								// 14 characters goes to the server.
								if (!"".equals(new_name)
										&& new_name != null) {
									if (new_name.length() > 14) {
										Toast.makeText(mActivity, "昵称不能超过14个字", Toast.LENGTH_LONG).show();
									} else {
										String url = ContextUrl.Urltotal
												+ contextUrl.reviceusername;
										RequestParams params = new RequestParams(
												"UTF-8");
										params.addHeader("Content-Type",
												"application/json");
										params.addHeader("t_id", t_id);
										params.addHeader("lg_code", vcode);
										Map<String, Object> map = new HashMap<String, Object>();
										// The body is the single JSON field username, e.g.
										// {"username":"Tom"}.
										map.put("username", new_name);
										try {
											params.setBodyEntity(new StringEntity(
													JSON.toJSONString(map),
													"utf-8"));
										} catch (UnsupportedEncodingException e) {

											// If UTF-8 encoding fails, the body stays unset and
											// the request is still sent.
											e.printStackTrace();
										}
										HttpUtils http = new HttpUtils();
										http.send(HttpRequest.HttpMethod.POST, url, params,
												new RequestCallBack<String>() {

													@Override
													public void onSuccess(
															ResponseInfo<String> responseInfo) {
														System.out.println(responseInfo.result);
														Bean b = JSON
																.parseObject(
																		responseInfo.result,
																		Bean.class);
														// Only status 0 counts as success; any other status
														// leaves the stored name and the label unchanged and
														// shows no message.
														if (b.getStatus() == 0) {
															SharedPreUtil
																	.putString(
																			getActivity(),
																			"USER_NAME",
																			new_name);
															// The label is set here through runOnUiThread,
															// directly below, through setName and again through
															// message 1010; each path writes the same text.
															mActivity
																	.runOnUiThread(new Runnable() {

																		@Override
																		public void run() {
																			tv_name.setText(new_name);
																			mView.invalidate();
																			System.out
																					.println("修改昵称啦!!!!!!!!!!!!!!!!!!!1");
																		}
																	});

															tv_name.setText(new_name);
															setName(new_name);

															// The dialog is closed only after the server has
															// accepted the name.
															dialog.dismiss();

															SharedPreUtil
																	.putString(
																			getActivity(),
																			"USER_NAME",
																			new_name);
															Toast.makeText(
																	getActivity(),
																	"修改用户昵称成功",
																	Toast.LENGTH_SHORT)
																	.show();
															((MainActivity) mActivity)
																	.refresh();
															// Message 1010 carries the new name to myHandler,
															// which sets the label and invalidates the drawer
															// view.
															Message mes= new Message();
															mes.what=1010;
															mes.obj=new_name;
															myHandler.sendMessage(mes);
														}
													}

													@Override
													public void onFailure(
															HttpException error,
															String msg) {
														// A network failure leaves the previous name in
														// place everywhere.
														Toast.makeText(
																getActivity(),
																"修改用户昵称失败.请检查网络设置",
																Toast.LENGTH_SHORT)
																.show();
													}
												});
									}

								} else {
									Toast.makeText(mActivity, "请输入你的新昵称", Toast.LENGTH_LONG)
											.show();
								}
							}
						}).setNegativeButton("取消", null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	//修改后刷新昵称
	public Handler myHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// The handler is created with the no-argument constructor, so it runs on the Looper of
			// the thread that constructs the fragment. Code 1010 sets the name label from msg.obj.
			// Code 1020 loads the avatar from ContextUrl.qiniu plus the key in msg.obj and falls
			// back to the launcher icon. Other codes are ignored.
			switch (msg.what) {
			case 1010:
				tv_name.setText((String)msg.obj);
				mView.invalidate();
				break;
				//刷新头像
			case 1020:
				// 显示用户头像
				BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
				System.out.println((String)msg.obj+"头像地址");
				if (!"".equals((String)msg.obj) && (String)msg.obj != null) {
					// The launcher icon serves as both the loading placeholder and the failure
					// image; RGB_565 stores two bytes per pixel, half of what ARGB_8888 uses.
					bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
					bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
					bitmapUtils
							.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
					bitmapUtils.display(iv_head, ContextUrl.qiniu + (String)msg.obj);
				} else {
					iv_head.setBackgroundResource(R.drawable.ic_launcher);
				}
				mView.invalidate();
				break;

			default:
				break;
			}
			
			super.handleMessage(msg);
		};

	};

	/**
	 * Posts the text change to the UI thread, so callers on other threads can use it.
	 */
	public void setName(final String newName) {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				tv_name.setText(newName);
			} 
		});
	}
	
	/**
	 * Uses the same display setup as message 1020 but has no empty-key fallback; the key is
	 * appended to ContextUrl.qiniu as it is.
	 */
	public void setavatral(final String avatral) {
		
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
				
				bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
				bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
				bitmapUtils
						.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
				bitmapUtils.display(iv_head, ContextUrl.qiniu + avatral);
			} 
		});
	}
	
	
	
	/**
	 * Start of the avatar-change chain, reached from ImageHeadOnClickListener when the user is
	 * logged in.
	 */
	public void showReviseHeadImage() {
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("修改宠物头像").setItems(items,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Indexes match items: 0 is the camera and 1 is the gallery; index 2 has
						// no branch here.
						if (item == 1) { // 从相册选择
							Intent intent = new Intent(Intent.ACTION_PICK, null);

							intent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");

							// The gallery result returns with code IMAGE_FORM_STORE, and its
							// content URI is in the result intent.
							startActivityForResult(intent, IMAGE_FORM_STORE);

						} else if (item == 0) {
							// 调用系统相机键
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// 创建图片目录
							createDirHeBTV();
							String cameraPath = "/LouDi/userphoto.jpg";
							photoFile = new File(
									Environment.getExternalStorageDirectory(),
									cameraPath);
							// With EXTRA_OUTPUT the camera writes the full image to photoFile and
							// the result intent may carry no data, so onActivityResult reads
							// photoFile instead.
							cameraIntent.putExtra(
									MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(photoFile));
							startActivityForResult(cameraIntent, IMAGE_FROM_CAMERA);
						}
					}

				});
		AlertDialog alert = builder.create();
		alert.show();
		

	}
	
	// 建立创建宠物图片路径
	private void createDirHeBTV() {
		// 创建文件夹
		// 设置目的路径
		String destDirName = "/sdcard/LouDi";
		File dir = new File(destDirName);
		// mkdirs also creates any missing parent folders. Its return value is not checked, so a
		// failure only shows up when a file is later written there.
		if (!dir.exists()) {// 判断文件夹是否存在
			dir.mkdirs();
		}
	}

	public static final int IMAGE_FORM_STORE = 0x01;
	public static final int IMAGE_FROM_CAMERA = 0x02;
	/**
	 * Dialog labels; their order fixes the indexes tested in showReviseHeadImage.
	 */
	private final CharSequence[] items = { "拍照", "相册", "取消" };
	
	protected void chooseBigPhote() {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);

		intent.setType("image/*");

		intent.putExtra("crop", "true");

		// Sets a 2:1 crop box that produces a 600 by 300 image written to imageUri; return-data
		// false keeps the bitmap out of the result intent.
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 600);
		intent.putExtra("outputY", 300);

		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 90);
	}

	protected void chooseSmallPhote() {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);

		intent.setType("image/*");

		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 2);
		// Uses the same 2:1 box at 200 by 100, but return-data true makes the cropped bitmap come
		// back in the result extras.
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 100);

		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 80);
	}
	
	boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	@Override
	public void onResume() {   
		// Rereads preferences on each resume, so a login or logout done on another screen shows
		// when the drawer comes back.
		showLogin();
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, so backing out of the camera, gallery or
		// cropper leaves the avatar untouched.
		if (resultCode == Activity.RESULT_OK) {
			// Each image source ends in the cropper: gallery and camera results go to
			// startPhotoZoom, whose result comes back as CUT_PHOTO. Other request codes, such as
			// 80 and 90, match no case.
			switch (requestCode) {
			case IMAGE_FORM_STORE: // pick from image
				if (data != null) {
					
					startPhotoZoom(data.getData());
				}
				break;
			case IMAGE_FROM_CAMERA: // pick from camera
				// Uses the file chosen when the camera was launched, since the result intent may
				// be null.
				startPhotoZoom(Uri.fromFile(photoFile));
				break;
			case CUT_PHOTO:
				if (data != null) {
					// data中有数据就拿过来，因为data只返回了缩略图；
					setPicToView(data);
				}
				break;
			}
		}
	}
  /**
   * Set by createFiles to the path it last wrote.
   */
  private String photoFilePath="";
	private File filePhotoUrl=null;

	// 返回data中有数据就拿过来
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		// Continues only when the cropper returned a bitmap under the data extra.
		if (extras != null && extras.getParcelable("data") != null) {
			Bitmap photo = extras.getParcelable("data");// 拿出Bitmap图片
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Compresses to JPEG at quality 100. createFiles writes these bytes to disk, while the
			// bitmap itself is passed to getQiniuToken.
			photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			byte[] b = stream.toByteArray();
			createFiles(b);
			getQiniuToken(photo);
		}
	}
	
	// 调用系统裁剪，裁剪结果通过data返回
		public void startPhotoZoom(Uri uri) {
			// Sets a 1:1 crop box with a 100 by 100 output returned inline as the data extra,
			// which setPicToView then reads.
			Intent intent = new Intent("com.android.camera.action.CROP"); // 调用系统的裁剪；
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1); // X方向上的比例；
			intent.putExtra("aspectY", 1); // Y方向上的比例；设置了宽高比例为1：1
													// 裁剪框比例1:1
			intent.putExtra("outputX", 100);// 裁剪区的宽；
			intent.putExtra("outputY", 100);// 裁剪区的高；裁剪之后输出的图片大小
			intent.putExtra("return-data", true);
			startActivityForResult(intent, CUT_PHOTO); // 启动调整界面；
		}

		private void createFiles(byte[] b) {
			createDirHeBTV();
			// Writes to the same fixed path every time, so each crop overwrites the previous file.
			String path = "/sdcard/LouDi/userphoto.jpg";
			filePhotoUrl = new File(path);
			photoFilePath = path;
			FileOutputStream fos = null;
			// Write errors are only printed. The upload chain continues either way, because
			// getQiniuToken receives the bitmap, not this file.
			try {
				fos = new FileOutputStream(filePhotoUrl);
				fos.write(b);
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Closing in finally releases the stream even when write throws.
					if (fos != null) fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	@Override
	public void onStart() {
		// Does the same refresh as onResume; both run as the fragment becomes visible.
		showLogin();
		super.onStart();
	}
	//获取七牛token值
		public void getQiniuToken(final Bitmap bimap) {
			// The token request posts an empty JSON object {} and sends no user headers.
			String url=ContextUrl.Urltotal+"/base/open/common/get_file_token";
			HttpUtils http=new HttpUtils();
			RequestParams params=new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			Map<String, Object>  map=new HashMap<String, Object>();
			try {
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"utf-8"));
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
			http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Bean b=JSON.parseObject(responseInfo.result,Bean.class);
					// On status 0 the first element of data is taken as the upload token; any
					// other status ends the chain without a message.
					if(b.getStatus()==0){
						System.out.println("获取七牛token成功");
						Bean qiniu=JSON.parseObject(responseInfo.result, Bean.class);
						qiniutoken=(String) qiniu.getData().get(0);
						 // Uploads the File that ImageUtil.saveBitmapFile returns for the cropped
						 // bitmap.
						 upDataUserImage(ImageUtil.saveBitmapFile(bimap));//传入圖片路徑
					}
				}				
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(getActivity(), "获取token失败.请检查网络设置", Toast.LENGTH_SHORT).show();
				}
			});
		} 
		
		// 查询uri对应的文件路径
		public static String getDataColumn(Context context, Uri uri, String selection,
		                                   String[] selectionArgs) {
		    Cursor cursor = null;
		    // Queries only the _data column. Returns null when the query gives no cursor or no
		    // rows, and closes the cursor in finally even if the lookup throws.
		    final String column = "_data";
		    final String[] projection = {
		            column
		    };

		    try {
		        cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
		                null);
		        if (cursor != null && cursor.moveToFirst()) {
		            final int index = cursor.getColumnIndexOrThrow(column);
		            return cursor.getString(index);
		        }
		    } finally {
		        if (cursor != null)
		            cursor.close();
		    }
		    return null;
		}
		private String qiniu_userimage_path;
		//上传头像
		public void upDataUserImage(File path) {
			UploadManager uploadManager = new UploadManager(ContextUrl.upload);// 文件管理器，就是帮上传吧
			final String time=System.currentTimeMillis()+"";
			// The key joins "1", the user id and the millisecond clock, e.g. userId "42" at time
			// 123456 gives "142123456"; the clock part keeps one user's successive uploads
			// distinct.
			final String key = "1" + userId + time;
			String token = qiniutoken; // 你的token 需要从自己的应用服务器获取。
			// The final null passes no upload options.
			uploadManager.put(path, key, token, new UpCompletionHandler() {// 传循环后的byte数组文件，key：文件名，token，上传完后的
																			// 额回掉

						@Override
						public void complete(String key,
								com.qiniu.android.http.ResponseInfo info,
								JSONObject response) {
							// On success only the key, not a full address, is kept and sent to the
							// server; the image address is rebuilt later as ContextUrl.qiniu plus
							// the key.
							if(info.isOK()) {
								qiniu_userimage_path = key;
								upavator(qiniu_userimage_path);
							} else {
								Toast.makeText(getActivity(), "上传图片失败..请稍后再试",
										Toast.LENGTH_SHORT).show();
							}
						}
					}, null);
		}

		protected void upavator(final String imagePath) {
			System.out.println(imagePath+"头像地址01");
			// Unlike the rename request, only the t_id header is sent here, with the body
			// {"avatarUrl": key}.
			String t_id=SharedPreUtil.getString(getActivity(), "USER_ID", "");
			String url=ContextUrl.Urltotal+ContextUrl.updataavatral;
			RequestParams params=new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			Map<String, Object>  map=new HashMap<String, Object>();
			map.put("avatarUrl", imagePath);
			try {
				params.setHeader("t_id",t_id);
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			HttpUtils httpUtils=new HttpUtils();
			httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() { 
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// Runs on any HTTP success; the response body is only printed, not parsed.
					Toast.makeText(getActivity(), "头像更改成功", Toast.LENGTH_SHORT).show();
					System.out.println(responseInfo.result+"头像更改成功");
					
					mActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
							bitmapUtils.display(iv_head, ContextUrl.qiniu+qiniu_userimage_path);
							mView.invalidate();
						}
					});
					
					BitmapUtils	bitmapUtils = new BitmapUtils(getActivity());
					bitmapUtils
							.configDefaultLoadingImage(R.drawable.ic_launcher);
					bitmapUtils
							.configDefaultLoadFailedImage(R.drawable.ic_launcher);
					bitmapUtils
							.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
					bitmapUtils.display(iv_head, ContextUrl.qiniu
							+ qiniu_userimage_path);
					
					// The avatar is redrawn by the runnable above, by the direct display call, by
					// setavatral and by message 1020, all using the same key.
					setavatral(qiniu_userimage_path);
					
					// Storing the key under avatral lets showLogin restore the new avatar on the
					// next start or resume.
					SharedPreUtil.putString(getActivity(), "avatral",
							qiniu_userimage_path);

					((MainActivity) mActivity).refresh();
					Message mes= new Message();
					mes.what=1020;
					mes.obj=qiniu_userimage_path;
					myHandler.sendMessage(mes);
				}
	
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(getActivity(), "头像更改失败.请检查网络再试", Toast.LENGTH_SHORT).show();
				}
			});
		}
	
		
		
		/**
		 * Removes every character except ASCII letters, digits and the CJK ideograph range, then
		 * trims; e.g. "ab-1 2" becomes "ab12". A null input throws from matcher.
		 */
		public static String stringFilter(String input)throws PatternSyntaxException{
			String regEx="[^a-zA-Z0-9一-龥]";  					
			Pattern p=Pattern.compile(regEx);		
			Matcher m=p.matcher(input);
			return m.replaceAll("").trim();	
		}

	// 我的宠物
	class PetsOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The login check uses the static AppInfo.isLogin. When it is false, the target screen
			// name goes along as prePager, and the drawer closes in both branches.
			m.put("params", "首页_选择宠物档案");
			onEventUmeng(getActivity(), "homePage_selectPetArchives", m,
					1);
			m.clear();
			if (!AppInfo.isLogin) {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("prePager", "PetsActivity");
				startActivity(intent);
				((MainActivity) mActivity).getSlidingMenu().toggle();
			} else {
				// 如果登录则跳转到宠物档案
				startActivity(new Intent(mActivity, PetsActivity.class));
				((MainActivity) mActivity).getSlidingMenu().toggle();
			}
		}

	}

	// 我的医生
	class DoctorOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			m.put("params", "设置_选择我的医生");
			onEventUmeng(getActivity(), "configerPage_selectMyDoctor", m,
					1);
			m.clear();

			// Follows the same pattern as the pets item, with MyDoctorActivity as prePager.
			if (!AppInfo.isLogin) {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("prePager", "MyDoctorActivity");
				startActivity(intent);
				((MainActivity) mActivity).getSlidingMenu().toggle();
			} else {
				startActivity(new Intent(mActivity, MyDoctorActivity.class));
				((MainActivity) mActivity).getSlidingMenu().toggle();
			}

		}

	}

	// 选择提问历史
	class AskOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			m.put("params", "设置_选择提问历史");
			onEventUmeng(getActivity(), "configerPage_selectQuestionHistory",
					m, 1);
			m.clear();

			if (!AppInfo.isLogin) {

				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("prePager", "HistoryActivity");
				startActivity(intent);
				((MainActivity) mActivity).getSlidingMenu().toggle();
			} else {
				// When logged in, no screen is started: two broadcasts are sent for receivers
				// elsewhere to act on, then the drawer closes.
				mActivity.sendBroadcast(new Intent(MyConstant.BROADCAST_SERVICE));
				mActivity.sendBroadcast(new Intent(MyConstant.BROADCAST_JUDGE));
				((MainActivity) mActivity).getSlidingMenu().toggle();
			}

		}

	}

	// 选择通知
	class NoticeOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			m.put("params", "设置_选择我的通知");
			onEventUmeng(getActivity(), "configerPage_selectMyNotification", m,
					1);
			m.clear();
			// Unlike the pets, doctor and history items, this item leaves the drawer open in both
			// branches.
			if (!AppInfo.isLogin) {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("prePager", "NoticeActivity");
				startActivity(intent);

			} else {
				startActivity(new Intent(mActivity, NoticeActivity.class));

			}

		}
	}

	// 登录
	class LoginOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Opens login without a prePager extra.
			startActivity(new Intent(mActivity, LoginActivity.class));

		}
	}

	// 选择设置
	class SettingOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			m.put("params", "设置_选择设置");
			onEventUmeng(getActivity(), "configerPage_selectConfiger", m,
					1);
			m.clear();
			// Also leaves the drawer open, with SettingAndHelpActivity as prePager.
			if (!AppInfo.isLogin) {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("prePager", "SettingAndHelpActivity");
				startActivity(intent);
			} else {
				startActivity(new Intent(mActivity, SettingAndHelpActivity.class));

			}
		}
	}

	
	//显示新昵称点击事件
	class ShowOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Opens the rename dialog only when the static login flag is set; otherwise the tap
			// does nothing.
			if (AppInfo.isLogin) {
				showrevicename();
			}
		}
	}
	
	//修改昵称点击事件
	class ReviseOnClickListener implements View.OnClickListener {

	
		@Override
		public void onClick(View v) {
			
		}
	}
	
	//新昵称焦点改变监听
	class MyOnFocusChangeListener implements
	android.view.View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
	
		}
	}
	
	//点击事件
	class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
		}
	}
	
	//编辑栏焦点改变MyFocusChangeListener
	class MyFocusChangeListener implements
			android.view.View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Losing focus switches the name area back to display mode.
			if(!hasFocus){
				rl_show_name.setVisibility(View.VISIBLE);
				rl_revise_name.setVisibility(View.GONE);
			}
		}
	}
	
	//点击图片上传
	class ImageHeadOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Reads the isLogin preference fresh on every tap, instead of using AppInfo.isLogin,
			// and updates islogined with it.
			islogined = SharedPreUtil.getBoolean(getActivity(), "isLogin",
					false);
			if (islogined) {
				showReviseHeadImage();
			} else {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		}

	}
	
}

/*
 * Runs the settings and help screen. onCreate loads the layout, initId looks up the views, and
 * every tap goes to onClick, which switches on the view id. The push switch reads the "toggle"
 * preference, flips it, swaps the on or off drawable and posts the new state through updatepush.
 * The password, about and feedback rows log an event through onEventUmeng with the inherited map
 * m, then open another screen. Logout asks for confirmation first; quit then posts to the logout
 * URL and, on status 0, clears local login state, logs out of EMChatManager and returns to
 * MainActivity.
 */
package cn.evtevex.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class SettingAndHelpActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_back;
	private TextView tv_title,tv_clean_memery;
	private TextView tv_revice_pwd,tv_my_info,tv_suggestion;
	private ToggleButton mToggleButton;
	private ImageView iv_toggle;
	private Button btn_quit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_help_activity);
		// The view fields stay null until initId runs, so it must come before the setText and
		// listener calls below.
		initId();
		tv_title.setText("设置与帮助");
		iv_back.setOnClickListener(this);
		tv_revice_pwd.setOnClickListener(this);
		tv_my_info.setOnClickListener(this);
		tv_suggestion.setOnClickListener(this);
		btn_quit.setOnClickListener(this);
		iv_toggle.setOnClickListener(this);
		
		// The first drawable follows the stored preference. The default is false, so a device with
		// no saved value shows the switch as off.
		Boolean toggle=SharedPreUtil.getBoolean(getApplicationContext(), "toggle", false);
		if(toggle){
			iv_toggle.setBackgroundResource(R.drawable.btn_on);
		}else {
			iv_toggle.setBackgroundResource(R.drawable.btn_off);
		}
	}

	private void initId() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		tv_revice_pwd = (TextView) findViewById(R.id.tv_revice_pwd);
		tv_my_info = (TextView) findViewById(R.id.tv_my_info);
		tv_suggestion = (TextView) findViewById(R.id.tv_suggestion);
		iv_toggle = (ImageView) findViewById(R.id.iv_toggle);
		btn_quit = (Button) findViewById(R.id.btn_quit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_toggle:
			// The stored preference, not the drawable, decides the new state. For example, a
			// stored true sets the off drawable, writes false and calls updatepush(2).
			Boolean toggle=SharedPreUtil.getBoolean(getApplicationContext(), "toggle", false);
			if(toggle){
				iv_toggle.setBackgroundResource(R.drawable.btn_off);
				SharedPreUtil.putBoolean(getApplicationContext(), "toggle", false);
				updatepush(2);
			}else {
				iv_toggle.setBackgroundResource(R.drawable.btn_on);
				SharedPreUtil.putBoolean(getApplicationContext(), "toggle", true);
				updatepush(1);
			}
			break;
		case R.id.tv_revice_pwd:
			// m is shared across clicks. It is cleared after each event so that this "params"
			// value is not carried into the next event.
			m.put("params", "设置_设置_选择修改密码");
            onEventUmeng(this, "configerPage_configer_selectChangePwd", m, 1);
            m.clear();
			Intent intent=new Intent(SettingAndHelpActivity.this, SetingAndHelpItemActivity.class);
			// The password row and the feedback row open the same activity and differ only in the
			// "open_pager" extra: "revice_pwd" here and "suggestion" below.
			intent.putExtra("open_pager", "revice_pwd");
			startActivity(intent);
			break;
		case R.id.tv_my_info:
			m.put("params", "设置_设置_选择关于我们");
            onEventUmeng(this, "configerPage_configer_selectAboutMyself", m, 1);
            m.clear();
			Intent intent2=new Intent(SettingAndHelpActivity.this, WebActivity.class);
			intent2.putExtra("web_pager", "my_info");
			startActivity(intent2);
			break;
		case R.id.tv_suggestion:
			m.put("params", "设置_设置_选择意见反馈");
            onEventUmeng(this, "configerPage_configer_selectFeedback", m, 1);
            m.clear();
			Intent intent3=new Intent(SettingAndHelpActivity.this, SetingAndHelpItemActivity.class);
			intent3.putExtra("open_pager", "suggestion");
			startActivity(intent3);
			break;

		case R.id.btn_quit:
			m.put("params", "设置_设置_选择退出");
            onEventUmeng(this, "configerPage_configer_selectSignOut", m, 1);
            m.clear();
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
	        builder.setTitle("提示");
	        builder.setMessage("你确认要退出吗?");
	        // quit runs only from the positive button. The negative button has a null listener, so
	        // it just closes the dialog.
	        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

	        	@Override
	        	public void onClick(DialogInterface dialog, int which) {
	        		quit();
	        	}
	        });
	        builder.setNegativeButton("取消", null).show();
			break;
		default:
			break;
		}
	}
	
	// status 1 turns push on, 2 turns it off
	private void updatepush(final int status) {
		// The body is a JSON object with userId and status. userId comes from the "userid"
		// preference and is 0 when none is stored; for example, userid 15 with status 1 gives
		// {"userId":15,"status":1}.
		String url=ContextUrl.Urltotal+ContextUrl.push;
		HttpUtils httpUtils=new HttpUtils();
		RequestParams params=new RequestParams();
		params.addHeader("Content-Type", "application/json");
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("userId", SharedPreUtil.getInt(getApplicationContext(), "userid", 0));
		map.put("status", status);
		try {
			// UTF-8 is a charset every JVM must support, so this catch is not expected to run.
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				// The toast text depends on the captured status. Any value other than 1 or 2 shows
				// no toast.
				if(status==1){
					Toast.makeText(getApplicationContext(),"已开启推送", Toast.LENGTH_SHORT).show();
				}else if(status==2){
					Toast.makeText(getApplicationContext(),"已取消推送", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure only a toast appears. The preference and the drawable already changed
				// in onClick are left as they are.
				Toast.makeText(getApplicationContext(),"网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
				
			}
		});
		
	}

	private void quit() {
		String url=ContextUrl.Urltotal+contextUrl.loginUserExitLogin;
		HttpUtils http=new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				// Only a status of 0 clears the login state. Any other status leaves the user
				// logged in and shows nothing.
				Bean b=JSON.parseObject(responseInfo.result, Bean.class);
				if(b.getStatus()==0){
					// The in-memory user and login flag, the stored avatar string and both stored
					// login flags are all reset before MainActivity is started.
					AppInfo.user=null;
					System.out.println("退出成功");
					SharedPreUtil.putString(getApplicationContext(), "avatral", "");
					SharedPreUtil.putBoolean(getApplicationContext(), "isLogin", false);
					SharedPreUtil.putBoolean(getApplicationContext(),"isHuanxinLogin", false);
					AppInfo.isLogin=false;
					logoutHuanxin();
					startActivity(new Intent(SettingAndHelpActivity.this, MainActivity.class));
					// finish takes this screen off the back stack, so Back from MainActivity does
					// not return to the logged-out settings page.
					finish();
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed request is only printed. The user stays logged in and sees no message.
				System.out.println(error.getExceptionCode()+msg);
				System.out.println(msg);
				System.out.println("退出失败");
			}
		});
		
	}
	
	/**
	 * Ends the EMChatManager session; quit resets the matching "isHuanxinLogin" flag.
	 */
	public void logoutHuanxin() {
		EMChatManager.getInstance().logout();
	}
}

/*
 * Covers the account screens: log-in, registration with an SMS code, password reset and change,
 * the push switch, feedback, log-out, stored-user data and the web pages. Each test builds
 * activities directly, fills fields with type, taps with click, and follows a screen change by
 * reading the intent the activity recorded, through next. Verification codes are read from the
 * activity's netCode field rather than from a message, and waitFor covers the server's
 * asynchronous replies. Most flows that change credentials end by logging in with the new ones,
 * which shows the server kept the change.
 */
package cn.evtevex.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evtevex.client.AppTest;
import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.User;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.utils.UserSharedpre;

public class AccountJobsTest extends AppTest {
	/**
	 * The application context is used to read the preferences the screens wrote.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void logInStoresTheUserAndGoesToTheMainScreen() {
		login(PHONE, "000000");
		waitForToast("输入手机号或密码不正确");
		LoginActivity a = login(PHONE, PASSWORD);
		waitFor(a::isFinishing);
		assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
		// Log-in state is kept in two places, AppInfo and preferences, and the user id is stored
		// both as the string USER_ID and as the int userid.
		assertTrue(AppInfo.isLogin && SharedPreUtil.getBoolean(app, "isLogin", false));
		assertEquals("1", SharedPreUtil.getString(app, "USER_ID", ""));
		assertEquals(1, SharedPreUtil.getInt(app, "userid", 0));
		// These two flags come from later asynchronous work, so they get their own wait after the
		// screen has already moved on.
		waitFor(() -> AppInfo.isEasemobLogin && SharedPreUtil.getBoolean(app, "isHavePets", false));
	}

	@Test
	public void logInReturnsToThePageThatAskedForIt() {
		// prePager names the page to return to after log-in.
		LoginActivity a = start(LoginActivity.class, new Intent().putExtra("prePager", "SettingAndHelpActivity"));
		type(a, R.id.edt_use_phone, PHONE);
		type(a, R.id.edt_use_pwd, PASSWORD);
		click(a, R.id.btn_login);
		// Here log-in starts that page for result with request code 444. It finishes only once a
		// RESULT_OK answer arrives.
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(444, r.requestCode);
		assertEquals(SettingAndHelpActivity.class.getName(), r.intent.getComponent().getClassName());
		assertFalse(a.isFinishing());
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
		assertTrue(a.isFinishing());
	}

	@Test
	public void registerGetsTheCodeSetsThePasswordAndOffersTheFirstPet() {
		RegistActivity r = start(RegistActivity.class, null);
		click(r, R.id.tv_xieyi);
		// The agreement link opens a web page chosen by the web_pager extra.
		assertEquals("yonghuxieyi", next(r).getStringExtra("web_pager"));
		type(r, R.id.edt_use_phone, "13900139000");
		type(r, R.id.edt_use_yan, code(r, R.id.tv_phone_message));
		// After a code is requested the button counts down, with the label ending in 秒.
		assertTrue(text(r, R.id.tv_phone_message).endsWith("秒"));
		// After 61 idle seconds the countdown has run out and the label is back to its default.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", text(r, R.id.tv_phone_message));
		((CheckBox) r.findViewById(R.id.cb_xieyi)).setChecked(true);
		click(r, R.id.btn_next);
		RegistNextActivity n = start(RegistNextActivity.class, next(r));
		type(n, R.id.edt_use_pwd, "abcdef");
		type(n, R.id.edt_use_repwd, "abcdef");
		click(n, R.id.btn_tijiao);
		waitFor(n::isFinishing);
		Intent in = next(n);
		assertEquals(RecordAddActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(1, in.getIntExtra("regist", 0));
		int id = SharedPreUtil.getInt(app, "userid", 0);
		// The new account's id is above the seeded user's 1, and registering logs the user in.
		assertTrue(id > 1 && AppInfo.isLogin);
		assertEquals(id + "", SharedPreUtil.getString(app, "USER_ID", ""));
		waitFor(login("13900139000", "abcdef")::isFinishing);
	}

	@Test
	public void forgotPasswordResetsItWithTheCode() {
		// The reset screen is reached through the log-in screen's forget link.
		ForgetActivity f = start(ForgetActivity.class, next(click(start(LoginActivity.class, null), R.id.tv_forget)));
		type(f, R.id.edt_use_phone, PHONE);
		type(f, R.id.edt_use_yan, code(f, R.id.tv_phone_message));
		type(f, R.id.edt_use_new_pwd, "654321");
		type(f, R.id.edt_use_re_new_pwd, "654321");
		click(f, R.id.btn_submit);
		waitForToast("修改密码成功");
		assertEquals(MainActivity.class.getName(), next(f).getComponent().getClassName());
		waitFor(login(PHONE, "654321")::isFinishing);
	}

	@Test
	public void settingsSwitchPushAndChangeThePassword() throws Exception {
		logIn();
		SettingAndHelpActivity s = start(SettingAndHelpActivity.class, null);
		// The push switch toggles on each tap, and the on state is kept in the toggle preference.
		click(s, R.id.iv_toggle);
		waitForToast("已开启推送");
		assertTrue(SharedPreUtil.getBoolean(app, "toggle", false));
		click(s, R.id.iv_toggle);
		waitForToast("已取消推送");
		SetingAndHelpItemActivity p = start(SetingAndHelpItemActivity.class, next(click(s, R.id.tv_revice_pwd)));
		assertEquals(PHONE, text(p, R.id.tv_user_phone));
		// An empty password is refused before the code is checked. With passwords but no code, the
		// wrong-code message follows.
		click(p, R.id.btn_submit);
		assertEquals("密码不能为空,请重新输入", ShadowToast.getTextOfLatestToast());
		type(p, R.id.edt_new_password, "654321");
		type(p, R.id.edt_revice_new_password, "654321");
		click(p, R.id.btn_submit);
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		type(p, R.id.edt_use_yan, code(p, R.id.tv_phone_message));
		type(p, R.id.edt_new_password, "654321");
		type(p, R.id.edt_revice_new_password, "654321");
		click(p, R.id.btn_submit);
		waitFor(p::isFinishing);
		assertEquals(app.getString(R.string.revise_pwd_sucess), ShadowToast.getTextOfLatestToast());
		waitFor(login(PHONE, "654321")::isFinishing);
	}

	@Test
	public void savedUserWithoutAvatarIsReadBackWithoutItsPassword() {
		User u = new User();
		u.setId(1);
		u.setPhone(PHONE);
		u.setPassword(PASSWORD);
		// A user saved with a password must read back its phone, while no value in the UserExtInfo
		// preferences equals the password.
		new UserSharedpre(app).save(u);
		assertEquals(PHONE, new UserSharedpre(app).get().getPhone());
		assertFalse(app.getSharedPreferences("UserExtInfo", Context.MODE_PRIVATE).getAll().containsValue(PASSWORD));
	}

	@Test
	public void settingsSendFeedbackAndLogOut() throws Exception {
		logIn();
		SettingAndHelpActivity s = start(SettingAndHelpActivity.class, null);
		SetingAndHelpItemActivity f = start(SetingAndHelpItemActivity.class, next(click(s, R.id.tv_suggestion)));
		click(f, R.id.btn_text_submit);
		assertEquals("请输入你的建议", ShadowToast.getTextOfLatestToast());
		type(f, R.id.edt_text, "希望增加更多品种");
		click(f, R.id.btn_text_submit);
		waitFor(f::isFinishing);
		assertEquals("建议已提交,感谢您的建议", ShadowToast.getTextOfLatestToast());
		click(s, R.id.btn_quit);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Log-out asks for confirmation, then clears both login flags and returns to the main
		// screen.
		assertEquals("你确认要退出吗?", shadowOf(d).getMessage());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(s::isFinishing);
		assertEquals(MainActivity.class.getName(), next(s).getComponent().getClassName());
		assertFalse(AppInfo.isLogin || SharedPreUtil.getBoolean(app, "isLogin", true));
	}

	@Test
	public void webPagesLoadTheirAddresses() {
		Intent about = next(click(start(SettingAndHelpActivity.class, null), R.id.tv_my_info));
		// Three pages load a server address built from the base URL: the about page from settings,
		// the agreement chosen by extra, and MyWebActivity's relative path joined with a slash.
		// The banner screen loads its URL unchanged.
		assertEquals(ContextUrl.Urltotal + "/base/open/about_us", loaded(start(WebActivity.class, about), R.id.web_web));
		Intent agreement = new Intent().putExtra("web_pager", "yonghuxieyi");
		assertEquals(ContextUrl.Urltotal + "/base/open/user_protocol", loaded(start(WebActivity.class, agreement), R.id.web_web));
		Intent banner = new Intent().putExtra("url", "http://example.org/b");
		assertEquals("http://example.org/b", loaded(start(Web_Activity.class, banner), R.id.wv_lunbo));
		Intent grid = new Intent().putExtra("url", "base/open/about_us");
		assertEquals(ContextUrl.Urltotal + "/base/open/about_us", loaded(start(MyWebActivity.class, grid), R.id.my_web));
	}

	@Test
	public void checksRefusePhoneFormatsMismatchesAndWrongCodes() {
		// An eleven-digit number starting 12 fails the phone format check before any request.
		login("12345678901", PASSWORD);
		assertEquals("请正确填写手机号！", ShadowToast.getTextOfLatestToast());
		RegistActivity r = start(RegistActivity.class, null);
		type(r, R.id.edt_use_phone, "2390013900");
		click(r, R.id.tv_phone_message);
		assertEquals("请正确填写手机号！", ShadowToast.getTextOfLatestToast());
		type(r, R.id.edt_use_phone, "13900139000");
		String code = code(r, R.id.tv_phone_message);
		// Adding a digit makes the typed code differ from netCode.
		type(r, R.id.edt_use_yan, code + "1");
		click(r, R.id.btn_next);
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
		type(r, R.id.edt_use_yan, code);
		click(r, R.id.btn_next);
		assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
		// A password screen built from an empty intent still checks that both entries match.
		RegistNextActivity n = start(RegistNextActivity.class, new Intent());
		type(n, R.id.edt_use_pwd, "abcdef");
		type(n, R.id.edt_use_repwd, "abcdeg");
		click(n, R.id.btn_tijiao);
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
	}

	private static <T extends Activity> T start(Class<T> c, Intent in) {
		return Robolectric.buildActivity(c, in).setup().get();
	}

	private static LoginActivity login(String phone, String password) {
		LoginActivity a = start(LoginActivity.class, null);
		type(a, R.id.edt_use_phone, phone);
		type(a, R.id.edt_use_pwd, password);
		click(a, R.id.btn_login);
		return a;
	}

	/** Taps "get code" and reads the code that the server sent (the user's SMS). */
	private static String code(Activity a, int button) {
		click(a, button);
		// Polls the activity's netCode field until the server's reply has filled it with a
		// non-empty value.
		waitFor(() -> ReflectionHelpers.getField(a, "netCode") != null && !"".equals(ReflectionHelpers.getField(a, "netCode")));
		return ReflectionHelpers.getField(a, "netCode");
	}

	private static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static Activity click(Activity a, int id) {
		a.findViewById(id).performClick();
		return a;
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity removes the recorded intent, so each started screen can be read once.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static String loaded(Activity a, int web) {
		// Returns the last URL the shadowed WebView was asked to load, so no page content is
		// fetched.
		return shadowOf((android.webkit.WebView) a.findViewById(web)).getLastLoadedUrl();
	}
}

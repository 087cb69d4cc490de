/*
 * Tests the splash and guide, MainActivity with its three pager pages, the login redirect for a
 * logged-out user, the drawer rows, renaming, avatar pick, crop and upload, page teardown, the
 * network-settings helpers and chat command handling. State carries between steps through
 * SharedPreUtil preferences and the server behind AppRunner.SERVER. logIn returns the server's
 * user, so a second call reads what the screen saved. Screens are followed through the Intents
 * they start: assertStarted consumes one and requires that nothing else was started, and waitFor
 * covers answers that arrive on other threads.
 */
package cn.evtevex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.activity.LoginActivity;
import cn.evtevex.client.activity.MyDoctorActivity;
import cn.evtevex.client.activity.NoticeActivity;
import cn.evtevex.client.activity.PetsActivity;
import cn.evtevex.client.activity.SettingAndHelpActivity;
import cn.evtevex.client.base.impl.HomePagerFragment;
import cn.evtevex.client.base.impl.MapPagerFragment;
import cn.evtevex.client.base.impl.ServicePagerFragment;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;

/** The start's splash and guide, the main screen with its three pages, and its drawer. */
public class MainScreenJobsTest extends AppTest {

	@Test
	public void firstStartShowsTheGuideWhoseLastPageOpensTheMainScreenFromThenOn() {
		// On a first start no guide flag is stored. Idling 2500 ms carries the splash past its
		// delay, after which it finishes and starts the guide.
		WelcomeUI w = Robolectric.buildActivity(WelcomeUI.class).setup().get();
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		assertTrue(w.isFinishing());
		Intent guide = shadowOf(w).getNextStartedActivity();
		assertEquals(NavigationActivity.class.getName(), guide.getComponent().getClassName());
		NavigationActivity n = Robolectric.buildActivity(NavigationActivity.class, guide).setup().get();
		ViewPager pages = (ViewPager) n.findViewById(R.id.guid_vp_viewpager);
		// The guide has 3 pages, and its enter button stays hidden until the last page, index 2,
		// is current.
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(View.GONE, n.findViewById(R.id.btn_jin_shouye).getVisibility());
		pages.setCurrentItem(2);
		n.findViewById(R.id.btn_jin_shouye).performClick();
		// Reading with a default of true means a missing key counts as guide not yet seen; only
		// the button's write makes it false.
		assertFalse(SharedPreUtil.getBoolean(n, "ShowGuideBln", true));
		assertStarted(n, MainActivity.class, null);

		// A second splash reads the stored false and goes straight to the main screen.
		w = Robolectric.buildActivity(WelcomeUI.class).setup().get();
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		assertStarted(w, MainActivity.class, null);
	}

	@Test
	public void mainScreenOpensItsThreePagesCachesBreedsKeepsTheCityAndLeavesOnASecondBack() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address city = new Address(Locale.CHINA);
		city.setLocality("上海市");
		// The fix and the geocoder answer feed the city lookup. The name, city id and latitude
		// asserted below all come from them.
		shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(city));
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the four lists and the breed cache, which stores names under numeric keys such
		// as "8" and "1".
		waitFor(() -> rows(a, R.id.lv_home) > 0 && rows(a, R.id.lv_history_activity) > 0 && rows(a, R.id.lv_cat) > 0
				&& rows(a, R.id.lv_dog) > 0 && "仓鼠".equals(SharedPreUtil.getString(app, "8", "")));
		// The city id is awaited on its own, since it is written after a separate answer from the
		// other loads.
		waitFor(() -> SharedPreUtil.getInt(app, "cityid", 0) == 2);
		assertEquals("上海市", SharedPreUtil.getString(app, "CITYNAME", ""));
		// The latitude is read straight from the "config" preferences as a float, so 31.23 is
		// compared as a float.
		assertEquals(31.23f, app.getSharedPreferences("config", Context.MODE_PRIVATE).getFloat("LATITUDE", 0), 0);
		assertEquals("布偶猫", SharedPreUtil.getString(app, "1", ""));

		ViewPager pager = (ViewPager) a.findViewById(R.id.vp_content_pager);
		// The three tab buttons select pager indexes 1, 2 and 0.
		a.findViewById(R.id.rl_know).performClick();
		assertEquals(1, pager.getCurrentItem());
		a.findViewById(R.id.rl_near).performClick();
		assertEquals(2, pager.getCurrentItem());
		a.findViewById(R.id.rl_home).performClick();
		assertEquals(0, pager.getCurrentItem());

		// The first back press only toasts and keeps the activity. A second press right after
		// finishes it.
		a.onBackPressed();
		assertEquals("再按一次,退出", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void loggedOutUserIsSentToLoginWithThePageToReturnTo() {
		// No logIn here, so the drawer shows its login row and hides the name.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_login).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.fl_name).getVisibility());
		// While logged out, the know tab does not switch pages. It starts login with
		// "HistoryActivity" as the page to return to, and the pager stays at 0.
		a.findViewById(R.id.rl_know).performClick();
		assertStarted(a, LoginActivity.class, "HistoryActivity");
		assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_content_pager)).getCurrentItem());
		// rows and back are parallel arrays: each drawer row must start login with the matching
		// prePager, and the login row itself passes none.
		int[] rows = { R.id.rl_login, R.id.ll_left_notice, R.id.ll_left_setting, R.id.ll_left_pets, R.id.ll_left_doctor, R.id.ll_left_ask };
		String[] back = { null, "NoticeActivity", "SettingAndHelpActivity", "PetsActivity", "MyDoctorActivity", "HistoryActivity" };
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			assertStarted(a, LoginActivity.class, back[i]);
		}
	}

	@Test
	public void drawerShowsTheUserAndOpensHisScreens() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.rl_login).getVisibility());
		assertEquals("小明", ((TextView) a.findViewById(R.id.tv_user_name_left)).getText().toString());
		// The avatar image loads asynchronously, so the test waits until a bitmap drawable is set.
		waitFor(() -> ((ImageView) a.findViewById(R.id.iv_head_view)).getDrawable() instanceof BitmapDrawable);
		int[] rows = { R.id.ll_left_notice, R.id.ll_left_setting, R.id.ll_left_pets, R.id.ll_left_doctor };
		Class<?>[] screens = { NoticeActivity.class, SettingAndHelpActivity.class, PetsActivity.class, MyDoctorActivity.class };
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			assertStarted(a, screens[i], null);
		}
		// The ask row switches the pager to index 1 instead of starting a screen. Idling runs the
		// posted switch, and nothing may be started.
		a.findViewById(R.id.ll_left_ask).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content_pager)).getCurrentItem());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void renameRefusesAnEmptyNameAndShowsAndStoresTheNewOne() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// An empty name is refused with a toast, and nothing is stored.
		rename(a, "");
		assertEquals("请输入你的新昵称", ShadowToast.getTextOfLatestToast());
		rename(a, "小红");
		// The stored name changes only after the server answers. The label, the toast and the
		// server's own user are then checked in turn.
		waitFor(() -> "小红".equals(SharedPreUtil.getString(a, "USER_NAME", "")));
		assertEquals("小红", ((TextView) a.findViewById(R.id.tv_user_name_left)).getText().toString());
		assertEquals("修改用户昵称成功", ShadowToast.getTextOfLatestToast());
		assertEquals("小红", logIn().getUsername());
	}

	@Test
	public void croppedPictureIsUploadedAndBecomesTheShownAvatar() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The avatar opens a choice dialog. Item 1 leads to picking a picture from the gallery.
		a.findViewById(R.id.iv_head_view).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A picked picture is answered with a crop request, whose result must carry the bitmap in
		// its "data" extra.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		// Waits until the avatar key stored after the upload answer starts with "11".
		waitFor(() -> SharedPreUtil.getString(a, "avatral", "").startsWith("11"));
		String key = SharedPreUtil.getString(a, "avatral", "");
		assertEquals("头像更改成功", ShadowToast.getTextOfLatestToast());
		// A shown width of 100 proves the avatar is the cropped 100×100 bitmap, not the earlier
		// image.
		waitFor(() -> ((ImageView) a.findViewById(R.id.iv_head_view)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_head_view)).getDrawable()).getBitmap().getWidth() == 100);
		// The server's user must hold the same key the screen stored.
		assertEquals(key, logIn().getAvatarUrl());
	}

	@Test
	public void cropWithoutAPictureLeavesTheAvatarAsItWas() throws Exception {
		// The key is read before the crop so that it can be compared after.
		String key = logIn().getAvatarUrl();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.iv_head_view).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		// This crop result carries only an "output" URI and no "data" bitmap, so the stored key
		// must stay as it was.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", Uri.parse("file:///sdcard/temp.jpg")));
		shadowOf(a.getMainLooper()).idle();
		assertEquals(key, SharedPreUtil.getString(a, "avatral", ""));
	}

	@Test
	public void pagesLeftBeforeOrAfterTheyLoadLeaveNothingRunningAndANewMainScreenStillSwitchesTabs() throws Exception {
		logIn();
		synchronized (AppRunner.SERVER) { // a slow server: its answers come after the user has left
			// All three pages are attached and their host torn down while the block holds the
			// server's monitor.
			ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
			host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePagerFragment())
					.add(android.R.id.content, new ServicePagerFragment()).add(android.R.id.content, new MapPagerFragment()).commitNow();
			host.pause().stop().destroy();
		}
		// pagerCount reaching 3 shows the held-back answers have landed, after their pages' host
		// was destroyed.
		waitFor(() -> SharedPreUtil.getInt(RuntimeEnvironment.getApplication(), "pagerCount", 1) == 3);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		ViewPager banner = (ViewPager) c.get().findViewById(R.id.vp_home);
		waitFor(() -> banner.getAdapter() != null && rows(c.get(), R.id.lv_history_activity) > 0);
		c.pause().stop().destroy();
		// The banner's page is recorded after the screen is destroyed. Five idle seconds without a
		// change show that no timer still turns it.
		int page = banner.getCurrentItem();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(page, banner.getCurrentItem());

		// A fresh main screen must still switch tabs from the drawer after the teardown above.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.ll_left_ask).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content_pager)).getCurrentItem());
	}

	@Test
	public void networkSettingsOpenForTheNetworkThatIsOffAndNotForAMissingRadio() {
		// The network helpers need only a context that can start activities, so a plain Activity
		// is enough.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		// With wifi disconnected, the wifi helper opens the wifi settings.
		NetStatusUtil.isWifiInvalidSetting(a);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		// Mobile is connected, so the mobile helper starts nothing.
		NetStatusUtil.is3GInvalidSetting(a);
		assertNull(shadowOf(a).getNextStartedActivity());
		// With no mobile network info at all, the helper must still start nothing.
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		NetStatusUtil.is3GInvalidSetting(a);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void chatCommandAfterTheMainScreenStopsAndStartsAgainIsHandledOnce() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// Stopping and starting again must not leave two handlers registered, which the single
		// toast below checks.
		c.pause().stop().start().resume();
		int toasts = ShadowToast.shownToastCount();
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		m.setFrom("doctor2");
		m.addBody(new CmdMessageBody("doctor2"));
		// A command message from "doctor2" must give exactly one toast and one dialog.
		EMChatManager.getInstance().deliver(m);
		shadowOf(c.get().getMainLooper()).idle();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("收到医生接诊信息,是否查看", shadowOf(d).getMessage().toString());
		// Accepting the dialog opens ChatActivity for the sender, named in toChatUsername.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(c.get().getMainLooper()).idle();
		Intent chat = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("doctor2", chat.getStringExtra("toChatUsername"));
	}

	private static void rename(MainActivity a, String name) {
		// The name row opens a dialog. The text goes into its field, and the positive button
		// submits it.
		a.findViewById(R.id.rl_show_name).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.ed_re_name)).setText(name);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the submit posted, so the toast or stored name can be checked right
		// after.
		shadowOf(a.getMainLooper()).idle();
	}

	private static int rows(Activity a, int id) {
		ListView l = (ListView) a.findViewById(id);
		return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/**
	 * Consumes the next started Intent and checks its class and its prePager extra, null when
	 * absent. It then requires that nothing else was started.
	 */
	private static void assertStarted(Activity from, Class<?> screen, String prePager) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		assertEquals(prePager, i.getStringExtra("prePager"));
		assertNull(shadowOf(from).getNextStartedActivity());
	}
}

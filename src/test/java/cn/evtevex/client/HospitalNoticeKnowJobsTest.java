/*
 * Drives the hospital list, hospital detail and map screens, the handoff to an installed map app,
 * the notice list, the encyclopedia tabs and two screens opened directly, all under Robolectric.
 * Each test first sets device or server state: a last known GPS fix, installed packages, or rows
 * in the server's db reached by reflection. It then builds activities and waits with waitFor for
 * their asynchronous loads. Each next screen is built from the Intent the previous one started, so
 * extras pass along as in the app. The helpers at the end read what screens show: data-row counts,
 * one row's texts joined by spaces, and which of a page's four state views is visible.
 */
package cn.evtevex.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.evtevex.client.activity.HereActivity;
import cn.evtevex.client.activity.HospitalActivity;
import cn.evtevex.client.activity.HospitalMapActivity;
import cn.evtevex.client.activity.KnowItemActivity;
import cn.evtevex.client.activity.NoticeActivity;
import cn.evtevex.client.activity.RecordActivity;
import cn.evtevex.client.base.impl.KnowPagerFragment;
import cn.evtevex.client.fragment.ContentPage;

/** Hospitals and their map, notices, the pet encyclopedia, the screens nothing starts. */
public class HospitalNoticeKnowJobsTest extends AppTest {

	@Test
	public void hospitalsByDistanceAndByServerOrderOpenTheHospitalItsMapAndTheInstalledMapApp() {
		// The distances and the navigation origin asserted below are measured from this fix, so
		// moving it changes those strings.
		locateAt(39.97, 116.31);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.rl_near).performClick();
		ListView distance = (ListView) a.findViewById(R.id.lv_dog), moods = (ListView) a.findViewById(R.id.lv_cat);
		// Positions are adapter positions with header rows included, which is why the two
		// hospitals are read at 1 and 2 while rows counts 2.
		waitFor(() -> distance.getAdapter() != null && rows(distance) == 2 && rows(moods) == 2);
		assertTrue(row(distance, 1).startsWith("北京宠物之家诊所 1.58公里"));
		assertTrue(row(distance, 2).startsWith("北京爱宠动物医院 14.12公里"));
		assertTrue(row(moods, 1).startsWith("北京爱宠动物医院 北京市朝阳区"));
		// The switch button moves vp_map to its second page, index 1.
		a.findViewById(R.id.bt_map_moods).performClick();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_map)).getCurrentItem());

		// Position 1 is the nearer hospital, so the detail screen built next must show that
		// hospital's name.
		distance.performItemClick(null, 1, 0);
		Intent hospital = shadowOf(a).getNextStartedActivity();
		assertEquals(HospitalActivity.class.getName(), hospital.getComponent().getClassName());
		// Building from the started Intent hands the detail screen the extras the list put on it.
		// The name arrives asynchronously, hence the wait.
		HospitalActivity h = Robolectric.buildActivity(HospitalActivity.class, hospital).setup().get();
		waitFor(() -> text(h, R.id.tv_hospital_name).equals("北京宠物之家诊所"));
		h.findViewById(R.id.ll_hospital_map).performClick();
		HospitalMapActivity m = Robolectric.buildActivity(HospitalMapActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
		assertEquals("北京市海淀区中关村大街27号", text(m, R.id.tv_map_hospital_address));
		// Both travel times are filled after a route answer, so the test waits on the walk time
		// before reading both.
		waitFor(() -> text(m, R.id.tv_walk).length() > 0);
		assertEquals("3分钟", text(m, R.id.tv_drive));
		assertEquals("18分钟", text(m, R.id.tv_walk));

		// With exactly one map package installed, the chooser offers one item and item 0 is that
		// app.
		install("com.baidu.BaiduMap");
		m.findViewById(R.id.bt_gps).performClick();
		ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "百度地图" }, choice.getItems());
		choice.clickOnItem(0);
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent nav = shadowOf(m).getNextStartedActivity();
		assertEquals("com.baidu.BaiduMap", nav.getPackage());
		// The data URI must carry the origin at the fix set above and the destination at the
		// hospital's coordinates.
		assertTrue(nav.getDataString(), nav.getDataString().contains("origin=latlng:39.97,116.31|name:我的位置&destination=latlng:39.9834,116.3162|"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void moreThanTenHospitalsLoadTenMoreAtEachListsEnd() {
		// The server's list holds its own element type, so it is handled only through List and
		// Map, and each copy is made with that type's clone.
		List<Map<String, Object>> hospitals = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(AppRunner.SERVER, "db"),
				"getJSONArray", ClassParameter.from(String.class, "hospitals"));// the server's own classes: reached through List and Map
		// With 19 copies (ids 100 to 118) beside the two hospitals already there, each list holds
		// 21. It loads 10 at first, 20 after one more page, and 21 after the last.
		for (int i = 0; i < 19; i++) {
			Map<String, Object> h = ReflectionHelpers.callInstanceMethod(hospitals.get(0), "clone");
			h.put("id", 100 + i);
			hospitals.add(h);
		}
		locateAt(39.97, 116.31);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.rl_near).performClick();
		ListView distance = (ListView) a.findViewById(R.id.lv_dog), moods = (ListView) a.findViewById(R.id.lv_cat);
		waitFor(() -> distance.getAdapter() != null && rows(distance) == 10 && rows(moods) == 10);
		for (ListView l : new ListView[] { distance, moods }) {
			for (int n : new int[] { 20, 21 }) {
				// The last adapter position is the row that asks for more. Clicking it and then
				// idling 2 seconds lets the next page land before rows is counted.
				l.getAdapter().getView(l.getCount() - 1, null, l).performClick();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
				assertEquals(n, rows(l));
			}
		}
	}

	@Test
	public void navigationWithoutAMapAppShowsItsMessageAndWithBothOffersBoth() {
		locateAt(39.97, 116.31);
		// The Intent is built by hand with the extra keys the map screen reads, so no list or
		// detail screen is needed.
		Intent i = new Intent().putExtra("lat", 39.9087).putExtra("Lng", 116.4551).putExtra("name", "北京爱宠动物医院");
		HospitalMapActivity m = Robolectric.buildActivity(HospitalMapActivity.class, i).setup().get();
		m.findViewById(R.id.bt_gps).performClick();
		// With no map package installed, the button only shows a toast, and no chooser dialog is
		// created.
		assertEquals("您手机还没有安装导航地图软件", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		install("com.baidu.BaiduMap");
		install("com.autonavi.minimap");
		m.findViewById(R.id.bt_gps).performClick();
		ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "百度地图", "高德地图" }, choice.getItems());
		// Item 1 is the second offered app, so the started Intent must target that package and
		// carry its lat and lon parameters.
		choice.clickOnItem(1);
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent nav = shadowOf(m).getNextStartedActivity();
		assertEquals("com.autonavi.minimap", nav.getPackage());
		assertTrue(nav.getDataString(), nav.getDataString().contains("&lat=39.9087&lon=116.4551&"));
	}

	@Test
	public void drawerOpensTheUsersNotices() throws Exception {
		// The notices belong to the logged-in user, so the drawer row opens them only after logIn.
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.ll_left_notice).performClick();
		NoticeActivity n = Robolectric.buildActivity(NoticeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = (ListView) n.findViewById(R.id.lv_notice);
		// This list has no header, so its count is its two notices and the first one is read at
		// position 0.
		waitFor(() -> list.getCount() == 2);
		assertTrue(row(list, 0).startsWith("疫苗提醒 咪咪的猫三联疫苗快到期了。"));
	}

	@Test
	public void encyclopediaTabsShowLoadingErrorRetryEmptyAndAPetsPage() throws Exception {
		// Dropping every species-3 entry leaves the third tab with no data, so that tab must end
		// on its empty view, index 2.
		@SuppressWarnings("unchecked")
		Map<String, Object> db = (Map<String, Object>) field(AppRunner.SERVER, "db");
		((List<?>) db.get("encyclopedia")).removeIf(p -> ((Map<?, ?>) p).get("species").equals(3));
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		KnowPagerFragment know = new KnowPagerFragment();
		// commitNow attaches the fragment at once, so its title and tabs exist for the assertions
		// that follow.
		a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, know).commitNow();
		assertEquals("宠物全书", text(a, R.id.tv_public_title));
		// The tabs are private fields, read with field, which also searches superclasses.
		ContentPage dogs = (ContentPage) field(know, "tab01"), cats = (ContentPage) field(know, "tab02"), others = (ContentPage) field(know, "tab03");
		assertEquals(0, shown(dogs));
		// the page checks its data before the first answer is let in: the error page, whose retry then finds it
		for (int i = 0; i < 1000 && (Integer) field(dogs, "mState") == 1; i++) {
			Thread.sleep(10);
		}
		waitFor(() -> shown(dogs) == 1);
		// A retry must return the page to its loading view, 0, and then reach the success view, 3.
		dogs.findViewById(R.id.btn_reload).performClick();
		assertEquals(0, shown(dogs));
		waitFor(() -> shown(dogs) == 3);
		ListView dogList = (ListView) a.findViewById(R.id.lv_dog);
		assertEquals("金毛寻回犬 聪明友善,适合家庭", row(dogList, 1));

		// The third button selects pager index 2, the tab emptied at the start of this test.
		a.findViewById(R.id.bt_know_viepager03).performClick();
		assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_know)).getCurrentItem());
		waitFor(() -> shown(others) == 2);
		a.findViewById(R.id.bt_know_viepager02).performClick();
		waitFor(() -> shown(cats) == 3);
		((ListView) a.findViewById(R.id.lv_cat)).performItemClick(null, 1, 0);
		KnowItemActivity k = Robolectric.buildActivity(KnowItemActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("布偶猫", text(k, R.id.tv_pet_name_ppppp));
		assertEquals("双色、手套色、重点色", text(k, R.id.tv_HairColor));
		// A delta of 0 makes these rating checks exact.
		assertEquals(5f, ((RatingBar) k.findViewById(R.id.rb_nr)).getRating(), 0);
		assertEquals(3f, ((RatingBar) k.findViewById(R.id.rb_iq)).getRating(), 0);
		k.findViewById(R.id.cancel).performClick();
		assertTrue(k.isFinishing());

		// Tapping the user icon must open the sliding menu rather than start a screen.
		a.findViewById(R.id.iv_user).performClick();
		assertTrue(a.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void screensNothingStartsOpenAndATapOutsideHidesTheKeyboard() {
		// HereActivity needs no extras, so it is built without an Intent.
		HereActivity h = Robolectric.buildActivity(HereActivity.class).setup().get();
		assertEquals("我到过这儿", text(h, R.id.tv_public_title));
		View edit = h.findViewById(R.id.edt_text);
		edit.requestFocus();
		// The shadow's current focus is set so that the activity sees the edit field as focused
		// when the outside touch arrives.
		shadowOf(h).setCurrentFocus(edit);
		InputMethodManager imm = (InputMethodManager) h.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// A down event at (10, 10) on the root view counts as a tap outside the field and must
		// hide the soft keyboard.
		h.findViewById(R.id.sv_root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());
		h.findViewById(R.id.iv_back).performClick();
		assertTrue(h.isFinishing());

		// RecordActivity is only checked to open with its button visible.
		RecordActivity r = Robolectric.buildActivity(RecordActivity.class).setup().get();
		assertEquals(View.VISIBLE, r.findViewById(R.id.btn_we_yao_wen).getVisibility());
	}

	/**
	 * Sets the app's LocationManager last known fix for the GPS provider. Screens that ask for a
	 * location get exactly this point.
	 */
	private static void locateAt(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/**
	 * Registers a package with only its name, enough for package lookups by the map screen to see
	 * it as installed.
	 */
	private static void install(String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	/**
	 * Walks from the runtime class up through its superclasses and returns the first declared
	 * field with that name, private ones included. If no class declares it, getSuperclass reaches
	 * null and the next lookup throws NullPointerException.
	 */
	private static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(o);
				}
			}
		}
	}

	/** Which of a page's loading, error, empty and success views shows (0-3). */
	private static int shown(ContentPage p) {
		// Children 0 to 3 are checked in order and the first visible one wins. -1 means none of
		// the four is visible.
		for (int i = 0; i < 4; i++) {
			if (p.getChildAt(i).getVisibility() == View.VISIBLE) {
				return i;
			}
		}
		return -1;
	}

	private static int rows(ListView l) {
		// Header and footer rows are subtracted, so only data rows count, and a load-more row is
		// not counted.
		return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/** A row's texts, joined by spaces. */
	private static String row(ListView l, int position) {
		// Passing a null convertView inflates a fresh row view, so reading a row never touches the
		// views the list is showing.
		View v = l.getAdapter().getView(position, null, l);
		StringBuilder s = new StringBuilder();
		for (TextView t : texts(v, new java.util.ArrayList<TextView>())) {
			// A space goes in only when text is already written and the next text is not empty.
			// For example, "A", "" and "B" give "A B".
			s.append(s.length() > 0 && t.length() > 0 ? " " : "").append(t.getText());
		}
		return s.toString();
	}

	/**
	 * Collects depth-first, in child order. A TextView is taken whole and its own children are not
	 * searched.
	 */
	private static List<TextView> texts(View v, List<TextView> out) {
		if (v instanceof TextView) {
			out.add((TextView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	private static String text(Activity a, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView.
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

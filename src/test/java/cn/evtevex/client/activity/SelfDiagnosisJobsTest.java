/*
 * Robolectric tests that walk the self-diagnosis screens as a user would: the hub, the disease
 * library, keyword search, the symptom checker, a diagnosis certificate and its review. A screen
 * is reached by clicking a view or a list row, then building the activity from the intent that
 * click started, through open and tap. Each screen opened through open is first checked against
 * the class it should be. A test that starts from the hub calls hub() first, because hub() empties
 * the shared static AppInfo.jibingku and waits for the hub to fill it again.
 */
package cn.evtevex.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.evtevex.client.AppTest;
import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Illness;

public class SelfDiagnosisJobsTest extends AppTest {
	/**
	 * The toast the search screen must show when a keyword matches no disease; the last search
	 * below waits for it.
	 */
	static final String GROWING = "疾病库正在丰富中,相关病情请咨询医生!";

	@Test
	public void hubKeepsAllDiseasesAndOpensTheThreeTools() {
		SlefActivity hub = hub();
		// hub() empties the list before building the hub, so six counts only what this hub loaded,
		// not entries left by an earlier test.
		assertEquals(6, AppInfo.jibingku.size());
		// Each call clicks the view and asserts that the started intent targets the given class;
		// if the click started nothing, the null intent makes open throw.
		open(hub, R.id.et_self_search, SearchActivity.class);
		open(hub, R.id.ib_zhengzhuang, ZhengzhuangActivity.class);
		open(hub, R.id.ll_jibing, JibingActivity.class);
	}

	@Test
	public void libraryRowOpensItsDiseaseWithSectionsThatOpenAndClose() {
		JibingActivity lib = open(hub(), R.id.ib_jibing, JibingActivity.class);
		SearchResultjibing d = open(tap(lib.findViewById(R.id.lv_dog_right), "犬瘟热"), SearchResultjibing.class);
		assertEquals("犬瘟热", text(d, R.id.tv_jibingcontext));
		View cause = d.findViewById(R.id.tv_jibing_resullt_01);
		// The cause section starts hidden; clicking its header row shows it, and the button inside
		// it hides it again.
		assertEquals(View.GONE, cause.getVisibility());
		d.findViewById(R.id.ll_search_jibing01).performClick();
		assertEquals(View.VISIBLE, cause.getVisibility());
		assertEquals("接触病犬分泌物。", text(d, R.id.tv_jibing_resullt_01));
		d.findViewById(R.id.ib_jibing_result_01).performClick();
		assertEquals(View.GONE, cause.getVisibility());
	}

	@Test
	public void keywordSearchHitOpensItsDetail() {
		SearchActivity s = open(hub(), R.id.et_self_search, SearchActivity.class);
		((EditText) s.findViewById(R.id.et_self_search)).setText(" 犬瘟 ");
		s.findViewById(R.id.bt_search_true).performClick();
		SearchResultZhengZhuanXiangXi d = open(tap(s.findViewById(R.id.lv_sf_search), "犬瘟热"), SearchResultZhengZhuanXiangXi.class);
		assertEquals("犬瘟热", text(d, R.id.tv_jibingcontext));
		assertEquals(View.GONE, d.findViewById(R.id.tv_jibing_resullt_05).getVisibility());
	}

	@Test
	public void symptomCheckGoesFromBodyPartToSymptomToPossibleDisease() {
		ZhengzhuangActivity zz = open(hub(), R.id.ll_zhengzhuang, ZhengzhuangActivity.class);
		AdapterView<?> parts = zz.findViewById(R.id.hlv_zhengzhuang);
		waitFor(() -> parts.getChildCount() == 3);
		// Tapping a body part starts no activity, so tap gives null; the tap only highlights that
		// row with the huise colour and fills lv_body with its symptoms.
		assertNull(tap(parts, "呼吸系统"));
		assertEquals(zz.getResources().getColor(R.color.huise), ((ColorDrawable) row(parts, "呼吸系统").getBackground()).getColor());
		SearchResultZhengZhuang maybe = open(tap(zz.findViewById(R.id.lv_body), "咳嗽"), SearchResultZhengZhuang.class);
		SearchResultZhengZhuanXiangXi d = open(tap(maybe.findViewById(R.id.lv_search_result_zz01), "猫鼻支"), SearchResultZhengZhuanXiangXi.class);
		assertEquals("猫鼻支", text(d, R.id.tv_jibingcontext));
	}

	@Test
	public void libraryCommonListAndBodyPartsAndSearchWithNothingOrNoHit() {
		JibingActivity lib = open(hub(), R.id.ll_jibing, JibingActivity.class);
		AdapterView<?> dogs = lib.findViewById(R.id.lv_dog_right);
		// Before any department is picked, the dog list shows the two common diseases.
		waitFor(() -> dogs.getCount() == 2);
		// Picking the skin department starts nothing and narrows the dog list from two rows to
		// one.
		assertNull(tap(lib.findViewById(R.id.lv_dog_keshi), "皮肤"));
		assertEquals(1, dogs.getCount());
		assertEquals("犬皮炎", text(open(tap(dogs, "犬皮炎"), SearchResultjibing.class), R.id.tv_jibingcontext));
		lib.findViewById(R.id.bt_jb_buwei).performClick();
		// This button turns the pager to page 1, where the cat lists are.
		assertEquals(1, ((ViewPager) lib.findViewById(R.id.vp_jibing)).getCurrentItem());
		assertEquals("猫鼻支", text(open(tap(lib.findViewById(R.id.lv_cat_right), "猫鼻支"), SearchResultjibing.class), R.id.tv_jibingcontext));
		AdapterView<?> cats = lib.findViewById(R.id.lv_cat_right);
		assertNull(tap(lib.findViewById(R.id.lv_cat_keshi), "皮肤"));
		lib.findViewById(R.id.bt_jb_changjian).performClick();
		// Idling the main looper runs work posted by the page change before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		String shown = ((TextView) dogs.getChildAt(0)).getText().toString();
		// the picked body part's diseases still show after a page change, as its highlight does
		assertEquals("犬皮炎", shown);
		assertEquals(shown, text(open(tap(dogs, shown), SearchResultjibing.class), R.id.tv_jibingcontext));
		lib.findViewById(R.id.bt_jb_buwei).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The cat list likewise keeps its skin filter across the page change, with one row.
		assertEquals(1, cats.getCount());
		assertEquals("猫癣", ((TextView) cats.getChildAt(0)).getText().toString());
		lib.findViewById(R.id.bt_jb_changjian).performClick();
		lib.findViewById(R.id.tv_commen_dog).performClick();
		// Clicking the common-dog text clears the department filter and brings back both rows.
		assertEquals(2, dogs.getCount());

		// Built directly rather than from the hub; a click with the field empty gives the prompt
		// toast.
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		s.findViewById(R.id.bt_search_true).performClick();
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
		((EditText) s.findViewById(R.id.et_self_search)).setText("犬瘟");
		s.findViewById(R.id.bt_search_true).performClick();
		AdapterView<?> hits = s.findViewById(R.id.lv_sf_search);
		waitFor(() -> hits.getCount() == 1);
		((EditText) s.findViewById(R.id.et_self_search)).setText("没有这种病");
		s.findViewById(R.id.bt_search_true).performClick();
		waitFor(() -> GROWING.equals(ShadowToast.getTextOfLatestToast()));
		// The no-hit search empties the list that the previous search had filled with one row.
		assertEquals(0, hits.getCount());
	}

	@Test
	public void certificateThatCannotLoadSaysSoWithoutRatingAndOnceClosedHearsNoMore() throws Exception {
		// Status and number 6 are passed as extras; the build runs inside offline, and the test
		// waits for the network-error toast before it checks the screen.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DiagnosisActivity.class).putExtra("diagnosis_number", 6).putExtra("diagnosis_status", 6);
		ActivityController<DiagnosisActivity> c = offline(() -> {
			ActivityController<DiagnosisActivity> d = Robolectric.buildActivity(DiagnosisActivity.class, i).setup();
			waitFor(() -> "网络异常.请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
			return d;
		});
		// When the certificate fails to load, the rating section stays hidden.
		assertEquals(View.GONE, c.get().findViewById(R.id.rl_is_pingjia).getVisibility());
		c.pause().stop().destroy();
		// After destroy, no receiver for BROADCAST_JUDGE may remain registered, so a later judge
		// broadcast reaches no closed screen.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(MyConstant.BROADCAST_JUDGE)));
	}

	@Test
	public void aSecondReviewOfACertificateIsRefusedAndSaysItWasNotSaved() throws Exception {
		logIn();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), JudgeActivity.class).putExtra("doctorId_judge", 2).putExtra("petsid", 2).putExtra("id", 2);
		// Both review screens are set up from the same intent before either review is sent, so the
		// second differs from the first only in being sent after it.
		JudgeActivity first = Robolectric.buildActivity(JudgeActivity.class, i).setup().get();
		JudgeActivity again = Robolectric.buildActivity(JudgeActivity.class, i).setup().get();
		((EditText) first.findViewById(R.id.add_content)).setText("回复很快");
		first.findViewById(R.id.btn_ok).performClick();
		// The accepted first review closes its screen.
		waitFor(first::isFinishing);
		((EditText) again.findViewById(R.id.add_content)).setText("回复很快");
		again.findViewById(R.id.btn_ok).performClick();
		waitFor(() -> "问诊评价失败,请稍后再试...".equals(ShadowToast.getTextOfLatestToast()));
		// The refused second review leaves its screen open after the failure toast.
		assertFalse(again.isFinishing());
	}

	static SlefActivity hub() {
		// A fresh empty list, so that the wait below ends only once this hub has loaded its
		// diseases.
		AppInfo.jibingku = new ArrayList<Illness.datas>();
		SlefActivity hub = Robolectric.buildActivity(SlefActivity.class).setup().get();
		waitFor(() -> AppInfo.jibingku.size() > 0);
		return hub;
	}

	static <T extends Activity> T open(Intent i, Class<T> c) {
		assertEquals(c.getName(), i.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views and click
		// listeners exist on return.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static <T extends Activity> T open(Activity from, int id, Class<T> c) {
		from.findViewById(id).performClick();
		// getNextStartedActivity takes intents off the activity's queue one at a time, so each
		// click here should be followed by exactly one open.
		return open(shadowOf(from).getNextStartedActivity(), c);
	}

	/** Taps the row showing the text, once it shows, and gives what the tap started. */
	static Intent tap(AdapterView<?> list, String text) {
		// Rows can appear only after the data loads, so the tap waits until a row with this text
		// is attached.
		waitFor(() -> row(list, text) != null);
		View v = row(list, text);
		int pos = list.getPositionForView(v);
		// Passing the row's adapter position and id gives the list's item listener the same
		// arguments a real tap would.
		list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
		// The list's context must be an Activity; the result is null when the tap started no
		// activity, as body-part and department taps do.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	static View row(AdapterView<?> list, String text) {
		// Only the attached child views are searched, not the whole adapter, so a row scrolled out
		// of view is not found; each child must be a TextView, and the first one whose text
		// matches wins.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

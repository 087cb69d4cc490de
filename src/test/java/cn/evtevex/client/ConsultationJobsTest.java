/*
 * Robolectric tests that drive the consultation screens against the backend server shared through
 * AppRunner, using AppTest's login, waits and offline helper. Each test builds real activities,
 * clicks their views, follows the intents they start through next and start, and feeds chat
 * messages through deliver as if a doctor sent them. The expected names, texts and six history
 * rows are the data the server holds after its per-test reset. waitFor is used where the app
 * answers from the network; looper idling or clock advances are used where it answers from
 * handlers or timers.
 */
package cn.evtevex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.activity.DiagnosisActivity;
import cn.evtevex.client.activity.JudgeActivity;
import cn.evtevex.client.activity.LoginActivity;
import cn.evtevex.client.activity.QuestionsActivity;
import cn.evtevex.client.activity.RecordAddActivity;
import cn.evtevex.client.activity.WaitingActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.utils.SharedPreUtil;

/** Asking a doctor, the waiting room, the doctor's chat, the diagnosis and the history, rating. */
public class ConsultationJobsTest extends AppTest {

	/**
	 * A logged-out user who asks a doctor is first sent to login, with prePager naming the
	 * questions screen. After login, the questions screen refuses to submit without a pet and then
	 * without a description. A full submission finishes it and opens the waiting room with the
	 * description and the queue count.
	 */
	@Test
	public void askingADoctorNeedsLoginAPetAndASymptomThenOpensTheWaitingRoom() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.rl_wenzhen).performClick();
		assertEquals("QuestionsActivity", next(a, LoginActivity.class).getStringExtra("prePager"));
		logIn();
		a.findViewById(R.id.rl_wenzhen).performClick();
		QuestionsActivity q = start(a, QuestionsActivity.class);
		q.findViewById(R.id.btn_queren).performClick();
		assertEquals("请选择宠物", ShadowToast.getTextOfLatestToast());
		// tap returns true, so the click repeats on each wait round until the pet list has loaded
		// and its dialog exists.
		waitFor(() -> tap(q, R.id.rl_question_selectpetname) && ShadowAlertDialog.getLatestAlertDialog() != null);
		// Index 1 picks the dialog's second entry, the pet whose name is checked next.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("旺财", text(q, R.id.tv_pet_name_question));
		q.findViewById(R.id.btn_queren).performClick();
		assertEquals("请描述宠物的症状", ShadowToast.getTextOfLatestToast());
		((EditText) q.findViewById(R.id.tv_miaoshu)).setText("狗狗不停打喷嚏");
		q.findViewById(R.id.btn_queren).performClick();
		waitFor(q::isFinishing);
		WaitingActivity w = start(q, WaitingActivity.class);
		assertEquals("狗狗不停打喷嚏", text(w, R.id.tv_describe));
		assertEquals("您前面还有 1 位宠物主人在排队", text(w, R.id.tv_count));

		// Under a user id for which the test expects no pets, choosing a pet shows the add-a-pet
		// toast, finishes the screen and opens the record-add screen with a marker extra.
		SharedPreUtil.putString(a, "USER_ID", "99");
		QuestionsActivity none = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
		waitFor(() -> tap(none, R.id.rl_question_selectpetname) && none.isFinishing());
		assertEquals("请先添加宠物", ShadowToast.getTextOfLatestToast());
		assertEquals("QuestionsActivity", next(none, RecordAddActivity.class).getStringExtra("QuestionsActivity"));
	}

	/**
	 * Opens the waiting room from history row 0 (list position 1, after the header row) and checks
	 * that the countdown runs. It then goes back home, re-enters from the home ask button, and
	 * gives up, after which pagerCount is 1.
	 */
	@Test
	public void waitingRoomFromTheHistoryCountsDownGoesBackIsReenteredFromHomeAndGivesUp() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView h = history(a);
		h.performItemClick(null, 1, 0);
		WaitingActivity w = start(a, WaitingActivity.class);
		assertEquals("猫咪这两天不爱吃饭", text(w, R.id.tv_describe));
		// Advancing the main looper's clock one second moves the countdown into 29:5x.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(text(w, R.id.tv_time).startsWith("29:5"));
		w.findViewById(R.id.iv_back).performClick();
		assertTrue(w.isFinishing());
		next(w, MainActivity.class);

		a.findViewById(R.id.rl_wenzhen).performClick();
		WaitingActivity again = start(a, WaitingActivity.class);
		again.findViewById(R.id.btn_give_up).performClick();
		waitFor(again::isFinishing);
		assertEquals(1, SharedPreUtil.getInt(a, "pagerCount", 0));
	}

	/**
	 * Saved isWaiting and countTime let a fresh waiting room resume: a deadline 600000 ms (10
	 * minutes) away reads 09:xx at once. A deadline already past shows the ended state, and
	 * continuing starts a new 30-minute count. Once the server has accepted the question, giving
	 * up is refused with a toast and the screen stays open.
	 */
	@Test
	public void waitingRoomResumesItsCountdownOffersToGoOnWhenItEndsAndCannotGiveUpAnAcceptedQuestion() throws Exception {
		logIn();
		SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "isWaiting", true);
		SharedPreUtil.putLong(RuntimeEnvironment.getApplication(), "countTime", System.currentTimeMillis() + 600000);
		WaitingActivity w = Robolectric.buildActivity(WaitingActivity.class).setup().get();
		assertTrue(text(w, R.id.tv_time).startsWith("09:"));

		SharedPreUtil.putLong(RuntimeEnvironment.getApplication(), "countTime", System.currentTimeMillis() - 1);
		w = Robolectric.buildActivity(WaitingActivity.class, new Intent().putExtra("diagnosis_number", "1")).setup().get();
		assertEnded(w);
		w.findViewById(R.id.btn_continue).performClick();
		assertEquals("连线中", text(w, R.id.tv_state));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(text(w, R.id.tv_time).startsWith("29:5"));
		assertEquals(View.GONE, w.findViewById(R.id.btn_continue).getVisibility());
		// Advancing the clock 30 minutes runs the new count down to 00:00.
		ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
		assertEnded(w);

		AppRunner.SERVER.acceptBill(1, 1);
		w.findViewById(R.id.btn_give_up).performClick();
		waitFor(() -> "医生已接诊,不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(w.isFinishing());
	}

	/**
	 * With a waiting room open and the home screen stopped, the doctor's accept command raises a
	 * dialog; confirming closes the waiting room and opens the chat from home. A sent text and a
	 * received text each add one list row. The doctor's stop command closes the chat and sets
	 * pagerCount to 1.
	 */
	@Test
	public void doctorsAcceptanceClosesTheWaitingRoomAndOpensAChatThatEndsWhenTheDoctorStopsIt() throws Exception {
		logIn();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		WaitingActivity w = Robolectric.buildActivity(WaitingActivity.class, new Intent().putExtra("diagnosis_number", "1")).setup().get();
		main.pause().stop();
		String doctor = AppRunner.SERVER.acceptBill(1, 1);
		// The sender is the name acceptBill returned; deliver idles the looper, so the dialog
		// exists when the next line looks for it.
		deliver(doctor, EMMessage.Type.CMD, "doctor1");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("收到医生接诊信息,是否查看", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(w.isFinishing());
		ChatActivity chat = start(main.get(), ChatActivity.class);
		ListView l = chat.findViewById(R.id.chatlistview);
		// Rows already in the chat; the two new rows are expected at n and n + 1.
		int n = l.getCount();
		((EditText) chat.findViewById(R.id.edit_input)).setText("它今天吃了一点");
		chat.findViewById(R.id.send).performClick();
		deliver(doctor, EMMessage.Type.TXT, "多喂水,观察两天");
		assertEquals(n + 2, l.getCount());
		assertEquals("它今天吃了一点", message(l, n));
		assertEquals("多喂水,观察两天", message(l, n + 1));
		deliver(doctor, EMMessage.Type.CMD, "DOCTORSTOPCHAT");
		assertTrue(chat.isFinishing());
		assertEquals(1, SharedPreUtil.getInt(chat, "pagerCount", 0));
	}

	/**
	 * An inquiry command carrying the new case id raises a dialog. Confirming switches the main
	 * pager to tab 1, the history reloads with row 1 in state 3, and opening that row (list
	 * position 2) shows the diagnosis, pet, doctor and the rating panel of an unrated case.
	 */
	@Test
	public void diagnosisCommandOpensTheConsultationsTabWhoseNewCertificateShowsTheCase() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView h = history(a);
		// diagnose returns the case id that the command text ends with.
		int caseId = AppRunner.SERVER.diagnose(2, "外耳道炎", "每天清洁耳道,滴耳液一周");
		deliver("doctor1", EMMessage.Type.CMD, "inquiry" + caseId);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("收到医生诊断书,是否查看", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content_pager)).getCurrentItem());
		waitFor(() -> state(h, 1) == R.drawable.diagnosis_status_3);
		h.performItemClick(null, 2, 0);
		DiagnosisActivity c = start(a, DiagnosisActivity.class);
		waitFor(() -> "外耳道炎".equals(text(c, R.id.tv_diagnose_info)));
		assertEquals("每天清洁耳道,滴耳液一周", text(c, R.id.tv_suggest_info));
		assertEquals("旺财", text(c, R.id.tv_pets_name));
		assertEquals("王医生", text(c, R.id.tv_doc_name_dig));
		assertEquals(View.VISIBLE, c.findViewById(R.id.rl_is_pingjia).getVisibility());
	}

	/**
	 * Checks the six rows' state images in order, then what each row opens. Row 0 opens a waiting
	 * room with its number and description, rows 1 and 2 open chats with their own doctors, row 3
	 * opens nothing, and rows 5 and 4 open diagnosis screens, row 4's without a rating panel. A
	 * reload with every connection refused shows the network toast, and a home-list case loads its
	 * doctor picture and opens its diagnosis.
	 */
	@Test
	public void historyListsNewestFirstWithTheirStatesEachOpeningItsScreenAsDoesAHomePageCase() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView h = history(a);
		int[] states = { R.drawable.diagnosis_status_1, R.drawable.diagnosis_status_2, R.drawable.diagnosis_status_3,
				R.drawable.diagnosis_status_4, R.drawable.diagnosis_status_5, R.drawable.diagnosis_status_3 };
		for (int i = 0; i < states.length; i++) {
			assertEquals(states[i], state(h, i));
		}
		// List positions are row + 1 because the header occupies position 0.
		h.performItemClick(null, 1, 0);
		Intent i = next(a, WaitingActivity.class);
		assertEquals("1", i.getStringExtra("diagnosis_number"));
		assertEquals("猫咪这两天不爱吃饭", i.getStringExtra("description"));
		h.performItemClick(null, 2, 0);
		assertEquals("doctor1", next(a, ChatActivity.class).getStringExtra("easemobname"));
		h.performItemClick(null, 3, 0);
		assertEquals("doctor2", next(a, ChatActivity.class).getStringExtra("easemobname"));
		h.performItemClick(null, 4, 0);
		assertNull(shadowOf(a).getNextStartedActivity());
		h.performItemClick(null, 6, 0);
		assertEquals(6, next(a, DiagnosisActivity.class).getIntExtra("diagnosis_status", 0));
		h.performItemClick(null, 5, 0);
		DiagnosisActivity rated = start(a, DiagnosisActivity.class);
		assertEquals(View.GONE, rated.findViewById(R.id.rl_is_pingjia).getVisibility());
		offline(() -> { // a reload that fails says so
			a.findViewById(R.id.initdata).performClick();
			waitFor(() -> "网络异常,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});

		ListView home = a.findViewById(R.id.lv_home);
		waitFor(() -> home.getCount() > 0);
		// Position equal to the header count is the first case row in the wrapping adapter.
		ImageView pic = home.getAdapter().getView(home.getHeaderViewsCount(), null, home).findViewById(R.id.iv_doctor);
		// Waits until the picture has been fetched and decoded to the asserted width.
		waitFor(() -> pic.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == 64);
		home.performItemClick(null, 0, 0);
		DiagnosisActivity c = start(a, DiagnosisActivity.class);
		waitFor(() -> "饮食不当引起的急性肠胃炎".equals(text(c, R.id.tv_diagnose_info)));
		assertEquals("咪咪", text(c, R.id.tv_pets_name));
		assertEquals(View.GONE, c.findViewById(R.id.rl_is_pingjia).getVisibility());
	}

	/**
	 * Rating from row 5's certificate. The judge screen shows the doctor's details and refuses to
	 * submit while the text is empty. After ratings and text it succeeds and closes both itself
	 * and the certificate, and the reloaded history shows row 5 in state 5.
	 */
	@Test
	public void ratingACertificateRefusesAnEmptyTextThenClosesItAndReloadsTheHistory() throws Exception {
		logIn();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView h = history(a);
		h.performItemClick(null, 6, 0);
		DiagnosisActivity c = start(a, DiagnosisActivity.class);
		waitFor(() -> text(c, R.id.tv_doc_name_dig).length() > 0);
		c.findViewById(R.id.btn_judge).performClick();
		JudgeActivity j = start(c, JudgeActivity.class);
		waitFor(() -> "李医生".equals(text(j, R.id.tv_doctor_judge)));
		assertEquals("北京宠物之家诊所", text(j, R.id.tv_hospatal_judge));
		assertEquals("已接诊80单", text(j, R.id.tv_count_judge));
		j.findViewById(R.id.btn_ok).performClick();
		assertEquals("请填写评价信息", ShadowToast.getTextOfLatestToast());
		((RatingBar) j.findViewById(R.id.rb_server)).setRating(5);
		((RatingBar) j.findViewById(R.id.rb_speed)).setRating(4);
		((RatingBar) j.findViewById(R.id.rb_quality)).setRating(5);
		((EditText) j.findViewById(R.id.add_content)).setText("回复很快,很耐心");
		j.findViewById(R.id.btn_ok).performClick();
		waitFor(j::isFinishing);
		assertEquals("问诊评价成功", ShadowToast.getTextOfLatestToast());
		assertTrue(c.isFinishing());
		waitFor(() -> state(h, 5) == R.drawable.diagnosis_status_5);
	}

	/**
	 * A doctor's text message produces a toast unless the first running task has the chat on top.
	 * A chat lower in the task list, or no tasks at all, still gives a toast, and the sender is
	 * saved as toChatUsername.
	 */
	@Test
	public void doctorsMessageIsAnnouncedUnlessHisChatIsTheScreenInFront() {
		AppInfo app = (AppInfo) RuntimeEnvironment.getApplication();
		// Initialises the chat SDK and starts the app's receiver, which otherwise
		// DemoHXSDKHelper.onInit starts.
		EMChat.getInstance().init(app);
		app.initreceverNewMessage();
		ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		// Toast counts are compared against this baseline rather than against zero.
		int toasts = ShadowToast.shownToastCount();
		am.setTasks(Arrays.asList(task(ChatActivity.class)));
		deliver("doctor1", EMMessage.Type.TXT, "多喂水");
		assertEquals(toasts, ShadowToast.shownToastCount());
		am.setTasks(Arrays.asList(task(MainActivity.class), task(ChatActivity.class)));
		deliver("doctor1", EMMessage.Type.TXT, "观察两天");
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		am.setTasks(Collections.emptyList());
		deliver("doctor1", EMMessage.Type.TXT, "记得复诊");
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("doctor1", SharedPreUtil.getString(app, "toChatUsername", ""));
	}

	/**
	 * Builds a running-task entry whose top activity is the given screen, for
	 * ShadowActivityManager.setTasks.
	 */
	private static ActivityManager.RunningTaskInfo task(Class<?> top) {
		ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
		t.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), top);
		return t;
	}

	/**
	 * The ended state: continue button shown, not-connected text, and a 00:00 countdown.
	 */
	private static void assertEnded(WaitingActivity w) {
		assertEquals(View.VISIBLE, w.findViewById(R.id.btn_continue).getVisibility());
		assertEquals("未连接到医生", text(w, R.id.tv_state));
		assertEquals("00:00", text(w, R.id.tv_time));
	}

	/**
	 * Waits until the history holds six rows besides its header and footer views; every history
	 * test relies on that count.
	 */
	private static ListView history(MainActivity a) {
		ListView h = a.findViewById(R.id.lv_history_activity);
		waitFor(() -> h.getCount() - h.getHeaderViewsCount() - h.getFooterViewsCount() == 6);
		return h;
	}

	/**
	 * Returns the resource id the row's state image was created from; row counts data rows, offset
	 * past the headers.
	 */
	private static int state(ListView h, int row) {
		View v = h.getAdapter().getView(row + h.getHeaderViewsCount(), null, h);
		return shadowOf(((ImageView) v.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Builds a received message from the given sender with a command or text body and hands it to
	 * the chat manager as if it had arrived. It then idles the main looper, so the app's handlers
	 * have run before the caller checks.
	 */
	private static void deliver(String from, EMMessage.Type type, String content) {
		EMMessage m = EMMessage.createReceiveMessage(type);
		m.setFrom(from);
		m.addBody(type == EMMessage.Type.CMD ? new CmdMessageBody(content) : new TextMessageBody(content));
		EMChatManager.getInstance().deliver(m);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the text body of the chat item at adapter position i.
	 */
	private static String message(ListView l, int i) {
		return ((TextMessageBody) ((EMMessage) l.getAdapter().getItem(i)).getBody()).getMessage();
	}

	/**
	 * Returns true so that a click can sit inside a waitFor condition.
	 */
	private static boolean tap(Activity a, int id) {
		a.findViewById(id).performClick();
		return true;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next intent started from the activity and fails unless it targets screen; each
	 * call consumes one started intent.
	 */
	private static Intent next(Activity from, Class<?> screen) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * Builds and sets up screen from the intent the activity just started, as if it had been
	 * opened.
	 */
	private static <T extends Activity> T start(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
	}
}

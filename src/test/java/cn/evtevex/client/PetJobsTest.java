/*
 * Drives the pet screens through Robolectric: the user's pet list, the pet page, the add/edit form
 * with its breed picker and avatar crop, diary entries and the adoption form. Helpers chain
 * screens by building each next activity from the intent the previous one recorded as started.
 * Answers from screens started for a result are handed back with receiveResult, as the system
 * would on return. Tests also talk to the server directly through call and data, both to set up
 * states such as a user with no pets and to check what a save or delete stored.
 */
package cn.evtevex.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.evtevex.client.activity.*;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.utils.FunUtils;

/** The pet jobs, from the user's pets (PetsActivity) on. */
public class PetJobsTest extends AppTest {

	/**
	 * The address is the app's base URL followed by path. With a body, setDoOutput turns the
	 * request into a POST carrying the JSON as UTF-8; with null it stays a GET. An error status
	 * makes getInputStream throw IOException, so a refused request fails the test.
	 */
	static String call(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(ContextUrl.Urltotal + path).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(UTF_8));
			}
		}
		return new String(c.getInputStream().readAllBytes(), UTF_8);
	}

	/**
	 * Returns the response's data array; fastjson gives null if the key is absent.
	 */
	static JSONArray data(String path) throws Exception {
		return JSON.parseObject(call(path, null)).getJSONArray("data");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Builds whichever activity the intent's component names and takes it through create, start
	 * and resume. The intent must name an explicit component, or getComponent() is null and this
	 * throws.
	 */
	static Activity start(Intent i) throws Exception {
		@SuppressWarnings("unchecked")
		Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * getNextStartedActivity removes the recorded intent, so each started screen can be followed
	 * only once.
	 */
	static Activity next(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The logged-in user's pets, loaded, with the breed names. */
	static Activity pets() throws Exception {
		logIn();
		Activity a = Robolectric.buildActivity(PetsActivity.class).setup().get();
		// Three things must hold before tests may read the screen: the list view exists, it has
		// rows, and BaseActivity's static pinzhong has been filled. Breed names shown on the
		// screens come after that last step.
		waitFor(() -> a.findViewById(R.id.lv_pets_record) != null
				&& ((ListView) a.findViewById(R.id.lv_pets_record)).getCount() > 0
				&& ReflectionHelpers.getStaticField(BaseActivity.class, "pinzhong") != null);
		return a;
	}

	static Activity popup(Activity pets, int row) throws Exception {
		pets.findViewById(R.id.iv_pets_more).performClick();
		// The popup is found as the application's latest shown popup, so this relies on the click
		// above having just opened it.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		p.getContentView().findViewById(row).performClick();
		return next(pets);
	}

	static void select(Activity a, int spinner, int row) {
		((Spinner) a.findViewById(spinner)).setSelection(row);
		// Idling the main looper runs what the selection change queued, so the form's listeners
		// have reacted before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(AdapterView<?> v, int position) {
		// getChildAt only reaches laid-out children, so position must be on screen. The same
		// number is passed as both position and id.
		v.performItemClick(v.getChildAt(position), position, position);
	}

	/** Taps the breed field, picks the row in the Breed screen and hands its answer back. */
	static void breed(Activity form, int field, int row) throws Exception {
		form.findViewById(field).performClick();
		IntentForResult r = shadowOf(form).getNextStartedActivityForResult();
		Activity b = start(r.intent);
		ListView lv = (ListView) b.findViewById(R.id.lv_breed_search);
		waitFor(() -> lv.getAdapter() != null);
		click(lv, row);
		// Picking a breed finishes the breed screen at once.
		assertTrue(b.isFinishing());
		// The breed screen's result code and intent are delivered back to the form by hand, as the
		// system would on return.
		shadowOf(form).receiveResult(r.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
	}

	/** The avatar from the gallery, then the crop step's answer (another program's). */
	static void avatar(Activity form) {
		form.findViewById(R.id.ib_rd_add_pt).performClick();
		// Item 1 of the chooser dialog is the gallery choice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		// A content URI stands in for the gallery's answer. The form reacts by starting the crop
		// step checked below.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop answer is a solid 100×100 bitmap in the data extra, which the form takes as the
		// avatar.
		Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		bm.eraseColor(0xFF3366CC);
		shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bm));
	}

	@Test
	public void myPetsShowTheChosenPetAndItsDiary_noPetsOffersAdding() throws Exception {
		Activity a = pets();
		assertEquals("咪咪", text(a, R.id.tv_ppp_name));
		assertEquals("2岁", text(a, R.id.tv_ppp_age));
		assertEquals("布偶猫", text(a, R.id.tv_ppp_pinz));
		// The first pet has two diary entries.
		assertEquals(2, ((ListView) a.findViewById(R.id.lv_pets_record)).getCount());
		// Choosing the second grid cell switches to the other pet, whose diary has one entry.
		click((AdapterView<?>) a.findViewById(R.id.pets_grid), 1);
		waitFor(() -> ((ListView) a.findViewById(R.id.lv_pets_record)).getCount() == 1);
		assertEquals("旺财", text(a, R.id.tv_ppp_name));

		// Deleting both pets on the server leaves the user with none. A freshly built list then
		// shows the add icon, which opens the add form.
		call("/pets/user/delete_pets", "{\"petsId\":1}");
		call("/pets/user/delete_pets", "{\"petsId\":2}");
		Activity empty = Robolectric.buildActivity(PetsActivity.class).setup().get();
		waitFor(() -> empty.findViewById(R.id.iv_pet_add_petsInfo) != null);
		empty.findViewById(R.id.iv_pet_add_petsInfo).performClick();
		assertEquals(RecordAddActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void petPageShowsTheStoredPet() throws Exception {
		Activity a = pets();
		// Pet id 99 has no stored pet, so its edit button must start nothing.
		Activity none = start(new Intent(a, RecordPetInformationACtivity.class).putExtra("petId", 99));
		none.findViewById(R.id.ib_rd_add_edit).performClick();
		assertNull(shadowOf(none).getNextStartedActivity());
		a.findViewById(R.id.iv_top_image_title).performClick();
		Activity p = next(a);
		waitFor(() -> text(p, R.id.tv_pets_info_name).length() > 0);
		assertEquals("咪咪", text(p, R.id.tv_pets_info_name));
		assertEquals("喵星人", text(p, R.id.tv_pets_info_species));
		assertEquals("布偶猫", text(p, R.id.tv_pet_info_variety));
		assertEquals("雌性", text(p, R.id.tv_pet_info_gender));
		assertEquals("2", text(p, R.id.tv_pet_info_age));
		// The date is checked through the same FunUtils formatter the app uses, so this holds
		// whatever format it produces.
		assertEquals(FunUtils.getStandardTime(1704067200000L), text(p, R.id.tv_pet_info_neuter));
		assertEquals("未驱虫", text(p, R.id.tv_pet_insideDebugTime));
		p.findViewById(R.id.ib_pt_if_back).performClick();
		assertTrue(p.isFinishing());
		assertEquals(PetsActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addPetUploadsTheAvatarAndPostsThePet() throws Exception {
		Activity f = popup(pets(), R.id.tv_add_pet);
		((EditText) f.findViewById(R.id.et_rd_add_name)).setText("豆豆");
		// Choosing type 1 and a breed, then switching to type 2, must clear the breed field so
		// that a breed of one type never stays under another.
		select(f, R.id.sp_rd_add_lx, 1);
		breed(f, R.id.tv_rc_add_pinzhong, 0);
		select(f, R.id.sp_rd_add_lx, 2);
		assertEquals("", text(f, R.id.tv_rc_add_pinzhong));
		select(f, R.id.sp_rd_add_xb, 2);
		((EditText) f.findViewById(R.id.et_rd_add_age)).setText("1");
		breed(f, R.id.tv_rc_add_pinzhong, 1);
		assertEquals("柯基犬", text(f, R.id.tv_rc_add_pinzhong));
		avatar(f);

		// The expand button shows the extra section and changes its hint text.
		f.findViewById(R.id.ib_rd_add_yc).performClick();
		assertEquals(View.VISIBLE, f.findViewById(R.id.fl_rd_add).getVisibility());
		assertEquals("点击小爪爪,收起列表", text(f, R.id.tv_record_add_more));
		f.findViewById(R.id.rb_jy_yes).performClick();
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_jy_date).getVisibility());
		f.findViewById(R.id.tv_jy_add).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) d.findViewById(R.id.datePicker1)).updateDate(2020, 0, 15);
		d.findViewById(R.id.bt_date_yes).performClick();
		assertEquals("2020-1-15", text(f, R.id.tv_jy_add));

		f.findViewById(R.id.bt_rd_add_save).performClick();
		waitFor(f::isFinishing);
		// The upload dialog must be closed by the time the form finishes.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		JSONArray pets = data("/pets/open/find_pets_by_user_id?userId=1");
		// The new pet is third after the two seeded ones.
		assertEquals(3, pets.size());
		JSONObject p = pets.getJSONObject(2);
		assertEquals("豆豆", p.getString("name"));
		assertEquals(2, p.getIntValue("species"));
		// Breed row 1 of type 2 is stored as variety 5 in the seeded breed list.
		assertEquals(5, p.getIntValue("variety"));
		assertEquals(2, p.getIntValue("gender"));
		assertEquals(1, p.getIntValue("age"));
		// The neuter date is stored as FunUtils.getTime of the text the field showed.
		assertEquals(FunUtils.getTime("2020-1-15"), p.getLong("neuter"));
		// The stored avatar key, appended to the media base address, must answer 200, which shows
		// the cropped bitmap was uploaded.
		HttpURLConnection media = (HttpURLConnection) new URL(ContextUrl.qiniu + p.getString("petsAvator")).openConnection();
		assertEquals(200, media.getResponseCode());
	}

	@Test
	public void editFromThePetPageShowsTheChanges_deleteRemovesThePet() throws Exception {
		Activity a = pets();
		a.findViewById(R.id.iv_top_image_title).performClick();
		ActivityController<RecordPetInformationACtivity> page = Robolectric.buildActivity(
				RecordPetInformationACtivity.class, shadowOf(a).getNextStartedActivity()).setup();
		Activity p = page.get();
		waitFor(() -> text(p, R.id.tv_pets_info_name).length() > 0);
		p.findViewById(R.id.ib_rd_add_edit).performClick();
		// Pausing and stopping the page mirrors the form covering it. The restart below then
		// brings it back so it shows the edited values.
		page.pause().stop();
		Activity f = next(p);
		assertEquals("咪咪", text(f, R.id.et_rd_add_name));
		// Spinner position 1 in both type and gender matches the seeded pet's stored values.
		assertEquals(1, ((Spinner) f.findViewById(R.id.sp_rd_add_lx)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) f.findViewById(R.id.sp_rd_add_xb)).getSelectedItemPosition());
		assertEquals("布偶猫", text(f, R.id.tv_rc_add_pinzhong));
		assertTrue(((RadioButton) f.findViewById(R.id.rb_jy_yes)).isChecked());
		assertEquals(View.VISIBLE, f.findViewById(R.id.bt_rd_add_delete).getVisibility());
		((EditText) f.findViewById(R.id.et_rd_add_name)).setText("咪咪二号");
		((EditText) f.findViewById(R.id.et_rd_add_age)).setText("3");
		// Answering no shows 未绝育 on the page, and the server stores isNeuter as 1.
		f.findViewById(R.id.rb_jy_no).performClick();
		f.findViewById(R.id.bt_rd_add_save).performClick();
		waitFor(f::isFinishing);
		page.restart().start().resume();
		waitFor(() -> text(p, R.id.tv_pets_info_name).equals("咪咪二号"));
		assertEquals("3", text(p, R.id.tv_pet_info_age));
		assertEquals("喵星人", text(p, R.id.tv_pets_info_species));
		assertEquals("布偶猫", text(p, R.id.tv_pet_info_variety));
		assertEquals("未绝育", text(p, R.id.tv_pet_info_neuter));
		assertEquals(1, data("/pets/open/find_pets_by_pets_id?petsId=1").getJSONObject(0).getIntValue("isNeuter"));

		p.findViewById(R.id.ib_rd_add_edit).performClick();
		Activity f2 = next(p);
		// Deleting from the form returns to the pet list and leaves only the other seeded pet on
		// the server.
		f2.findViewById(R.id.bt_rd_add_delete).performClick();
		waitFor(f2::isFinishing);
		assertEquals(PetsActivity.class.getName(), shadowOf(f2).getNextStartedActivity().getComponent().getClassName());
		JSONArray pets = data("/pets/open/find_pets_by_user_id?userId=1");
		assertEquals(1, pets.size());
		assertEquals("旺财", pets.getJSONObject(0).getString("name"));
	}

	@Test
	public void diaryEntryShowsItsPhotos_deleteRemovesIt() throws Exception {
		Activity a = pets();
		// Diary row 1 is the entry with two photos.
		click((ListView) a.findViewById(R.id.lv_pets_record), 1);
		Activity d = next(a);
		assertEquals("咪咪", text(d, R.id.tv_name_pet_pp));
		assertEquals("咪咪今天第一次洗澡,很乖。", text(d, R.id.tv_dia_pet_pp));
		assertEquals(FunUtils.getStandardTime(1735776000000L), text(d, R.id.tv_pet_diary_time));
		AdapterView<?> grid = (AdapterView<?>) d.findViewById(R.id.dia_gv_questions_up);
		assertEquals(2, grid.getCount());
		// Opening the second photo gives a viewer titled 2/2, position over count.
		click(grid, 1);
		Activity photos = next(d);
		assertEquals("2/2", text(photos, R.id.labTitle));

		d.findViewById(R.id.iv_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The entry is deleted only after the confirm dialog's positive button; one of the two
		// entries then remains.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(d::isFinishing);
		JSONArray left = data("/user/pets/find_journal_by_pets_id?petsId=1");
		assertEquals(1, left.size());
		assertEquals("买了新的猫爬架。", left.getJSONObject(0).getString("journalNote"));
	}

	@Test
	public void adoptionIsSentAndCloses() throws Exception {
		Activity f = popup(pets(), R.id.tv_lingyan);
		select(f, R.id.sp_rd_add_lx, 1);
		// The adoption form reuses the breed picker, and its sp_rd_add_pz field is read as text
		// holding the picked breed name.
		breed(f, R.id.sp_rd_add_pz, 0);
		assertEquals("布偶猫", text(f, R.id.sp_rd_add_pz));
		((EditText) f.findViewById(R.id.et_ad_adoption_qiwang)).setText("爱猫人士");
		((EditText) f.findViewById(R.id.et_adoption_name)).setText("张三");
		((EditText) f.findViewById(R.id.et_adoption_phone)).setText("13912345678");
		((EditText) f.findViewById(R.id.et_adoption_address)).setText("北京市朝阳区");
		select(f, R.id.sp_rd_add_xb, 2);
		((RadioButton) f.findViewById(R.id.rb_free_no)).setChecked(true);
		f.findViewById(R.id.bt_rd_addadoption_save).performClick();
		waitFor(f::isFinishing);
		// The server's db field is read by reflection and its toString parsed as JSON to find the
		// first stored claim.
		JSONObject claim = JSON.parseObject(ReflectionHelpers.getField(AppRunner.SERVER, "db").toString()).getJSONArray("claims").getJSONObject(0);
		// Breed row 0 of type 1 maps to id 1, gender position 2 to 2, and the rb_free_no choice to
		// isfree 2.
		assertEquals(1, claim.getIntValue("petsVarietiesId"));
		assertEquals(2, claim.getIntValue("gender"));
		assertEquals(2, claim.getIntValue("isfree"));
	}

	@Test
	public void addPetChecks_breedIndexJumps_backLeaves_refusedPostUnblocks() throws Exception {
		// No login here, so the checks run in a fixed order: name, avatar, age, name length, then
		// type. Each save shows only the first failing message.
		Activity f = Robolectric.buildActivity(RecordAddActivity.class).setup().get();
		EditText name = (EditText) f.findViewById(R.id.et_rd_add_name), age = (EditText) f.findViewById(R.id.et_rd_add_age);
		View save = f.findViewById(R.id.bt_rd_add_save);
		save.performClick();
		assertEquals("宠物名字不能为空", ShadowToast.getTextOfLatestToast());
		name.setText("豆豆");
		save.performClick();
		assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
		avatar(f);
		// An age of 100 is refused twice: once while typing, with one toast, and again on save,
		// with another.
		age.setText("100");
		assertEquals("不能超过99..思密达...", ShadowToast.getTextOfLatestToast());
		save.performClick();
		assertEquals("宠物年龄超过了99,请重新输入..0.0...", ShadowToast.getTextOfLatestToast());
		age.setText("");
		save.performClick();
		assertEquals("宠物年龄不能为空...", ShadowToast.getTextOfLatestToast());
		age.setText("1");
		// Seventeen characters go over the sixteen-character limit.
		name.setText("一二三四五六七八九十一二三四五六七");
		save.performClick();
		assertEquals("宠物名字不能大于16个字...", ShadowToast.getTextOfLatestToast());
		name.setText("豆豆");
		save.performClick();
		assertEquals("请选择宠物的种类", ShadowToast.getTextOfLatestToast());
		// The breed field refuses to open until a type is chosen.
		f.findViewById(R.id.tv_rc_add_pinzhong).performClick();
		assertEquals("请先选择宠物类型", ShadowToast.getTextOfLatestToast());

		select(f, R.id.sp_rd_add_lx, 2);
		f.findViewById(R.id.tv_rc_add_pinzhong).performClick();
		Intent toBreed = shadowOf(f).getNextStartedActivityForResult().intent;
		// Type position 2 is passed to the breed screen as petspinzhong 2.
		assertEquals(2, toBreed.getIntExtra("petspinzhong", 0));
		Activity b = start(toBreed);
		ListView lv = (ListView) b.findViewById(R.id.lv_breed_search);
		waitFor(() -> lv.getAdapter() != null);
		View bar = b.findViewById(R.id.bar);
		// With 26 equal rows on the index bar, 19.5/26 of its height is the middle of row 19
		// counted from 0, the twentieth letter, T.
		float y = bar.getHeight() * 19.5f / 26;// T
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals("T", text(b, R.id.tv_index_center));
		// The centre letter hides after the bar is released or idle; 1100 ms is enough for it to
		// be gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(View.GONE, b.findViewById(R.id.tv_index_center).getVisibility());
		// Touching T moves the list to the first breed under that letter, position 2 in the seeded
		// list.
		assertEquals(2, lv.getSelectedItemPosition());
		click(lv, 2);
		shadowOf(f).receiveResult(toBreed, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());

		// not logged in: the server refuses the pet, and the upload dialog goes away
		save.performClick();
		// The refused post still closes the upload dialog, and the form stays open so the user can
		// retry.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(f.isFinishing());

		// The back button finishes the form and opens the pet list.
		f.findViewById(R.id.ib_rd_add_back).performClick();
		assertTrue(f.isFinishing());
		assertEquals(PetsActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adoptionChecksPhoneAndName() throws Exception {
		// Checks run in order: expectation, name empty, phone empty, phone format, name length,
		// type, breed. Each send stops at the first failure.
		Activity f = Robolectric.buildActivity(AdoptionPetActivity.class).setup().get();
		EditText hope = (EditText) f.findViewById(R.id.et_ad_adoption_qiwang), name = (EditText) f.findViewById(R.id.et_adoption_name),
				phone = (EditText) f.findViewById(R.id.et_adoption_phone), address = (EditText) f.findViewById(R.id.et_adoption_address);
		View send = f.findViewById(R.id.bt_rd_addadoption_save);
		send.performClick();
		assertEquals("期望信息不能为空...", ShadowToast.getTextOfLatestToast());
		hope.setText("爱猫人士");
		send.performClick();
		assertEquals("联系人姓名不能为空...", ShadowToast.getTextOfLatestToast());
		name.setText("张");
		send.performClick();
		assertEquals("联系人电话不能为空...", ShadowToast.getTextOfLatestToast());
		// The phone number is checked as it is typed. A bad one shows a toast at once and turns
		// the text red, and a valid one turns it back to black.
		phone.setText("12345678901");
		assertEquals("手机号码格式不正确..请重新输入...", ShadowToast.getTextOfLatestToast());
		assertEquals(f.getResources().getColor(R.color.red), phone.getCurrentTextColor());
		// The toast record is cleared so the next assertion proves that send shows the message
		// again itself.
		ShadowToast.reset();
		send.performClick();
		assertEquals("手机号码格式不正确..请重新输入...", ShadowToast.getTextOfLatestToast());
		phone.setText("13912345678");
		assertEquals(f.getResources().getColor(R.color.black), phone.getCurrentTextColor());
		send.performClick();
		assertEquals("用户名的字数范围是2-8个字...", ShadowToast.getTextOfLatestToast());
		// Nine characters trigger a length warning while typing, and send still refuses the name.
		name.setText("一二三四五六七八九");
		assertEquals("用户名不能超过8个字...", ShadowToast.getTextOfLatestToast());
		send.performClick();
		assertEquals("用户名的字数范围是2-8个字...", ShadowToast.getTextOfLatestToast());
		name.setText("张三");
		address.setText("北京");
		send.performClick();
		assertEquals("请选择宠物类型", ShadowToast.getTextOfLatestToast());
		select(f, R.id.sp_rd_add_lx, 1);
		send.performClick();
		assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast());
		breed(f, R.id.sp_rd_add_pz, 0);
		select(f, R.id.sp_rd_add_lx, 2);
		// Switching type clears the chosen breed, so send asks for a breed again and the form
		// stays open.
		assertEquals("", text(f, R.id.sp_rd_add_pz));
		ShadowToast.reset();
		send.performClick();
		assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast());
		assertFalse(f.isFinishing());
	}
}

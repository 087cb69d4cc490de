/*
 * Walks the favourite-doctor flow. After logging in, the doctor list loads one row, and tapping it
 * opens the doctor page, whose collect button toggles the favourite. After each toggle, the
 * still-open list is cycled back through restart and resume so that its row count shows the
 * server's new state. The list controller and the page stay alive together throughout.
 */
package cn.evtevex.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.evtevex.client.activity.MyDoctorActivity;
import cn.evtevex.client.activity.MyDoctorItemActivity;

public class MyDoctorJobsTest extends AppTest {

	@Test
	public void listOpensDoctorPageWhoseButtonUnfollowsAndFollows() throws Exception {
		logIn();
		ActivityController<MyDoctorActivity> list = Robolectric.buildActivity(MyDoctorActivity.class).setup();
		ListView lv = list.get().findViewById(R.id.lv_mydoctor);
		// The list fills asynchronously, so its count is polled before any row is read.
		waitFor(() -> lv.getCount() == 1);
		// Passing a null convertView makes the adapter inflate a fresh row, so its fields can be
		// read without the ListView having laid out children.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("王医生", text(row, R.id.tv_doctor_name));
		assertEquals("北京爱宠动物医院", text(row, R.id.tv_hospatal));
		assertEquals("已接诊120单", text(row, R.id.tv_dia_num));
		assertEquals(5f, ((RatingBar) row.findViewById(R.id.rb_doctor_star_bar)).getRating(), 0f);

		// The item click only records a started intent on the list activity; the next statement
		// builds the doctor page from that intent.
		lv.performItemClick(row, 0, 0);
		MyDoctorItemActivity page = Robolectric.buildActivity(MyDoctorItemActivity.class,
				shadowOf(list.get()).getNextStartedActivity()).setup().get();
		Button collect = page.findViewById(R.id.btn_collect);
		// The button reads "取消收藏" only once the page has learned the doctor is already a
		// favourite, so this wait also covers the page's load.
		waitFor(() -> "取消收藏".equals(collect.getText().toString()));
		assertEquals("王医生", text(page.getWindow().getDecorView(), R.id.tv_public_title));
		assertEquals("主治医师", text(page.getWindow().getDecorView(), R.id.tv_zhiwei));

		collect.performClick();
		waitFor(() -> "收藏医生".equals(collect.getText().toString()));
		// Cycling the list back through restart and resume gives it a chance to reload, and the
		// wait for zero rows then shows the unfollow reached the server.
		list.pause().stop().restart().start().resume();
		waitFor(() -> lv.getCount() == 0);

		collect.performClick();
		waitFor(() -> "取消收藏".equals(collect.getText().toString()));
		list.pause().stop().restart().start().resume();
		waitFor(() -> lv.getCount() == 1);
	}

	/**
	 * Casts whatever view has the id to TextView, so the id must name a TextView under root.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}

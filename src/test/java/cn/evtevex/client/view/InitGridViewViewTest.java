/*
 * Builds an InitGridViewView over a plain GridView with two items and checks both the cell it
 * draws and what its clicks start. Each item is a map of image URL, label, status and page URL.
 * The cell's image loads through BitmapUtils from the media URL. A click on the item with status
 * "1" starts MyWebActivity with its url, while a click on the item with status "0" starts nothing.
 */
package cn.evtevex.client.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import cn.evtevex.client.AppRunner;
import cn.evtevex.client.AppTest;
import cn.evtevex.client.R;
import cn.evtevex.client.activity.MyWebActivity;

public class InitGridViewViewTest extends AppTest {

	@Test
	public void gridDrawsItsCellsAndOnlyAnOpenItemOpensItsPage() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		// Each row holds the media key, label, status and page URL; the second item has status "0"
		// and an empty URL.
		String[][] rows = { { "seed_open", "领养", "1", "http://127.0.0.1/adopt" }, { "seed_soon", "商城", "0", "" } };
		for (String[] r : rows) {
			HashMap<String, Object> m = new HashMap<String, Object>();
			m.put("itemImageUrl", AppRunner.SERVER.mediaUrl() + r[0]);
			m.put("itemText", r[1]);
			m.put("status", r[2]);
			m.put("url", r[3]);
			items.add(m);
		}
		GridView gv = new GridView(a);
		new InitGridViewView(gv, new BitmapUtils(a), items, a).initgridView();
		// Passing a null convertView makes the adapter build a fresh cell for item 0.
		View cell = gv.getAdapter().getView(0, null, gv);
		assertEquals("领养", ((TextView) cell.findViewById(R.id.textvew1)).getText().toString());
		ImageView iv = (ImageView) cell.findViewById(R.id.imageview);
		// The image arrives after getView returns, so the test waits until the ImageView holds a
		// BitmapDrawable.
		waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);

		gv.performItemClick(cell, 0, 0);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1/adopt", web.getStringExtra("url"));
		// The first click's intent was already taken off the queue, so a null here means the
		// status-0 item started nothing.
		gv.performItemClick(null, 1, 1);
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}

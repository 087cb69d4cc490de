package cn.evtevex.client;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

/**
 * The start: runs the app as the host would (README, "Start"): the backend stand-in (AppRunner) and the settings,
 * the manifest's launcher activity, the main looper past the splash; each screen reached is printed and drawn to
 * target/screens/<n>-<Activity>.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		new File("target/screens").mkdirs();
		for (int n = 1; next != null; n++) {
			Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			String name = a.getClass().getSimpleName();
			System.out.println(name);
			View v = a.getWindow().getDecorView();
			v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, 480, 800);
			Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(b));
			try (FileOutputStream out = new FileOutputStream("target/screens/" + n + "-" + name + ".png")) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
			next = shadowOf(a).getNextStartedActivity();
		}
	}
}

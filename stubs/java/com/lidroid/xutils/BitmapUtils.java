// Stand-in for xUtils 2's BitmapUtils: loads an image over HTTP on a worker thread and shows it on a view.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the loading image, fetches and decodes the uri on a new thread, then shows the bitmap or
 * the failure image on the main thread, unless a later call has claimed the view.
 */
public class BitmapUtils {

	// the last uri asked for each view, so a recycled view shows only its latest image
	private static final Map<View, String> pending = new WeakHashMap<View, String>();
	private Context context;
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
		return this;
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
		return this;
	}

	public void display(final View container, final String uri) {
		synchronized (pending) {
			pending.put(container, uri);
		}
		show(container, null, loadingImage);
		final Handler main = new Handler(Looper.getMainLooper());
		// There is no memory or disk cache here, unlike xUtils: every call starts a thread and
		// downloads again.
		new Thread() {
			public void run() {
				Bitmap b = null;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
					c.setConnectTimeout(15000);
					c.setReadTimeout(15000);
					if (c.getResponseCode() == 200) {
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inPreferredConfig = bitmapConfig;
						InputStream in = c.getInputStream();
						b = BitmapFactory.decodeStream(in, null, o);
						in.close();
					}
					c.disconnect();
				} catch (Exception e) {
				}
				final Bitmap bitmap = b;
				main.post(new Runnable() {
					public void run() {
						synchronized (pending) {
							if (uri != pending.get(container))
								return;
							pending.remove(container);
						}
						show(container, bitmap, loadFailedImage);
					}
				});
			}
		}.start();
	}

	private void show(View view, Bitmap bitmap, int resId) {
		if (bitmap == null && resId == 0)
			return;
		if (view instanceof ImageView) {
			if (bitmap != null)
				((ImageView) view).setImageBitmap(bitmap);
			else
				((ImageView) view).setImageResource(resId);
		} else if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		} else {
			view.setBackgroundResource(resId);
		}
	}
}

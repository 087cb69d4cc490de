package cn.evtevex.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: writing a bitmap to a new temporary JPEG file, and converting
 * density-independent pixels to pixels.
 */
public class ImageUtil {

	/**
	 * 将图片存为jpg文件（应用的缓存目录），失败时返回null
	 */
	public static File saveBitmapFile(Bitmap bitmap) {
		try {
			// createTempFile adds a unique part between "img" and ".jpg", so each call makes a new
			// file.
			File file = File.createTempFile("img", ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds to nearest: 10 dp at density 1.5 gives 15.0 + 0.5,
		// which becomes 15.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

// Stand-in for the upload library's UploadManager: sends a file with its key and token to the address in setting evtevex.upload.
package com.example.demo02.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.example.demo02.android.http.ResponseInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.json.JSONObject;

public class UploadManager {

	private static final String UPLOAD_URL = System.getProperty("evtevex.upload", "http://upload.example/upload");

	public void put(final File file, final String key, final String token, final UpCompletionHandler handler, Object options) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				int code = -1;
				String error = null;
				JSONObject body = null;
				try {
					byte[] data = Files.readAllBytes(file.toPath());
					HttpURLConnection c = (HttpURLConnection) new URL(UPLOAD_URL + "?key=" + URLEncoder.encode(key, "UTF-8")
							+ "&token=" + URLEncoder.encode(token, "UTF-8")).openConnection();
					c.setConnectTimeout(15000);
					c.setReadTimeout(30000);
					c.setRequestMethod("POST");
					c.setRequestProperty("Content-Type", "application/octet-stream");
					c.setDoOutput(true);
					c.setFixedLengthStreamingMode(data.length);
					OutputStream out = c.getOutputStream();
					out.write(data);
					out.close();
					code = c.getResponseCode();
					String reason = c.getResponseMessage();
					InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
					byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
					c.disconnect();
					try {
						body = new JSONObject(new String(bytes, "UTF-8"));
						error = body.optString("error", null);
					} catch (Exception e) {
						error = code == 200 ? null : reason;
					}
				} catch (Exception e) {
					error = e.toString();
				}
				final ResponseInfo info = new ResponseInfo(code, error);
				final JSONObject response = body;
				main.post(new Runnable() {
					public void run() {
						handler.complete(key, info, response);
					}
				});
			}
		}.start();
	}
}

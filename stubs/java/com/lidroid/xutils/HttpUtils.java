// Stand-in for xUtils 2's HttpUtils: the request runs over HttpURLConnection on a worker thread, the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;

/**
 * Builds the URL with encoded query pairs, sends the headers and any body entity, reads the whole
 * reply in the params' charset, and posts onSuccess for codes below 300 or onFailure otherwise.
 */
public class HttpUtils {

	private String userAgent;

	public HttpUtils() {
	}

	public HttpUtils(String userAgent) {
		this.userAgent = userAgent;
	}

	// no response cache here: every request reaches the server
	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		return this;
	}

	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	public <T> void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				String charset = params == null ? "UTF-8" : params.getCharset();
				try {
					StringBuilder u = new StringBuilder(url);
					if (params != null) {
						for (String[] p : params.getQueryStringParams()) {
							u.append(u.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(p[0], charset))
									.append('=').append(URLEncoder.encode(p[1] == null ? "" : p[1], charset));
						}
					}
					HttpURLConnection c = (HttpURLConnection) new URL(u.toString()).openConnection();
					c.setConnectTimeout(15000);
					c.setReadTimeout(15000);
					c.setUseCaches(false);
					c.setRequestMethod(method.name());
					if (userAgent != null)
						c.setRequestProperty("User-Agent", userAgent);
					HttpEntity entity = null;
					if (params != null) {
						for (String[] h : params.getHeaders())
							c.addRequestProperty(h[0], h[1]);
						entity = params.getEntity();
					}
					if (entity != null) {
						if (c.getRequestProperty("Content-Type") == null && entity.getContentType() != null)
							c.setRequestProperty("Content-Type", entity.getContentType().getValue());
						c.setDoOutput(true);
						OutputStream out = c.getOutputStream();
						entity.writeTo(out);
						out.close();
					}
					final int code = c.getResponseCode();
					final String reason = c.getResponseMessage();
					InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
					byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
					c.disconnect();
					final String body = new String(bytes, charset);
					final long total = bytes.length;
					main.post(new Runnable() {
						@SuppressWarnings("unchecked")
						public void run() {
							if (code < 300) {
								// This is called once, after the whole body is read, unlike
								// xUtils, which reports progress as the data moves.
								callBack.onLoading(total, total, false);
								callBack.onSuccess(new ResponseInfo<T>((T) body));
							} else {
								callBack.onFailure(new HttpException(code, reason), reason);
							}
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						public void run() {
							callBack.onFailure(new HttpException(e), e.getMessage());
						}
					});
				}
			}
		}.start();
	}
}

package cn.evtevex.client;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.LoginBean;
import cn.evtevex.client.utils.SharedPreUtil;

/** Base of the app's tests: a fresh backend state per test, and the waits the app's network calls need. */
@RunWith(AppRunner.class)
public abstract class AppTest {
	public static final String PHONE = "13800138000", PASSWORD = "123456";

	@Before
	public void resetBackend() {
		AppRunner.SERVER.reset();
	}

	/** Runs the main looper, where the app's network answers arrive, until the condition holds (10 s at most). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Logs the known user in at the server and stores what LoginActivity stores on success. */
	public static LoginBean.datas logIn() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(ContextUrl.Urltotal + "/user/open/user/login_").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = c.getOutputStream()) {
			out.write(("{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}").getBytes(StandardCharsets.UTF_8));
		}
		String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		LoginBean.datas u = JSON.parseObject(body, LoginBean.class).getData().get(0);
		Context app = RuntimeEnvironment.getApplication();
		SharedPreUtil.putBoolean(app, "isLogin", true);
		SharedPreUtil.putString(app, "USER_PHONE", u.getPhone());
		SharedPreUtil.putString(app, "VCODE", u.getVcode());
		SharedPreUtil.putString(app, "USER_ID", u.getId() + "");
		SharedPreUtil.putInt(app, "userid", u.getId());
		SharedPreUtil.putString(app, "USER_NAME", u.getUsername());
		SharedPreUtil.putString(app, "EasemobName", u.getEasemobName());
		SharedPreUtil.putString(app, "avatral", u.getAvatarUrl());
		AppInfo.isLogin = true;
		AppInfo.EasemobName = u.getEasemobName();
		return u;
	}

	/** Gives what the step gives, run with every connection refused, as with no network. */
	public static <T> T offline(Callable<T> step) throws Exception {
		ProxySelector was = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		try {
			return step.call();
		} finally {
			ProxySelector.setDefault(was);
		}
	}
}

// Stand-in for the app's backend server (ContextUrl.Urltotal), its media host (ContextUrl.qiniu) and the upload SDK's upload host (ContextUrl.upload).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the calls of the app's server from an in-memory store loaded from data.json,
 * keeps uploaded files and serves them under /media/.
 */
public class BackendServer implements HttpHandler {
	private static final String API = "/pets_know_api";
	private static final String[] CASE_PET_KEYS = { "variety", "age", "gender", "neuter", "multiVaccineTime",
			"rabiesVaccineTime", "insideDebugTime", "outsideDebugTime", "petsAvator" };

	private HttpServer server;
	private JSONObject db;
	private Map<String, byte[]> files;
	private Map<String, String> smsCodes;
	private Set<String> fileTokens;
	private JSONObject lastUser;
	private final Random random = new Random();

	static class Refused extends RuntimeException {
		final int status;

		Refused(int status, String msg) {
			super(msg);
			this.status = status;
		}
	}

	public static BackendServer start(int port) {
		BackendServer b = new BackendServer();
		b.reset();
		try {
			b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		b.server.createContext("/", b);
		b.server.start();
		return b;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String apiUrl() {
		return "http://127.0.0.1:" + getPort() + API;
	}

	public String mediaUrl() {
		return "http://127.0.0.1:" + getPort() + "/media/";
	}

	public String uploadHost() {
		return "127.0.0.1:" + getPort();
	}

	public synchronized void reset() {
		try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
			db = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		files = new HashMap<String, byte[]>();
		smsCodes = new HashMap<String, String>();
		fileTokens = new HashSet<String>();
		lastUser = null;
		for (Object c : arr("cases")) {
			fillCase((JSONObject) c);
		}
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws InterruptedException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("evtevex.api=" + s.apiUrl());
		System.out.println("evtevex.media=" + s.mediaUrl());
		System.out.println("evtevex.upload=" + s.uploadHost());
		Thread.currentThread().join();
	}

	/** The doctor's side: a doctor takes a waiting question. Returns the doctor's chat name. */
	public synchronized String acceptBill(int billId, int doctorId) {
		JSONObject bill = find("bills", billId);
		bill.put("billStatus", 2);
		bill.put("doctorId", doctorId);
		return find("doctors", doctorId).getString("easemobName");
	}

	/** The doctor's side: the doctor writes the diagnosis of a taken question. Returns the illness case id. */
	public synchronized int diagnose(int billId, String analysis, String advice) {
		JSONObject bill = find("bills", billId);
		JSONObject c = new JSONObject();
		c.put("id", nextId("cases"));
		c.put("inquiryBillId", billId);
		c.put("petId", bill.getIntValue("petsId"));
		c.put("doctorId", bill.getIntValue("doctorId"));
		c.put("ctime", System.currentTimeMillis());
		c.put("illnessDescription", bill.getString("description"));
		c.put("illnessAnalysis", analysis);
		c.put("advice", advice);
		arr("cases").add(fillCase(c));
		bill.put("billStatus", 6);
		JSONObject d = find("doctors", bill.getIntValue("doctorId"));
		d.put("timesOfWork", d.getIntValue("timesOfWork") + 1);
		return c.getIntValue("id");
	}

	public synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = query(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/media/")) {
				media(ex, path.substring(7));
			} else if (path.equals("/") && ex.getRequestMethod().equals("POST")) {
				upload(ex, form(ex.getRequestHeaders().getFirst("Content-Type"), body));
			} else if (path.equals(API + "/base/open/user_protocol") || path.equals(API + "/base/open/about_us")) {
				page(ex, db.getJSONObject("pages").getJSONObject(path.substring(API.length() + 11)));
			} else if (path.equals(API + "/base/open/banner")) {
				page(ex, find("banners", num(params.get("id"))));
			} else if (path.startsWith(API + "/")) {
				api(ex, path.substring(API.length()), params, body);
			} else {
				send(ex, 404, "text/plain", ("no such path " + path).getBytes(UTF_8));
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
		}
	}

	private void api(HttpExchange ex, String path, Map<String, String> params, byte[] body) throws IOException {
		JSONObject out = new JSONObject();
		out.put("status", 0);
		out.put("msg", "success");
		try {
			JSONObject json = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, UTF_8));
			List<Object> data = answer(path, params, json == null ? new JSONObject() : json, ex.getRequestHeaders());
			if (data == null) {
				send(ex, 404, "text/plain", ("no such call " + path).getBytes(UTF_8));
				return;
			}
			out.put("data", data);
		} catch (Refused r) {
			out.put("status", r.status);
			out.put("msg", r.getMessage());
			out.put("data", new JSONArray());
		} catch (RuntimeException e) {
			out.put("status", 1);
			out.put("msg", "参数错误: " + e.getMessage());
			out.put("data", new JSONArray());
		}
		out.put("time", System.currentTimeMillis());
		send(ex, 200, "application/json;charset=UTF-8",
				JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
	}

	private List<Object> answer(String path, Map<String, String> params, JSONObject body, Headers headers) {
		JSONObject user;
		JSONObject record;
		JSONArray out = new JSONArray();
		switch (path) {
		case "/knowledge/open/find_pets_type_abbreviation_list":
			return arr("breeds");
		case "/knowledge/open/find_pets_type_list":
			return arr("encyclopedia");
		case "/base/open/common/cityList":
			return arr("cities");
		case "/base/open/indexs":
			return list(index());
		case "/base/open/sms/sms_send":
			return list(sms(params.get("phone"), params.get("opt")));
		case "/user/open/user/reg":
			if (body.getString("phone") == null || byPhone(body.getString("phone")) != null) {
				throw new Refused(1, "该手机号已注册");
			}
			useCode(body.getString("phone"), body.getString("vcode"));
			user = new JSONObject();
			user.put("id", nextId("users"));
			user.put("phone", body.getString("phone"));
			user.put("password", body.getString("password"));
			user.put("username", "");
			user.put("channel", body.getString("channel"));
			user.put("push", 1);
			arr("users").add(user);
			return list(session(user));
		case "/user/open/user/login_":
			user = byPhone(body.getString("phone"));
			if (user == null || !user.getString("password").equals(body.getString("password"))) {
				throw new Refused(1, "输入手机号或密码不正确");
			}
			return list(session(user));
		case "/user/modify_passwd":
			user = byPhone(body.getString("phone"));
			if (user == null) {
				throw new Refused(1000, "该手机号未注册");
			}
			useCode(body.getString("phone"), body.getString("vcode"));
			user.put("password", body.getString("password"));
			return out;
		case "/user/logout":
			return out;
		case "/user/modify_user_name":
			auth(headers).put("username", body.getString("username"));
			return out;
		case "/base/open/common/get_file_token":
			String token = upToken();
			fileTokens.add(token);
			return list(token);
		case "/user/modify_head_pic":
			need(user(headers.getFirst("t_id")), "用户不存在").put("avatarUrl", body.getString("avatarUrl"));
			return out;
		case "/base/open/push/update_token":
			need(user(body.getString("userId")), "用户不存在").put("tokenId", body.getString("tokenId"));
			return out;
		case "/user/push/modify_User_push":
			need(user(body.getString("userId")), "用户不存在").put("push", body.getIntValue("status"));
			return out;
		case "/user/push/find_push_list_by_user_id":
			return newestFirst(select("notices", "userId", num(params.get("userId"))), "ctime");
		case "/user/save_suggestion":
			body.put("ctime", System.currentTimeMillis());
			arr("suggestions").add(body);
			return out;
		case "/pets/open/find_pets_by_user_id":
		case "/user/open/find_pets_by_user_id":
			return select("pets", "userId", num(params.get("userId")));
		case "/pets/open/find_pets_by_pets_id":
			return list(find("pets", num(params.get("petsId"))));
		case "/pets/user/add_pets":
			user = auth(headers);
			body.put("id", nextId("pets"));
			body.put("userId", user.getIntValue("id"));
			arr("pets").add(body);
			return out;
		case "/pets/user/modify_pets":
			user = auth(headers);
			record = need(find("pets", body.getIntValue("id")), "宠物不存在");
			if (record.getIntValue("userId") != user.getIntValue("id")) {
				throw new Refused(1, "不是你的宠物");
			}
			body.put("userId", user.getIntValue("id"));
			record.clear();
			record.putAll(body);
			return out;
		case "/pets/user/delete_pets":
			record = need(find("pets", body.getIntValue("petsId")), "宠物不存在");
			arr("pets").remove(record);
			arr("journals").removeAll(select("journals", "petsId", record.getIntValue("id")));
			return out;
		case "/user/pets/find_journal_by_pets_id":
			return newestFirst(select("journals", "petsId", num(params.get("petsId"))), "ctime");
		case "/user/pets/delete_pets_journal":
			arr("journals").remove(need(find("journals", body.getIntValue("id")), "日志不存在"));
			return out;
		case "/user/pets/add_claim_pets":
			auth(headers);
			body.put("id", nextId("claims"));
			body.put("ctime", System.currentTimeMillis());
			arr("claims").add(body);
			return out;
		case "/illness/open/find_all_disease":
			return arr("diseases");
		case "/illness/open/search_disease":
			String k = body.getString("keyName") == null ? "" : body.getString("keyName").trim();
			for (Object o : arr("diseases")) {
				record = (JSONObject) o;
				if (record.getString("name").contains(k) || record.getString("keyName").contains(k)) {
					out.add(record);
				}
			}
			return out;
		case "/illness/open/find_all_symptoms":
			return arr("symptoms");
		case "/illness/open/find_disease_by_symptoms_id":
			record = need(find("symptoms", body.getIntValue("Id")), "症状不存在");
			for (Object id : record.getJSONArray("diseaseIds")) {
				JSONObject o = new JSONObject();
				o.put("id", id);
				o.put("diseaseName", find("diseases", (Integer) id).getString("name"));
				out.add(o);
			}
			return out;
		case "/user/open/save_inqurity_info":
			user = need(user(body.getString("userId")), "用户不存在");
			int count = select("bills", "billStatus", 1).size();
			record = new JSONObject();
			record.put("id", nextId("bills"));
			record.put("userId", user.getIntValue("id"));
			record.put("petsId", body.getIntValue("petsId"));
			record.put("description", body.getString("description"));
			record.put("billStatus", 1);
			record.put("doctorId", 0);
			record.put("creatingTime", System.currentTimeMillis());
			arr("bills").add(record);
			JSONObject o = new JSONObject();
			o.put("id", record.get("id"));
			o.put("count", count);
			return list(o);
		case "/inquiry/open/find_inquiry_bill_by_user_id":
			for (Object bill : select("bills", "userId", num(params.get("userId")))) {
				record = (JSONObject) ((JSONObject) bill).clone();
				JSONObject d = find("doctors", record.getIntValue("doctorId"));
				record.put("easemobName", d == null ? "" : d.getString("easemobName"));
				out.add(record);
			}
			return out;
		case "/user/cannel_inqurity_bill":
			user = auth(headers);
			record = find("bills", body.getIntValue("id"));
			if (record == null || record.getIntValue("userId") != user.getIntValue("id")) {
				throw new Refused(-1, "没有这个问诊");
			}
			if (record.getIntValue("billStatus") != 1) {
				throw new Refused(-1, "医生已接诊,不能取消");
			}
			record.put("billStatus", 4);
			return out;
		case "/user/open/find_illness_case_by_id":
			return list(find("cases", num(params.get("illnessCaseId"))));
		case "/inquiry/find_illness_case_by_inquiry_bill_id":
			return select("cases", "inquiryBillId", num(params.get("inquiryBillId")));
		case "/doctor/find_doctor_by_id":
			record = need(find("doctors", num(params.get("doctorId"))), "医生不存在");
			user = user(headers.getFirst("t_id")) != null ? user(headers.getFirst("t_id")) : lastUser;
			JSONObject d = (JSONObject) record.clone();
			d.put("evaluation", evaluation(record));
			d.put("status", user != null && followed(user, record.getIntValue("id")) != null ? 2 : 1);
			return list(d);
		case "/user/diagnosis/comment/add_comment":
			user = auth(headers);
			record = need(find("cases", body.getIntValue("illnessCaseId")), "诊断书不存在");
			JSONObject bill = find("bills", record.getIntValue("inquiryBillId"));
			if (bill == null || bill.getIntValue("billStatus") != 6 || bill.getIntValue("userId") != user.getIntValue("id")) {
				throw new Refused(1, "该问诊不能评价");
			}
			bill.put("billStatus", 5);
			body.put("userId", user.getIntValue("id"));
			body.put("ctime", System.currentTimeMillis());
			arr("comments").add(body);
			return out;
		case "/user/enshrine/doctor/find_enshrine_doctor_by_id":
			user = auth(headers);
			for (Object f : select("follows", "userId", user.getIntValue("id"))) {
				record = find("doctors", ((JSONObject) f).getIntValue("doctorId"));
				JSONObject row = new JSONObject();
				row.put("doctorId", record.get("id"));
				row.put("doctorName", record.get("trueName"));
				row.put("hospitalName", record.get("hospital"));
				row.put("diagnosisCount", record.get("timesOfWork"));
				row.put("evaluation", evaluation(record));
				out.add(row);
			}
			return out;
		case "/user/enshrine/enshrine_doctor":
			user = auth(headers);
			record = need(find("doctors", body.getIntValue("doctorId")), "医生不存在");
			if (followed(user, record.getIntValue("id")) == null) {
				JSONObject f = new JSONObject();
				f.put("userId", user.getIntValue("id"));
				f.put("doctorId", record.getIntValue("id"));
				arr("follows").add(f);
			}
			return out;
		case "/user/enshrine/un_enshrine_doctor":
			user = auth(headers);
			arr("follows").remove(followed(user, body.getIntValue("doctorId")));
			return out;
		case "/merchant/user/find_all_merchant":
			return select("hospitals", "cityId", body.getIntValue("ci"));
		case "/merchant/open/find_merchant_by_id":
			return list(need(find("hospitals", num(params.get("merchantId"))), "医院不存在"));
		default:
			return null;
		}
	}

	private JSONObject index() {
		JSONArray banners = new JSONArray();
		for (Object o : arr("banners")) {
			JSONObject v = new JSONObject();
			v.put("imageUrl", mediaUrl() + ((JSONObject) o).getString("image"));
			v.put("bannerUrl", apiUrl() + "/base/open/banner?id=" + ((JSONObject) o).get("id"));
			banners.add(v);
		}
		JSONArray info = new JSONArray();
		for (Object o : newestFirst((JSONArray) arr("cases").clone(), "ctime")) {
			JSONObject c = (JSONObject) o;
			JSONObject d = find("doctors", c.getIntValue("doctorId"));
			JSONObject v = new JSONObject();
			v.put("id", c.get("id"));
			v.put("doctorName", c.get("doctorName"));
			v.put("advice", c.get("advice"));
			v.put("description", c.get("illnessDescription"));
			v.put("petsAvatorAddress", c.get("petsAvator"));
			v.put("evaluation", d == null ? 0 : evaluation(d));
			if (info.size() < 5) {
				info.add(v);
			}
		}
		JSONObject r = new JSONObject();
		r.put("bannerVos", banners);
		r.put("diagnosisInfo", info);
		return r;
	}

	private String sms(String phone, String opt) {
		if (phone == null || phone.length() == 0) {
			throw new Refused(1009, "请输入手机号");
		}
		boolean known = byPhone(phone) != null;
		if ("user_reg".equals(opt) && known) {
			throw new Refused(1009, "该手机号已注册");
		} else if ("user_forget_pwd".equals(opt) && !known) {
			throw new Refused(1009, "该手机号未注册");
		} else if (!"user_reg".equals(opt) && !"user_forget_pwd".equals(opt)) {
			throw new Refused(1009, "未知的验证码类型");
		}
		String code = String.valueOf(1000 + random.nextInt(9000));
		smsCodes.put(phone, code);
		return code;
	}

	private void useCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			throw new Refused(1000, "验证码错误");
		}
		smsCodes.remove(phone);
	}

	private JSONObject session(JSONObject u) {
		u.put("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
		lastUser = u;
		JSONObject o = new JSONObject();
		o.put("id", u.get("id"));
		o.put("phone", u.get("phone"));
		o.put("vcode", u.get("token"));
		o.put("avatarUrl", u.get("avatarUrl"));
		o.put("username", u.get("username"));
		o.put("easemobName", "user" + u.get("id"));
		return o;
	}

	/** The user of a logged-in call: header t_id (user id) and lg_code or vcode (the session token). */
	private JSONObject auth(Headers h) {
		String token = h.getFirst("lg_code") != null ? h.getFirst("lg_code") : h.getFirst("vcode");
		JSONObject u = user(h.getFirst("t_id"));
		if (u == null || token == null || !token.equals(u.getString("token"))) {
			throw new Refused(1001, "登录已失效,请重新登录");
		}
		return u;
	}

	private JSONObject user(String id) {
		for (Object o : arr("users")) {
			JSONObject u = (JSONObject) o;
			if (u.getString("id").equals(id)) {
				return u;
			}
		}
		return null;
	}

	private JSONObject byPhone(String phone) {
		for (Object o : arr("users")) {
			if (((JSONObject) o).getString("phone").equals(phone)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private JSONObject followed(JSONObject u, int doctorId) {
		for (Object f : select("follows", "userId", u.getIntValue("id"))) {
			if (((JSONObject) f).getIntValue("doctorId") == doctorId) {
				return (JSONObject) f;
			}
		}
		return null;
	}

	/** The doctor's rating: his starting value counted as one rating, with the mean of each comment. */
	private int evaluation(JSONObject d) {
		float sum = d.getIntValue("evaluation");
		JSONArray cs = select("comments", "doctorId", d.getIntValue("id"));
		for (Object o : cs) {
			JSONObject c = (JSONObject) o;
			sum += (c.getFloatValue("attitude") + c.getFloatValue("speed") + c.getFloatValue("quality")) / 3;
		}
		return Math.round(sum / (cs.size() + 1));
	}

	private JSONObject fillCase(JSONObject c) {
		JSONObject pet = find("pets", c.getIntValue("petId"));
		if (pet != null) {
			JSONObject pets = new JSONObject();
			pets.put("name", pet.get("name"));
			c.put("pets", pets);
			for (String k : CASE_PET_KEYS) {
				if (pet.containsKey(k)) {
					c.put(k, pet.get(k));
				}
			}
		}
		JSONObject d = find("doctors", c.getIntValue("doctorId"));
		if (d != null) {
			c.put("doctorName", d.get("trueName"));
		}
		return c;
	}

	private JSONArray arr(String name) {
		JSONArray a = db.getJSONArray(name);
		if (a == null) {
			a = new JSONArray();
			db.put(name, a);
		}
		return a;
	}

	private JSONArray select(String name, String key, int value) {
		JSONArray r = new JSONArray();
		for (Object o : arr(name)) {
			if (((JSONObject) o).getIntValue(key) == value) {
				r.add(o);
			}
		}
		return r;
	}

	private JSONObject find(String name, int id) {
		JSONArray r = select(name, "id", id);
		return r.isEmpty() ? null : r.getJSONObject(0);
	}

	private int nextId(String name) {
		int max = 0;
		for (Object o : arr(name)) {
			max = Math.max(max, ((JSONObject) o).getIntValue("id"));
		}
		return max + 1;
	}

	private static JSONArray newestFirst(JSONArray a, final String key) {
		a.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue(key), ((JSONObject) x).getLongValue(key)));
		return a;
	}

	private static <T> T need(T o, String msg) {
		if (o == null) {
			throw new Refused(1, msg);
		}
		return o;
	}

	private static List<Object> list(Object o) {
		List<Object> l = new ArrayList<Object>();
		if (o != null) {
			l.add(o);
		}
		return l;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> params = new HashMap<String, String>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
						i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
		}
		return params;
	}

	/** An upload token of the form the upload SDK reads: access key, signature and the put policy (scope, deadline), made at random. */
	private String upToken() {
		JSONObject policy = new JSONObject();
		policy.put("scope", "evtevex");
		policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
		// A real upload token's middle part is an HMAC-SHA1 signature of the encoded policy, made
		// with a secret key; here both leading parts are random bytes, so the real upload host
		// would reject this token.
		return base64(15) + ":" + base64(21) + ":"
				+ Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(UTF_8));
	}

	private String base64(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		return Base64.getUrlEncoder().encodeToString(b);
	}

	/** The upload SDK's form upload: the fields key, token and file; answered as its upload host does. */
	private void upload(HttpExchange ex, Map<String, byte[]> form) throws IOException {
		JSONObject o = new JSONObject();
		String key = form.containsKey("key") ? new String(form.get("key"), UTF_8) : "";
		String token = form.containsKey("token") ? new String(form.get("token"), UTF_8) : null;
		ex.getResponseHeaders().set("X-Reqid", base64(12));
		// Only checks that this server issued the token; the real upload host also checks the
		// signature and refuses a token past its deadline or outside its scope.
		if (!fileTokens.contains(token)) {
			o.put("error", "bad token");
			send(ex, 401, "application/json", o.toJSONString().getBytes(UTF_8));
			return;
		}
		if (key.length() == 0 || form.get("file") == null) {
			o.put("error", key.length() == 0 ? "no key" : "no file");
			send(ex, 400, "application/json", o.toJSONString().getBytes(UTF_8));
			return;
		}
		files.put(key, form.get("file"));
		o.put("key", key);
		// The real upload host answers with the file's content hash (its etag); this hex of
		// Arrays.hashCode is a different value and will not match a hash computed on the device.
		o.put("hash", Integer.toHexString(Arrays.hashCode(form.get("file"))));
		send(ex, 200, "application/json", o.toJSONString().getBytes(UTF_8));
	}

	/** The fields of a multipart/form-data body by name, a file's field holding its content. */
	private static Map<String, byte[]> form(String type, byte[] body) {
		Map<String, byte[]> f = new HashMap<String, byte[]>();
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
		if (!b.find()) {
			return f;
		}
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
			if (name.find()) {
				int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
				f.put(name.group(1), part.substring(head + 4, end).getBytes(ISO_8859_1));
			}
		}
		return f;
	}

	/** An uploaded file, or for a key of the data file (seed_...) a solid square in a colour of its own. */
	private void media(HttpExchange ex, String key) throws IOException {
		byte[] f = files.get(key);
		if (f != null) {
			String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(f));
			send(ex, 200, type == null ? "application/octet-stream" : type, f);
		} else if (key.startsWith("seed_")) {
			BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(0x404040 + (key.hashCode() & 0x7f7f7f)));
			g.fillRect(0, 0, 64, 64);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			send(ex, 200, "image/png", png.toByteArray());
		} else {
			send(ex, 404, "text/plain", ("no file " + key).getBytes(UTF_8));
		}
	}

	private static void page(HttpExchange ex, JSONObject p) throws IOException {
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.getString("title")
				+ "</title></head><body><h3>" + p.getString("title") + "</h3><p>" + p.getString("text")
				+ "</p></body></html>";
		send(ex, 200, "text/html;charset=UTF-8", html.getBytes(UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}

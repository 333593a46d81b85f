/*
 * Stand-in for the social network's REST API server, the game's time server and the publisher's
 * more-games page, not the real services: a small local HTTP server written from its callers.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small HTTP server on 127.0.0.1 (random port), started by the tests that need it and by the
 * game's start command.
 * <ul>
 * <li>POST {@code /api}: one REST endpoint. The form parameters carry {@code method}, {@code api_key},
 * {@code call_id}, {@code v}, optionally {@code session_key}, the call's own parameters and {@code sig}
 * = md5(sorted "k=v" pairs, values cut to 50 chars, joined, + secret), the secret being the session's
 * user secret when a session key is sent and the app secret otherwise (BeanRequestImpl signs so).
 * Multipart bodies are read too; a file part's bytes are put in the parameters as an ISO-8859-1 string
 * (see {@link #bytes}) and are not signed. Answers are JSON; errors are
 * {@code {"error_code":n,"error_msg":"..."}}.</li>
 * <li>GET {@code /time}: an empty answer whose HTTP Date header is this machine's time.</li>
 * <li>GET {@code /more}: the more-games page, a short list of games in plain HTML.</li>
 * </ul>
 * Other REST methods are added with {@link #register}; {@link PlaceMethods} and {@link MoreMethods}
 * install theirs at start.
 */
public class ApiStubServer {
	/** System property naming the SDK's REST endpoint (read by BeanRequestImpl). */
	public static final String API_PROPERTY = "rmsdk.api.url";
	/** System property naming the time server (read by Util.getInterDate and MyAdsUtiltime.getInterDate). */
	public static final String TIME_PROPERTY = "game.time.url";
	/** System property naming the more-games page (read by GetHtmlCodeActivity). */
	public static final String MORE_PROPERTY = "game.more.url";
	public static final String MORE_GAMES_PAGE = "<html><head><meta charset=\"UTF-8\"><title>更多游戏</title></head><body>"
			+ "<h3>更多游戏</h3><ul><li>忍者跑酷</li><li>城堡塔防</li><li>水果连连看</li></ul></body></html>";
	/** The game's app, as Activity.init_other configures the SDK. */
	public static final String GAME_API_KEY = "YOUR_RENREN_API_KEY";
	public static final String GAME_SECRET = "YOUR_RENREN_SECRET";
	public static final String GAME_APP_ID = "YOUR_RENREN_APP_ID";

	public static final int ERROR_UNKNOWN = 1;
	public static final int ERROR_UNKNOWN_METHOD = 3;
	public static final int ERROR_PARAM = 100;
	public static final int ERROR_API_KEY = 101;
	public static final int ERROR_SESSION = 102;
	public static final int ERROR_SIGNATURE = 104;
	public static final int ERROR_LOGIN = 10001;

	/** One REST method: answers a JSONObject. */
	public interface Method {
		Object call(Map<String, String> params, ApiStubServer server) throws Exception;
	}

	/** Thrown by a method to answer the SDK's error JSON. */
	public static class ApiError extends Exception {
		private static final long serialVersionUID = 1L;
		public final int code;

		public ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	public static class App {
		public final String apiKey, secret, appId;
		public final boolean privateLogin;

		App(String apiKey, String secret, String appId, boolean privateLogin) {
			this.apiKey = apiKey;
			this.secret = secret;
			this.appId = appId;
			this.privateLogin = privateLogin;
		}
	}

	public static class User {
		public final long id;
		public final String name, password;

		User(long id, String name, String password) {
			this.id = id;
			this.name = name;
			this.password = password;
		}
	}

	public static class Session {
		public final String key, secret;
		public final User user;
		public final App app;

		Session(String key, String secret, User user, App app) {
			this.key = key;
			this.secret = secret;
			this.user = user;
			this.app = app;
		}
	}

	/** Shared store for what calls save and later calls read (e.g. lists keyed by user or place). */
	public final Map<String, Object> store = new ConcurrentHashMap<String, Object>();
	/** Every REST call answered, in order (method and parameters), for callers that check what was sent. */
	public final List<Map<String, String>> calls = new ArrayList<Map<String, String>>();

	private final Map<String, Method> methods = new ConcurrentHashMap<String, Method>();
	private final Map<String, App> apps = new ConcurrentHashMap<String, App>();
	private final Map<String, User> users = new ConcurrentHashMap<String, User>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final AtomicLong ids = new AtomicLong(100000);
	private final HttpServer http;

	private ApiStubServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/api", this::handleApi);
		http.createContext("/time", this::handleTime);
		http.createContext("/more", ex -> reply(ex, "text/html; charset=UTF-8", MORE_GAMES_PAGE.getBytes(StandardCharsets.UTF_8)));
		http.start();
	}

	/** Starts a server, points the SDK and the time requests at it and installs every REST method. */
	public static ApiStubServer start() throws IOException {
		ApiStubServer s = new ApiStubServer();
		s.addApp(GAME_API_KEY, GAME_SECRET, GAME_APP_ID, false);
		CoreMethods.install(s);
		PlaceMethods.install(s);
		MoreMethods.install(s);
		System.setProperty(API_PROPERTY, s.baseUrl() + "/api");
		System.setProperty(TIME_PROPERTY, s.baseUrl() + "/time");
		System.setProperty(MORE_PROPERTY, s.baseUrl() + "/more");
		return s;
	}

	public void stop() {
		http.stop(0);
		System.clearProperty(API_PROPERTY);
		System.clearProperty(TIME_PROPERTY);
		System.clearProperty(MORE_PROPERTY);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void register(String restMethod, Method m) {
		methods.put(restMethod, m);
	}

	public void addApp(String apiKey, String secret, String appId, boolean privateLogin) {
		apps.put(apiKey, new App(apiKey, secret, appId, privateLogin));
	}

	/** Registers an account; null when the name is taken. */
	public synchronized User addUser(String name, String password) {
		if (users.containsKey(name)) {
			return null;
		}
		User u = new User(nextId(), name, password);
		users.put(name, u);
		return u;
	}

	/** Checks name and password, opens a session for the calling app. */
	public Session login(String name, String password, Map<String, String> params) throws ApiError {
		User u = users.get(name == null ? "" : name);
		if (u == null || !u.password.equals(password)) {
			throw new ApiError(ERROR_LOGIN, "用户名或密码错误");
		}
		Session s = new Session(UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""), u,
				apps.get(params.get("api_key")));
		sessions.put(s.key, s);
		return s;
	}

	/** The session a call was made in; error when it sent none or an unknown one. */
	public Session session(Map<String, String> params) throws ApiError {
		Session s = sessions.get(String.valueOf(params.get("session_key")));
		if (s == null) {
			throw new ApiError(ERROR_SESSION, "session key is invalid");
		}
		return s;
	}

	/** The logged-in user a call was made for. */
	public User user(Map<String, String> params) throws ApiError {
		return session(params).user;
	}

	public App app(Map<String, String> params) {
		return apps.get(params.get("api_key"));
	}

	public long nextId() {
		return ids.incrementAndGet();
	}

	public static ApiError error(int code, String message) {
		return new ApiError(code, message);
	}

	/** A required parameter; error 100 when it is absent or empty. */
	public static String require(Map<String, String> params, String name) throws ApiError {
		String v = params.get(name);
		if (v == null || v.length() == 0) {
			throw new ApiError(ERROR_PARAM, "parameter " + name + " is missing");
		}
		return v;
	}

	/** The bytes of an uploaded file part (null when none was sent). */
	public static byte[] bytes(Map<String, String> params, String name) {
		String v = params.get(name);
		return v == null ? null : v.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** A list kept in the store under key, created empty on first use. */
	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> list(String key) {
		Object l = store.get(key);
		if (l == null) {
			l = new java.util.concurrent.CopyOnWriteArrayList<T>();
			store.put(key, l);
		}
		return (List<T>) l;
	}

	private void handleTime(HttpExchange ex) throws IOException {
		SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		ex.getResponseHeaders().set("Date", f.format(new Date()));
		ex.sendResponseHeaders(200, -1);
		ex.close();
	}

	private void handleApi(HttpExchange ex) throws IOException {
		String answer;
		try {
			Map<String, String> params = new HashMap<String, String>();
			List<String> unsigned = new ArrayList<String>();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			byte[] body = readAll(ex.getRequestBody());
			if (type.startsWith("multipart/form-data")) {
				readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, unsigned);
			} else {
				readForm(new String(body, StandardCharsets.UTF_8), params);
			}
			answer = String.valueOf(answer(params, unsigned));
		} catch (ApiError e) {
			answer = errorJson(e.code, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			answer = errorJson(ERROR_UNKNOWN, String.valueOf(e));
		}
		reply(ex, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange ex, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private Object answer(Map<String, String> params, List<String> unsigned) throws Exception {
		App app = apps.get(String.valueOf(params.get("api_key")));
		if (app == null) {
			throw new ApiError(ERROR_API_KEY, "api_key is invalid");
		}
		String secret = app.secret;
		if (params.containsKey("session_key")) {
			Session s = session(params);
			secret = s.secret;
		}
		List<String> pairs = new ArrayList<String>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!e.getKey().equals("sig") && !unsigned.contains(e.getKey())) {
				String v = e.getValue();
				pairs.add(e.getKey() + "=" + (v.length() > 50 ? v.substring(0, 50) : v));
			}
		}
		if (!sign(pairs, secret).equals(params.get("sig"))) {
			throw new ApiError(ERROR_SIGNATURE, "signature is invalid");
		}
		Method m = methods.get(String.valueOf(params.get("method")));
		if (m == null) {
			throw new ApiError(ERROR_UNKNOWN_METHOD, "unknown method " + params.get("method"));
		}
		synchronized (calls) {
			calls.add(params);
		}
		return m.call(params, this);
	}

	/** md5 hex of the "k=v" pairs sorted ascending and joined, followed by the secret. */
	private static String sign(List<String> pairs, String secret) throws Exception {
		List<String> sorted = new ArrayList<String>(pairs);
		java.util.Collections.sort(sorted);
		StringBuilder sb = new StringBuilder();
		for (String p : sorted) {
			sb.append(p);
		}
		sb.append(secret);
		byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : d) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	private static String errorJson(int code, String message) {
		try {
			return new JSONObject().put("error_code", code).put("error_msg", message).toString();
		} catch (Exception e) {
			return "{\"error_code\":" + code + "}";
		}
	}

	private static void readForm(String body, Map<String, String> params) throws IOException {
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	/** Text parts become parameters; file parts (with a filename) become ISO-8859-1 strings and stay unsigned. */
	private static void readMultipart(byte[] body, String boundary, Map<String, String> params, List<String> unsigned) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) {
				continue;
			}
			String headers = part.substring(0, head);
			String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
			int n = headers.indexOf("name=\"");
			if (n < 0) {
				continue;
			}
			String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
			if (headers.contains("filename=")) {
				unsigned.add(name);
				params.put(name, content);
			} else {
				params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}

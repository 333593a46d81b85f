/*
 * Stand-in for the social network's API server (photo, status, payment, tiny-client and usage-log
 * methods) and for its web pages, not the real services: written from the SDK's callers.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The REST methods for photo upload, status, payment orders,
 * the tiny client's counts and the usage log; and a page server on 127.0.0.1 for the fixed hosts these
 * screens call (avatar images, the checkout page, the tiny client's pages). The page
 * server lives as long as the JVM, because the SDK keeps those addresses in constants; it answers from
 * the server started last. Billing is not rebuilt: an order is created here and its checkout page shows
 * it unpaid; nothing marks it paid.
 */
class MoreMethods {
	/** System properties read by the SDK for the fixed hosts. */
	static final String STAT_PROPERTY = "renren.stat.url", AVATAR_PROPERTY = "renren.avatar.url",
			PAY_PROPERTY = "renren.pay.url", TINY_PROPERTY = "renren.tiny.url";
	private static volatile ApiStubServer current;
	private static HttpServer pages;

	static synchronized void install(ApiStubServer s) {
		current = s;
		// UploadPhotoActivity's own key pair for its usage log
		s.addApp("YOUR_API_KEY", "YOUR_SECRET_KEY", "YOUR_APP_ID", false);
		// 上传照片：文件部分upload，描述caption可选；照片存入该用户的相册
		s.register("photos.uploadbin", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			byte[] data = ApiStubServer.bytes(p, "upload");
			if (data == null || data.length == 0) {
				throw ApiStubServer.error(ApiStubServer.ERROR_PARAM, "parameter upload is missing");
			}
			Object album = srv.store.computeIfAbsent("album:" + u.id, k -> srv.nextId());
			long id = srv.nextId();
			Map<String, Object> photo = new HashMap<String, Object>();
			photo.put("photo_id", id);
			photo.put("album_id", album);
			photo.put("user_id", u.id);
			if (p.get("caption") != null) {
				photo.put("caption", p.get("caption"));
			}
			String url = pageUrl() + "/photos/" + id;
			photo.put("img_head", url);
			photo.put("img_main", url);
			photo.put("img_large", url);
			srv.store.put("photo:" + id, data);
			srv.<Map<String, Object>>list("photos:" + u.id).add(photo);
			return new JSONObject(photo);
		});
		// 设置状态
		s.register("status.set", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			srv.<String>list("status:" + u.id).add(ApiStubServer.require(p, "status"));
			return new JSONObject().put("result", 1);
		});
		// 创建支付订单：登录用户的订单存为未支付，返回收银台页面的token
		s.register("payment.create", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			Map<String, String> order = new HashMap<String, String>();
			for (String k : new String[] { "service", "v_p", "partner_id", "sec_id", "out_order_id", "goods_title",
					"total_fee", "goods_quantity", "app_channel", "order_time" }) {
				order.put(k, ApiStubServer.require(p, k));
			}
			order.put("user_id", String.valueOf(u.id));
			order.put("status", "unpaid");
			String token = UUID.randomUUID().toString().replace("-", "");
			srv.store.put("order:" + token, order);
			return new JSONObject().put("request_token", token);
		});
		// 小客户端提醒数：该用户晚于last_feed_time的各类消息（未登录为0）
		s.register("news.getClientCount", (p, srv) -> {
			long feedTime = Long.parseLong(ApiStubServer.require(p, "last_feed_time"));
			ApiStubServer.require(p, "last_page_time");
			JSONObject counts = new JSONObject().put("home_feed_count", 0).put("app_invite_count", 0)
					.put("friend_request_count", 0).put("gossip_reply_count", 0).put("app_page_feed_count", 0);
			if (p.containsKey("session_key")) {
				for (Map<String, Object> n : srv.<Map<String, Object>>list("news:" + srv.user(p).id)) {
					if ((Long) n.get("time") > feedTime) {
						String key = n.get("type") + "_count";
						counts.put(key, counts.getInt(key) + 1);
					}
				}
			}
			return counts.put("update_time", System.currentTimeMillis());
		});
		// 使用统计
		s.register("phoneclient.sdkLog", (p, srv) -> new JSONObject().put("result", 1));
		try {
			if (pages == null) {
				pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
				pages.createContext("/", MoreMethods::page);
				pages.start();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty(STAT_PROPERTY, s.baseUrl() + "/api");
		System.setProperty(AVATAR_PROPERTY, pageUrl() + "/gn?op=resize&w=50&h=50&p=");
		System.setProperty(PAY_PROPERTY, pageUrl() + "/index/");
		System.setProperty(TINY_PROPERTY, pageUrl() + "/tiny/");
	}

	static String pageUrl() {
		return "http://127.0.0.1:" + pages.getAddress().getPort();
	}

	/** GET /gn?...&p=uid (a 50x50 avatar in a colour of the uid), /index/token (checkout), /tiny/n. */
	@SuppressWarnings("unchecked")
	private static void page(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), query = String.valueOf(ex.getRequestURI().getQuery());
		String tail = path.substring(path.lastIndexOf('/') + 1);
		ApiStubServer s = current;
		byte[] out = null;
		String type = "text/html; charset=UTF-8";
		if (path.equals("/gn") && query.contains("p=")) {
			String uid = query.substring(query.indexOf("p=") + 2);
			BufferedImage img = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = img.getGraphics();
			g.setColor(new Color(Color.HSBtoRGB((uid.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
			g.fillRect(0, 0, 50, 50);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			out = png.toByteArray();
			type = "image/png";
		} else if (path.startsWith("/index/") && s.store.get("order:" + tail) != null) {
			Map<String, String> o = (Map<String, String>) s.store.get("order:" + tail);
			out = ("<html><body><h3>" + o.get("goods_title") + "</h3><p>order " + o.get("out_order_id") + ", "
					+ o.get("total_fee") + "</p><p id=\"status\">" + o.get("status") + "</p></body></html>")
					.getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/tiny/") && tail.matches("[012]")) {
			out = ("<html><body><h3>" + new String[] { "apps", "feed", "news" }[Integer.parseInt(tail)]
					+ "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
		if (out != null) {
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		}
		ex.close();
	}
}

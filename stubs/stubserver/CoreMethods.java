/*
 * Stand-in for the social network's API server (its core REST methods), not the real service:
 * written from the SDK's callers.
 */
package stubserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST methods of the SDK core (login, app info, fan page, feed).
 */
class CoreMethods {
	static void install(ApiStubServer s) {
		// 用户名密码登录：开一个会话，返回会话、用户密钥和用户信息
		s.register("auth.login", (p, srv) -> sessionAnswer(
				srv.login(ApiStubServer.require(p, "user"), ApiStubServer.require(p, "password"), p)));
		// 注册新帐号并登录
		s.register("auth.register", (p, srv) -> {
			String user = ApiStubServer.require(p, "user"), password = ApiStubServer.require(p, "password");
			if (srv.addUser(user, password) == null) {
				throw ApiStubServer.error(ApiStubServer.ERROR_LOGIN, "用户名已被注册");
			}
			return sessionAnswer(srv.login(user, password, p));
		});
		s.register("users.getLoggedInUser", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			return new JSONObject().put("uid", u.id).put("name", u.name);
		});
		s.register("pages.becomeFan", (p, srv) -> {
			srv.<Long>list("fans:" + ApiStubServer.require(p, "page_id")).add(srv.user(p).id);
			return new JSONObject().put("result", 1);
		});
		s.register("app.getInfo", (p, srv) -> {
			ApiStubServer.App a = srv.app(p);
			return new JSONObject().put("app_id", a.appId).put("app_name", a.appId).put("auth_level", 0)
					.put("page_id", 0).put("private_login", a.privateLogin ? 1 : 0);
		});
		// 发布新鲜事，存到该用户的新鲜事列表
		s.register("feed.publishFeed", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			for (String k : new String[] {"name", "description", "url"}) {
				ApiStubServer.require(p, k);
			}
			Map<String, String> feed = new HashMap<String, String>(p);
			feed.put("post_id", String.valueOf(srv.nextId()));
			List<Map<String, String>> feeds = srv.list("feeds:" + u.id);
			feeds.add(feed);
			return new JSONObject().put("post_id", Long.parseLong(feed.get("post_id")));
		});
	}

	private static JSONObject sessionAnswer(ApiStubServer.Session s) throws Exception {
		return new JSONObject().put("session_key", s.key).put("secret", s.secret).put("uid", s.user.id)
				.put("user_name", s.user.name).put("ticket", s.key.substring(0, 8));
	}
}

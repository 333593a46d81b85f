/*
 * Stand-in for the social network's API server (its place.* REST methods), not the real service:
 * written from the SDK's callers.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The place.* REST methods. Places, check-ins,
 * evaluations and their comments are kept in the server's store; the reads answer from them.
 * Coordinates are degrees times 1,000,000 (lat_gps, lon_gps, or latlon "lat,lon"); radius and
 * distance are metres. The friend graph is the store lists "friends:&lt;uid&gt;" of Long user ids
 * (either side's list makes two users friends), which nothing in the SDK writes (the server's own data, as its accounts are). Nothing in the SDK
 * creates activities, so the activity lists answer from an empty set. Privacy: 0 owner only,
 * 1 owner and friends, 2 everyone.
 */
class PlaceMethods {
	static final String[] CATEGORIES = { "餐饮美食", "购物", "休闲娱乐", "生活服务", "交通出行", "酒店住宿" };

	/** A place. */
	static class Place {
		String pid, name, address, type;
		long lat, lon;
		int visits;
	}

	/** A check-in or an evaluation, with its comments. */
	static class Post {
		long id, userId, lat, lon, time;
		String type, userName, content;
		Place place;
		int privacy;
		final List<Reply> replies = new ArrayList<Reply>();
	}

	static class Reply {
		long id, userId, time;
		String userName, content;
	}

	static void install(ApiStubServer s) {
		// 添加地点
		s.register("place.addPoi", (p, srv) -> {
			ApiStubServer.require(p, "request_time");
			long[] at = position(p);
			Place pl = addPlace(srv, String.valueOf(srv.nextId()), ApiStubServer.require(p, "name"), p.get("address"),
					p.get("type"), at);
			return located(new JSONObject().put("base_info", new JSONObject().put("pid", pl.pid)
					.put("poi_name", pl.name).put("poi_address", pl.address).put("type", pl.type).put("lat", pl.lat)
					.put("lon", pl.lon)).put("distance", 0), at);
		});
		s.register("place.getPoiBaseInfoByPid", (p, srv) -> baseInfo(place(srv, ApiStubServer.require(p, "pid"))));
		s.register("place.getPoiBaseInfoByLbsId", (p, srv) -> baseInfo(place(srv, ApiStubServer.require(p, "lbs_id"))));
		s.register("place.getPoiCategory", (p, srv) -> {
			JSONArray list = new JSONArray();
			for (int i = 0; i < CATEGORIES.length; i++) {
				list.put(new JSONObject().put("id", i + 1).put("name", CATEGORIES[i]));
			}
			return new JSONObject().put("count", list.length()).put("category_list", list);
		});
		// 附近地点，按距离；关键字匹配名称或地址
		s.register("place.poiList", (p, srv) -> {
			long[] at = position(p);
			int radius = Integer.parseInt(ApiStubServer.require(p, "radius"));
			String keyword = p.get("keyword");
			List<Place> found = new ArrayList<Place>();
			for (Place pl : srv.<Place>list("place:pois")) {
				if (distance(at, pl) <= radius && (keyword == null || pl.name.contains(keyword)
						|| (pl.address != null && pl.address.contains(keyword)))) {
					found.add(pl);
				}
			}
			Collections.sort(found, Comparator.comparingDouble(pl -> distance(at, pl)));
			return poiPage(found, at, p, "page_size");
		});
		// 附近推荐地点：登记最多的在前；type -1 为全部类别
		s.register("place.getNearByRecommendPoiExtraList", (p, srv) -> {
			long[] at = position(p);
			int radius = Integer.parseInt(ApiStubServer.require(p, "radius"));
			String type = p.containsKey("type") ? p.get("type") : "-1";
			List<Place> found = new ArrayList<Place>();
			for (Place pl : srv.<Place>list("place:pois")) {
				if (distance(at, pl) <= radius && (type.equals("-1") || type.equals(pl.type))) {
					found.add(pl);
				}
			}
			Collections.sort(found, Comparator.comparingInt((Place pl) -> -pl.visits)
					.thenComparingDouble(pl -> distance(at, pl)));
			return poiPage(found, at, p, "page_size");
		});
		// 签到：未知的 pid 带上 poi 信息时先建地点
		s.register("place.checkin", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			long[] at = position(p);
			String pid = ApiStubServer.require(p, "pid");
			Place pl = find(srv, pid);
			if (pl == null && p.get("poi_name") != null && p.get("poi_name").length() > 0) {
				pl = addPlace(srv, pid, p.get("poi_name"), p.get("poi_address"), p.get("poi_type"), at);
			}
			if (pl == null) {
				throw ApiStubServer.error(ApiStubServer.ERROR_PARAM, "pid is invalid");
			}
			addPost(srv, "checkin", u, pl, p.get("status"), p, at);
			return located(new JSONObject().put("result", 1), at);
		});
		s.register("place.addEvaluation", (p, srv) -> {
			ApiStubServer.User u = srv.user(p);
			long[] at = position(p);
			ApiStubServer.require(p, "request_time");
			addPost(srv, "evaluation", u, place(srv, ApiStubServer.require(p, "pid")),
					ApiStubServer.require(p, "content"), p, at);
			return located(new JSONObject().put("result", 1), at);
		});
		s.register("place.getFeedsByPid", (p, srv) -> {
			Place pl = place(srv, ApiStubServer.require(p, "pid"));
			long viewer = srv.user(p).id;
			List<Post> found = new ArrayList<Post>();
			for (Post post : srv.<Post>list("place:posts")) {
				if (post.place == pl && visible(srv, post.userId, post.privacy, viewer)) {
					found.add(0, post);
				}
			}
			return feedPage(found, new long[] { pl.lat, pl.lon }, p, "pageSize");
		});
		// 附近动态：坐标或地点 pid 为中心，半径内、对调用者可见的动态，新的在前
		s.register("place.getNearbyFeeds", (p, srv) -> {
			long[] at = p.get("pid") != null ? new long[] { place(srv, p.get("pid")).lat, place(srv, p.get("pid")).lon }
					: position(p);
			long viewer = p.containsKey("session_key") ? srv.user(p).id : -1;
			int radius = number(p, "radius", Integer.MAX_VALUE);
			List<Post> found = new ArrayList<Post>();
			for (Post post : srv.<Post>list("place:posts")) {
				if (distance(at, post.place) <= radius && visible(srv, post.userId, post.privacy, viewer)) {
					found.add(0, post);
				}
			}
			return feedPage(found, at, p, "page_limit");
		});
		// 附近好友动态：near 只取半径内，all 不限距离；order_type distance 按距离，否则按时间
		s.register("place.getFriendList", (p, srv) -> {
			long viewer = srv.user(p).id;
			long[] at = position(p);
			int radius = "all".equals(p.get("data_type")) ? Integer.MAX_VALUE : number(p, "radius", Integer.MAX_VALUE);
			List<Post> found = new ArrayList<Post>();
			for (Post post : srv.<Post>list("place:posts")) {
				if (friends(srv, post.userId, viewer) && distance(at, post.place) <= radius
						&& visible(srv, post.userId, post.privacy, viewer)) {
					found.add(0, post);
				}
			}
			if ("distance".equals(p.get("order_type"))) {
				Collections.sort(found, Comparator.comparingDouble(post -> distance(at, post.place)));
			}
			return feedPage(found, at, p, "page_size");
		});
		s.register("place.addCheckinComment", (p, srv) -> addReply(srv, p, post(srv, p, "checkin",
				ApiStubServer.require(p, "checkin_id"), ApiStubServer.require(p, "uid"))));
		s.register("place.addEvaluationComment", (p, srv) -> addReply(srv, p, post(srv, p, "evaluation",
				ApiStubServer.require(p, "evaluation_id"), ApiStubServer.require(p, "owner"))));
		s.register("place.getCheckinComments", (p, srv) -> {
			Post post = post(srv, p, "checkin", ApiStubServer.require(p, "checkin_id"), ApiStubServer.require(p, "owner"));
			JSONObject answer = replies(post, p);
			if (number(p, "with_pci", 0) == 1) {
				answer.put("pci", new JSONObject().put("id", post.id).put("pid", post.place.pid).put("lat", post.lat)
						.put("lon", post.lon).put("time", post.time).put("p_address", post.place.address)
						.put("user_id", post.userId).put("user_name", post.userName).put("status", post.content)
						.put("poi_name", post.place.name));
			}
			return answer;
		});
		s.register("place.getEvaluationComments", (p, srv) -> {
			Post post = post(srv, p, "evaluation", ApiStubServer.require(p, "evaluation_id"),
					ApiStubServer.require(p, "owner"));
			JSONObject answer = replies(post, p);
			return number(p, "with_evaluation", 0) == 1 ? answer.put("evaluation", evaluation(post)) : answer;
		});
		s.register("place.getEvaluation", (p, srv) -> evaluation(post(srv, p, "evaluation",
				ApiStubServer.require(p, "evaluation_id"), ApiStubServer.require(p, "owner"))));
		// 活动列表：SDK 不建活动，故为空
		ApiStubServer.Method activities = (p, srv) -> {
			long[] at = p.containsKey("pid") ? new long[] { place(srv, p.get("pid")).lat, place(srv, p.get("pid")).lon }
					: position(p);
			JSONObject answer = located(new JSONObject().put("count", 0), at).put("page_size",
					number(p, "page_size", 20));
			return number(p, "exclude_list", 0) == 1 ? answer : answer.put("poi_list", new JSONArray());
		};
		s.register("place.nearbyActivityListByPid", activities);
		s.register("place.getLocalActivityListByPid", activities);
		s.register("place.nearbyActivityListByLatLon", activities);
		s.register("place.getNearbyActivityNoticeCount", (p, srv) -> {
			long[] at = position(p);
			return new JSONObject().put("count", 0).put("need2deflect", 0).put("latgps", at[0]).put("longps", at[1]);
		});
	}

	static Place addPlace(ApiStubServer srv, String pid, String name, String address, String type, long[] at) {
		Place pl = new Place();
		pl.pid = pid;
		pl.name = name;
		pl.address = address;
		pl.type = type;
		pl.lat = at[0];
		pl.lon = at[1];
		srv.<Place>list("place:pois").add(pl);
		return pl;
	}

	static Place find(ApiStubServer srv, String pid) {
		for (Place pl : srv.<Place>list("place:pois")) {
			if (pl.pid.equals(pid)) {
				return pl;
			}
		}
		return null;
	}

	static Place place(ApiStubServer srv, String pid) throws ApiStubServer.ApiError {
		Place pl = find(srv, pid);
		if (pl == null) {
			throw ApiStubServer.error(ApiStubServer.ERROR_PARAM, "pid is invalid");
		}
		return pl;
	}

	static JSONObject baseInfo(Place pl) throws Exception {
		return new JSONObject().put("pid", pl.pid).put("poi_name", pl.name).put("poi_address", pl.address)
				.put("detail_address", pl.address).put("visit_count", pl.visits).put("activity_count", 0)
				.put("nearby_activity_count", 0).put("lat", pl.lat).put("lon", pl.lon);
	}

	static void addPost(ApiStubServer srv, String type, ApiStubServer.User u, Place pl, String content,
			Map<String, String> p, long[] at) {
		Post post = new Post();
		post.id = srv.nextId();
		post.type = type;
		post.userId = u.id;
		post.userName = u.name;
		post.place = pl;
		post.content = content;
		post.privacy = number(p, "privacy", 0);
		post.lat = at[0];
		post.lon = at[1];
		post.time = System.currentTimeMillis();
		if (type.equals("checkin")) {
			pl.visits++;
		}
		srv.<Post>list("place:posts").add(post);
	}

	/** The post of that type, id and owner, if the caller may see it. */
	static Post post(ApiStubServer srv, Map<String, String> p, String type, String id, String owner)
			throws ApiStubServer.ApiError {
		long viewer = srv.user(p).id;
		for (Post post : srv.<Post>list("place:posts")) {
			if (post.type.equals(type) && String.valueOf(post.id).equals(id) && String.valueOf(post.userId).equals(owner)
					&& visible(srv, post.userId, post.privacy, viewer)) {
				return post;
			}
		}
		throw ApiStubServer.error(ApiStubServer.ERROR_PARAM, type + " " + id + " of " + owner + " not found");
	}

	static JSONObject addReply(ApiStubServer srv, Map<String, String> p, Post post) throws Exception {
		ApiStubServer.User u = srv.user(p);
		Reply r = new Reply();
		r.id = srv.nextId();
		r.userId = u.id;
		r.userName = u.name;
		r.content = ApiStubServer.require(p, "content");
		r.time = System.currentTimeMillis();
		synchronized (post.replies) {
			post.replies.add(r);
		}
		return new JSONObject().put("result", 1);
	}

	/** count and one page of reply_list (sort 0 newest first, 1 oldest first; exclude_list 1 leaves it out). */
	static JSONObject replies(Post post, Map<String, String> p) throws Exception {
		List<Reply> all;
		synchronized (post.replies) {
			all = new ArrayList<Reply>(post.replies);
		}
		if (number(p, "sort", 0) == 0) {
			Collections.reverse(all);
		}
		JSONObject answer = new JSONObject().put("count", all.size());
		if (number(p, "exclude_list", 0) == 1) {
			return answer;
		}
		JSONArray list = new JSONArray();
		for (Reply r : page(all, p, "page_size")) {
			list.put(new JSONObject().put("id", r.id).put("userId", r.userId).put("userName", r.userName)
					.put("content", r.content).put("time", r.time));
		}
		return answer.put("reply_list", list);
	}

	static JSONObject evaluation(Post post) throws Exception {
		return new JSONObject().put("id", post.id).put("pid", post.place.pid).put("poi_name", post.place.name)
				.put("user_id", post.userId).put("user_name", post.userName).put("content", post.content)
				.put("time", post.time);
	}

	static JSONObject poiPage(List<Place> found, long[] at, Map<String, String> p, String sizeKey) throws Exception {
		JSONArray list = new JSONArray();
		for (Place pl : page(found, p, sizeKey)) {
			list.put(new JSONObject().put("distance", (int) distance(at, pl)).put("lon", pl.lon).put("lat", pl.lat)
					.put("weight", pl.visits).put("address", pl.address).put("poi_name", pl.name).put("pid", pl.pid));
		}
		return located(new JSONObject().put("count", found.size()).put("poi_list", list), at).put("page_size",
				number(p, sizeKey, 10));
	}

	static JSONObject feedPage(List<Post> found, long[] at, Map<String, String> p, String sizeKey) throws Exception {
		JSONObject answer = located(new JSONObject().put("count", found.size()), at).put("page_size",
				number(p, sizeKey, 10));
		if (number(p, "exclude_list", 0) == 1) {
			return answer;
		}
		JSONArray list = new JSONArray();
		for (Post post : page(found, p, sizeKey)) {
			list.put(new JSONObject().put("id", post.id).put("type", post.type).put("pid", post.place.pid)
					.put("poi_name", post.place.name).put("user_id", post.userId).put("user_name", post.userName)
					.put("content", post.content).put("time", post.time).put("lat", post.lat).put("lon", post.lon));
		}
		return answer.put("feed_list", list);
	}

	static <T> List<T> page(List<T> all, Map<String, String> p, String sizeKey) {
		int size = Math.max(1, number(p, sizeKey, 10));
		int from = (Math.max(1, number(p, "page", 1)) - 1) * size;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
	}

	static JSONObject located(JSONObject o, long[] at) throws Exception {
		return o.put("lat_gps", at[0]).put("lon_gps", at[1]).put("need2deflect", 0).put("locate_type", 1);
	}

	/** Owner sees all; friends see privacy 1 and 2; everyone sees 2. */
	static boolean visible(ApiStubServer srv, long owner, int privacy, long viewer) {
		return owner == viewer || privacy >= 2 || (privacy == 1 && friends(srv, owner, viewer));
	}

	/** Friendship holds both ways, whichever of the two lists names the other. */
	static boolean friends(ApiStubServer srv, long a, long b) {
		return srv.<Long>list("friends:" + a).contains(b) || srv.<Long>list("friends:" + b).contains(a);
	}

	/** {lat, lon} from latlon "lat,lon", else from lat_gps and lon_gps (absent is 0). */
	static long[] position(Map<String, String> p) throws ApiStubServer.ApiError {
		String latlon = p.get("latlon");
		if (latlon != null && latlon.length() > 0) {
			String[] ll = latlon.split(",");
			try {
				return new long[] { Long.parseLong(ll[0].trim()), Long.parseLong(ll[1].trim()) };
			} catch (RuntimeException e) {
				throw ApiStubServer.error(ApiStubServer.ERROR_PARAM, "latlon is invalid");
			}
		}
		return new long[] { number(p, "lat_gps", 0), number(p, "lon_gps", 0) };
	}

	static int number(Map<String, String> p, String key, int absent) {
		String v = p.get(key);
		return v == null || v.length() == 0 ? absent : (int) Long.parseLong(v);
	}

	/** Metres between a position and a place (haversine). */
	static double distance(long[] at, Place pl) {
		double lat1 = Math.toRadians(at[0] / 1e6), lat2 = Math.toRadians(pl.lat / 1e6);
		double dLat = lat2 - lat1, dLon = Math.toRadians((pl.lon - at[1]) / 1e6);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}

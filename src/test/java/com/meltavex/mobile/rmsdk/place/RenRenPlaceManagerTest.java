/*
 * Tests RenRenPlaceManager's place calls end to end against ApiStubServer: adding places and
 * finding them nearby or by id, check-ins and evaluations with their comments, the friend feed and
 * categories, and argument checks that refuse bad values before any request. Each call answers on
 * a pool thread through a ResponseListener; Result turns that answer into a blocking get, so each
 * test reads as sequential steps. Coordinates are whole micro-degrees, so 1000 units of latitude
 * are about 111 m and 1000000 about 111 km. setUp starts a configured server and a fresh manager;
 * tearDown stops the server.
 */
package com.meltavex.mobile.rmsdk.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.rmsdk.core.exception.RRException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** S6: the place calls of RenRenPlaceManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RenRenPlaceManagerTest {
	/**
	 * Micro-degrees as the manager's long parameters take them: 39908000 / 1e6 = 39.908 and
	 * 116397000 / 1e6 = 116.397.
	 */
	private static final long LAT = 39908000, LON = 116397000;

	private ApiStubServer srv;
	private RenRenPlaceManager manager;

	@Before
	public void setUp() throws Exception {
		srv = SdkTestSupport.startConfigured();
		// The manager is bound to the Robolectric application, whose LocationManager the first
		// test feeds a simulated fix.
		manager = new RenRenPlaceManager(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		srv.stop();
	}

	/** Waits for the pool thread's answer; rethrows the RRException it got. */
	static class Result<T> implements ResponseListener<T> {
		/**
		 * Counted down by whichever callback comes first, so get returns after the first answer.
		 */
		private final CountDownLatch done = new CountDownLatch(1);
		private T response;
		private RRException error;

		public void onComplete(T r) {
			response = r;
			done.countDown();
		}

		public void onRRException(RRException e) {
			error = e;
			done.countDown();
		}

		/**
		 * Fails the test if nothing arrives within 20 seconds; a server error is rethrown so the
		 * test fails on it rather than on a null response.
		 */
		T get() throws Exception {
			assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
			if (error != null) {
				throw error;
			}
			return response;
		}
	}

	@Test
	public void poiAddedIsFoundNearbyFromDevicePositionAndById() throws Exception {
		// The manager's calls that follow run as the user logged in here.
		SdkTestSupport.login(srv, "poi");
		Result<AddPoiResponse> added = new Result<AddPoiResponse>();
		manager.addPoi("老北京炸酱面", LAT, LON, "前门大街1号", "1", false, added);
		String pid = added.get().getBaseInfo().getPid();
		Result<AddPoiResponse> far = new Result<AddPoiResponse>();
		// A second place one degree (about 111 km) north, with no address or category, so the
		// searches below must tell the two apart.
		manager.addPoi("炸酱面分店", LAT + 1000000, LON, null, null, false, far);
		// Waited on only so this place exists before the searches run.
		far.get();

		// the device is 100 m north of the place
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		// 900 micro-degrees north: (39908000 + 900) / 1e6 = 39.9089, about 100 m from the first
		// place.
		here.setLatitude((LAT + 900) / 1e6);
		here.setLongitude(LON / 1e6);
		// Permission is granted first so the manager may read this simulated fix.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		Result<PoiListResponse> nearby = new Result<PoiListResponse>();
		// This overload takes no coordinates and searches from the device fix; a 500 m radius
		// holds the first place but not the one 111 km away.
		manager.getPoiList(500, "炸酱面", 1, 10, nearby);
		PoiListResponse list = nearby.get();
		assertEquals(1, list.getCount());
		assertEquals(pid, list.getPoiList().get(0).getPid());
		// The list reports the point it searched from, in micro-degrees, which is the device fix.
		assertEquals(LAT + 900, list.getLatitude());
		// the branch is about 111 km away: only a radius that wide finds it among the recommended
		Result<GetNearbyRecommendPoiListResponse> recommended = new Result<GetNearbyRecommendPoiListResponse>();
		// Here the radius comes before page and page size; 200000 m covers both places.
		manager.getNearbyRecommendPoiList(LAT, LON, false, 200000, 1, 10, -1, recommended);
		assertEquals(2, recommended.get().getCount());

		Result<GetPoiBaseInfoByPIDResponse> info = new Result<GetPoiBaseInfoByPIDResponse>();
		manager.getPoiBaseInfoByPid(pid, false, 100, info);
		assertEquals("老北京炸酱面", info.get().getPoiName());
		assertEquals("前门大街1号", info.get().getPoiAddress());
		// Latitude comes back in the same micro-degree units it was added with.
		assertEquals(LAT, info.get().getLat());
	}

	@Test
	public void checkinAndEvaluationWithCommentsComeBackInTheirLists() throws Exception {
		// Cast to int because the comment calls take the user id as an int.
		int uid = (int) SdkTestSupport.login(srv, "walker").id;
		Result<AddPoiResponse> added = new Result<AddPoiResponse>();
		manager.addPoi("鼓楼", LAT, LON, null, null, false, added);
		String pid = added.get().getBaseInfo().getPid();
		Result<CheckinResponse> checkin = new Result<CheckinResponse>();
		manager.checkin(pid, "到此一游", LAT, LON, RenRenPlaceManager.PRIVACY_PUBLIC, checkin);
		// A result of 1 marks success for each write call in this test.
		assertEquals(1, checkin.get().getResult());
		Result<AddEvaluationResponse> evaluation = new Result<AddEvaluationResponse>();
		manager.addEvaluation(pid, "值得一去", LON, LAT, evaluation);
		assertEquals(1, evaluation.get().getResult());

		Result<GetFeedsByPIDResponse> feeds = new Result<GetFeedsByPIDResponse>();
		manager.getFeedsByPid(pid, false, 1, 10, feeds);
		PlaceFeedResponse[] feedList = feeds.get().getFeedList();
		assertEquals(2, feedList.length);
		// Newest first: the evaluation, added after the check-in, is at index 0.
		PlaceFeedResponse evaluationFeed = feedList[0], checkinFeed = feedList[1];
		assertEquals(PlaceFeedResponse.TYPE_EVALUATION, evaluationFeed.getType());
		assertEquals("到此一游", checkinFeed.getContent());

		Result<AddCheckinCommentResponse> c1 = new Result<AddCheckinCommentResponse>();
		manager.addCheckinComment(checkinFeed.getId(), uid, 0, "第一条", c1);
		assertEquals(1, c1.get().getResult());
		Result<AddCheckinCommentResponse> c2 = new Result<AddCheckinCommentResponse>();
		manager.addCheckinComment(checkinFeed.getId(), uid, 0, "第二条", c2);
		c2.get();
		Result<GetCheckinCommentsResponse> comments = new Result<GetCheckinCommentsResponse>();
		// Incremental sort puts the first comment first; the reply also carries the check-in
		// itself through getPci.
		manager.getCheckinComments(checkinFeed.getId(), uid, 1, 10, RenRenPlaceManager.SORT_INCREMENTAL, false, true,
				comments);
		GetCheckinCommentsResponse checkinComments = comments.get();
		assertEquals(2, checkinComments.getCount());
		assertEquals("第一条", checkinComments.getReplyList()[0].getContent());
		assertEquals("walker", checkinComments.getReplyList()[0].getUserName());
		assertEquals("到此一游", checkinComments.getPci().getStatus());

		Result<AddEvaluationCommentResponse> e1 = new Result<AddEvaluationCommentResponse>();
		// Here the uid comes before the feed id, the reverse of addCheckinComment.
		manager.addEvaluationComment(uid, evaluationFeed.getId(), "同意", 1, RenRenPlaceManager.PRIVACY_PUBLIC, e1);
		assertEquals(1, e1.get().getResult());
		Result<GetEvaluationCommentsResponse> evalComments = new Result<GetEvaluationCommentsResponse>();
		manager.getEvaluationComments(evaluationFeed.getId(), uid, 1, 10, RenRenPlaceManager.SORT_DECREMENTAL, false,
				true, evalComments);
		assertEquals("同意", evalComments.get().getReplyList()[0].getContent());
		assertEquals("值得一去", evalComments.get().getEvaluation().getContent());
		Result<GetEvaluationResponse> got = new Result<GetEvaluationResponse>();
		manager.getEvaluation(uid, evaluationFeed.getId(), got);
		assertEquals(pid, got.get().getPid());
	}

	@Test
	public void friendListShowsAFriendsCheckinAndCategoriesRead() throws Exception {
		// The friend checks in with friends-only privacy; a second user then logs in and the
		// friend's id is put straight into that user's server-side friend list, so the friend feed
		// seen as "me" holds that check-in.
		ApiStubServer.User friend = SdkTestSupport.login(srv, "friend");
		Result<AddPoiResponse> added = new Result<AddPoiResponse>();
		manager.addPoi("景山公园", LAT, LON, null, null, false, added);
		Result<CheckinResponse> checkin = new Result<CheckinResponse>();
		manager.checkin(added.get().getBaseInfo().getPid(), "登高望远", LAT, LON, RenRenPlaceManager.PRIVACY_FRIENDS,
				checkin);
		checkin.get();
		ApiStubServer.User me = SdkTestSupport.login(srv, "me");
		srv.<Long>list("friends:" + me.id).add(friend.id);

		Result<GetFriendListResponse> friends = new Result<GetFriendListResponse>();
		manager.getFriendList(LAT, LON, false, 1, 10, RenRenPlaceManager.ORDER_BY_TIME,
				RenRenPlaceManager.DATA_TYPE_NEAR, 1000, false, friends);
		GetFriendListResponse list = friends.get();
		assertEquals(1, list.getCount());
		assertEquals("登高望远", list.getFeedList()[0].getContent());
		assertEquals(friend.id, list.getFeedList()[0].getUserId());

		Result<GetPoiCategoryResponse> categories = new Result<GetPoiCategoryResponse>();
		manager.getPoiCategory(categories);
		GetPoiCategoryResponse c = categories.get();
		// The reported count must match the length of the array actually returned.
		assertEquals(c.getCount(), c.getCategoryList().length);
		assertTrue(c.getCategoryList()[0].getName().length() > 0);
	}

	/**
	 * One checked call taking page, page size and radius; each lambda puts them where its overload
	 * takes them and drops those it has no place for.
	 */
	interface Call {
		void run(int page, int pageSize, int radius);
	}

	@Test
	public void badPageSizeRadiusOrRidIsRefusedBeforeSending() {
		RenRenPlaceManager m = manager;
		// page, page size and radius: each checked method, each value it checks (true = checked)
		Object[][] calls = {
				{ (Call) (p, s, r) -> m.getCheckinComments(1, 1, p, s, 0, false, false, null), true, true, false },
				{ (Call) (p, s, r) -> m.getEvaluationComments(1, 1, p, s, 0, false, false, null), true, true, false },
				{ (Call) (p, s, r) -> m.getFeedsByPid("1", false, p, s, null), true, true, false },
				{ (Call) (p, s, r) -> m.getFriendList(LAT, LON, false, p, s, "time", "near", r, false, null), true, true, true },
				{ (Call) (p, s, r) -> m.getFriendList(p, s, "time", "near", r, false, null), true, true, true },
				{ (Call) (p, s, r) -> m.getLocalAcitivityListByPid("1", p, s, false, null), true, true, false },
				{ (Call) (p, s, r) -> m.getNearbyActivityNoticeCount(LAT, LON, false, r, null), false, false, true },
				{ (Call) (p, s, r) -> m.getNearbyActivityNoticeCount(r, null), false, false, true },
				{ (Call) (p, s, r) -> m.getNearbyFeeds(LAT, LON, false, false, p, s, r, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyFeeds("1", false, p, s, r, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyFeeds(false, p, s, r, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyRecommendPoiList(LAT, LON, false, r, p, s, -1, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyRecommendPoiList(r, p, s, -1, null), true, true, true },
				{ (Call) (p, s, r) -> m.getPoiBaseInfoByLbsId(1, false, r, null), false, false, true },
				{ (Call) (p, s, r) -> m.getPoiBaseInfoByPid("1", false, r, null), false, false, true },
				{ (Call) (p, s, r) -> m.getNearbyActivityListByLatLon(LAT, LON, false, r, p, s, null, false, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyActivityListByLatLon(r, p, s, null, false, null), true, true, true },
				{ (Call) (p, s, r) -> m.getNearbyActivityListByPid("1", p, s, false, r, null), true, true, true },
				{ (Call) (p, s, r) -> m.getPoiList(LAT, LON, false, r, null, p, s, null), true, true, true },
				{ (Call) (p, s, r) -> m.getPoiList(r, null, p, s, null), true, true, true },
		};
		// Each flagged parameter is set to 0 in turn while the others stay 1, so each throw is
		// caused by that one value; for getFeedsByPid the runs are (0,1,1) and (1,0,1), and radius
		// is skipped because it has none.
		for (Object[] c : calls) {
			Call call = (Call) c[0];
			for (int bad = 0; bad < 3; bad++) {
				if ((Boolean) c[bad + 1]) {
					int[] v = { 1, 1, 1 };
					v[bad] = 0;
					// A null listener is passed, so the call passes only by throwing
					// IllegalArgumentException before any answer is due.
					assertThrows(IllegalArgumentException.class, () -> call.run(v[0], v[1], v[2]));
				}
			}
		}
		// Checked on its own: with its last two int arguments 0 the call must be refused.
		assertThrows(IllegalArgumentException.class, () -> m.addEvaluationComment(1, 1, "x", 0, 0, null));
		// No call reached the server: every refusal happened before a request was sent.
		assertTrue(srv.calls.isEmpty());
	}
}

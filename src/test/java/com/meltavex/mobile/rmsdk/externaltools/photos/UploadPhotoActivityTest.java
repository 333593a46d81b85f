/*
 * Robolectric tests that upload a photo through UploadPhotoActivity to the stub server, with the
 * SDK configured and a user logged in by setUp. open writes a 256-byte file into a host activity's
 * files directory, starts the activity with a caption and an optional URL, and builds it from the
 * started intent. uploaded waits until the server holds one photo record for that user.
 */
package com.meltavex.mobile.rmsdk.externaltools.photos;

import static com.meltavex.mobile.rmsdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.meltavex.mobile.rmsdk.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.ApiStubServer;

/** S4: a photo is uploaded from UploadPhotoActivity to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoActivityTest {
	private ApiStubServer srv;
	private ApiStubServer.User user;
	/**
	 * open fills this with bytes 0 to 255, wrapping to negative values past 127, and the server's
	 * stored bytes are compared against it.
	 */
	private final byte[] photo = new byte[256];

	@Before
	public void setUp() throws Exception {
		srv = SdkTestSupport.startConfigured();
		user = SdkTestSupport.login(srv, "photo");
	}

	@After
	public void tearDown() {
		srv.stop();
	}

	private UploadPhotoActivity open(String caption, String url) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		File file = new File(host.getFilesDir(), "shot.png");
		for (int i = 0; i < photo.length; i++) {
			photo[i] = (byte) i;
		}
		FileOutputStream out = new FileOutputStream(file);
		out.write(photo);
		out.close();
		UploadPhotoActivity.start(host, file, null, caption, url);
		return Robolectric.buildActivity(UploadPhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private Map<String, Object> uploaded() throws Exception {
		List<Map<String, Object>> photos = srv.list("photos:" + user.id);
		// The upload runs off the main thread, so the looper is pumped until exactly one record
		// exists before the first one is returned.
		waitFor(() -> photos.size() == 1);
		return photos.get(0);
	}

	@Test
	public void photoWithCaptionIsHeldByTheServer() throws Exception {
		UploadPhotoActivity a = open("第十关通关", null);
		a.view.submit.performClick();
		assertTrue(a.isFinishing());
		Map<String, Object> p = uploaded();
		assertEquals("第十关通关", p.get("caption"));
		// The record carries only photo_id; the raw bytes sit in the server store under photo:
		// plus that id.
		assertArrayEquals(photo, (byte[]) srv.store.get("photo:" + p.get("photo_id")));
		// the avatar beside the caption came from the stand-in and is cached for the user
		waitFor(() -> a.getSharedPreferences("renren_sdk_profile_photo_" + user.id, Context.MODE_PRIVATE)
				.getLong("create_time", 0) > 0);
	}

	@Test
	public void tooLongCaptionIsCutToLeaveRoomForTheUrl() throws Exception {
		String url = "http://game.example/s";
		UploadPhotoActivity a = open("长".repeat(150), url);
		// The counter stops at 140 even though 150 characters were passed in.
		assertEquals("140/140", a.view.photoCaptionCounter.getText().toString());
		a.view.submit.performClick();
		// Worked example: the 21-character url leaves 140 - 21 = 119 caption characters, so the
		// server receives 119 copies followed by the url, 140 in all.
		assertEquals("长".repeat(140 - url.length()) + url, uploaded().get("caption"));
	}
}

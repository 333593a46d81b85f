package com.melvemex.RenZhe.ShouHuZhan.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MyRecord's string helpers: a list keeps its order; a missing string is stored with its default on its first read. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordTest {
	private final MyRecord r = MyRecord.getInstance();

	@Test
	public void orderListKeepsItsOrderAndMissingStringsKeepTheirDefault() {
		// A list that was never saved reads as null, not as an empty array.
		assertNull(r.getInitDataStrings("userdingdan"));
		r.saveUTFs("userdingdan", new String[] { "a1", "订单2", "c3" });
		assertArrayEquals(new String[] { "a1", "订单2", "c3" }, r.getInitDataStrings("userdingdan"));
		// 没有记录时存下默认值，之后读到的仍是它
		assertEquals("0", r.getInitDataString("qiandaobi", "0"));
		// The first read stored "0", so a different default no longer applies.
		assertEquals("0", r.getInitDataString("qiandaobi", "1"));
		// An int that was never saved reads as 0, with no default given.
		assertEquals(0, r.readInt("never_saved"));
	}
}

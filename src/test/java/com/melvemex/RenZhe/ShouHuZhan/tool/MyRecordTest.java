package com.melvemex.RenZhe.ShouHuZhan.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MyRecord's read helpers: first use stores the default, later uses read the last save. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordTest {
	private final MyRecord r = MyRecord.getInstance();

	@Test
	public void firstUseStoresDefaultThenLastSaveWins() {
		int[] jineng = { 0, 0, 1, 0, 0, 0 };
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0, 0 }, r.getInitData("jineng", jineng));
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0, 0 }, r.getInitData("jineng", new int[6]));
		r.saveInt("jineng", new int[] { 3, 0, 1, 0, 0, 2 });
		r.getInitData("jineng", jineng);// 就地填入
		assertArrayEquals(new int[] { 3, 0, 1, 0, 0, 2 }, jineng);

		assertEquals(9, r.getInitData("addhp", 9));
		r.saveInt("addhp", 2);
		r.saveInt("addhp", 4);
		assertEquals(4, r.getInitData("addhp", 9));
		assertEquals(4, r.readInt("addhp"));
	}

	@Test
	public void orderListKeepsItsOrderAndMissingStringsReadEmpty() {
		assertNull(r.getInitDataStrings("userdingdan"));
		r.saveUTFs("userdingdan", new String[] { "a1", "订单2", "c3" });
		assertArrayEquals(new String[] { "a1", "订单2", "c3" }, r.getInitDataStrings("userdingdan"));
		// 没有记录时存下""：MyCanvas 以""判断签到币从未保存
		assertEquals("0", r.getInitDataString("qiandaobi", "0"));
		assertEquals("", r.getInitDataString("qiandaobi", "0"));
	}
}

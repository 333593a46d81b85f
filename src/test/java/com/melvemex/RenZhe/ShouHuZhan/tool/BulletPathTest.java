package com.melvemex.RenZhe.ShouHuZhan.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** G5: a hero's shot follows PointOrPoint's points from the hero to the foe, turned by JiaoDu's angle. */
public class BulletPathTest {
	@Test
	public void steepShotStartsAtTheHeroAndStraightShotsAreTurned() {
		// 目标在左上方且很陡：第0个点是出发点，最后一个是目标
		PointOrPoint.setPoint(400, 300, 380, 100);
		assertEquals(400, PointOrPoint.getKx()[0]);
		assertEquals(300, PointOrPoint.getKy()[0]);
		assertEquals(380, PointOrPoint.getKx()[PointOrPoint.getKx().length - 1]);

		// Straight up the screen (y falls) gives 180, and straight left gives 270.
		assertEquals(180, JiaoDu.getJiaoDu(400, 300, 400, 100));
		assertEquals(270, JiaoDu.getJiaoDu(400, 300, 200, 300));
	}
}

package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;

public class BattleTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord.getInstance().saveInt("guanka", 3);
	}

	@Test
	public void battle() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1500);
		shot("bt-select");
		tap(165, 190);
		pump(800);
		tap(165, 190);
		waitScene(MyCanvas.GAME);
		assertTrue(MyCanvas.gm instanceof Game);
		shot("bt-battle");
		pump(8000);
		shot("bt-battle2");
	}
}

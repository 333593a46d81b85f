/*
 * Poison charm item built on GameItem, with a buy button, an upgrade button and two info panels.
 * init loads the count and upgrade bonuses from MyRecord into GameItemZhongDuData, and a logic
 * form clamps the count to a cap of VIP level times two plus ten. Buying deducts the price from
 * the encoded coin balance and saves both the balance and the count. The price grows with the
 * stored bonuses.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.equip;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.frm.FrmDuZhouQiangHua;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;

public class GameItemZhongDu extends GameItem {
	/**
	 * Form used for its logic callback, which enforces the carry cap.
	 */
	private UI_forms logic;//逻辑

	/**
	 * Set from jiaGe() at each purchase attempt before it is read.
	 */
	private int suoXu_money = 1000;// 所需金币

	// 基础器
	private int hit = 10;// 能够达到的基本攻击力
	/**
	 * Like hit above, read only by addTishi's panel text and this class's getters.
	 */
	private int scope = 100;// 能够达到的攻击范围
	private float hitTime = 1;// 能够达到的持续时间
	private int QUANTITY_MAX = 10;

	public GameItemZhongDu(int x, int y) {
		super("zhong_du_icon.png", x, y);

		// VipLv is parsed as a number, so "3" gives 3*2+10 = 16; a non-numeric value throws
		// NumberFormatException.
		QUANTITY_MAX = Integer.parseInt(GameData.VipLv) * 2 + 10;

		setID(1);

		init();
	}

	@Override
	public void init() {
		logic = new UI_forms();
		logic.setLogic(new UI_logic() {
			@Override
			public void logic() {
				// Runs whenever the scene runs this form's logic; a loaded count above the cap is
				// cut down to the cap.
				if (getItemQuantity() >= QUANTITY_MAX) {//超过上限则限制为上限
					setItemQuantity(QUANTITY_MAX);
				}
			}
			
		});

		// 获取记录数据
		int GameItem_quantity = 0;
		// Saved count under "gizdcont", with 0 as the second argument; it ends up in the shared
		// static text field.
		GameItem_quantity = MyRecord.getInstance().getInitData("gizdcont",
				GameItem_quantity);
		GameItemZhongDuData.itemQuantity = new StringBuilder().append(GameItem_quantity).toString();
		GameItemZhongDuData.jia_hit = MyRecord.getInstance().getInitData("gizdhit",
				GameItemZhongDuData.jia_hit);
		GameItemZhongDuData.jia_scope = MyRecord.getInstance().getInitData(
				"gizdscope", GameItemZhongDuData.jia_scope);
		int defaultHitTime = 0;
		// Hit time is stored as an integer in hundredths, so a stored 150 becomes 1.5.
		GameItemZhongDuData.jia_hitTime = MyRecord.getInstance().getInitData(
				"gizdhittime", defaultHitTime)
				/ 100f;
		setItemQuantity(GameItem_quantity);

		// 第一个按钮，购买
		addbutton(new MyEventClickListener() {
			@Override
			public void onClick(int x, int y) {

				// 购买
				// 价格，根据升级情况的变化而变化
				suoXu_money = jiaGe();

				// A purchase needs a count below the cap and enough coins. The balance is decoded
				// with getInt, reduced, re-encoded with getJiSuan and saved as a plain int under
				// "money". The count is then raised and saved under "gizdcont".
				if (getItemQuantity() < QUANTITY_MAX) {
					if (MyEncryption.getInt(GameData.money) >= suoXu_money) {
						GameData.money = MyEncryption.getJiSuan(MyEncryption
								.getInt(GameData.money) - suoXu_money);
						MyRecord.getInstance().saveInt("money",
								MyEncryption.getInt(GameData.money));
						setItemQuantity(getItemQuantity() + 1);
						MyRecord.getInstance().saveInt("gizdcont", getItemQuantity());
					} else {
						// When coins are short and bol_main is set, a dialog offers to buy coins,
						// plus a free-coin option if bol_Qiang2 is set. Otherwise a dialog asks
						// the player to check the network, and its button calls startThreadInit.
						if (Activity.bol_main) {
							ShowDialog show = new ShowDialog(Activity.am,
									"金币比例1:2000",
									"金币不足，是否获取金币？");
							show.setOKButton("购买金币", new MyEventClickDialog() {

								@Override
								public void logicListener() {
									// 购买金币
									Activity.am.MyGetMoney();

								}
							});

							if (Activity.bol_Qiang2) {
								show.setCancelButton("免费金币",
										new MyEventClickDialog() {
											@Override
											public void logicListener() {
												Activity.am.showQiang();
											}
										});
							}

							show.show();
						} else {
							// 无法联网
							ShowDialog show = new ShowDialog(Activity.am, "金币不足",
									"请检查一下网络吧！");
							show.setOKButton("取消", new MyEventClickDialog() {

								@Override
								public void logicListener() {
									Activity.am.startThreadInit();
								}
							});

							show.show();
						}

					}
				} else
					Manage.addToast("已经达到携带上限！");

			}

		}, "购  买");

		// 第二个按钮，强化
		addbutton(new MyEventClickListener() {

			@Override
			public void onClick(int x, int y) {
				// Upgrading is handled by FrmDuZhouQiangHua, opened as a dialog.
				Manage.addDialogs(new FrmDuZhouQiangHua());
			}

		}, "强  化");

		// 说明
		addTishi();

		// Registered after the buttons and panels, so the touch loops reach this form first.
		getV_usf().add(logic);
	}

	// 提示信息
	public void addTishi() {
		// Panel text is baked into images here, so it shows the bonuses and price as loaded in
		// init. Each font and colour array matches its string array in length, as addString
		// requires.
		addString(new int[] { 18, 20, 18, 18, 18 }, new int[] { -1,
				0xCF854E, -1, -1, -1 },
				new String[] { "    毒之符咒", "基础属性：",
						"攻击力：" + hit + "+" + GameItemZhongDuData.jia_hit,
						"攻击范围：" + scope + "+" + GameItemZhongDuData.jia_scope,
						"持续时间：" + hitTime + "+" + GameItemZhongDuData.jia_hitTime });

		addString(new int[] { 20, 18, 18 }, new int[] { 0xCF854E,
				-1, -1 }, new String[] {
				"描述：",
				"封印被解开时，区域范围内所有敌人中毒。毒忍在场，掉血速度加倍",
				"价格：" + jiaGe() + "金币" });
	}

	// 计算价格（加成）
	private int jiaGe() {
		int g = 0;

		// Price = 500 + jia_hit + 5*jia_scope + int(20*jia_hitTime); bonuses of 10, 4 and 1.5 give
		// 500+10+20+30 = 560.
		g += 500 + GameItemZhongDuData.jia_hit;// 基础500
		g += GameItemZhongDuData.jia_scope * 5;
		g += (int) (GameItemZhongDuData.jia_hitTime * 20);

		return g;
	}

	@Override
	public void release() {

	}

	/**
	 * The bonus accessors read and write the static GameItemZhongDuData fields, so every instance
	 * shares them; the base hit, scope and hitTime are per instance.
	 */
	public int getJia_hit() {
		return GameItemZhongDuData.jia_hit;
	}

	public void setJia_hit(int jia_hit) {
		GameItemZhongDuData.jia_hit = jia_hit;
	}

	public int getJia_scope() {
		return GameItemZhongDuData.jia_scope;
	}

	public void setJia_scope(int jia_scope) {
		GameItemZhongDuData.jia_scope = jia_scope;
	}

	public float getJia_hitTime() {
		return GameItemZhongDuData.jia_hitTime;
	}

	public void setJia_hitTime(float jia_hitTime) {
		GameItemZhongDuData.jia_hitTime = jia_hitTime;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public float getHitTime() {
		return hitTime;
	}

	public void setHitTime(float hitTime) {
		this.hitTime = hitTime;
	}

}

/*
 * Drives one heavier enemy along a random lane and through walking, attack, wait and death states
 * in the same way as FoeLv0. Its frames are split into image_move for walking, image_hit for
 * swings and image_dxue for dying, all taken from the fl1 resources of the game that
 * GameData.bol_tianti selects. The shadow is borrowed from fl0. It has more HP, deals 2 damage per
 * swing, pays more and uses miss 40. logic() sets select_main and donghuaIndex, and paint() reads
 * them to draw the frame and a fixed-width 60-pixel health bar.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyLine;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class FoeLv1 extends SuperFoe {
    /**
     * Animation counter that runs 0..7 in both walking and attacking; paint() halves it to index
     * the four-frame arrays.
     */
    private int donghuaIndex = 0;
    private int time_hit = 0;
    /**
     * Death countdown from 500; it sets the blood frame and gates deletion.
     */
    private int del_cont = 500;
    /**
     * Fractional position along the lane's point arrays, truncated to an index each tick.
     */
    private double cont;
    /**
     * Lane index picked at spawn.
     */
    private int temp;
    private LImage[] image_move;
    private LImage[] image_hit;
    private LImage[] image_dxue;
    /**
     * Sixty, matching the literal width used for the health bar and hpTiaoBi.
     */
    private final int hpLong = 60;
    private LImage image_yingzi;

    public FoeLv1(int lv, int lv_tt) {
        super(lv, lv_tt);
        miss = 40;
        color_z = 0xff0000;
        vector = new Vector<>();
        // Takes the shared counter as a serial number and bumps it, so foes get distinct numbers
        // in creation order.
        foe_shu = GameData.foe_shu;
        GameData.foe_shu++;
        temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
        x = 820;
        y = MyLine.start[temp];
        if (GameData.bol_tianti) {
            image_move = GameTianTi.game.fl1.image_move;
            image_hit = GameTianTi.game.fl1.image_hit;
            image_dxue = GameTianTi.game.fl1.image_dxue;
            // The shadow comes from the FoeLv0 resources, so fl0 must be loaded as well.
            image_yingzi = GameTianTi.game.fl0.image_yingzi;
        } else {
            image_move = Game.game.fl1.image_move;
            image_hit = Game.game.fl1.image_hit;
            image_dxue = Game.game.fl1.image_dxue;
            image_yingzi = Game.game.fl0.image_yingzi;
        }
        w = image_move[0].getWidth();
        h = image_move[0].getHeight();
        NO = 1;
        // In ladder mode lv_tt 10 gives money 10/5+2 = 4 and move 10*0.1+0.8 = 1.8. Otherwise
        // money is 20 and move tracks lv.
        if (GameData.bol_tianti) {
            this.money = this.lv_tt / 5 + 2;
            this.move = (float) this.lv_tt * 0.1f + 0.8f;
        } else {
            this.money = 20;
            this.move = (float) this.lv * 0.1f + 0.8f;
        }
        int ttemp = this.lv - 1;
        // HP grows by 4 per level: lv 1 gives 100 and lv 3 gives 108. In ladder mode lv_tt 5 gives
        // 120, and the floor keeps HP at least 1.
        if (GameData.bol_tianti) {
            this.HP = this.lv_tt * 4 + 100;
            if (this.HP <= 1) this.HP = 1;
        } else {
            this.HP = ttemp * 4 + 100;
        }
        this.hit = 2;
        this.HitRate = 1;
        if (MediaManager.getInstance().isBlnOpenEffectSound())
            MediaManager.getInstance().playSound(6, 0);
        MaxHP = HP;
        // Pixels per HP for the fixed 60-pixel bar: with MaxHP 100, an HP of 40 draws 24 pixels.
        hpTiaoBi = 60f / MaxHP;
        // Adds a 70x100 scaled copy of each small frame to zhongDu, counting by the length of
        // image_ZhongDu.
        for (int i = 0; i < MyImages_Game.mig.image_ZhongDu.length; i++) {
            zhongDu.addImage(MyImages_Game.mig.image_ZhongDu_small[i].scaledInstance(70, 100));
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void logic() {
        if (bol_open_closs) {
            // The counter reaches 1 every call, so bol_suoding is cleared each tick.
            suodint_cont++;
            if (suodint_cont >= 1) {
                bol_suoding = false;
                suodint_cont = 0;
            }
            // The != 2 guard makes the switch to dying, and the initExQiu() call, happen only
            // once.
            if (HP <= 0 && select_main != 2) {
                select_main = 2;
                initExQiu();
            }
            switch (select_main) {
                case 0:
                    // cont advances by move, so slow speeds repeat points and fast speeds skip
                    // them; the length check stops reads past the end.
                    if (cont < MyLine.getLx(temp).length) {
                        x = MyLine.getLx(temp)[(int) cont];
                        y = MyLine.getLy(temp)[(int) cont];
                        // While bol_zhanli is set the foe holds its point for zhanli_conta ticks
                        // and animates every fifth tick.
                        if (bol_zhanli) {
                            this.zhanli_cont++;
                            if (this.zhanli_cont >= zhanli_conta) bol_zhanli = false;
                            if (this.zhanli_cont % 5 == 0)
                                donghuaIndex++;
                        } else {
                            cont += move;
                            donghuaIndex++;
                        }
                        // At the lane end the foe starts attacking. A random time_hit makes the
                        // first wait in state 4 end after 1 to 48 ticks when HitRate is 1.
                        if (cont >= MyLine.getLx(temp).length) {
                            select_main = 1;
                            time_hit = ALUtil.getRandomNumber(0, 100);
                        }
                    }
                    // Walking indices 0..7 halve to image_move[0..3].
                    if (donghuaIndex > 7) donghuaIndex = 0;
                    break;
                case 1:
                    // While bol_zhanli is set the swing advances only every fifth tick.
                    if (bol_zhanli) {
                        this.zhanli_cont++;
                        if (this.zhanli_cont >= zhanli_conta) bol_zhanli = false;
                        if (donghuaIndex > 7) {
                            donghuaIndex = 0;
                            select_main = 4;// 攻击后
                            GameData.HP -= hit;
                            if (MediaManager.getInstance().isBlnOpenEffectSound())
                                MediaManager.getInstance().playSound(9, 0);
                            if (GameData.bol_tianti) {
                                GameTianTi.game.setBol_beigongji(true);
                            } else {
                                Game.game.setBol_beigongji(true);
                            }
                        } else {
                            if (this.zhanli_cont % 5 == 0)
                                donghuaIndex++;
                        }
                    } else {
                        donghuaIndex++;
                    }
                    // Unlike FoeLv0, a swing runs the full 0..7, eight ticks, covering all four
                    // image_hit frames. It then deals hit damage to GameData.HP, plays sound 9 if
                    // effects are on, flags the active game as hit, and waits in state 4.
                    if (donghuaIndex > 7) {
                        donghuaIndex = 0;
                        select_main = 4;// 攻击后
                        GameData.HP -= hit;
                        if (MediaManager.getInstance().isBlnOpenEffectSound())
                            MediaManager.getInstance().playSound(9, 0);
                        if (GameData.bol_tianti) {
                            GameTianTi.game.setBol_beigongji(true);
                        } else {
                            Game.game.setBol_beigongji(true);
                        }
                    }
                    break;
                case 2:// 死亡
                    bol_ZhongDu = false;
                    // del_cont drops by 14 per tick from 500 to 248, then by 10 per tick to 8. The
                    // foe is deleted once del_cont is at most 10 and exLogic() returns true.
                    if (del_cont > 250) del_cont -= 14;
                    else if (del_cont >= 10) del_cont -= 10;
                    if (exLogic() && del_cont <= 10) {
                        bol_open_closs = false;
                        bol_delete = true;
                    }
                    break;
                case 4:
                    time_hit++;
                    // With HitRate 1 the swing restarts whenever time_hit reaches a multiple of
                    // 48.
                    if (time_hit % (48 / HitRate) == 0)
                        select_main = 1;
                    break;
            }
            // 公共逻辑
            publicLogic();
        }
    }

    @Override
    public short getNO() {
        return NO;
    }

    @Override
    public void paint(LGraphics g) {
        if (bol_open_closs) {
            // 影子
            g.drawImage(image_yingzi, x + 10, y + 5, 33);
            // The shadow is offset 10 pixels right, and the body frame depends on the state.
            switch (select_main) {
                case 0:
                    g.drawImage(image_move[(donghuaIndex >> 1)], x, y, 33);
                    break;
                case 1:
                    g.drawImage(image_hit[(donghuaIndex >> 1)], x, y, 33);
                    break;
                case 2:
                    // dxx spans 0..8 as del_cont falls from 500 to 8, e.g. del_cont 388 gives
                    // 112/56 = 2.
                    int dxx = (500 - del_cont) / 56;
                    g.drawImage(image_dxue[dxx], x + 40, y, 33);
                    exPaint(g);
                    break;
                case 4:
                    g.drawImage(image_move[0], x, y, 33);
                    break;
            }
            // 受伤时才显示血条和等级
            if (select_main != 2) {
                // The bar and level show only with GameData.bol_TeXiao on and HP below MaxHP; a
                // negative HP skips the bar but still draws the level.
                if (GameData.bol_TeXiao && HP < MaxHP) {
                    if (HP >= 0) {
                        // 血条
                        g.setColor(0x0);
                        // The backing and the fill both start 30 pixels left of x, which centres
                        // the 60-pixel bar on the foe.
                        g.fillRoundRect(x - 30, y - h - 8, 60,
                                8, 5, 5);
                        g.setColor(0xff0000);
                        g.fillRoundRect(x - 30, y - h - 7,
                                (int) (hpTiaoBi * HP), 6, 5, 5);
                    }
                    // 等级
                    g.setFont(15);
                    g.setColor(0xffff00);
                    if (GameData.bol_tianti) {
                        g.drawString("Lv." + lv_tt, x, y - image_move[0].getHeight(),
                                33);
                    } else
                        g.drawString("Lv." + lv, x, y - image_move[0].getHeight(),
                                33);
                }
            }
            // Each element of vector paints over the foe, then publicPaint(g) runs last.
            if (vector.size() >= 1) {
                for (int i = 0; i < vector.size(); i++) {
                    vector.elementAt(i).paint(g);
                }
            }
            publicPaint(g);
        }
    }

    /**
     * Touch input and gc() have no effect for this foe.
     */
    @Override
    public void pointerMove(int arg0, int arg1) {
    }

    @Override
    public void pointerPressed(int arg0, int arg1) {
    }

    @Override
    public void pointerReleased(int arg0, int arg1) {
    }

    @Override
    public void gc() {
    }
}

/*
 * Drives one basic enemy through its life. It spawns at x 820 on a random lane and walks along
 * that lane's MyLine point arrays. At the end of the lane it alternates between a swing that takes
 * hit off GameData.HP and a timed wait. Once HP falls to zero it plays a blood sequence and flags
 * itself for deletion. logic() sets select_main (0 walking, 1 attacking, 2 dying, 4 waiting) and
 * donghuaIndex, and paint() reads both to pick a frame from the fl0 images that every instance
 * shares.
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

public class FoeLv0 extends SuperFoe {
    /**
     * Animation counter; logic() wraps it past 7 while walking and past 3 while attacking, and
     * paint() halves it to choose a frame.
     */
    private int donghuaIndex = 0;
    /**
     * Tick counter for the wait after a swing, seeded randomly when the foe reaches the end of its
     * lane.
     */
    private int time_hit = 0;
    /**
     * Death countdown from 500; it sets which blood frame paint() shows and when the foe may be
     * deleted.
     */
    private int del_cont = 500;
    /**
     * Fractional position along the lane's point arrays, truncated to an index each tick.
     */
    private double cont;
    /**
     * Lane index picked at spawn, used for MyLine.start and the getLx/getLy arrays.
     */
    private int temp;
    private LImage[] image_all, image_dxue;
    private LImage image_yingzi;

    /**
     * @param lv    级别
     * @param lv_tt 天梯等级
     */
    public FoeLv0(int lv, int lv_tt) {
        super(lv, lv_tt);
        miss = 20;
        color_z = 0xff0000;
        vector = new Vector<>();
        // Takes the shared counter as this foe's serial number and then bumps it, so foes get
        // distinct numbers in creation order.
        foe_shu = GameData.foe_shu;
        GameData.foe_shu++;
        temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
        x = 820;
        y = MyLine.start[temp];
        if (GameData.bol_tianti) {
            image_all = GameTianTi.game.fl0.image_all;
            image_dxue = GameTianTi.game.fl0.image_dxue;
            image_yingzi = GameTianTi.game.fl0.image_yingzi;
        } else {
            image_all = Game.game.fl0.image_all;
            image_dxue = Game.game.fl0.image_dxue;
            image_yingzi = Game.game.fl0.image_yingzi;
        }
        w = image_all[0].getWidth();
        h = image_all[0].getHeight();
        NO = 0;
        // In ladder mode reward and speed scale by lv_tt: lv_tt 12 gives money 12/5+1 = 3 and move
        // 12*0.1+0.8 = 2.0 points per tick. Otherwise money is fixed at 10 and speed scales by lv.
        if (GameData.bol_tianti) {
            this.money = this.lv_tt / 5 + 1;
            this.move = (float) this.lv_tt * 0.1f + 0.8f;
        } else {
            this.money = 10;
            this.move = (float) this.lv * 0.1f + 0.8f;
        }
        int ttemp = this.lv - 1;
        // HP grows by 2 per level: lv 1 gives 50 and lv 5 gives 58. In ladder mode lv_tt 5 gives
        // 60, and the floor keeps HP at least 1.
        if (GameData.bol_tianti) {
            this.HP = this.lv_tt * 2 + 50;
            if (this.HP <= 1) this.HP = 1;
        } else {
            this.HP = ttemp * 2 + 50;
        }
        this.hit = 1;
        this.HitRate = 1;
        if (MediaManager.getInstance().isBlnOpenEffectSound())
            MediaManager.getInstance().playSound(6, 0);
        MaxHP = HP;
        // Health bar pixels per HP point: with w 60 and MaxHP 50, 25 HP draws a 30-pixel bar.
        hpTiaoBi = ((float) w / (float) MaxHP);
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
            // The counter reaches 1 on every call, so bol_suoding is cleared each tick and holds
            // only until the next one.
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
                    // Stepping cont by move means speeds below 1 repeat a point and speeds above 1
                    // skip points; the length check stops reads past the array end.
                    if (cont < MyLine.getLx(temp).length) {
                        x = MyLine.getLx(temp)[(int) cont];
                        y = MyLine.getLy(temp)[(int) cont];
                        // While bol_zhanli is set the foe holds its point for zhanli_conta ticks
                        // and animates at a fifth of its normal pace.
                        if (bol_zhanli) {
                            this.zhanli_cont++;
                            if (this.zhanli_cont >= zhanli_conta) bol_zhanli = false;
                            if (this.zhanli_cont % 5 == 0)
                                donghuaIndex++;
                        } else {
                            cont += move;
                            donghuaIndex++;
                        }
                        // At the lane end the foe starts attacking. time_hit gets a random start,
                        // so with HitRate 1 the first wait in state 4 ends after 1 to 48 ticks
                        // rather than a fixed count.
                        if (cont >= MyLine.getLx(temp).length) {
                            select_main = 1;
                            time_hit = ALUtil.getRandomNumber(0, 100);
                        }
                    }
                    // Four walking frames: indices 0..7 halve to 0..3 and are shown as
                    // image_all[2..5].
                    if (donghuaIndex > 7) donghuaIndex = 0;
                    break;
                case 1:
                    // While bol_zhanli is set the swing advances only every fifth tick instead of
                    // every tick.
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
                    // A swing lasts four ticks (0 to 3). It then subtracts hit from the shared
                    // GameData.HP, plays sound 9 if effects are on, flags the active game as hit,
                    // and enters the wait state.
                    if (donghuaIndex > 3) {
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
                    // del_cont drops by 14 per tick from 500 to 248 (18 ticks), then by 10 per
                    // tick to 8 (24 ticks), where it stops. Deletion also waits for exLogic() to
                    // return true.
                    if (del_cont > 250) del_cont -= 14;
                    else if (del_cont >= 10) del_cont -= 10;
                    if (exLogic() && del_cont <= 10) {
                        bol_open_closs = false;
                        bol_delete = true;
                    }
                    break;
                case 4:// 攻击后
                    time_hit++;
                    // With HitRate 1 the foe re-enters the attack state whenever time_hit reaches
                    // a multiple of 48.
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
            g.drawImage(image_yingzi, x + 1, y + 5, 33);
            // The shadow is drawn first so the body lies over it; the body frame depends on the
            // state.
            switch (select_main) {
                case 0:
                    g.drawImage(image_all[(donghuaIndex >> 1) + 2], x, y, 33);
                    break;
                case 1:
                    // The swing uses image_all[0..1], because donghuaIndex 0..3 halves to 0 or 1.
                    g.drawImage(image_all[(donghuaIndex >> 1)], x, y, 33);
                    break;
                case 2:
                    // dxx runs from 0 to 8 as del_cont falls from 500 to 8, so it stays within the
                    // nine blood frames. For example, del_cont 248 gives 252/56 = 4.
                    int dxx = (500 - del_cont) / 56;
                    g.drawImage(image_dxue[dxx], x + 40, y, 33);
                    exPaint(g);
                    break;
                case 4:
                    g.drawImage(image_all[2], x, y, 33);
                    break;
            }
            // 受伤时才显示血条和等级
            if (select_main != 2) {
                // The bar and level show only when GameData.bol_TeXiao is on and HP is below
                // MaxHP; the bar alone is skipped once HP goes negative.
                if (GameData.bol_TeXiao && HP < MaxHP) {
                    if (HP >= 0) {
                        // 血条
                        g.setColor(0x0);
                        // An 8-pixel black backing centred on x above the sprite, then a 6-pixel
                        // red fill one pixel lower, sized by hpTiaoBi * HP.
                        g.fillRoundRect(x - (w >> 1), y - h - 8, w, 8, 5, 5);
                        g.setColor(0xff0000);
                        g.fillRoundRect(x - (w >> 1), y - h - 7,
                                (int) (hpTiaoBi * HP),
                                6, 5, 5);
                    }
                    // 等级
                    g.setFont(15);
                    g.setColor(0xffff00);
                    if (GameData.bol_tianti) {
                        g.drawString("Lv." + lv_tt, x, y - image_all[0].getHeight(),
                                33);
                    } else
                        g.drawString("Lv." + lv, x, y - image_all[0].getHeight(),
                                33);
                }
            }
            // Each element of vector paints on top of the foe, and publicPaint(g) runs last.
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

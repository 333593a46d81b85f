/*
 * Drives one type-5 enemy, which walks slower and has more HP than type 4. It spawns at x 820 on a
 * random path and walks the path arrays until it is 50 points from the end. It then alternates an
 * attack that costs the player hit HP with a wait. logic() advances the select_main states (0
 * walking, 1 attacking, 4 waiting, 2 dying) and a repeating 301-tick skill timer; paint() draws
 * from the counters logic leaves, so logic runs first each frame. While bol_JN is set in the first
 * 60 ticks of each timer cycle, setHP() ignores all damage. The kill reward is paid inside
 * setHP(), and death begins on the next logic() call.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyLine;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Type-5 enemy on SuperFoe, using its shared position, HP and state fields directly.
 */
public class FoeLv5 extends SuperFoe {
    // ~ Instance fields
    // --------------------------------------------------------

    private double cont; // 在线路上的位置

    /**
     * Walk frames last 5 ticks each (donghuaIndex / 5) and attack frames 3 ticks each
     * (donghuaIndex / 3).
     */
    private int donghuaIndex = 0;
    private int time_hit = 0;
    /**
     * Death countdown from 500: steps of 14 down to 248, then steps of 10 down to 8.
     */
    private int del_cont = 500;

    /**
     * Skill cycle counter from 0 to 300; the shield is up while it is below 60.
     */
    private int JNcont = 0;
    private boolean bol_JN = false;
    private int temp; // 出生线路编号
    /**
     * Current image_QSJN frame, advanced once per tick while the shield is up.
     */
    private int JNconta;

    // ~ 图片－－－－－－－
    private LImage[] image_move;
    private LImage[] image_hit;
    private LImage image_yingzi;
    private LImage[] image_dxue;
    private LImage[] image_QSJN;

    // ~ Constructors
    // -------------------------------------------------------------------

    public FoeLv5(int lv, int lv_tt) {
        super(lv, lv_tt);
        // Compared against a 0..1000 roll in setHP(), so 120 gives roughly a 12% dodge.
        miss = 120; // 闪避率
        color_z = 0xff0000;
        vector = new Vector<diaoxue>();
        // Takes the next serial number from the global counter and advances it.
        foe_shu = GameData.foe_shu;
        GameData.foe_shu++;
        // Random path index. It sets the spawn height and selects the tilted attack pose on paths
        // 7 to 9.
        temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
        x = 820;
        y = MyLine.start[temp];

        // 置入图片
        if (GameData.bol_tianti) {
            // References into the FoeLv5 resources of the ladder or normal game, shared by every
            // type-5 foe.
            image_move = GameTianTi.game.fl5.image_move;
            image_hit = GameTianTi.game.fl5.image_hit;
            image_yingzi = GameTianTi.game.fl5.image_yingzi;
            image_dxue = GameTianTi.game.fl5.image_dxue;
            image_QSJN = GameTianTi.game.fl5.image_QSJN;
        } else {
            image_move = Game.game.fl5.image_move;
            image_hit = Game.game.fl5.image_hit;
            image_yingzi = Game.game.fl5.image_yingzi;
            image_dxue = Game.game.fl5.image_dxue;
            image_QSJN = Game.game.fl5.image_QSJN;
        }

        // w also sets the health bar width.
        w = image_move[0].getWidth();
        h = image_move[0].getHeight();
        NO = 5;
        // 如果天梯的话

        if (GameData.bol_tianti) {
            // Ladder scaling: lv_tt 10 gives money 8 and a speed of 1.8 points per tick.
            money = 6 + this.lv_tt / 5;
            move = 0.8f + this.lv_tt * 0.1f;
        } else {
            // 如果是普通的关卡
            money = 60;
            // Normal stages pay a flat 60; lv 1 moves 0.9 points per tick.
            move = 0.8f + this.lv * 0.1f;
        }

        int ttemp = this.lv - 1;
        if (GameData.bol_tianti) {
            // Ladder HP: lv_tt 10 gives 300 + 640 = 940. An lv_tt of -5 or lower gives zero or
            // less, hence the clamp to 1.
            HP = 300 + this.lv_tt * 64;
            if (HP <= 1)
                HP = 1;
        } else {
            // Normal HP counts from level 1, so lv 3 gives 300 + 2 * 64 = 428.
            HP = 300 + ttemp * 64;
        }

        // Taken from the player's HP on each finished attack; 48 / HitRate below needs HitRate
        // nonzero.
        hit = 6;
        HitRate = 1;

        if (MediaManager.getInstance().isBlnOpenEffectSound())
            MediaManager.getInstance().playSound(8, 0);

        MaxHP = HP;
        // The bar spans the sprite width w: with w 60 and MaxHP 428, HP 214 fills 30 pixels.
        hpTiaoBi = w / (float) MaxHP;

        // Uses the full-size frames of image_ZhongDu, scaled to 105 by 150.
        for (int i = 0; i < MyImages_Game.mig.image_ZhongDu.length; i++) {
            zhongDu.addImage(MyImages_Game.mig.image_ZhongDu[i]
                    .scaledInstance(105, 150));
        }

    }

    // ~ Methods
    // ----------------------------------------------------------------------

    @Override
    public short getNO() {// 返回总编号
        return NO;
    }

    @Override
    public void init() {

    }

    @Override
    public void logic() {
        if (bol_open_closs) {
            // 技能释放
            if (bol_JN) {
                // Wraps to 0 after the last overlay frame, so paint() always indexes a valid
                // image.
                JNconta++;
                if (JNconta > image_QSJN.length - 1)
                    JNconta = 0;
            }

            // Counts 1..300, then wraps to 0, a 301-tick cycle. Values 0 to 59 keep the shield up,
            // so it is up for 60 ticks of each cycle.
            JNcont++;
            if (JNcont > 300) {
                JNcont = 0;
            }

            if (JNcont < 60) {
                bol_JN = true;
            } else {
                bol_JN = false;
            }

            // 定住状态逻辑
            suodint_cont++;
            // suodint_cont is already 1 after the increment, so any bol_suoding set elsewhere is
            // cleared on the next logic() call.
            if (suodint_cont >= 1) {
                bol_suoding = false;
                suodint_cont = 0;
            }

            if (HP <= 0) {
                // The guard makes initExQiu() run only once while HP stays at or below zero.
                if (select_main != 2) {
                    select_main = 2; // 死亡状态
                    initExQiu(); // 进行内部填加 经验球
                }
            }
            switch (select_main) {
            case 0:
                // Walking stops 50 points before the path's end.
                if (cont < MyLine.getLx(temp).length - 50) {
                    x = MyLine.getLx(temp)[(int) cont];
                    y = MyLine.getLy(temp)[(int) cont];
                    // 如果在战力状态
                    if (bol_zhanli) {
                        zhanli_cont++;
                        if (zhanli_cont >= zhanli_conta) {
                            bol_zhanli = false;
                        }
                        if (zhanli_cont % 10 == 0)
                            donghuaIndex++;
                    } else {
                        cont += move;
                        donghuaIndex++;
                    }

                    // Arrival goes straight to attacking. The random time_hit makes the first wait
                    // after that attack anywhere from 1 to 48 ticks; later waits are 48.
                    if (cont >= MyLine.getLx(temp).length - 50) {
                        select_main = 1;
                        donghuaIndex = 0;
                        time_hit = ALUtil.getRandomNumber(0, 100);
                    }
                }
                // Wraps after image_move.length * 5 - 1 so donghuaIndex / 5 stays a valid walk
                // frame.
                if (donghuaIndex > image_move.length * 5 - 1) {
                    donghuaIndex = 0;
                }
                break;

            case 1:
                // 如果在战力状态
                if (bol_zhanli) {
                    zhanli_cont++;
                    if (zhanli_cont >= zhanli_conta) {
                        bol_zhanli = false;
                    }
                    if (donghuaIndex > image_hit.length * 3 - 1) {
                        donghuaIndex = 0;
                        if (GameData.bol_tianti) {
                            select_main = 4;
                            GameData.HP -= hit;
                            if (MediaManager.getInstance()
                                    .isBlnOpenEffectSound())
                                MediaManager.getInstance().playSound(9, 0);
                            GameTianTi.game.setBol_beigongji(true);
                        } else {
                            select_main = 4;
                            GameData.HP -= hit;
                            if (MediaManager.getInstance()
                                    .isBlnOpenEffectSound())
                                MediaManager.getInstance().playSound(9, 0);
                            Game.game.setBol_beigongji(true);
                        }
                    } else {
                        if (zhanli_cont % 5 == 0)
                            donghuaIndex++;
                    }
                } else {
                    donghuaIndex++;
                }
                // A finished attack costs the player hit HP, plays sound 9, flags the game as hit
                // and moves the foe to the wait state.
                if (donghuaIndex > image_hit.length * 3 - 1) {
                    donghuaIndex = 0;
                    if (GameData.bol_tianti) {
                        select_main = 4;
                        GameData.HP -= hit;
                        if (MediaManager.getInstance().isBlnOpenEffectSound())
                            MediaManager.getInstance().playSound(9, 0);
                        GameTianTi.game.setBol_beigongji(true);
                    } else {
                        select_main = 4;
                        GameData.HP -= hit;
                        if (MediaManager.getInstance().isBlnOpenEffectSound())
                            MediaManager.getInstance().playSound(9, 0);
                        Game.game.setBol_beigongji(true);
                    }
                }
                break;

            case 2:
                bol_ZhongDu = false;
                // 14 per tick while above 250 (500 to 248 in 18 ticks), then 10 per tick down to
                // 8.
                if (del_cont > 250) {
                    del_cont -= 14;
                } else {
                    if (del_cont >= 10) {
                        del_cont -= 10;
                    }
                }
                // Cleared after the timer above so the overlay is not drawn during the death
                // animation.
                bol_JN = false;
                // Removal needs both exLogic() returning true and the countdown at its floor.
                if (exLogic()) {
                    if (del_cont <= 10) {
                        bol_open_closs = false;
                        bol_delete = true;
                    }
                }
                break;

            case 4:
                time_hit++;
                // With HitRate 1, 48 / HitRate is 48, so the foe attacks every 48 waiting ticks.
                if (time_hit % (48 / HitRate) == 0) {
                    select_main = 1;
                }
                break;
            }
            // 放在最后
            publicLogic();
        }
    }

    @Override
    public void paint(LGraphics g) {
        if (bol_open_closs) {
            // The shadow is drawn first, beneath the body.
            g.drawImage(image_yingzi, x + 10, y + 5, 33);
            switch (select_main) {
            case 0:
                g.drawImage(image_move[donghuaIndex / 5], x, y, 33);
                break;

            case 1:
                // On paths 7, 8 and 9 the attack pose is rotated by -10 around (x, y) between
                // save() and restore().
                if (temp == 7 || temp == 8 || temp == 9) {
                    g.save();
                    g.rotate(-10.0f, x, y);
                    g.drawImage(image_hit[donghuaIndex / 3], x, y, 33);
                    g.restore();
                } else {
                    g.drawImage(image_hit[donghuaIndex / 3], x, y,
                            33);
                }
                break;
            case 2:
                g.setColor(-1);
                // At the countdown floor of 8, (500 - 8) / 50 = 9, so image_dxue needs ten frames;
                // at 500 it gives frame 0.
                int dxx = (500 - del_cont) / 50; // del_cont准倒时间
                g.drawImage(image_dxue[dxx], x + 40, y, 33);
                exPaint(g);
                break;
            case 4:
                g.drawImage(image_move[0], x, y, 33);
                break;
            }

            if (select_main != 2) {
                // 画血条
                if (GameData.bol_TeXiao) {
                    // The bar appears only after the first damage; once HP is negative, only the
                    // level label is drawn.
                    if (HP < MaxHP) {
                        if (HP >= 0) {
                            g.setColor(0x00);
                            // The bar is centred on x and is w wide, since (w >> 1) is half the
                            // sprite width.
                            g.fillRoundRect(x - (w >> 1), y - h - 8, w, 8, 5, 5);
                            g.setColor(0xff0000);
                            g.fillRoundRect(x - (w >> 1), y - h - 7, (int) (hpTiaoBi * HP),
                                    6, 5, 5);
                        }
                        // 写上等级
                        g.setFont(15);
                        g.setColor(0xffff00);
                        if (GameData.bol_tianti) {
                            g.drawString("Lv." + lv_tt, x, y
                                    - image_move[0].getHeight(), 33);
                        } else {
                            g.drawString("Lv." + lv, x, y
                                    - image_move[0].getHeight(), 33);
                        }

                    }
                }
            }

            // 画掉血数字
            if (vector.size() >= 1) {
                for (int i = 0; i < vector.size(); i++) {
                    vector.elementAt(i).paint(g);
                }
            }

            // Draws the shield overlay at the frame logic() last advanced.
            if (bol_JN)
                g.drawImage(image_QSJN[JNconta], x - 25, y - 100, 20);
            // 放在最后
            publicPaint(g);
        }
    }

    @Override
    public void pointerMove(final int x, final int y) {

    }

    @Override
    public void pointerPressed(final int x, final int y) {

    }

    @Override
    public void pointerReleased(final int x, final int y) {

    }

    /**
     * Applies one hit. It records the damage for display, skips the hit while the shield is up,
     * otherwise rolls a dodge before subtracting, and pays the kill reward whenever HP ends at or
     * below zero.
     */
    @Override
    public void setHP(short hP, int color_z, int startX, int startY,
            int WeiZhiID) {
        // The field keeps the caller's colour; the red override for hits of 150 or more changes
        // only the parameter used for this number.
        this.color_z = color_z;
        diaoxue = hP;
        if (hP >= 150) {
            color_z = 0xff0000;
        }
        bol_diaoxue = true;

        // 技能生效期间不受伤害
        if (!bol_JN) {
            int odds = Util.getRandomNumber(0, 1000);
            // A roll at or below miss counts as a dodge and queues a miss marker instead of a
            // number.
            if (odds <= miss) {
                diaoxue d = new diaoxue(x, y, HP, hP, money, -1, 23);
                d.bol_miss = true;
                vector.addElement(d);
            } else {
                // The last argument grows with damage. A 160 hit uses (160 >> 4) + 2 = 12 as the
                // random bound, plus 20.
                vector.addElement(new diaoxue(x, y, HP, hP, money, color_z,
                        Util.getRandomNumber(0, (hP >> 4) + 2) + 20));
                HP -= hP;
            }
        }

        // The reward is added by decoding GameData.money with MyEncryption, adding money and
        // encoding it again. The hit origin and WeiZhiID are stored on the foe.
        if (HP <= 0) {
            // 钱
            GameData.money = MyEncryption.getJiSuan(MyEncryption
                    .getInt(GameData.money)
                    + money);
            this.startX = startX;
            this.startY = startY;
            this.WeiZhiID = WeiZhiID;
        }

    }

    @Override
    public void gc() {

    }

}

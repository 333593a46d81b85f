/*
 * Drives one type-4 enemy. It spawns at x 820 on a random path and walks the path's point arrays
 * until it is 180 points from the end. There it repeats an attack that takes hit points from the
 * player, followed by a wait. logic() advances the select_main states once per tick: 0 walking, 1
 * attacking, 4 waiting and 2 dying. paint() draws the frame that the donghuaIndex and del_cont
 * counters left behind, so logic runs before paint in each frame. setHP() applies damage, and a
 * periodic shield flag lets it drop one whole hit; the kill reward is paid there, and the death
 * state starts on the next logic() call.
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
 * Type-4 enemy built on SuperFoe, whose shared fields such as x, y, HP, select_main and
 * bol_open_closs it reads and writes directly.
 */
public class FoeLv4 extends SuperFoe {
    // ~ Instance fields
    // --------------------------------------------------------
    private double cont; // 在线路上的位置

    /**
     * Walking shows frame donghuaIndex >> 1 and attacking shows frame donghuaIndex / 3, so each
     * walk frame lasts 2 ticks and each attack frame lasts 3.
     */
    private int donghuaIndex = 0;
    /**
     * In the wait state a new attack starts whenever this counter hits a multiple of 48 / HitRate.
     * It is seeded with a random value on arrival, so the first wait differs between foes.
     */
    private int time_hit = 0;
    /**
     * Death countdown from 500. It drops by 14 per tick while above 200, then by 10 per tick, and
     * stops at 2. paint() picks the death frame from it.
     */
    private int del_cont = 500;

    /**
     * Ticks since the shield was last armed; the shield is armed again once it passes 60.
     */
    private int JiNengCont = 0;
    /**
     * Shield flag. While it is set, the next setHP() call deals no damage and clears the flag, and
     * paint() draws fzjn above the foe.
     */
    private boolean bol_JN = false;
    /**
     * Pixel width of the health bar background.
     */
    private final int hpLong = 60;
    private int temp; // 出生线路编号

    // ~ 图片－－－－－－－
    private LImage[] image_move;
    private LImage[] image_hit;
    private LImage image_yingzi;
    private LImage[] image_dxue;
    private LImage fzjn;

    // ~ Constructors
    // -------------------------------------------------------------------

    public FoeLv4(int lv, int lv_tt) {
        super(lv, lv_tt);
        // Compared against a roll of 0..1000 in setHP(), so 100 gives roughly a 10% dodge.
        miss = 100; // 闪避率
        color_z = 0xff0000;
        vector = new Vector<diaoxue>();
        // Takes the next serial number from the global counter and advances it, so each foe
        // created gets its own foe_shu.
        foe_shu = GameData.foe_shu;
        GameData.foe_shu++;
        // Random path index. It sets the spawn height and, in paint(), selects the tilted attack
        // pose on paths 7 to 9.
        temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
        x = 820;
        y = MyLine.start[temp];

        // 置入图片
        if (GameData.bol_tianti) {
            // The frame arrays are references into the FoeLv4res held by the ladder or normal
            // game, so that game object must already exist and all type-4 foes draw the same
            // images.
            image_move = GameTianTi.game.fl4.image_move;
            image_hit = GameTianTi.game.fl4.image_hit;
            image_yingzi = GameTianTi.game.fl4.image_yingzi;
            image_dxue = GameTianTi.game.fl4.image_dxue;
            fzjn = GameTianTi.game.fl4.fzjn;
        } else {
            image_move = Game.game.fl4.image_move;
            image_hit = Game.game.fl4.image_hit;
            image_yingzi = Game.game.fl4.image_yingzi;
            image_dxue = Game.game.fl4.image_dxue;
            fzjn = Game.game.fl4.fzjn;
        }

        // Size of the first walk frame; h places the health bar and level label above the sprite.
        w = image_move[0].getWidth();
        h = image_move[0].getHeight();
        NO = 4;
        // 如果天梯的话
        if (GameData.bol_tianti) {
            // Ladder scaling: lv_tt 10 gives money 7 and a speed of 2.5 points per tick.
            money = 5 + this.lv_tt / 5;
            move = 1.5f + this.lv_tt * 0.1f;
        } else {
            // 如果是普通的关卡
            money = 50;
            // Normal stages pay a flat 50; lv 3 walks 1.8 points per tick.
            move = 1.5f + this.lv * 0.1f;
        }

        int ttemp = this.lv - 1;
        if (GameData.bol_tianti) {
            // Ladder HP: lv_tt 10 gives 250 + 320 = 570. An lv_tt of -8 or lower gives zero or
            // less, which is clamped to 1.
            HP = 250 + this.lv_tt * 32;
            if (HP <= 1)
                HP = 1;
        } else {
            // Normal HP counts from level 1, so lv 3 gives 250 + 2 * 32 = 314.
            HP = 250 + ttemp * 32;
        }

        // Taken from the player's HP each time an attack animation finishes.
        hit = 5;
        // Divides 48 in the wait state, so it must not be zero. A value of 1 means one attack per
        // 48 waiting ticks.
        HitRate = 1;

        if (MediaManager.getInstance().isBlnOpenEffectSound())
            MediaManager.getInstance().playSound(7, 0);

        // MaxHP is fixed here before any damage. The bar ratio is 60 pixels over MaxHP, so MaxHP
        // 314 with HP 157 fills 30 pixels.
        MaxHP = HP;
        hpTiaoBi = 60 / (float) MaxHP;

        // The loop length comes from image_ZhongDu but the frames come from image_ZhongDu_small,
        // so the small array needs at least as many entries. Each frame is scaled to 70 by 100.
        for (int i = 0; i < MyImages_Game.mig.image_ZhongDu.length; i++) {
            zhongDu.addImage(MyImages_Game.mig.image_ZhongDu_small[i]
                    .scaledInstance(70, 100));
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
        // While bol_open_closs is false the foe neither updates nor draws. It is cleared when the
        // death countdown finishes.
        if (bol_open_closs) {
            // 技能释放
            JiNengCont++;
            // Re-arms the shield every 61 ticks. If the shield is still up, it simply stays armed,
            // so each arming absorbs at most one hit.
            if (JiNengCont > 60) {
                JiNengCont = 0;
                if (!bol_JN) {
                    bol_JN = true;
                }
            }

            // 定住状态逻辑
            suodint_cont++;
            // suodint_cont is already 1 after the increment, so any bol_suoding set elsewhere is
            // cleared on the next logic() call.
            if (suodint_cont >= 1) {
                bol_suoding = false;
                suodint_cont = 0;
            }
            // 死亡
            if (HP <= 0) {
                // The guard makes initExQiu() run only once, even though HP stays at or below zero
                // on later ticks.
                if (select_main != 2) {
                    select_main = 2; // 死亡状态
                    initExQiu(); // 进行内部填加 经验球
                }
            }

            switch (select_main) {
            case 0:
                // Walking stops 180 points before the path's end; after that, x and y are no
                // longer updated.
                if (cont < MyLine.getLx(temp).length - 180) {
                    x = MyLine.getLx(temp)[(int) cont];
                    y = MyLine.getLy(temp)[(int) cont];
                    // 如果在战力状态
                    if (bol_zhanli) {
                        zhanli_cont++;
                        if (zhanli_cont >= zhanli_conta) {
                            bol_zhanli = false;
                        }
                        if (zhanli_cont % 5 == 0)
                            donghuaIndex++;
                    } else {
                        cont += move;
                        donghuaIndex++;
                    }

                    // On arrival the foe attacks at once. The random time_hit decides the first
                    // wait: starting at 30, the next attack comes 18 waiting ticks later, then
                    // every 48.
                    if (cont >= MyLine.getLx(temp).length - 180) {
                        select_main = 1;
                        donghuaIndex = 0;
                        time_hit = ALUtil.getRandomNumber(0, 100);
                    }
                }
                // Four walk frames of two ticks each, so the index wraps after 7.
                if (donghuaIndex > image_move.length * 2 - 1) {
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
                    // While bol_zhanli is set, the attack advances one step every fifth tick.
                    if (donghuaIndex > image_hit.length * 3 - 1) {
                        donghuaIndex = 0;
                        // Both branches deal the same damage; they differ only in which game
                        // object is told about the hit.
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
                    } else {
                        if (zhanli_cont % 5 == 0)
                            donghuaIndex++;
                    }
                } else {
                    donghuaIndex++;
                }
                // A finished attack (index past 17, six frames of three ticks) costs the player
                // hit HP, plays sound 9, flags the game as hit and moves the foe to the wait
                // state.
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
                // 22 ticks at 14 take the countdown from 500 to 192, then steps of 10 bring it to
                // 2, where it stops changing.
                if (del_cont > 200) {
                    del_cont -= 14;
                } else {
                    if (del_cont >= 10) {
                        del_cont -= 10;
                    }
                }
                // Removal needs both exLogic() returning true and the countdown at its floor.
                if (exLogic()) {
                    if (del_cont <= 10) {
                        bol_open_closs = false;
                        bol_delete = true;
                    }
                }
                // Cleared on every dying tick so the shield icon is not drawn over the death
                // animation, even if the timer above re-armed it this tick.
                bol_JN = false;
                break;

            case 4:
                time_hit++;
                // 48 / HitRate is integer division; with HitRate 1 the foe attacks again every 48
                // waiting ticks.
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
            // The shadow is drawn first so the body and effects sit on top of it.
            g.drawImage(image_yingzi, x + 4, y + 5, 33);
            switch (select_main) {
            case 0:
                // donghuaIndex >> 1 maps indexes 0..7 to walk frames 0..3.
                g.drawImage(image_move[donghuaIndex >> 1], x, y,
                        33);
                break;
            case 1:
                // On paths 7, 8 and 9 the attack pose is rotated by -10 around (x, y). save() and
                // restore() keep the rotation from affecting later drawing.
                if (temp == 7 || temp == 8 || temp == 9) {
                    g.save();
                    g.rotate(-10.0f, x, y);
                    g.drawImage(image_hit[donghuaIndex / 3], x - 90, y,
                            33);
                    g.restore();
                } else {
                    g.drawImage(image_hit[donghuaIndex / 3], x - 90, y,
                            33);
                }
                break;
            case 2:
                // At the countdown floor of 2, (500 - 2) / 56 = 8, the last of the nine death
                // frames; at 500 it gives frame 0.
                int dxx = (500 - del_cont) / 56; // del_cont准倒时间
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
                    // The bar appears only after the first damage and only when bol_TeXiao is on.
                    // Once HP drops below zero, the level label is still drawn but the bar is not.
                    if (HP < MaxHP) {
                        if (HP >= 0) {
                            g.setColor(0x00);
                            g.fillRoundRect(x - 30, y - h - 8, hpLong, 8, 5, 5);
                            g.setColor(0xff0000);
                            g.fillRoundRect(x - 30, y - h - 7,
                                    (int) (hpTiaoBi * HP), 6, 5, 5);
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

            if (bol_JN)
                g.drawImage(fzjn, x - 24, y - 50, 20);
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

    @Override
    public void gc() {

    }

    /**
     * Applies one hit. It records the damage for display and lets an armed shield swallow the hit;
     * otherwise it rolls a dodge before subtracting. It pays the kill reward whenever HP ends at
     * or below zero.
     */
    @Override
    public void setHP(short hP, int color_z, int startX, int startY,
            int WeiZhiID) {
        // The field keeps the caller's colour. The red override below changes only the parameter,
        // which colours this hit's number.
        this.color_z = color_z;
        diaoxue = hP;
        if (hP >= 150) {
            color_z = 0xff0000;
        }
        bol_diaoxue = true;
        // 如果触发了技能，本次伤害无效
        if (bol_JN) {
            bol_JN = false;
        } else {
            // A roll at or below miss counts as a dodge: a miss marker is queued and HP is left
            // alone.
            int odds = Util.getRandomNumber(0, 1000);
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
            GameData.money = MyEncryption.getJiSuan(MyEncryption
                    .getInt(GameData.money)
                    + money);
            this.startX = startX;
            this.startY = startY;
            this.WeiZhiID = WeiZhiID;
        }
    }

}

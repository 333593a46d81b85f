/*
 * Drives a shot that first homes in on the foe whose getFoe_shu equals id, then slides right and
 * damages foes inside its box. Each logic() call rebuilds the PointOrPoint path from the fixed
 * start to the target's current position and moves cont further along it, so the shot follows a
 * moving foe. When cont runs past the path end, bol_d is set and the sweep begins. The sweep
 * damages every live foe in the box each hitCD ticks, until foe_cont exceeds hitDuanShu or x
 * reaches 800. The foe list comes from GameTianTi.game when GameData.bol_tianti is set and from
 * Game.game otherwise.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class GenZongDanDaoLRJN {

    private LImage image_start;

    /**
     * bol_live stays true until the sweep ends; bol_d turns true once the homing flight has
     * reached the end of its path.
     */
    private boolean bol_live, bol_d;

    /**
     * cont indexes the path arrays; hitDuanShu is the hit budget of 5 plus 3 per heroLv;
     * JiaoDuCont steps the spin angle that JiaoDu hands to drawing.
     */
    private int startx, starty, x, y, cont, hitDuanShu = 5, JiaoDuCont = 0, JiaoDu, id, hit;

    /**
     * foe_cont counts damage hits dealt, hitCont counts ticks toward hitCD, and cp_X..cp_H hold
     * the sweep box that paint() also draws.
     */
    private int foe_cont = 0, hitCD = 5, hitCont = 0, cp_X, cp_Y, cp_W, cp_H, WeiZhiID = -1, heroLv = 0;

    public GenZongDanDaoLRJN(LImage image_start, int x, int y, int id, int hit, int WeiZhiID, int heroLv) {
        this.startx = x;
        this.x = x;
        this.starty = y;
        this.y = y;
        this.WeiZhiID = WeiZhiID;
        this.bol_live = true;
        this.bol_d = false;
        this.JiaoDu = 0;
        this.cont = 0;
        this.id = id;
        this.hit = hit;
        this.heroLv = heroLv;
        // Field initializers run before this body, so this adds to 5: heroLv 2 gives a budget of
        // 11.
        hitDuanShu += heroLv * 3;
        this.image_start = new LImage(image_start);
    }

    public void logic() {
        if (this.bol_live) {

            // The angle steps by -30 per tick; after twelve ticks JiaoDuCont is -360, which is
            // drawn once before the reset, so the angle cycles -30 through -360.
            this.JiaoDuCont -= 30;
            this.JiaoDu = this.JiaoDuCont;

            if (this.JiaoDuCont <= -359) {
                this.JiaoDuCont = 0;
            }

            if (this.bol_d) {

                // Slides right by 10 - heroLv per tick, e.g. 8 at heroLv 2.
                this.x += 10 - heroLv;

                // The box spans the full image width centred on x and half the image height,
                // starting a quarter height above y; a 40x40 image at (100, 200) gives (80, 190,
                // 40, 20).
                cp_X = this.x - (image_start.getWidth() >> 1);
                cp_Y = this.y - (image_start.getHeight() >> 2);
                cp_W = image_start.getWidth();
                cp_H = image_start.getHeight() >> 1;

                // A single round can hit several foes, so foe_cont can pass hitDuanShu by more
                // than one before the sweep stops.
                if (this.foe_cont <= hitDuanShu && this.x < 800) {
                    this.hitCont++;

                    if (this.x >= 800) {
                        this.bol_live = false;
                        this.gc();
                    } else {
                        // Damage rounds run only every hitCD ticks; resetting hitCont restarts the
                        // count.
                        if (this.hitCont >= this.hitCD) {
                            this.hitCont = 0;
                            if (GameData.bol_tianti) {
                                for (int j = 0; j < GameTianTi.game.getFoe_pond().size(); j++) {
                                    // Each foe is tested by its (x, y) point; only foes with HP
                                    // above 0 are damaged and counted, so a foe that stays alive
                                    // in the box is hit again in later rounds.
                                    if (ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(j).x,
                                            GameTianTi.game.getFoe_pond().elementAt(j).y, this.cp_X,
                                            this.cp_Y, this.cp_W, this.cp_H)) {
                                        if (GameTianTi.game.getFoe_pond().elementAt(j).HP > 0) {
                                            GameTianTi.game.getFoe_pond().elementAt(j).setHP((short) this.hit,
                                                    0xff0000, this.startx, this.starty, this.WeiZhiID);
                                            this.foe_cont++;
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < Game.game.getFoe_pond().size(); j++) {
                                    if (ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(j).x,
                                            Game.game.getFoe_pond().elementAt(j).y, this.cp_X, this.cp_Y,
                                            this.cp_W, this.cp_H)) {
                                        if (Game.game.getFoe_pond().elementAt(j).HP > 0) {
                                            Game.game.getFoe_pond().elementAt(j).setHP((short) this.hit,
                                                    0xff0000, this.startx, this.starty, this.WeiZhiID);
                                            this.foe_cont++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Budget spent or right edge reached: the shot ends and drops its image, and
                    // paint() skips it from now on.
                    this.bol_live = false;
                    this.gc();
                }
            } else {
                // Fallback aim point used when no foe in the list has a matching getFoe_shu.
                int xx = 1600;
                int yy = 240;

                if (GameData.bol_tianti) {
                    for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                        if (this.id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = GameTianTi.game.getFoe_pond().elementAt(i).x;
                            yy = GameTianTi.game.getFoe_pond().elementAt(i).y;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                        if (this.id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = Game.game.getFoe_pond().elementAt(i).x;
                            yy = Game.game.getFoe_pond().elementAt(i).y;
                            break;
                        }
                    }
                }

                // The path always starts at the launch point, not the current position; cont is an
                // index into it.
                PointOrPoint.setPoint(this.startx, this.starty, xx, yy);

                this.cont += 30;

                // With a 100-point path, cont runs 30, 60, 90, then 120 clamps to 99 and sets
                // bol_d without moving, so the sweep starts at point 90 and the sound plays once.
                if (this.cont > PointOrPoint.getKx().length - 1) {
                    this.cont = PointOrPoint.getKx().length - 1;
                    this.bol_d = true;

                    if (MediaManager.getInstance().isBlnOpenEffectSound()) {
                        MediaManager.getInstance().playSound(12, 0);
                    }
                } else {
                    this.x = PointOrPoint.getKx()[this.cont];
                    this.y = PointOrPoint.getKy()[this.cont];
                }
            }
        }
    }

    public void paint(LGraphics g) {
        if (this.bol_live) {

            if (this.bol_d) {
                // 液化区域绘制
                if (GameData.bol_TeXiao) {
                    // When GameData.bol_TeXiao is set, a dark rounded rectangle covers exactly the
                    // hit box.
                    g.setColor(0);
                    g.setAlpha(210.0f);
                    g.fillRoundRect(cp_X, cp_Y, cp_W, cp_H, 150, 50);
                }

                // The image shows only while hits remain below the budget, clipped to the upper
                // half of its own rectangle.
                if (foe_cont < hitDuanShu) {
                    g.setClip(this.x - (image_start.getWidth() >> 1),
                            this.y - (image_start.getHeight() >> 1),
                            image_start.getWidth(),
                            image_start.getHeight() >> 1);

                    // Alpha rises with hits; with a budget of 5, integer division gives 51 *
                    // foe_cont + 1, so 1, 52, 103 and so on.
                    g.setAlpha((255 / (hitDuanShu)) * (foe_cont) + 1);
                    ALUtil.PaintRotate(image_start, this.x, this.y, this.JiaoDu, g, true);
                    // Restores alpha and the full-screen clip so later drawing is not faded or
                    // cut.
                    g.setAlpha(1.0f);
                    g.setClip(0, 0, Data.pingw, Data.pingh);
                }
            } else {
                ALUtil.PaintRotate(image_start, this.x, this.y, this.JiaoDu, g, true);
            }
        }
    }

    /**
     * Called only after bol_live is cleared, so paint() never reaches the null image.
     */
    public void gc() {

        this.image_start = null;

    }

    public boolean getlive() {
        return this.bol_live;
    }

    public void setlive(boolean bol) {
        this.bol_live = bol;
    }

    /**
     * True only for a shot that landed and then ended; one stopped by setlive(false) before
     * landing returns false.
     */
    public boolean getLD() {
        return this.bol_d && !this.bol_live ? true : false;
    }

}

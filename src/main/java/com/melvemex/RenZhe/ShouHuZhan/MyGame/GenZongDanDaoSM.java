/*
 * Flies a missile from its launch point toward the foe whose getFoe_shu equals id, recomputing the
 * path and heading each tick so it tracks a moving foe. Once cont passes the path end, bol_d is
 * set and image_end plays once, one image per tick. After the last image, a sound chosen by bol_jn
 * plays and every live foe with that id takes hit damage. The missile then clears bol_live and
 * releases its images. The foe list is taken from GameTianTi.game or Game.game according to
 * GameData.bol_tianti.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class GenZongDanDaoSM {

    private LImage image_start;
    private LImage[] image_end;

    /**
     * bol_d marks arrival, after which frame steps through image_end instead of the missile
     * flying.
     */
    private boolean bol_live, bol_d;

    /**
     * JiaoDu_2 is the heading toward the target, recomputed each flight tick and used to rotate
     * image_start.
     */
    private int startx, starty, x, y, cont, JiaoDu_2, id, hit;

    private int frame = 0;

    private boolean bol_jn = false;// 是否为技能
    private int WeiZhiID = -1;

    public GenZongDanDaoSM(LImage image_start, LImage[] image_end, int x, int y, int id, int hit, boolean bol_jn,
                           int WeiZhiID) {
        this.startx = x;
        this.x = x;
        this.starty = y;
        this.y = y;
        this.WeiZhiID = WeiZhiID;
        this.bol_live = true;
        this.bol_d = false;
        this.JiaoDu_2 = 0;
        this.cont = 0;
        this.id = id;
        this.hit = hit;
        this.bol_jn = bol_jn;
        this.image_start = new LImage(image_start);
        // image_end gets its own array holding the same LImage references, so gc() nulling its
        // entries leaves the caller's array untouched.
        this.image_end = new LImage[image_end.length];
        for (int i = 0; i < image_end.length; i++) {
            this.image_end[i] = image_end[i];
        }
    }

    public void logic() {
        if (this.bol_live) {

            if (this.bol_d) {

                // One end image per tick: with 4 images, the landing tick shows image 0, and the
                // fourth tick after it pushes frame to 4 and ends the missile.
                this.frame++;

                if (this.frame > this.image_end.length - 1) {
                    this.frame = 0;
                    this.bol_live = false;

                    if (MediaManager.getInstance().isBlnOpenEffectSound()) {
                        if (bol_jn)
                            MediaManager.getInstance().playSound(18, 0);
                        else
                            MediaManager.getInstance().playSound(17, 0);
                    }

                    // Damage waits until the animation finishes and goes to every matching foe
                    // with HP above 0; if the target has left the list, nobody is hit.
                    if (GameData.bol_tianti) {
                        for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                            if (this.id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                                if (GameTianTi.game.getFoe_pond().elementAt(i).HP > 0) {
                                    GameTianTi.game.getFoe_pond().elementAt(i).setHP((short) this.hit,
                                            0xffffff, this.startx, this.starty, this.WeiZhiID);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                            if (this.id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                                if (Game.game.getFoe_pond().elementAt(i).HP > 0) {
                                    Game.game.getFoe_pond().elementAt(i).setHP((short) this.hit,
                                            0xffffff, this.startx, this.starty, this.WeiZhiID);
                                }
                            }
                        }
                    }
                    // Images are released only after the damage pass; bol_live is already false,
                    // so paint() does not touch them.
                    this.gc();
                }
            } else {

                // Fallback aim point used when no foe matches id.
                int xx = 1600;
                int yy = 240;
                if (GameData.bol_tianti) {
                    for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                        if (this.id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = GameTianTi.game.getFoe_pond().elementAt(i).x;
                            // A skill shot aims at the foe's y; a normal shot aims half the foe's
                            // h above it, e.g. y 300 and h 60 give 270.
                            if (bol_jn) {
                                yy = GameTianTi.game.getFoe_pond().elementAt(i).y;
                            } else {
                                yy = GameTianTi.game.getFoe_pond().elementAt(i).y
                                        - (GameTianTi.game.getFoe_pond().elementAt(i).h >> 1);
                            }
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                        if (this.id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = Game.game.getFoe_pond().elementAt(i).x;
                            if (bol_jn) {
                                yy = Game.game.getFoe_pond().elementAt(i).y;
                            } else {
                                yy = Game.game.getFoe_pond().elementAt(i).y
                                        - (Game.game.getFoe_pond().elementAt(i).h >> 1);
                            }
                            break;
                        }
                    }
                }

                // Heading is taken from the current position before the path is rebuilt from the
                // launch point.
                this.JiaoDu_2 = JiaoDu.getJiaoDu(this.x, this.y, xx, yy);
                PointOrPoint.setPoint(this.startx, this.starty, xx, yy);
                // Advances 20 path points per tick.
                this.cont += 20;

                // Arrival clamps cont and does not move the missile, so the end animation plays at
                // the last point reached.
                if (this.cont > PointOrPoint.getKx().length - 1) {
                    this.cont = PointOrPoint.getKx().length - 1;
                    this.bol_d = true;
                    this.frame = 0;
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

                // The end animation is drawn 20 pixels below the missile's position.
                g.drawImage(image_end[this.frame], this.x, this.y + 20, 33);

            } else {

                ALUtil.PaintRotate(image_start, this.x, this.y, this.JiaoDu_2, g, true);
            }
        }
    }

    public void gc() {

        this.image_start = null;
        for (int i = 0; i < this.image_end.length; i++) {
            this.image_end[i] = null;
        }
        this.image_end = null;
    }

    public boolean getlive() {
        return this.bol_live;
    }

    public void setlive(boolean bol) {
        this.bol_live = bol;
    }

    /**
     * True only when the missile reached its target and has finished, not when ended early through
     * setlive(false).
     */
    public boolean getLD() {
        return this.bol_d && !this.bol_live ? true : false;
    }

}

/*
 * Flies a spinning projectile toward the foe whose getFoe_shu equals id, rebuilding the
 * PointOrPoint path from the launch point each tick and advancing 10 points along it. When the
 * path end is passed, bol_d is set and image_end plays once at the last point reached. After that
 * it plays a sound and damages the first live foe with a matching id. It then calls
 * set_Bol_zhanli(30) on every foe whose point falls in a 40x40 square centred on the projectile,
 * and releases its images. GameData.bol_tianti chooses whether foes come from GameTianTi.game or
 * Game.game.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ZhuanDanDao {

    private LImage image_start;
    private LImage[] image_end;

    private boolean bol_live, bol_d;

    /**
     * cont indexes the path arrays, JiaoDuCont drives the spin angle copied into JiaoDu, and id
     * names the target foe.
     */
    private int startx, starty, x, y, cont, JiaoDuCont = 0, JiaoDu, id, hit;

    /**
     * frame selects the image_end picture to draw after arrival; WeiZhiID is passed unchanged to
     * setHP.
     */
    private int frame = 0, WeiZhiID = -1;

    public ZhuanDanDao(LImage image_start, LImage[] image_end, int x, int y, int id, int hit, int WeiZhiID) {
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
        this.image_start = new LImage(image_start);
        // A fresh array is built, so gc() nulling its entries does not clear the caller's array.
        this.image_end = new LImage[image_end.length];
        for (int i = 0; i < image_end.length; i++) {
            this.image_end[i] = image_end[i];
        }
    }

    public void logic() {
        if (this.bol_live) {

            if (this.bol_d) {

                // The end animation advances one image per tick and finishes the tick after its
                // last image is shown.
                this.frame++;

                if (this.frame > this.image_end.length - 1) {
                    this.frame = 0;
                    this.bol_live = false;

                    if (MediaManager.getInstance().isBlnOpenEffectSound()) {
                        MediaManager.getInstance().playSound(14, 0);
                    }
                    // The break means only the first matching foe with HP above 0 takes damage.
                    if (GameData.bol_tianti) {
                        for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                            if (this.id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                                if (GameTianTi.game.getFoe_pond().elementAt(i).HP > 0) {
                                    GameTianTi.game.getFoe_pond().elementAt(i).setHP((short) this.hit,
                                            0xffffff, this.startx, this.starty, this.WeiZhiID);
                                    break;
                                }
                            }
                        }

                        // The square effect ignores id and HP, so the target and any neighbours
                        // whose point lies within 20 pixels on both axes of the landing point are
                        // affected.
                        for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                            if (ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(i).x,
                                    GameTianTi.game.getFoe_pond().elementAt(i).y, this.x - 20, this.y - 20,
                                    40, 40)) {
                                GameTianTi.game.getFoe_pond().elementAt(i).set_Bol_zhanli(30);
                            }
                        }
                    } else {
                        for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                            if (this.id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                                if (Game.game.getFoe_pond().elementAt(i).HP > 0) {
                                    Game.game.getFoe_pond().elementAt(i).setHP((short) this.hit, 0xffffff,
                                            this.startx, this.starty, this.WeiZhiID);

                                    break;
                                }
                            }
                        }

                        for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                            if (ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(i).x,
                                    Game.game.getFoe_pond().elementAt(i).y, this.x - 20, this.y - 20, 40,
                                    40)) {
                                Game.game.getFoe_pond().elementAt(i).set_Bol_zhanli(30);
                            }
                        }
                    }
                    // Images are released once all effects are applied; paint() stops drawing
                    // because bol_live is already false.
                    this.gc();
                }
            } else {
                // Spins by -30 per tick; JiaoDuCont reaches -360, is drawn once, and then resets
                // to 0.
                this.JiaoDuCont -= 30;
                this.JiaoDu = this.JiaoDuCont;

                if (this.JiaoDuCont <= -359) {
                    this.JiaoDuCont = 0;
                }

                // Fallback aim point used when no foe matches id.
                int xx = 1600;
                int yy = 240;
                if (GameData.bol_tianti) {
                    for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
                        if (this.id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = GameTianTi.game.getFoe_pond().elementAt(i).x;
                            // Aims half the foe's h above its y, e.g. y 300 and h 60 give 270.
                            yy = GameTianTi.game.getFoe_pond().elementAt(i).y
                                    - (GameTianTi.game.getFoe_pond().elementAt(i).h >> 1);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
                        if (this.id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
                            xx = Game.game.getFoe_pond().elementAt(i).x;
                            yy = Game.game.getFoe_pond().elementAt(i).y
                                    - (Game.game.getFoe_pond().elementAt(i).h >> 1);
                            break;
                        }
                    }
                }

                PointOrPoint.setPoint(this.startx, this.starty, xx, yy);
                // Ten points per tick: with a 45-point path cont runs 10, 20, 30, 40, then 50
                // clamps to 44, and the projectile stays at point 40.
                this.cont += 10;

                if (this.cont > PointOrPoint.getKx().length - 1) {
                    this.cont = PointOrPoint.getKx().length - 1;
                    this.bol_d = true;
                    this.frame = 0;
                } else {
                    this.x = PointOrPoint.getKx()[this.cont];
                    this.y = PointOrPoint.getKy()[this.cont];

                    this.frame++;

                    if (this.frame > this.image_end.length - 1) {
                        this.frame = 0;
                    }
                }
            }
        }
    }

    public void paint(LGraphics g) {
        if (this.bol_live) {

            if (this.bol_d) {

                // The end animation is drawn 20 pixels above the landing point.
                g.drawImage(image_end[this.frame], this.x, this.y - 20, 17);

            } else {

                ALUtil.PaintRotate(image_start, this.x, this.y, this.JiaoDu, g, true);
            }
        }
    }

    public void gc() {

        this.image_start = null;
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
     * True only once the projectile has arrived and finished; one stopped by setlive(false) in
     * flight returns false.
     */
    public boolean getLD() {
        return this.bol_d && !this.bol_live ? true : false;
    }

    /**
     * Returns the target foe's getFoe_shu value given at construction.
     */
    public int getId() {
        return id;
    }
}

/*
 * Draws a fading blade trail that follows the pointer. getMoveMouse appends a GuangDao point for
 * each move, and paint shrinks every point, joins neighbours with filled ribbons in glow, core and
 * white layers, and drops points from the head once they are marked for deletion. logic turns the
 * two newest points into a heading for getAngle and into point arrays taken from PointOrPoint.
 * After a release, new points are refused until the trail is empty, so a stroke must fade fully
 * before the next one starts.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 刀风
 */
public class DaoFeng implements SuperImplements {
    private int[] dx = {100, 150, 100, 150};
    private int[] dy = {100, 100, 150, 150};

    public DaoFeng() {
        init();
    }

    @Override
    public void init() {
        vector = new Vector<GuangDao>();
        angle = -1;
    }

    /**
     * Filled by logic from PointOrPoint using the two newest points, and null until logic has seen
     * at least two points.
     */
    private int[] all_point_x, all_point_y;

    @Override
    public void logic() {
        if (vector.size() == 0) {
            // 控制系统是否另开一笔
            bol_up = false;
        }
        // 取最新两点 得到新数组与角度
        if (vector.size() >= 2) {
            PointOrPoint.setPoint(vector.elementAt(vector.size() - 2).x, vector.elementAt(vector.size() - 2).y, vector.elementAt(vector.size() - 1).x, vector.elementAt(vector.size() - 1).y);
            all_point_x = PointOrPoint.getKx();
            all_point_y = PointOrPoint.getKy();

            angle = JiaoDu.getJiaoDu(vector.elementAt(vector.size() - 2).x, vector.elementAt(vector.size() - 2).y, vector.elementAt(vector.size() - 1).x, vector.elementAt(vector.size() - 1).y);
        } else {
            angle = -1;
        }
    }

    public int[] get_one_X() {
        return all_point_x;
    }

    public int[] get_one_Y() {
        return all_point_y;
    }

    /**
     * Writes -1000 into the same arrays that get_one_X and get_one_Y return, so logic must have
     * filled them first.
     */
    public void setOneLing() {
        for (int i = 0; i < all_point_x.length; i++) {
            all_point_x[i] = -1000;
            all_point_y[i] = -1000;
        }
    }

    private int angle = -1;

    @Override
    public void paint(LGraphics g) {
        if (vector == null) return;
        if (vector.size() < 1) return;
        int i = 0;
        for (i = 0; i < vector.size(); i++) {
            vector.elementAt(i).logic();
        }
        for (i = 0; i < vector.size(); i++) {
            if (i + 1 < vector.size()) {

                // 发光
                g.setColor(-12390417);
                if (vector.size() >= 1) {
                    g.setAlphaValue(50);
                    // Glow bands grow with the point: a point wider than 8 gets bands widened by 1
                    // and by 3 per side, one 7 or 8 wide gets 1 and 2, and smaller points get
                    // none.
                    if (vector.elementAt(i).w > 6) {
                        drawLen(g, i, -1);
                    }
                    g.setAlphaValue(0);

                    g.setAlphaValue(50);
                    if (vector.elementAt(i).w > 8) {
                        drawLen(g, i, -3);
                    } else if (vector.elementAt(i).w > 6) {
                        drawLen(g, i, -2);
                    }
                    g.setAlphaValue(0);
                }
                // 主核
                g.setColor(-12390417);
                if (vector.size() >= 1) {
                    drawLen(g, i, 0);
                }
                // 白色内芯
                g.setColor(-1);
                if (vector.size() >= 1) {
                    if (vector.elementAt(i).w > 7) {
                        drawLen(g, i, 3);
                    }
                }

            }
        }

        // The newest and the oldest point are also drawn as dots over the ribbons.
        vector.elementAt(vector.size() - 1).paint(g);
        vector.elementAt(0).paint(g);
        if (vector.size() >= 1) {
            if (vector.elementAt(0).bol_del) {
                vector.removeElementAt(0);
            }
        }
        // The older half of the trail takes an extra shrink step each frame, so it tapers toward
        // the tail; the head is removed as soon as it is marked, and the loop bound is re-read
        // after each removal.
        if (vector.size() >= 1) {
            for (i = 0; i < vector.size() / 2; i++) {
                vector.elementAt(i).add();
                if (vector.elementAt(0).bol_del) {
                    vector.removeElementAt(0);
                }
            }
        }
        // 容量控制
        if (vector.size() >= 1) {
            // Past 15 points, the oldest 14 shrink by 5, so widths run 15, 10, 5 before deletion
            // instead of 15, 11, 7, 3.
            if (vector.size() > 15) {
                for (i = 0; i < 14; i++) {
                    vector.elementAt(i).contWH = 5;
                }
            }
        }
    }


    private boolean bol_up = false;

    @Override
    public void getDownMouse(int x, int y) {

    }

    @Override
    public void getUpMouse(int x, int y) {
        // Releasing makes every point shrink by 6, giving widths 15, 9, 3 and then deletion, so
        // the trail fades faster once the stroke ends.
        if (!bol_up) {
            if (vector.size() >= 1) {
                for (int i = 0; i < vector.size(); i++) {
                    vector.elementAt(i).contWH = 6;
                }
            }
            bol_up = true;
        }
    }

    @Override
    public void getMoveMouse(int x, int y) {
        if (!bol_up) {
            vector.addElement(new GuangDao(x, y));
        }
    }

    @Override
    public void gc() {

    }

    /**
     * Static, so all instances share one trail, and each init call replaces it for all of them.
     */
    public static Vector<GuangDao> vector;

    /**
     * Fills two quads from point i to point i+1, one joining the top-left and bottom-right box
     * corners and the other joining the top-right and bottom-left corners, so the band covers the
     * segment in any direction; cont moves corners inward, e.g. x 100 and w 15 span 103 to 112 at
     * cont 3 and 97 to 118 at cont -3; i+1 must be a valid index.
     */
    public void drawLen(LGraphics g, int i, int cont) {
        dx[0] = vector.elementAt(i).x + cont;
        dy[0] = vector.elementAt(i).y + cont;
        dx[1] = vector.elementAt(i).x + vector.elementAt(i).w - cont;
        dy[1] = vector.elementAt(i).y + vector.elementAt(i).h - cont;
        dx[2] = vector.elementAt(i + 1).x + vector.elementAt(i + 1).w - cont;
        dy[2] = vector.elementAt(i + 1).y + vector.elementAt(i + 1).h - cont;
        dx[3] = vector.elementAt(i + 1).x + cont;
        dy[3] = vector.elementAt(i + 1).y + cont;
        g.fillPolygon(dx, dy, 4);

        dx[0] = vector.elementAt(i).x + vector.elementAt(i).w - cont;
        dy[0] = vector.elementAt(i).y + cont;
        dx[1] = vector.elementAt(i).x + cont;
        dy[1] = vector.elementAt(i).y + vector.elementAt(i).h - cont;
        dx[2] = vector.elementAt(i + 1).x + cont;
        dy[2] = vector.elementAt(i + 1).y + vector.elementAt(i + 1).h - cont;
        dx[3] = vector.elementAt(i + 1).x + vector.elementAt(i + 1).w - cont;
        dy[3] = vector.elementAt(i + 1).y + cont;
        g.fillPolygon(dx, dy, 4);
    }


    /**
     * Rotates JiaoDu's heading so that on screen rightward reads 0, upward 90, leftward 180 and
     * downward 270: a move right gives 90, and (90 + 270) % 360 = 0. The -1 that logic sets for
     * fewer than two points, and any other value outside 0..359, returns -1.
     */
    public int getAngle() {
        if (angle >= 0 && angle <= 359) {
            return (angle + 270) % 360;
        } else {
            return -1;
        }
    }
}

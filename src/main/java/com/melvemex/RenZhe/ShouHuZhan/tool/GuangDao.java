/*
 * One trail point: a square box that starts 15 wide at the touch point and shrinks about its
 * centre by contWH per step until it is marked for deletion; it is drawn as layered ovals.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class GuangDao {
    int x, y;
    int w = 15, h = 15;
    int cd = 1;
    int cd_cont = 0;
    int contWH = 4;
    boolean bol_del = false;

    public GuangDao(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void logic() {
        if (bol_del) {
            return;
        }
        // cd is 1, so the count must reach 2, which means the point shrinks on every second call.
        if (++cd_cont > cd) {
            add();
            cd_cont = 0;
        }
    }

    public void add() {
        if (w <= 0 || h <= 0) {
            w = 0;
            h = 0;
            return;
        }
        // With contWH 4 the width runs 15, 11, 7, 3, and the point is then marked for deletion
        // instead of reaching 0 or below.
        if (w - contWH <= 0) {
            bol_del = true;
            return;
        }
        x += contWH / 2;
        y += contWH / 2;
        w -= contWH;
        h -= contWH;
    }

    public void paint(LGraphics g) {
        g.setColor(-12390417);

        if (w > 10) {
            g.setAlpha(220.0F);
            g.fillOval(x - 5, y - 5, w + 10, h + 10);

            g.setAlpha(100.0F);
            g.fillOval(x - 3, y - 3, w + 6, h + 6);

            g.setColor(-1);
            g.fillOval(x, y, w, h);
        } else {
            g.setAlpha(220.0F);
            g.fillOval(x - 2, y - 2, w + 4, h + 4);

            g.fillOval(x, y, w, h);
        }
    }
}

/*
 * Loads the heavier enemy's frames once for all FoeLv1 instances to share. xiaoruan.png is split
 * into eight equal columns: the first four become walking frames and the last four attack frames.
 * lvxue.png is split into nine death frames. It holds no shadow image of its own.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import org.loon.framework.android.game.core.graphics.LImage;

/**
 * 敌人资源
 *
 */
public class FoeLv1res {
    public LImage[] image_move;
    public LImage[] image_hit;
    public LImage[] image_dxue;

    public FoeLv1res() {
        LImage image = LImage.createImage("/assets/gameing/xiaoruan.png");
        image_move = new LImage[4];
        // Columns are width >> 3 wide. A 480-wide sheet gives 60-pixel frames, with walking at x
        // 0, 60, 120 and 180.
        image_move[0] = LImage.createImage(image, 0, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_move[1] = LImage.createImage(image, (image.getWidth() >> 3), 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_move[2] = LImage.createImage(image,
                (image.getWidth() >> 3) * 2, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_move[3] = LImage.createImage(image,
                (image.getWidth() >> 3) * 3, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_hit = new LImage[4];
        // Attack frames continue from the fifth column; in a 480-wide sheet they start at 240,
        // 300, 360 and 420.
        image_hit[0] = LImage.createImage(image,
                (image.getWidth() >> 3) * 4, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_hit[1] = LImage.createImage(image,
                (image.getWidth() >> 3) * 5, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_hit[2] = LImage.createImage(image,
                (image.getWidth() >> 3) * 6, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image_hit[3] = LImage.createImage(image,
                (image.getWidth() >> 3) * 7, 0,
                (image.getWidth() >> 3), image.getHeight(), 0);
        image = LImage.createImage("/assets/gameing/lvxue.png");
        image_dxue = new LImage[9];
        // Frame i starts at width/9*i; a 450-wide sheet gives 50-pixel frames at 0 through 400.
        for (int i = 0; i < image_dxue.length; i++) {
            image_dxue[i] = LImage.createImage(image, image.getWidth() / 9 * i,
                    0, image.getWidth() / 9, image.getHeight(), 0);
        }
    }

    public void gc() {
    }
}

/*
 * Loads the basic enemy's frames once so every FoeLv0 can share them. Six equal walking and attack
 * frames are cut from junzhu.png and nine blood frames from zhuxue.png. The shadow is the top
 * third of the shadow image in MyImages_Game.mig, which must already be loaded.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

/**
 * 敌人资源
 *
 */
public class FoeLv0res {
    public LImage[] image_all;
    public LImage[] image_dxue;
    public LImage image_yingzi;

    public FoeLv0res() {
        LImage image = LImage.createImage("/assets/gameing/junzhu.png");
        image_all = new LImage[6];
        // Each frame is a sixth of the sheet width. For a 360-wide sheet the offsets width/6, /3,
        // /2, *2/3 and *5/6 give 60, 120, 180, 240 and 300.
        image_all[0] = LImage.createImage(image, 0, 0, image.getWidth() / 6,
                image.getHeight(), 0);
        image_all[1] = LImage.createImage(image, image.getWidth() / 6, 0,
                image.getWidth() / 6, image.getHeight(), 0);
        image_all[2] = LImage.createImage(image, image.getWidth() / 3, 0,
                image.getWidth() / 6, image.getHeight(), 0);
        image_all[3] = LImage.createImage(image, image.getWidth() / 2 * 1, 0,
                image.getWidth() / 6, image.getHeight(), 0);
        image_all[4] = LImage.createImage(image, image.getWidth() / 3 * 2, 0,
                image.getWidth() / 6, image.getHeight(), 0);
        image_all[5] = LImage.createImage(image, image.getWidth() / 6 * 5, 0,
                image.getWidth() / 6, image.getHeight(), 0);
        image = LImage.createImage("/assets/gameing/zhuxue.png");
        image_dxue = new LImage[9];
        // Frame i starts at width/9*i, so integer division leaves any remainder columns at the
        // right unused.
        for (int i = 0; i < image_dxue.length; i++) {
            image_dxue[i] = LImage.createImage(image, image.getWidth() / 9 * i,
                    0, image.getWidth() / 9, image.getHeight(), 0);
        }
        // 影子
        image_yingzi = LImage.createImage(MyImages_Game.mig.image_yingzi, 0, 0,
                MyImages_Game.mig.image_yingzi.getWidth(), MyImages_Game.mig.image_yingzi.getHeight() / 3, 0);
    }

    public void gc() {
    }
}

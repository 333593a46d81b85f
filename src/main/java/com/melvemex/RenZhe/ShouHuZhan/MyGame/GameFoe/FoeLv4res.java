/*
 * Loads the type-4 enemy's sprite sheets once and cuts them into frame arrays that each FoeLv4
 * borrows through the game's fl4 field. The walk and death sheets are split into equal columns and
 * the attack sheet into equal rows. The shadow is cut from the shared image in MyImages_Game.mig,
 * which must be loaded before this constructor runs.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv4res {
    public LImage[] image_move;
    public LImage[] image_hit;
    public LImage image_yingzi;
    public LImage[] image_dxue;
    public LImage fzjn;
    
    public FoeLv4res() {
        // 用于控制怪的独立动画
        LImage image;

        image = LImage.createImage("/assets/gameing/fangzhuanmove.png");
        image_move = new LImage[4];
        // Frame width uses integer division, so a 403-pixel sheet gives four 100-pixel frames and
        // the last 3 pixels are unused.
        image_move[0] = LImage.createImage(image, image.getWidth() / 4 * 0, 0,
                image.getWidth() / 4, image.getHeight(), 0);
        image_move[1] = LImage.createImage(image, image.getWidth() / 4 * 1, 0,
                image.getWidth() / 4, image.getHeight(), 0);
        image_move[2] = LImage.createImage(image, image.getWidth() / 4 * 2, 0,
                image.getWidth() / 4, image.getHeight(), 0);
        image_move[3] = LImage.createImage(image, image.getWidth() / 4 * 3, 0,
                image.getWidth() / 4, image.getHeight(), 0);

        image = LImage.createImage("/assets/gameing/fangzhuanhit.png");
        image_hit = new LImage[6];
        // The attack sheet is stacked vertically: frame i starts at i sixths of its height.
        image_hit[0] = LImage.createImage(image, 0, image.getHeight() / 6
                * 0, image.getWidth(), image.getHeight() / 6, 0);
        image_hit[1] = LImage.createImage(image, 0, image.getHeight() / 6
                * 1, image.getWidth(), image.getHeight() / 6, 0);
        image_hit[2] = LImage.createImage(image, 0, image.getHeight() / 6
                * 2, image.getWidth(), image.getHeight() / 6, 0);
        image_hit[3] = LImage.createImage(image, 0, image.getHeight() / 6
                * 3, image.getWidth(), image.getHeight() / 6, 0);
        image_hit[4] = LImage.createImage(image, 0, image.getHeight() / 6
                * 4, image.getWidth(), image.getHeight() / 6, 0);
        image_hit[5] = LImage.createImage(image, 0, image.getHeight() / 6
                * 5, image.getWidth(), image.getHeight() / 6, 0);

        // Takes the bottom third of the shared shadow strip, starting at two thirds of its height.
        image_yingzi = LImage.createImage(MyImages_Game.mig.image_yingzi, 0,
        		MyImages_Game.mig.image_yingzi.getHeight() / 3 * 2,
                MyImages_Game.mig.image_yingzi.getWidth(), MyImages_Game.mig.image_yingzi
                        .getHeight() / 3, 0);

        image = LImage.createImage("/assets/gameing/zhongxue.png");
        // Nine death frames; FoeLv4 picks index 0 to 8 from its death countdown.
        image_dxue = new LImage[9];
        for (int i = 0; i < image_dxue.length; i++) {
            image_dxue[i] = LImage.createImage(image, image.getWidth() / 9
                    * i, 0, image.getWidth() / 9, image.getHeight(), 0);
        }
        
        fzjn = LImage.createImage("/assets/gameing/fzjn.png");
    }
    
    /**
     * Does nothing; the frame arrays stay alive as long as this object or any FoeLv4 holds them.
     */
    public void gc(){
    	
    }
}

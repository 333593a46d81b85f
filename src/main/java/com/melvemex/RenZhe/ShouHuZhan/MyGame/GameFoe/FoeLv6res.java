/*
 * Cuts one sprite sheet into walking, attack and death frame arrays using three tables of measured
 * rectangles. Each table row gives one frame, so each array gets as many frames as its table has
 * rows (six each here).
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv6res {

	/**
	 * Only the first four values of each row are read here: x, y, width and height in sheet
	 * pixels. The last four values are not used by this class.
	 */
	private int[][] move_xywh = {{341, 52, 77, 89, -16, -12, 140, 126 },
			{302, 142, 75, 92, -15, -9, 140, 126 },
			{151, 142, 73, 91, -14, -11, 140, 126 },
			{76, 142, 74, 90, -16, -11, 140, 126 },
			{1, 142, 74, 90, -18, -9, 140, 126 },
			{419, 52, 75, 89, -18, -11, 140, 126 } };
	private int[][] hit_xywh ={ {225, 142, 76, 92, -13, -11, 140, 126 },
			{150, 239, 101, 98, -2, -3, 140, 126 },
			{252, 239, 73, 116, -20, 5, 140, 126 },
			{101, 52, 81, 82, -30, -15, 140, 126 },
			{77, 239, 72, 98, -26, -13, 140, 126 },
			{266, 52, 74, 89, -14, -11, 140, 126 }};
	private int[][] die_xywh  = { {183, 52, 82, 87, -13, -11, 140, 126 },
			{1, 52, 99, 80, -1, -14, 140, 126 },
			{350, 1, 107, 50, -1, -30, 140, 126 },
			{126, 1, 110, 46, 1, -32, 140, 126 },
			{237, 1, 112, 47, 2, -32, 140, 126 },
			{1, 1, 124, 44, 8, -33, 140, 126 } };
	public LImage image_bing;
	public LImage[] image_move;
	public LImage[] image_hit;
	public LImage[] image_dxue;

	
	public FoeLv6res() {
		LImage temp_im = LImage.createImage("/assets/gameing/kuloubing.png");
		// The array lengths follow the tables, so adding a row adds a frame with no other change;
		// all three arrays are cut from the same sheet loaded once.
		image_move = new LImage[move_xywh.length];
		for(int i = 0; i < image_move.length; i++)
		{
			image_move[i] = LImage.createImage(temp_im, move_xywh[i][0], move_xywh[i][1], move_xywh[i][2], move_xywh[i][3], 0);
		}
		image_hit = new LImage[hit_xywh.length];
		for(int i = 0; i < image_hit.length; i++)
		{
			image_hit[i] =LImage.createImage(temp_im, hit_xywh[i][0], hit_xywh[i][1], hit_xywh[i][2], hit_xywh[i][3], 0);
		}
		image_dxue = new LImage[die_xywh.length];
		for(int i = 0; i < image_dxue.length; i++)
		{
			image_dxue[i] =LImage.createImage(temp_im, die_xywh[i][0], die_xywh[i][1], die_xywh[i][2], die_xywh[i][3], 0);
		}
	}

	public void gc()
	{
		
	}
	

}

/*
 * Static drawing and math helpers: a point-in-rectangle test, rotated image drawing, outlined
 * text, bounded random numbers, and sprite-sheet frame drawing, which digit strings are built on.
 * It also loads an image from a resource that starts with its length and has its first 20 bytes
 * XOR-transformed.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 名称：ALUtil
 * 功能：工具类
 */
public class ALUtil {
	/** 随机数 */
	private static Random ran = new Random();
	/**
	 * 碰撞检测函数 功能：点与矩形碰撞检测
	 */
	public static boolean hitPoint(int px, int py, int x, int y, int w, int h) {
		// Edges are inclusive, so the hit area is w+1 by h+1 pixels.
		if (px >= x && px <= x + w && py >= y && py <= y + h) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 动画旋转
	 */
	public static void PaintRotate(LImage le,int x,int y,float ang,LGraphics g,boolean bl){
		// The angle is negated and applied about (x, y); save and restore keep the rotation out of
		// later draws, and bl picks one of two anchors.
		float zhuan = ang * -1;
		g.save();
		if(bl){
			g.rotate(zhuan,x, y);
			g.drawImage(le, x, y, 3);
		}else{
			g.rotate(zhuan,x, y);
			g.drawImage(le, x, y, 20);
		}
		g.restore();
	}
	/**
	 * 动画旋转
	 */
	public static void PaintRotate(LImage le,int mainx,int mainy,int tox,int toy,LGraphics g,boolean bl){
		// As above, but the angle comes from JiaoDu.getJiaoDu for the two points.
		float zhuan = JiaoDu.getJiaoDu(mainx, mainy, tox, toy) * -1;
		g.save();
		if(bl){
			g.rotate(zhuan, mainx, mainy);
			g.drawImage(le, mainx, mainy, 3);
		}else{
			g.rotate(zhuan, mainx, mainy);
			g.drawImage(le, mainx, mainy, 20);
		}
		g.restore();
	}
	/**
	 * 名称：drawMyString<br>
	 * 功能：绘制自定义字体<br>
	 */
	public static void drawMyString(LGraphics g, String str,int x,int y,int size){
		g.setFont(size);
		// Draws the text eight times at one-pixel offsets in the first color, then once on top in
		// the second, giving an outline.
		int temp_x = x, temp_y = y;
		g.setColor(-1);
		g.drawString(str, temp_x + 1, temp_y + 1);
		g.drawString(str, temp_x - 1, temp_y - 1);
		g.drawString(str, temp_x + 1, temp_y - 1);
		g.drawString(str, temp_x - 1, temp_y + 1);
		g.drawString(str, temp_x, temp_y - 1);
		g.drawString(str, temp_x, temp_y + 1);
		g.drawString(str, temp_x + 1, temp_y);
		g.drawString(str, temp_x - 1, temp_y);
		g.setColor(-407782);
		g.drawString(str, temp_x, temp_y);
	}
	
	/**
	 * 得到一个范围内的随机数
	 * 
	 * @param min
	 *            小值
	 * @param max
	 *            大值
	 * @return 随机数
	 */
	public static int getRandomNumber(int min, int max) {
		// The unsigned shift makes the value non-negative, so the result lies in [min, max): (-1,
		// 10) gives -1 to 9. max must exceed min, since equal values make the remainder divide by
		// zero.
		int i = (ran.nextInt() >>> 1) % (max - min);
		return min + i;
	}
	/**
	 * 绘制动画帧
	 */
	public static void drawFrame(LGraphics g,LImage src,int frame,int x,int y,int framew,int frameh){
		// Clips to one cell and shifts the sheet: with a 100-wide sheet and 10-wide frames, frame
		// 13 is column 3, row 1. The clip is then reset to the full screen.
		g.setClip(x,y,framew,frameh);
	int cols = src.getWidth() / framew;
	int ix = (frame % cols) * framew;
	int iy = (frame / cols) * frameh;
		g.drawImage(src,x-ix,y-iy,20);
		g.setClip(0,0,Data.pingw,Data.pingh);
		
	}
	public static LImage getMyImage(Object obj, String file) {
		InputStream is = obj.getClass().getResourceAsStream(file);
		DataInputStream fis = new DataInputStream(is);
		int size = 0;
		byte[] data = null;
		byte[] temp_date = null;
		try {
			// 得到数据大小
			size = fis.readInt();
			// The length comes from the first four bytes, read big-endian by readInt.
			data = new byte[size];
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// 读取下来的数据
			fis.readFully(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// 前20个字节按位异或还原
		for (int i = 0; i < 20; i++) {
			try {
				data[i] = (byte) (data[i] ^ 1987);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		temp_date = data;
		
		data = null;

		LImage mImage = LImage.createImage(temp_date,0,temp_date.length);
		return mImage;
	}
	//0-9
	//data_int 要绘制的数字
	public static void drawImageNumber(LGraphics g,LImage le,int sizew,int sizeh,int data_int,int x,int y){
		String data = String.valueOf(data_int);
		for(int i =0;i<data.length();i++){
			// Subtracting 48 turns a digit character into frames 0 to 9, so only non-negative
			// values map cleanly.
			int frame = data.charAt(i)-48;
			drawFrame(g, le, frame, x+sizew*i, y, sizew, sizeh);
		}
	}
}

/*
 * For each of nine entries, setMyLine passes a pair of endpoints built from start and end to
 * PointOrPoint and keeps the two arrays it then returns from getKx and getKy. getLx and getLy read
 * those arrays by index, so setMyLine must run first or they return null.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

public class MyLine {
	
	public static short MyLineMax = 9;	
	
	
	private static int [][][]l = new int[MyLineMax][2][];
	private static int PianYiStart=-110;
	private static int PianYiEnd=-90;
	/**
	 * Values run from 130 to 270 in steps of 20, then 280 for the last entry; end runs from 120 to
	 * 160 in steps of 5.
	 */
	public static final int[]start = {
			PianYiStart + 240,PianYiStart + 260,PianYiStart + 280,PianYiStart + 300,
			PianYiStart + 320,PianYiStart + 340,PianYiStart + 360,PianYiStart + 380,
			PianYiStart + 390
			};
	private static int[]end={
			PianYiEnd + 210,PianYiEnd + 215,PianYiEnd + 220,PianYiEnd + 225,
			PianYiEnd + 230,PianYiEnd + 235,PianYiEnd + 240,PianYiEnd + 245,
			PianYiEnd + 250};
	
	public static void setMyLine(){
		for(int i=0;i<MyLineMax;i++){
			// For i = 0 the call receives (800, 350, 270, 360), since 480 - 130 = 350 and 480 -
			// 120 = 360.
			PointOrPoint.setPoint(800,480-start[i],270,480-end[i]);
			l[i][0]=PointOrPoint.getKx();
			l[i][1]=PointOrPoint.getKy();
		}
	}
	
	public static int[] getLx(int cont){
		return l[cont][0];
	}
	public static int[] getLy(int cont){
		return l[cont][1];
	}
}

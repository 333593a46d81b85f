/*
 * Wraps ints as 0x-prefixed strings and back with decimal digits kept: 255 becomes 0x255 and reads
 * back as 255; null or empty gives 0.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

public class MyEncryption {
	public static String getJiSuan(int zuobiao){
		return "0x"+zuobiao;
	}
	public static int getInt(String zuobiao){
		if(zuobiao!=null){
			if(!(zuobiao.length()<3)&&zuobiao.substring(0, 2).equals("0x"))
				zuobiao = zuobiao.substring(2);
			if(zuobiao.equals(""))zuobiao = "0";
		}else{
			zuobiao = "0";
		}
		return Integer.parseInt(zuobiao);
	}
	
}

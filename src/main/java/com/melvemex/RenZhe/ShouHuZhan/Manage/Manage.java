/*
 * Static helpers that forward dialog, lock-screen and floating-text requests to the shared canvas
 * MyCanvas.mc, so that instance must exist before any of them is called. addToast instead goes
 * through the handler on Activity.am.
 */
package com.melvemex.RenZhe.ShouHuZhan.Manage;

import android.widget.Toast;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.FlyString;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.LockScreen;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

public class Manage {
	public static void addDialogs(frmMainDialog fdialog){
		MyCanvas.mc.addDialogs(fdialog);
	}
	public static frmMainDialog getDialogs(){
		return MyCanvas.mc.getDialogs();
	}
	public static void closeDialog(){
		MyCanvas.mc.closeDialog();
	}
	public static void addLockScreen(LockScreen ll){
		MyCanvas.mc.addLockScreen(ll);
	}
	public static void closeLockScreen(){
		MyCanvas.mc.closeLockScreen();
	}
	public static void addToast(final String text){
		// Android Toasts need a Looper thread, so the Toast is posted to Activity.am's handler and
		// can be requested from any thread.
		Activity.am.hand.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(Activity.am, text, Toast.LENGTH_LONG).show();
			}});
		
	}
	public static void addString(String flyString,int time,int size,int color){
		// The text and its time, size and color are handed to FlyString in the same order they are
		// received.
		MyCanvas.mc.addFlyString(new FlyString(flyString,time,size,color));
	}
	
}

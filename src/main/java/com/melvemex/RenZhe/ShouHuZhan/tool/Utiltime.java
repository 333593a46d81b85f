/*
 * Reads the current hour, year, month and day from the default Calendar, with month returned as
 * 1-12. The static year, month and day fields hold a fixed date.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import java.util.Calendar;

public class Utiltime {

	
	public static int year=2013;
	  public static int month=3;
	  public static int day=15;
	  

	
	public static int getSystemTIME() {
		Calendar c = Calendar.getInstance();
		// Calendar.HOUR is the hour on a 12-hour clock, 0 to 11, despite the variable name.
		int YEAR = c.get(Calendar.HOUR);
	
		return YEAR;
	}
	public static int getSystemYEAR() {
		Calendar c = Calendar.getInstance();
		int YEAR = c.get(Calendar.YEAR);
	
		return YEAR;
	}

	public static int getSystemMONTH() {
		Calendar c = Calendar.getInstance();
		int MONTH = c.get(Calendar.MONTH);
		return MONTH + 1;
	}

	public static int getSystemDAY() {
		Calendar c = Calendar.getInstance();
		int DAY = c.get(Calendar.DATE);
		return DAY;
	}
}

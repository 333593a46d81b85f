/*
 * Builds a payment order id from the current millisecond time followed by a fixed text suffix, so
 * ids differ only by time.
 */
package com.melvemex.RenZhe.ShouHuZhan;

//////////////////////////////////////////////////////
//                                                  //
//  描述：这个类用来生成支付订单号                  //
//                                                   //
//////////////////////////////////////////////////////
public class MyOrder {
	public static String GetOrderId()
	{
		String OrderId="";
		
		OrderId+=System.currentTimeMillis()+"RenZheDaZhanJiangShi";
		
		return OrderId;
		
	}
}

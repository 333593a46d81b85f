/*
 * Tracks one poison effect on a foe: a total duration and a tick cooldown, counted in logic calls
 * made by SuperFoe.publicLogic.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

class zhongDu{
	private int time_cont=0,zhongDuCD,time,CD_cont=0;
	public boolean bol_die = false;//中毒已经结束
	public boolean bol_SetHp = true;//计算扣血
	public int hit,startX,startY,WeiZhiID;//份别为影响值，开始主角X,
									//开始主角的Y，开始技能的主角ID
	public zhongDu(int time,int zhongDuCD,int hit,int startX,int startY,int WeiZhiID){
		this.hit=hit;
		this.startX=startX;
		this.startY=startY;
		this.WeiZhiID=WeiZhiID;
		this.time=time;
		this.zhongDuCD=zhongDuCD;
	}

	/**
	 * bol_SetHp starts true, so damage applies on the first call. With time=60 and zhongDuCD=20,
	 * hits land on calls 1, 20 and 40, and call 60 ends the effect.
	 */
	public void logic(){
		if(!bol_die){
			time_cont++;
			if(time_cont>=time){
				bol_die=true;
			}else{
				CD_cont++;
				if(CD_cont>=zhongDuCD){
					CD_cont=0;
					bol_SetHp=true;
				}
			}
		}
	}

}

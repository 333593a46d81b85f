package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/**
 * 弹性飞行：前半段从 init_site 减速飞到 goal，后半段越过目标来回摆动（最大 amplitude 像素，
 * 摆动次数随 elasticity 增加），幅度逐渐减小，最后停在 goal 上。
 */
public class Swing_fly_buffer {
	private int init_site, goal;
	private float amplitude, elasticity;
	private int step, frames;
	private int frame = 0, step_cont = 0;
	private boolean bol_over = false;

	/**
	 * @param amplitude 越过目标的最大距离（像素）
	 * @param elasticity 摆动次数系数
	 * @param step 每几次逻辑前进一帧
	 * @param frames 总帧数
	 */
	public Swing_fly_buffer(int init_site, int goal, float amplitude, float elasticity, int step, int frames) {
		this.init_site = init_site;
		this.goal = goal;
		this.amplitude = amplitude;
		this.elasticity = elasticity;
		this.step = Math.max(1, step);
		this.frames = Math.max(1, frames);
	}

	public boolean isBol_over() {
		return bol_over;
	}

	/** 前进一次，返回当前位置 */
	public int logic() {
		// The frame advances once every step calls. Example: frames 10 with step 2 ends after 20
		// calls.
		if (!bol_over && ++step_cont >= step) {
			step_cont = 0;
			if (++frame >= frames) {
				frame = frames;
				bol_over = true;
			}
		}
		if (bol_over) {
			return goal;
		}
		float p = (float) frame / frames;
		if (p < 0.5f) {
			// 前半段减速飞到目标
			float q = 1 - 2 * p;
			// q falls from 1 to 0, moving from init_site at p=0 to goal at p=0.5.
			return Math.round(goal + (init_site - goal) * q * q);
		}
		// 后半段越过目标来回摆动，幅度逐渐减小
		float q = 2 * p - 1;
		float dir = Math.signum(goal - init_site);
		// At q=0 the sine is 0, so both halves meet at goal; the swing shrinks linearly, and dir
		// is 0 when goal equals init_site.
		return Math.round(goal + dir * amplitude * (1 - q) * (float) Math.sin(q * Math.PI * 2 * (1 + elasticity)));
	}
}

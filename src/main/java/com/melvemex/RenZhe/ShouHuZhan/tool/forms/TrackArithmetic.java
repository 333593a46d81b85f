/*
 * Moves a point along a curving path to a target. Each logic call turns the heading toward the
 * target, moves speed units along it, then raises speed by 0.8 until it reaches 24. Once the
 * target is within one step, the point snaps to it and stops.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/**
 * 螺旋轨迹：从起点沿初始角度出发，边加速边转向目标，盘旋着飞到目标点后结束。
 * 角度约定同 tool.JiaoDu：0 度指向 +y，增大时转向 +x。
 */
public class TrackArithmetic {
	private float x, y, angle, speed = 3;
	private int cont = 0;
	private int tx, ty;
	private boolean bol_over = false;

	public TrackArithmetic(int x, int y, int tx, int ty, int angle) {
		this.x = x;
		this.y = y;
		this.tx = tx;
		this.ty = ty;
		this.angle = angle;
	}

	public void logic() {
		if (bol_over) {
			return;
		}
		float dx = tx - x, dy = ty - y;
		if (dx * dx + dy * dy <= speed * speed) {
			x = tx;
			y = ty;
			bol_over = true;
			return;
		}
		// 转向目标，转向幅度随速度和时间增大，最终必然直指目标
		float goal = (float) Math.toDegrees(Math.atan2(dx, dy));
		// Wraps the difference into -180..180 so the shorter turn is taken: goal 10 and angle 350
		// give 200 % 360 - 180 = 20.
		float diff = ((goal - angle) % 360 + 540) % 360 - 180;
		float turn = 6 + speed + cont++;
		angle += Math.abs(diff) <= turn ? diff : Math.signum(diff) * turn;
		x += speed * (float) Math.sin(Math.toRadians(angle));
		y += speed * (float) Math.cos(Math.toRadians(angle));
		if (speed < 24) {
			speed += 0.8f;
		}
	}

	public boolean isBol_over() {
		return bol_over;
	}

	public int getX() {
		return Math.round(x);
	}

	public int getY() {
		return Math.round(y);
	}
}

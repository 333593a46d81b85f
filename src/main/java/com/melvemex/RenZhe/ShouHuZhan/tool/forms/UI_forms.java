/*
 * Draws and animates one control and handles its touch. Each logic call runs, in order, the
 * counter, buffered flight, MyMove, swing flight, fade, rotation, zoom, frame animation, spiral
 * track, trail, and finally UI_logic. The movers each write x or y, so when several run on one
 * axis the later one wins. paint draws the trail, then the image with rotation or zoom, then the
 * title and UI_paint, and then resets alpha and clip. A click is an onDown followed by an onUp
 * inside the bounds, with image_down shown in between.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyPoint;
import com.melvemex.RenZhe.ShouHuZhan.tool.Fly_buffer;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyMove;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

/**
 * 通用控件：背景图（按下/抬起图）、标题文字、透明度、移动、旋转、缩放、计数器、
 * 帧动画、螺旋轨迹与拖尾，以及点击/触摸监听。
 * x、y 是锚点（setAnchor，默认 20 = 左上），图片、点击范围和标题都按锚点对齐。
 * 隐藏的控件不绘制也不响应触摸，但逻辑照常运行。
 */
public class UI_forms extends UI_super_forms {
	// 锚点位
	private static final int HCENTER = 1, VCENTER = 2, RIGHT = 8, BOTTOM = 32;

	private int x, y, w, h;
	private int x2, y2, w2, h2;
	/**
	 * 20 sets none of the bits that getLeft and getTop test, so x,y is then the top-left corner.
	 */
	private int anchor = 20;

	private LImage image_bk, image_up, image_down;
	// 按下前的背景，没有抬起图时用它还原
	private LImage image_beforeDown;
	private Vector<LImage> images = new Vector<LImage>();

	// 标题：0 无，1 单色，2 描边，3 两像素描边
	private int titleType = 0;
	private String strTitle;
	private int strTitle_x, strTitle_y, titleBack, titleFront;
	private int fontSize = 20;
	private int color;
	private boolean bol_color = false;

	private UI_paint ui_paint;
	private UI_logic ui_logic;
	private MyEventClickListener clickListener;
	private MyEventListener eventListener;
	private MyEventAllListener eventAllListener;
	/**
	 * A negative id means no release sound.
	 */
	private int musicUP = -1;

	/**
	 * Turning visible off stops painting and touch. Turning visiblePaint off only skips the image,
	 * title and UI_paint.
	 */
	private boolean visible = true, visiblePaint = true;
	private boolean bol_EventEffective = true, bol_LogicEffective = true;
	/**
	 * Set by onDown and cleared by releasePress. onUp fires the click only if it was set.
	 */
	private boolean bol_PlayerClick = false;

	private int alpha = 255, goalAlpha, stepAlpha;
	private boolean bol_autoAlpha = false;

	private Fly_buffer fb_x, fb_y;
	/**
	 * Exact end positions, written when a flight finishes, since the flight only adds a step each
	 * frame.
	 */
	private int fb_goalX, fb_goalY;
	private MyMove moveX, moveY;
	private Swing_fly_buffer swing_x, swing_y;

	private int jiaoDu, goalJiaoDu, speedJiaoDu;
	private boolean bol_AutoRotate = false, bol_centre = false;

	private boolean bol_zoom = false, bol_autoZoom = false;
	/**
	 * The fraction of the goal width at which shrinking stops.
	 */
	private float zoomW, zoomH, zoomK, auto_zoom_buffer = 0.01f;
	private int goalZoomW, goalZoomH;

	private int counter;
	private boolean bol_counter = false;

	private boolean bol_clip = false;
	private int clipX, clipY, clipW, clipH;

	private boolean bol_playImages = false;
	private int playSpeed, playTick, playFrame;

	private TrackArithmetic track;
	private Vector<MyPoint> vectorTuoWei;
	private boolean bol_TuoWei = false;
	private int tuoWeiLen, tuoWeiStep, tuoWeiTick;

	private String ID;
	private int figureID;

	public UI_forms() {
	}

	public UI_forms(int x, int y, LImage image) {
		this.x = x;
		this.y = y;
		setBackground(image);
		// A null image leaves the size at 0x0, which isInside never hits.
		if (image != null) {
			w = image.getWidth();
			h = image.getHeight();
		}
	}

	public UI_forms(int x, int y, String path) {
		this(x, y, ImageManager.getImage(path));
	}

	public UI_forms(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	// ---------------------------------------------------------------- 逻辑

	public void logic() {
		// Turning logic off freezes everything below, including the UI_logic callback.
		if (!bol_LogicEffective) {
			return;
		}
		if (bol_counter) {
			counter++;
		}
		if (fb_x != null && !fb_x.isBol_over()) {
			// Fly_buffer.logic returns a step that is added to x. When the flight ends, x is set
			// to the exact goal.
			x += fb_x.logic();
			if (fb_x.isBol_over()) {
				x = fb_goalX;
			}
		}
		if (fb_y != null && !fb_y.isBol_over()) {
			y += fb_y.logic();
			if (fb_y.isBol_over()) {
				y = fb_goalY;
			}
		}
		if (moveX != null && !moveX.isBolOver()) {
			moveX.logic();
			x = moveX.getStart();
		}
		if (moveY != null && !moveY.isBolOver()) {
			moveY.logic();
			y = moveY.getStart();
		}
		if (swing_x != null && !swing_x.isBol_over()) {
			// Swing returns an absolute position, overriding any flight or MyMove result for x in
			// this frame.
			x = swing_x.logic();
		}
		if (swing_y != null && !swing_y.isBol_over()) {
			y = swing_y.logic();
		}
		if (bol_autoAlpha) {
			// Steps toward the goal without overshooting: 255 toward 0 by 40 gives 215, 175, ...
			// 15, then 0, and the fade stops.
			alpha = alpha < goalAlpha ? Math.min(goalAlpha, alpha + stepAlpha) : Math.max(goalAlpha, alpha - stepAlpha);
			bol_autoAlpha = alpha != goalAlpha;
		}
		if (bol_AutoRotate) {
			jiaoDu = jiaoDu < goalJiaoDu ? Math.min(goalJiaoDu, jiaoDu + speedJiaoDu) : Math.max(goalJiaoDu, jiaoDu - speedJiaoDu);
			bol_AutoRotate = jiaoDu != goalJiaoDu;
		}
		if (bol_autoZoom) {
			zoomW *= zoomK;
			zoomH *= zoomK;
			// Example: width 100 growing toward 200 with k 1.1 reaches 194.9 after seven frames
			// and 214.4 on the eighth. That is clamped to 200, and the height is set to goalZoomH.
			if (zoomK >= 1 && zoomW >= goalZoomW) {
				// 放大到目标尺寸为止
				zoomW = goalZoomW;
				zoomH = goalZoomH;
				bol_autoZoom = false;
			} else if (zoomK < 1 && zoomW <= goalZoomW * auto_zoom_buffer) {
				// 缩小到目标尺寸的 auto_zoom_buffer 倍为止
				bol_autoZoom = false;
			}
		}
		if (bol_playImages && images.size() > 0 && ++playTick >= playSpeed) {
			playTick = 0;
			playFrame = (playFrame + 1) % images.size();
		}
		if (track != null && !track.isBol_over()) {
			track.logic();
			// While the track runs it overwrites x and y every frame, after all the other movers.
			x = track.getX();
			y = track.getY();
		}
		if (vectorTuoWei != null) {
			if (bol_TuoWei) {
				if (++tuoWeiTick >= tuoWeiStep) {
					tuoWeiTick = 0;
					// A point is recorded every tuoWeiStep frames, and the oldest one is dropped
					// once there are more than tuoWeiLen.
					vectorTuoWei.add(new MyPoint(x, y));
					while (vectorTuoWei.size() > tuoWeiLen) {
						vectorTuoWei.remove(0);
					}
				}
			} else if (vectorTuoWei.size() > 0) {
				// 停止后拖尾逐帧缩短
				vectorTuoWei.remove(0);
			}
		}
		// Read once so that the null check and the call use the same reference even if setLogic
		// runs in between.
		UI_logic l = ui_logic;
		if (l != null) {
			l.logic();
		}
	}

	// ---------------------------------------------------------------- 绘制

	public void paint(LGraphics g) {
		if (!visible) {
			return;
		}
		if (bol_clip) {
			g.setClip(clipX, clipY, clipW, clipH);
		}
		// Alpha is set only when the control is translucent and is put back to 255 at the end, so
		// later drawing is opaque.
		if (alpha < 255) {
			g.setAlphaValue(alpha);
		}
		if (visiblePaint) {
			LImage img = image_bk;
			if (bol_playImages && images.size() > 0) {
				img = images.elementAt(playFrame % images.size());
			}
			if (img != null) {
				if (vectorTuoWei != null) {
					// 拖尾：越新的节点越不透明
					int n = vectorTuoWei.size();
					// Ghosts are drawn from oldest to newest, skipping the newest point. With four
					// points, their alpha is 1/5, 2/5 and 3/5 of the control's.
					for (int i = 0; i < n - 1; i++) {
						MyPoint p = vectorTuoWei.elementAt(i);
						g.setAlphaValue(alpha * (i + 1) / (n + 1));
						g.drawImage(img, p.x, p.y, anchor);
					}
					g.setAlphaValue(alpha);
				}
				// save and restore keep the rotation from affecting later drawing. A multiple of
				// 360 skips rotation entirely.
				boolean rotate = jiaoDu % 360 != 0;
				if (rotate) {
					g.save();
					if (bol_centre) {
						// The centre comes from the zoomed box, so a zoomed control spins around
						// its visible centre.
						g.rotate(jiaoDu, getLeft() + (getW() >> 1), getTop() + (getH() >> 1));
					} else {
						g.rotate(jiaoDu, x, y);
					}
				}
				if (bol_zoom) {
					int zw = getW(), zh = getH();
					// A zoomed image is stretched into the box starting at getLeft/getTop. A size
					// under 1 pixel draws nothing.
					if (zw > 0 && zh > 0) {
						g.drawImage(img, getLeft(), getTop(), zw, zh, 0, 0, img.getWidth(), img.getHeight());
					}
				} else {
					g.drawImage(img, x, y, anchor);
				}
				if (rotate) {
					g.restore();
				}
			}
			if (bol_color) {
				// This colour also applies to the plain title and to anything UI_paint draws.
				g.setColor(color);
			}
			if (strTitle != null) {
				paintTitle(g);
			}
			if (ui_paint != null) {
				ui_paint.paint(g);
			}
		}
		if (alpha < 255) {
			g.setAlphaValue(255);
		}
		if (bol_clip) {
			g.setClip(0, 0, Data.pingw, Data.pingh);
		}
	}

	private void paintTitle(LGraphics g) {
		// Type 1 uses the current colour and fontSize. Type 2 also applies alpha. Type 3 ignores
		// alpha and anchor. Title coordinates are used as given, not relative to x,y.
		switch (titleType) {
		case 1:
			g.setFont(fontSize);
			g.drawString(strTitle, strTitle_x, strTitle_y, anchor);
			break;
		case 2:
			Util.drawBeautiString(g, strTitle, strTitle_x, strTitle_y, fontSize, titleBack, titleFront, alpha, anchor);
			break;
		case 3:
			Util.drawBeautiString2Px(g, strTitle, strTitle_x, strTitle_y, fontSize, titleBack, titleFront);
			break;
		}
	}

	// ---------------------------------------------------------------- 触摸

	/** 有监听器时才接收触摸 */
	public boolean isEventListener() {
		return clickListener != null || eventListener != null || eventAllListener != null;
	}

	/** 可见且触摸有效 */
	protected boolean isActive() {
		return visible && bol_EventEffective;
	}

	/** 点是否落在控件范围内（按锚点与当前缩放） */
	public boolean isInside(int px, int py) {
		int l = getLeft(), t = getTop();
		// Bounds are half-open in the zoomed box: with left 100 and width 50, x 149 hits and x 150
		// does not.
		return getW() > 0 && getH() > 0 && px >= l && px < l + getW() && py >= t && py < t + getH();
	}

	public boolean onDown(int px, int py) {
		if (!isActive() || !isInside(px, py)) {
			return false;
		}
		// The background is saved only on the first press, so a repeated onDown cannot save
		// image_down as the earlier image.
		if (!bol_PlayerClick && image_down != null) {
			image_beforeDown = image_bk;
			image_bk = image_down;
		}
		bol_PlayerClick = true;
		if (eventListener != null) {
			eventListener.onDown(px, py);
		}
		if (eventAllListener != null) {
			eventAllListener.onDown(px, py);
		}
		return true;
	}

	public boolean onUp(int px, int py) {
		// The flag is captured first because releasePress clears it. The release runs before the
		// bounds check, so a release outside still restores the image and cancels the click.
		boolean pressed = bol_PlayerClick;
		releasePress();
		if (!isActive() || !isInside(px, py)) {
			return false;
		}
		// The sound needs effect sounds turned on. It plays on a release inside that follows a
		// press, or on any release inside when a down/up listener exists.
		if (musicUP >= 0 && (pressed || eventListener != null || eventAllListener != null)
				&& MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(musicUP, 0);
		}
		if (eventListener != null) {
			eventListener.onUp(px, py);
		}
		if (eventAllListener != null) {
			eventAllListener.onUp(px, py);
		}
		if (pressed && clickListener != null) {
			clickListener.onClick(px, py);
		}
		return true;
	}

	/** 结束按下状态，背景还原为抬起图 */
	private void releasePress() {
		if (bol_PlayerClick && image_down != null && image_bk == image_down) {
			// Restores only if the background is still the pressed image, so a background changed
			// during the press is kept. image_up is preferred over the saved image.
			image_bk = image_up != null ? image_up : image_beforeDown;
		}
		bol_PlayerClick = false;
	}

	public boolean onMove(int px, int py) {
		if (!isActive() || !isInside(px, py)) {
			return false;
		}
		if (eventListener != null) {
			eventListener.onMove(px, py);
		}
		if (eventAllListener != null) {
			eventAllListener.onMove(px, py);
		}
		return true;
	}

	public void addEventClickListener(MyEventClickListener l) {
		clickListener = l;
	}

	public void addEventListener(MyEventListener l) {
		eventListener = l;
	}

	public void addEventListener(MyEventAllListener l) {
		eventAllListener = l;
	}

	public void setMusicUP(int soundId) {
		musicUP = soundId;
	}

	// ---------------------------------------------------------------- 几何

	/** 锚点换算出的左边界 */
	protected int getLeft() {
		// HCENTER is checked before RIGHT. With the centre bit, x 400 and w 100 give 350. Zoomed
		// to 60 wide, adding (100-60)/2 gives 370, so the centre stays fixed.
		int left = (anchor & HCENTER) != 0 ? x - (w >> 1) : (anchor & RIGHT) != 0 ? x - w : x;
		return bol_zoom ? left + ((w - getW()) >> 1) : left;
	}

	/** 锚点换算出的上边界 */
	protected int getTop() {
		int top = (anchor & VCENTER) != 0 ? y - (h >> 1) : (anchor & BOTTOM) != 0 ? y - h : y;
		return bol_zoom ? top + ((h - getH()) >> 1) : top;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/** 当前绘制宽度（缩放时为缩放后的宽度） */
	public int getW() {
		// The float zoom width is truncated, so 59.9 draws and hit-tests as 59.
		return bol_zoom ? (int) zoomW : w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return bol_zoom ? (int) zoomH : h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public int getX2() {
		return x2;
	}

	public void setX2(int x2) {
		this.x2 = x2;
	}

	public int getY2() {
		return y2;
	}

	public void setY2(int y2) {
		this.y2 = y2;
	}

	public int getW2() {
		return w2;
	}

	public void setW2(int w2) {
		this.w2 = w2;
	}

	public int getH2() {
		return h2;
	}

	public void setH2(int h2) {
		this.h2 = h2;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	/** 绘制裁剪区（屏幕坐标） */
	public void setClip(int x, int y, int w, int h) {
		bol_clip = true;
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	// ---------------------------------------------------------------- 图片

	public LImage getImage_bk() {
		return image_bk;
	}

	/** 更换背景，不改变宽高 */
	public void setBackground(LImage image) {
		// w and h keep their earlier values, so the hit box does not follow the new image's size.
		image_bk = image;
	}

	public void setBackground(String path) {
		setBackground(ImageManager.getImage(path));
	}

	public LImage getImage_up() {
		return image_up;
	}

	/** 抬起（常态）图，未按下时立即显示 */
	public void setImage_up(LImage image) {
		image_up = image;
		// During a press with a pressed image, the pressed image stays until release, which then
		// shows this one.
		if (!bol_PlayerClick || image_down == null) {
			image_bk = image;
		}
	}

	public void setImage_up(String path) {
		setImage_up(ImageManager.getImage(path));
	}

	public LImage getImage_down() {
		return image_down;
	}

	/** 按下图，按住时显示 */
	public void setImage_down(LImage image) {
		image_down = image;
		// Shown at once only during a press. Otherwise it appears on the next press.
		if (bol_PlayerClick && image != null) {
			image_bk = image;
		}
	}

	public void setImage_down(String path) {
		setImage_down(ImageManager.getImage(path));
	}

	/** 附加图片列表（数字条、动画帧等），不影响背景 */
	public void addImage(LImage image) {
		images.add(image);
	}

	public void addImage(String path) {
		addImage(ImageManager.getImage(path));
	}

	public LImage getImages(int i) {
		return images.elementAt(i);
	}

	/** 把附加图片当作动画帧，每 speed 帧换一张；正在播放时不重新开始 */
	public void playImages(boolean play, int speed) {
		// Frame and tick reset only on a fresh start, so calling again with true only changes the
		// speed.
		if (play && !bol_playImages) {
			playFrame = 0;
			playTick = 0;
		}
		bol_playImages = play;
		playSpeed = Math.max(1, speed);
	}

	// ---------------------------------------------------------------- 标题

	public void setStrTitle(String s, int x, int y) {
		strTitle = s;
		strTitle_x = x;
		strTitle_y = y;
		titleType = 1;
	}

	/** 描边文字：c1 描边色，c2 文字色 */
	public void setStrTitle(String s, int x, int y, int c1, int c2) {
		// Sets type 1 through the three-argument form, then raises it to 2. setStrTitle2 raises it
		// again to 3.
		setStrTitle(s, x, y);
		titleBack = c1;
		titleFront = c2;
		titleType = 2;
	}

	/** 两像素描边文字 */
	public void setStrTitle2(String s, int x, int y, int c1, int c2) {
		setStrTitle(s, x, y, c1, c2);
		titleType = 3;
	}

	public void setStrTitle_x(int x) {
		strTitle_x = x;
	}

	public void setStrTitle_y(int y) {
		strTitle_y = y;
	}

	public void setFontSize(int size) {
		fontSize = size;
	}

	/** 文字颜色，也在附加绘制前设置到画笔上 */
	public void setColor(int color) {
		this.color = color;
		bol_color = true;
	}

	// ---------------------------------------------------------------- 回调与开关

	public void setPaint(UI_paint p) {
		ui_paint = p;
	}

	public void setLogic(UI_logic l) {
		ui_logic = l;
	}

	public void setBol_EventEffective(boolean b) {
		bol_EventEffective = b;
	}

	public void setBol_LogicEffective(boolean b) {
		bol_LogicEffective = b;
	}

	public void setBol_PlayerClick(boolean b) {
		bol_PlayerClick = b;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		// Hiding ends any press, so a hidden button does not stay pressed or fire a click later.
		if (!visible) {
			releasePress();
		}
	}

	/** 只隐藏绘制，仍可点击、逻辑照常 */
	public void setVisiblePaint(boolean b) {
		visiblePaint = b;
	}

	// ---------------------------------------------------------------- 动画

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = Math.max(0, Math.min(255, alpha));
		bol_autoAlpha = false;
	}

	/** 每帧向 goal 变化 step，正好停在 goal */
	public void setAutoAlpha(int goal, int step) {
		goalAlpha = Math.max(0, Math.min(255, goal));
		stepAlpha = Math.max(1, step);
		// No fade starts if alpha is already at the goal.
		bol_autoAlpha = alpha != goalAlpha;
	}

	public void setFly_bufferX(int from, int to, int step, boolean acceleration) {
		// Cancels a swing on this axis. A MyMove or track on x still runs in logic and overrides
		// x.
		x = from;
		swing_x = null;
		fb_goalX = to;
		fb_x = new Fly_buffer(from, to, step, acceleration);
	}

	public void setFly_bufferY(int from, int to, int step, boolean acceleration) {
		y = from;
		swing_y = null;
		fb_goalY = to;
		fb_y = new Fly_buffer(from, to, step, acceleration);
	}

	public Fly_buffer getFb_y() {
		return fb_y;
	}

	public void setMoveX(int start, int goal, int step) {
		x = start;
		moveX = new MyMove(start, goal, step);
	}

	public void setMoveY(int start, int goal, int step) {
		y = start;
		moveY = new MyMove(start, goal, step);
	}

	public MyMove getMoveX() {
		return moveX;
	}

	public MyMove getMoveY() {
		return moveY;
	}

	public void setSwing_fly_bufferX(int from, int to, float amplitude, float elasticity, int step, int frames) {
		x = from;
		if (fb_x != null && !fb_x.isBol_over()) {
			// 同一方向只保留一种移动：正在进行的缓冲飞行就地结束
			fb_x = new Fly_buffer(from, from, 1, false);
			fb_goalX = from;
		}
		// MyMove on x runs before the swing in logic and is overridden each frame. A running track
		// runs after it and wins.
		swing_x = new Swing_fly_buffer(from, to, amplitude, elasticity, step, frames);
	}

	public void setSwing_fly_bufferY(int from, int to, float amplitude, float elasticity, int step, int frames) {
		y = from;
		if (fb_y != null && !fb_y.isBol_over()) {
			fb_y = new Fly_buffer(from, from, 1, false);
			fb_goalY = from;
		}
		swing_y = new Swing_fly_buffer(from, to, amplitude, elasticity, step, frames);
	}

	public Swing_fly_buffer getSwing_fly_bufferX() {
		return swing_x;
	}

	/** 旋转角度（度，顺时针为正） */
	public void setJiaoDu(int deg) {
		jiaoDu = deg;
	}

	/** 每帧转 speed 度，转到 goal 停止 */
	public void setGoalJiaoDu(int goal, int speed) {
		goalJiaoDu = goal;
		// Speed below 1 becomes 1. Like alpha, the angle stops exactly on the goal.
		speedJiaoDu = Math.max(1, speed);
		bol_AutoRotate = jiaoDu != goal;
	}

	public boolean isBol_AutoRotate() {
		return bol_AutoRotate;
	}

	public void setBol_AutoRotate(boolean b) {
		bol_AutoRotate = b;
	}

	/** true：绕图片中心旋转；false：绕锚点旋转 */
	public void setBol_centre(boolean b) {
		bol_centre = b;
	}

	/** 以中心为基准设置缩放后的尺寸 */
	public void setZoomImageCentre(int w, int h) {
		zoomW = w;
		zoomH = h;
		// Any running auto zoom continues, scaling from these sizes.
		bol_zoom = true;
	}

	/** 当前缩放尺寸乘以 k */
	public void setZoomImageCentre(float k) {
		if (!bol_zoom) {
			// The first zoom starts from the natural size, so width 80 with k 0.5 gives 40. Later
			// calls scale the current zoom.
			zoomW = w;
			zoomH = h;
			bol_zoom = true;
		}
		zoomW *= k;
		zoomH *= k;
	}

	public void setBol_zoom(boolean b) {
		bol_zoom = b;
		if (!b) {
			// Turning zoom off also stops auto zoom.
			bol_autoZoom = false;
		}
	}

	/** 自动缩放：每帧乘以 k；k>=1 放大到 w×h 为止，k<1 缩小到 w×h 的 auto_zoom_buffer 倍为止 */
	public void setAutoZoomImage(int w, int h, float k) {
		if (!bol_zoom) {
			// Starts from the natural size unless already zoomed. Shrinking leaves the last size
			// in place when it stops.
			zoomW = this.w;
			zoomH = this.h;
			bol_zoom = true;
		}
		goalZoomW = w;
		goalZoomH = h;
		zoomK = k;
		bol_autoZoom = true;
	}

	public void setAuto_zoom_buffer(float f) {
		auto_zoom_buffer = f;
	}

	// ---------------------------------------------------------------- 计数器

	public int getCounter() {
		return counter;
	}

	public void setCounter(int c) {
		counter = c;
	}

	public void startCounter() {
		bol_counter = true;
	}

	public void closeCounter() {
		bol_counter = false;
	}

	// ---------------------------------------------------------------- 轨迹与拖尾

	/** 开启螺旋轨迹：从 (x,y) 以初始角度出发飞向 (tx,ty) */
	public void setTrackArithmetic(int x, int y, int tx, int ty, int angle) {
		this.x = x;
		// Moves the control to the start at once. The track then drives x and y until it ends.
		this.y = y;
		track = new TrackArithmetic(x, y, tx, ty, angle);
	}

	public TrackArithmetic getTrackArithmetic() {
		return track;
	}

	/** 开启拖尾：最多 len 个节点，每 step 帧记录一次位置 */
	public void openBol_TuoWei(int len, int step) {
		// A new list drops any earlier trail. len and step below 1 become 1.
		vectorTuoWei = new Vector<MyPoint>();
		tuoWeiLen = Math.max(1, len);
		tuoWeiStep = Math.max(1, step);
		bol_TuoWei = true;
	}

	/** 停止记录，拖尾随后逐帧缩短 */
	public void stopBol_StopTuoWei() {
		// After this, logic removes the oldest point each frame until the trail is empty.
		bol_TuoWei = false;
	}

	public Vector<MyPoint> getVectorTuoWei() {
		return vectorTuoWei;
	}

	// ---------------------------------------------------------------- 标记

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		ID = id;
	}

	public int getFigureID() {
		return figureID;
	}

	public void setFigureID(int id) {
		figureID = id;
	}
}

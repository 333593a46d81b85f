/*
 * Builds a 44dp title bar in code, with a logo at the left, a close image at the right, and a
 * container between them. The container holds three tab buttons, their badge labels and one extra
 * button whose nine-patch background acts as the selection highlight. The ids 9999 and 1000 given
 * to the logo and close image are what the container's RIGHT_OF and LEFT_OF rules point at.
 * startAnimation slides the highlight from the tab in currentId to the tapped one, updateMsgTips
 * shows or hides badges, and refreshView rewrites margins and widths for the current orientation.
 */
package com.meltavex.mobile.tinyclient.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

/**
 * 程序置顶按钮，包含好友动态等按钮
 */
public class TitleView extends RelativeLayout {
	private ImageView mLogoImageView;
	private RelativeLayout mButtonRoot;
	private Button mGameButton;
	private Button mNewsButton;
	private Button mFeedButton;
	private TextView mAppTipsView;
	private TextView mFeedTipsView;
	private TextView mMsgTipsTV;
	protected ImageView mExitButton;
	/**
	 * Button used only as the sliding highlight; it keeps the nine-patch background that the tabs
	 * lose, and it is drawn beneath them.
	 */
	private Button animationImage;
	/**
	 * Field initializers run after the superclass constructor and before initView, so every
	 * dp-to-pixel conversion in initView already has this value.
	 */
	private float mDensity = getResources().getDisplayMetrics().density;
	// 当前选中的按钮id.默认是应用按钮
	private int currentId = GAME_BUTTON_ID;
	/**
	 * These ids are the keys startAnimation switches on and the anchors the badges align to, so
	 * they must stay distinct from each other and from 1000 and 9999.
	 */
	private static final int FEED_BUTTON_ID = 1001;
	private static final int GAME_BUTTON_ID = 1002;
	private static final int NEWS_BUTTON_ID = 1003;
	/**
	 * Asset names passed to the ViewUtils loaders; the same button asset backs both the tabs,
	 * until they are cleared, and the highlight.
	 */
	private static final String TITLE_CATEGORY_BT = "rm_action_bt";
	private static final String CLOSE_BG = "close";
	private static final String NOTICE_BG = "notice_bg";
	private static final String LOGO_LAND = "rm_logo_land";
	// 按钮solider资源
	private static final String BUTTON_ROOT = "navbar";
	private static final String TOP_BAR = "topbar";

	public TitleView(Context context) {
		super(context);
		initView();
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public Button getFeedButton() {
		return mFeedButton;
	}

	public Button getGameButton() {
		return mGameButton;
	}

	public Button getNewsButton() {
		return mNewsButton;
	}

	public View getExitButton() {
		return mExitButton;
	}

	public View getLogoView() {
		return mLogoImageView;
	}

	/**
	 * Each badge is toggled on its own, and the count badge appears only for a positive msgCount,
	 * so zero or a negative count hides it. For example, (true, false, 3) shows the feed "New"
	 * label and a "3" on the news tab, and hides the game label.
	 */
	public void updateMsgTips(boolean hasFeed, boolean hasGameNew, int msgCount) {
		if (hasFeed) {
			mFeedTipsView.setVisibility(View.VISIBLE);
		} else {
			mFeedTipsView.setVisibility(View.GONE);
		}
		if (hasGameNew) {
			mAppTipsView.setVisibility(View.VISIBLE);
		} else {
			mAppTipsView.setVisibility(View.GONE);
		}
		if (msgCount > 0) {
			mMsgTipsTV.setVisibility(View.VISIBLE);
			mMsgTipsTV.setText(String.valueOf(msgCount));
		} else {
			mMsgTipsTV.setVisibility(View.GONE);
		}

	}

	// 初始化视图
	private void initView() {
		LocalizationUtil localizationUtil=LocalizationUtil.getInstance(getContext());
		this.setBackgroundColor(android.R.color.black);
		// At density 2.0 the bar is 88px high; the logo, close image and container are each
		// centered vertically inside it.
		int height = (int) (44 * mDensity);
		RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, height);
		this.setLayoutParams(titleLayoutParam);
		// The nine-patch drawable becomes the bar's background and replaces the color set just
		// above.
		this.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				getContext(), TOP_BAR));
		// Logo
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
				(int) (54 * mDensity), (int) (34*mDensity));
		logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		logoParams.leftMargin = (int) (7 * mDensity);// 按钮距离左边缘7dp
		mLogoImageView = new ImageView(getContext());
		mLogoImageView.setBackgroundDrawable(ViewUtils.loadDrawableFromAsset(
				getContext(), LOGO_LAND));
		mLogoImageView.setLayoutParams(logoParams);
		// The literal ids here and on the close image are used again by the container rules and by
		// refreshView, so a change must be made at every use.
		mLogoImageView.setId(9999);
		// 关闭按钮
		mExitButton = new ImageView(getContext());
		int exitButtonSize = (int) (35 * mDensity);
		RelativeLayout.LayoutParams exitButtonLayoutParam = new RelativeLayout.LayoutParams(
				exitButtonSize, exitButtonSize);
		exitButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		exitButtonLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		exitButtonLayoutParam.rightMargin = (int) (7 * mDensity);
		mExitButton.setLayoutParams(exitButtonLayoutParam);
		mExitButton.setBackgroundDrawable(ViewUtils.loadStateButton(
				getContext(), CLOSE_BG));
		mExitButton.setId(1000);
		// 按钮容器 创建在logo的右边，关闭按钮的左边
		mButtonRoot = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams buttonRootLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (34 * mDensity));
		buttonRootLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The container fills the space between the close image and the logo, with a 6dp gap on
		// each side. Both anchors must be siblings in this layout, which the addView calls at the
		// end of this method ensure.
		buttonRootLayoutParams.addRule(RelativeLayout.LEFT_OF, 1000);
		buttonRootLayoutParams.addRule(RelativeLayout.RIGHT_OF, 9999);
		buttonRootLayoutParams.rightMargin = (int) (6 * mDensity);
		buttonRootLayoutParams.leftMargin = (int) (6 * mDensity);
		mButtonRoot.setLayoutParams(buttonRootLayoutParams);
		mButtonRoot.setBackgroundDrawable(ViewUtils
				.loadNinePatchDrawableFromAsset(getContext(), BUTTON_ROOT));
		// 好友按钮
		mFeedButton = getTitleButton();
		mFeedButton.setText(localizationUtil.getString("feed_top_bar_button_title"));
		mFeedButton.setId(FEED_BUTTON_ID);
		// The cast holds because getTitleButton assigns RelativeLayout.LayoutParams. Rules added
		// here take effect because this is the same object the button holds.
		RelativeLayout.LayoutParams buttonParams = (android.widget.RelativeLayout.LayoutParams) mFeedButton.getLayoutParams();
		buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mFeedTipsView = getTipsTextView();
		LayoutParams userTipsParams = (LayoutParams) mFeedTipsView
				.getLayoutParams();
		// Aligning the badge's right and top edges to the tab, plus its own 2dp margins, puts it
		// in the tab's upper-right corner. The anchor must be a sibling, so badges and tabs share
		// mButtonRoot.
		userTipsParams.addRule(RelativeLayout.ALIGN_RIGHT, FEED_BUTTON_ID);
		userTipsParams.addRule(RelativeLayout.ALIGN_TOP, FEED_BUTTON_ID);
		// 应用中心按钮
		mGameButton = getTitleButton();
		mGameButton.setText(localizationUtil.getString("index_top_bar_button_title"));
		mGameButton.setId(GAME_BUTTON_ID);
		RelativeLayout.LayoutParams gameRelativeLayoutParams = (LayoutParams) mGameButton
				.getLayoutParams();
		gameRelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		gameRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mAppTipsView = getTipsTextView();
		LayoutParams tipsParams = (LayoutParams) mAppTipsView
				.getLayoutParams();
		tipsParams.addRule(RelativeLayout.ALIGN_RIGHT, GAME_BUTTON_ID);
		tipsParams.addRule(RelativeLayout.ALIGN_TOP, GAME_BUTTON_ID);
		
		// 动态或关于按钮
		mNewsButton = getTitleButton();
		mNewsButton.setText(localizationUtil.getString("info_top_bar_button_title"));
		mNewsButton.setId(NEWS_BUTTON_ID);
		RelativeLayout.LayoutParams userParams = (RelativeLayout.LayoutParams) mNewsButton
				.getLayoutParams();
		userParams.addRule(RelativeLayout.CENTER_VERTICAL);
		userParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mMsgTipsTV = getMsgTipsTextView();
		LayoutParams msgTipsParams = (LayoutParams) mMsgTipsTV
				.getLayoutParams();
		msgTipsParams.addRule(RelativeLayout.ALIGN_RIGHT, NEWS_BUTTON_ID);
		msgTipsParams.addRule(RelativeLayout.ALIGN_TOP, NEWS_BUTTON_ID);
		
		// The tabs are made transparent so that only the highlight shows behind the selected one.
		mFeedButton.setBackgroundDrawable(null);
		mNewsButton.setBackgroundDrawable(null);
		mGameButton.setBackgroundDrawable(null);
		animationImage = getTitleButton();
		((LayoutParams) animationImage.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		animationImage.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(getContext(), TITLE_CATEGORY_BT));
		
		// RelativeLayout draws children in insertion order. Adding the highlight first keeps it
		// beneath the tabs, and adding the badges last keeps them on top.
		mButtonRoot.addView(animationImage);
		mButtonRoot.addView(mGameButton);
		mButtonRoot.addView(mFeedButton);
		mButtonRoot.addView(mNewsButton);
		mButtonRoot.addView(mAppTipsView);
		mButtonRoot.addView(mFeedTipsView);
		mButtonRoot.addView(mMsgTipsTV);

		this.addView(mLogoImageView);
		this.addView(mExitButton);
		this.addView(mButtonRoot);
		// The badges stay hidden until updateMsgTips reports something.
		mAppTipsView.setVisibility(View.GONE);
		mFeedTipsView.setVisibility(View.GONE);
		mMsgTipsTV.setVisibility(View.GONE);
	}

	/**
	 * 这个new提醒，这个修改文字颜色，背景图，字体大小，padding ，
	 */
	private TextView getTipsTextView() {
		// Builds the fixed "New" badge: wrap-content size, 2dp top and right margins that inset it
		// from the tab's corner, 3dp side padding, and white 12sp centered text on the notice
		// background. Callers add the alignment rules to the returned params.
		TextView ret = new TextView(getContext());
		RelativeLayout.LayoutParams userTipsParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		userTipsParams.topMargin = (int) (2 * mDensity);
		userTipsParams.rightMargin = (int) (2 * mDensity);
		ret.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				getContext(), NOTICE_BG));
		ret.setLayoutParams(userTipsParams);
		ret.setText("New");
		int padding = (int) (3 * mDensity);
		ret.setPadding(padding, 0, padding, 0);
		ret.setTextColor(Color.WHITE);
		ret.setTextSize(12);
		ret.setGravity(Gravity.CENTER);
		return ret;
	}

	/**
	 * Same badge style as the "New" label, but with 2dp padding and no initial text; updateMsgTips
	 * fills in the count.
	 */
	private TextView getMsgTipsTextView() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) (2 * mDensity);
		params.rightMargin = (int) (2 * mDensity);
		TextView tv = new TextView(getContext());
		tv.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				getContext(), NOTICE_BG));
		tv.setLayoutParams(params);
		tv.setGravity(Gravity.CENTER);
		int padding = (int) (2 * mDensity);
		tv.setPadding(padding, 0, padding, 0);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(12);
		return tv;
	}

	// 得到按钮，有软轮毂效果
	private Button getTitleButton() {
		// 实现平均分配layoutparam
		int width = getResources().getDisplayMetrics().widthPixels;
		// The three tabs share the screen width minus 115dp, divided by three with integer
		// division. At 720px wide and density 2.0 that is 720 - 230 = 490, so each tab is 163px
		// wide and 68px high. The width is read only when the tab is created, so rotating the
		// screen later does not resize the tabs.
		int layoutWidth = width - (int) (115 * mDensity);
		int totleWidth = layoutWidth / 3;
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				totleWidth, (int) (34 * mDensity));
		Button button = new Button(getContext());
		button.setLayoutParams(buttonParams);
		button.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				getContext(), TITLE_CATEGORY_BT));
		button.setTextColor(Color.WHITE);
		button.setTextSize(15);
		return button;
	}

	public void startAnimation(Button dest) {
		// Tapping the tab that is already selected does nothing, so repeated taps never restart
		// the animation.
		if (currentId != dest.getId()) {
			Animation am = null;
			float xStart;
			// The start position is the left edge of the currently selected tab. An id that is not
			// one of the three tabs returns without animating and without updating currentId.
			switch (currentId) {
				case FEED_BUTTON_ID:
					xStart = mFeedButton.getLeft();
					break;
				case GAME_BUTTON_ID:
					xStart = mGameButton.getLeft();
					break;
				case NEWS_BUTTON_ID:
					xStart = mNewsButton.getLeft();
					break;
				default:
					return;
			}
			// TranslateAnimation values are offsets from the highlight's own position, the
			// container's left edge, so a tab's getLeft is the distance to travel. Moving from
			// game (left 0) to a news tab at 327px slides it from 0 to 327. Both y values are the
			// target's top, so there is no vertical motion, and before the first layout pass every
			// getLeft is 0 and nothing visibly moves.
			am = new TranslateAnimation(xStart, dest.getLeft(), // translate
					dest.getTop(), // translate
					dest.getTop()); // translate
			am.setDuration(200);
			am.setRepeatCount(0);
			// Fill-after keeps the highlight drawn at its end offset after the 200ms run. Its real
			// layout position stays at the left edge, which is why offsets are always measured
			// from there.
			am.setFillAfter(true);
			am.setFillBefore(true);
			animationImage.startAnimation(am);
			// If dest is not one of the three tabs, its id is stored here, and every later call
			// hits the default branch and returns without moving.
			currentId = dest.getId();
		}
	}

	/**
	 * 更新屏幕方向来变化view
	 */
	@SuppressWarnings("deprecation")
	public void refreshView() {
		/** 得到当前屏幕的方向 */
		boolean orientation = false;
		int oritation = getContext().getResources().getConfiguration().orientation;

		// Only ORIENTATION_LANDSCAPE yields true; the undefined and square cases fall through to
		// the default and yield false.
		switch (oritation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				orientation = true;
				break;

			case Configuration.ORIENTATION_PORTRAIT:
				orientation = false;
				break;

			case Configuration.ORIENTATION_UNDEFINED:
				orientation = false;
			case Configuration.ORIENTATION_SQUARE:
			default:
				orientation = false;
		}
		/** 修改logo的方位 */
		RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) mLogoImageView
				.getLayoutParams();
		// Each branch sets one margin and leaves the other untouched, so values set by initView or
		// by an earlier call remain.
		if (!orientation) {
			logoParams.rightMargin = (int) (6 * mDensity);
		} else {
			logoParams.leftMargin = (int) (7 * mDensity);
		}
		/** 按钮方位宽度修改 */
		LayoutParams rootParams = (LayoutParams) mButtonRoot.getLayoutParams();
		// 横屏下
		if (orientation) {
			// At density 2.0, landscape gives a 480px container with a 158px right margin and a
			// 118px left margin. addRule only adds to the rules from initView, so both anchors
			// stay active in either orientation. Nothing here calls setLayoutParams or
			// requestLayout, so the new sizes apply on the next layout pass.
			rootParams.width = (int) (240 * mDensity);
			rootParams.rightMargin = (int) (79 * mDensity);
			rootParams.leftMargin = (int) (59 * mDensity);
			rootParams.addRule(RelativeLayout.RIGHT_OF, 9999);
		} else {
			rootParams.width = (int) (205 * mDensity);
			rootParams.leftMargin = 0;
			rootParams.rightMargin = (int) (6 * mDensity);
			rootParams.addRule(RelativeLayout.LEFT_OF, 1000);
		}

	}
}

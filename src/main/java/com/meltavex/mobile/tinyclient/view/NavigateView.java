/*
 * Builds a fixed-height navigation bar in code: a back button pinned left, a refresh button pinned
 * right, and a publish-status button placed between them. The middle button is positioned by
 * RelativeLayout rules that refer to the two outer buttons' ids. Drawables are loaded from assets
 * through ViewUtils. The three buttons are exposed through getters, so callers can attach
 * listeners or change their state.
 */
package com.meltavex.mobile.tinyclient.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

public class NavigateView extends RelativeLayout {
	
	/**
	 * Asset names passed to ViewUtils for the button images and backgrounds.
	 */
	private static final String BACK_ICON = "back";
	private static final String REFRESH_ICON = "refresh";
	private static final String STATUS_BG ="status";
	
	protected ImageButton mBackButton;
	protected ImageButton mPublishStatusButton;
	protected ImageButton mRefreshButton;
	
	public NavigateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NavigateView(Context context) {
		super(context);
		initView();
	}
	
	public ImageButton getBackButton() {
		return mBackButton;
	}
	
	public View getRefreshButton() {
		return mRefreshButton;
	}
	
	public View getPublishStatusButton() {
		return mPublishStatusButton;
	}

	/***
	 * 初始化一个导航条(仅包括返回键，状态发布，刷新按钮)
	 */
	private void initView() {
		// All sizes are given in dp and converted with the screen density, e.g. density 1.5 turns
		// the 43 dp height into 64 pixels after truncation.
		float dp = getResources().getDisplayMetrics().density;
		int navi_height = (int) (dp * 43);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, navi_height));
		
		setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(getContext(), "rm_navigate_bg"));
		
		// 返回按钮
		RelativeLayout.LayoutParams back_button_params = new RelativeLayout.LayoutParams((int) (dp * 54), (int) (dp * 32));
		back_button_params.addRule(RelativeLayout.CENTER_VERTICAL);
		back_button_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        back_button_params.leftMargin = (int) (dp * 7);
		mBackButton = new ImageButton(getContext());
		mBackButton.setLayoutParams(back_button_params);
		StateListDrawable bt_back = ViewUtils.loadStateButtonWithDisableState(getContext(), BACK_ICON);
		mBackButton.setImageDrawable(bt_back); 
		mBackButton.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(getContext(), STATUS_BG));
		// 返回按钮的id
		mBackButton.setId(2000);
		mBackButton.setScaleType(ImageView.ScaleType.CENTER);
		mBackButton.setPadding(0, 0, 0, 0);
		// The back button starts disabled. Nothing in this class enables it, so that is left to
		// callers through getBackButton.
		mBackButton.setEnabled(false);
		
		// 刷新按钮
		RelativeLayout.LayoutParams refresh_button_params = new RelativeLayout.LayoutParams((int) (dp * 35), (int) (dp * 32));
		refresh_button_params.addRule(RelativeLayout.CENTER_VERTICAL);
		refresh_button_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        refresh_button_params.rightMargin = (int) (dp * 7);
		mRefreshButton = new ImageButton(getContext());
		mRefreshButton.setLayoutParams(refresh_button_params);
		StateListDrawable bt_status = ViewUtils.loadStateButton(getContext(), REFRESH_ICON);
		mRefreshButton.setImageDrawable(bt_status);
		mRefreshButton.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(getContext(), STATUS_BG));
		// 刷新按钮的id
		mRefreshButton.setId(1999);
		mRefreshButton.setScaleType(ImageView.ScaleType.CENTER);
		mRefreshButton.setPadding(0, 0, 0, 0);
		
		// 状态发布按钮，位于返回按钮和刷新按钮之间
		RelativeLayout.LayoutParams publish_status_button_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,(int) (dp * 32));
        publish_status_button_params.leftMargin = (int) (dp * 6);
        publish_status_button_params.rightMargin = (int) (dp * 6);
        publish_status_button_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // 1999 and 2000 are the ids given to the refresh and back buttons above, so this button
        // sits right of back and left of refresh. Changing either id requires changing these rules
        // too.
        publish_status_button_params.addRule(RelativeLayout.LEFT_OF, 1999);
        publish_status_button_params.addRule(RelativeLayout.RIGHT_OF, 2000);
        mPublishStatusButton = new ImageButton(getContext());
        mPublishStatusButton.setLayoutParams(publish_status_button_params);
        bt_status = ViewUtils.loadStateButtonWithDisableState(getContext(), "status_fg");
        mPublishStatusButton.setImageDrawable(bt_status);
        mPublishStatusButton.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(getContext(), STATUS_BG));
        mPublishStatusButton.setScaleType(ImageView.ScaleType.CENTER); 
        mPublishStatusButton.setPadding(0, 0, 0, 0);
        
        // All three buttons are direct children of this layout, which the id-based rules need
        // because RelativeLayout resolves them among siblings.
        addView(mBackButton);
        addView(mRefreshButton);
        addView(mPublishStatusButton);
	}

}

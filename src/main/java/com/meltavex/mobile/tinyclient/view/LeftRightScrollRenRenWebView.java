/*
 * Keeps a single live RenRenWebView among the pager's three screens and shows views with white or
 * snapshot backgrounds on the others. At the end of each scroll that changed screens, the outgoing
 * view is captured into a bitmap background on the matching entry of mOtherScreens, and that entry
 * takes its place. A new RenRenWebView then replaces the view at the new index. Scroll begin and
 * end are forwarded to an optional OnScrollEventListener.
 */
package com.meltavex.mobile.tinyclient.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class LeftRightScrollRenRenWebView extends LeftRightScrollLayout implements LeftRightScrollLayout.OnScrollChangedListener {
	
	// 当前显示的WebView
	private RenRenWebView mWebView = null;
	private int mOldScreenIndex;
	/**
	 * Entry i is the view shown at screen i whenever that screen does not hold the web view.
	 */
	private View mOtherScreens[] = null;
	
	private Context mContext;
	
	private OnScrollEventListener mOnScrollEventListener = null;
	
	public interface OnScrollEventListener {
		public void beginScroll(int oldIndex);
		public void endScroll(int newIndex);
	}
	
	public LeftRightScrollRenRenWebView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public LeftRightScrollRenRenWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LeftRightScrollRenRenWebView(Context context) {
		super(context);
		initView(context);
	}
	
	public RenRenWebView getRenRenWebView() {
		return mWebView;
	}
	
	public void setOnScrollEventListener(OnScrollEventListener scrollEventListener) {
		mOnScrollEventListener = scrollEventListener;
	}
	
	public void clearOnScrollEventListener() {
		mOnScrollEventListener = null;
	}
	
	/**
	 * Resets every entry's background to white, replacing any snapshot bitmap set in
	 * scrollScreenEnd.
	 */
	public void refreshView() {
		int len = mOtherScreens.length;
		for(int i = 0; i< len; i++) {
			mOtherScreens[i].setBackgroundColor(Color.WHITE);
		}
	}
	
	private void initView(Context context) {
		mContext = context;
		
		mWebView = new RenRenWebView(getContext());
		ViewGroup.LayoutParams webViewLayoutParam = new ViewGroup.LayoutParams(
	            ViewGroup.LayoutParams.FILL_PARENT,
	            ViewGroup.LayoutParams.FILL_PARENT);
		mWebView.setLayoutParams(webViewLayoutParam);

		mOtherScreens = new View[] {new View(context), new View(context), new View(context)};
		int len = mOtherScreens.length;
		for(int i = 0; i < len; i++) {
			ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
		            ViewGroup.LayoutParams.FILL_PARENT,
		            ViewGroup.LayoutParams.FILL_PARENT);
			mOtherScreens[i].setLayoutParams(layoutParam);
			mOtherScreens[i].setBackgroundColor(Color.WHITE);
		}
		
		// The initial children are the web view at 0 and entries 1 and 2. Entry 0 is first shown
		// after the web view leaves screen 0.
		addView(mWebView);
		mWebView.requestFocus();
		
		for(int i = 1; i < len; i++) {
			addView(mOtherScreens[i]);
		}
		
		// Registering itself lets scroll begin and end drive the view swapping in scrollScreenEnd.
		setOnScrollChangedListener(this);
	}

	@Override
	public void scrollScreenBegin(int oldIndex) {
		LOGD("[[scrollScreenBegin]] oldScreenIndex = " + oldIndex);
		mOldScreenIndex = oldIndex;
		if(mOnScrollEventListener != null) {
			mOnScrollEventListener.beginScroll(oldIndex);
		}
	}

	@Override
	public void scrollScreenEnd(int newIndex) {
		LOGD("[[scrollScreenEnd]] newScreenIndex = " + newIndex);
		LOGD("[[scrollScreenEnd]] mOldScreenIndex = " + mOldScreenIndex);
		
		// Example, 0 to 1: the web view at 0 is snapshotted into entry 0's background and replaced
		// by entry 0. Entry 1 is then removed and a new web view is added at 1.
		if(newIndex != mOldScreenIndex) {
			final View view = getChildAt(mOldScreenIndex);
			view.buildDrawingCache();
			Bitmap webviewBitmap = view.getDrawingCache();
			if(webviewBitmap != null) {
				// A bitmap from an earlier snapshot in this slot is recycled before it is
				// replaced.
				Drawable oldWebBackground = mOtherScreens[mOldScreenIndex].getBackground();
				if (null != oldWebBackground && oldWebBackground instanceof BitmapDrawable) {
					Bitmap oldWebBitmap = ((BitmapDrawable) oldWebBackground).getBitmap();
					if(oldWebBitmap != null && !oldWebBitmap.isRecycled()) {
						oldWebBitmap.recycle();
					}
				}
				
				mOtherScreens[mOldScreenIndex].setBackgroundDrawable(new BitmapDrawable(Bitmap.createBitmap(webviewBitmap)));
			}
			view.destroyDrawingCache();
			// Removing and then re-adding at mOldScreenIndex leaves the other indexes unchanged,
			// so newIndex still points at its view for the removal below.
			removeViewAt(mOldScreenIndex);
			if (view instanceof WebView) {
				((WebView) view).destroy();
			}
			addView(mOtherScreens[mOldScreenIndex], mOldScreenIndex);
			
			removeViewAt(newIndex);
			// From here getRenRenWebView returns this new instance instead of the one that was
			// destroyed.
			mWebView = new RenRenWebView(getContext());
			ViewGroup.LayoutParams webViewLayoutParam = new ViewGroup.LayoutParams(
		            ViewGroup.LayoutParams.FILL_PARENT,
		            ViewGroup.LayoutParams.FILL_PARENT);
			mWebView.setLayoutParams(webViewLayoutParam);
			addView(mWebView, newIndex);
			mWebView.requestFocus();
			
			if(mOnScrollEventListener != null) {
				mOnScrollEventListener.endScroll(newIndex);
			}
		} else {
			if(mOnScrollEventListener != null) {
				mOnScrollEventListener.endScroll(newIndex);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 手动关闭ContextMenu
		 if (mContext instanceof Activity) {
			 ((Activity)mContext).closeContextMenu();
		 }
		 
		 return super.onTouchEvent(event);
	}
	
	/**
	 * Discards its message, so the logging calls in this class have no effect.
	 */
	private void LOGD(String message) {
	}
}

/*
 * Pages horizontally between children that each fill the full width, so screen i lies at scroll
 * offset i times the width. onInterceptTouchEvent claims a mostly horizontal drag. onTouchEvent
 * then follows the finger with scrollBy, and on release it picks a target screen by fling speed or
 * by nearest position. The Scroller animates there through computeScroll, and onScrollChanged ends
 * the scroll once the offset equals the current index times the width. mScrollState and
 * mDoesBeginCallback are shared by all these paths, so that each begin callback to the listener is
 * paired with one end callback.
 */
package com.meltavex.mobile.tinyclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class LeftRightScrollLayout extends ViewGroup {
    
    // 滚动的状态
    private enum ScrollState {
        /**
         * Static means no drag or animation is under way. Scrolling covers both a finger drag and
         * a Scroller animation, and it blocks new scroll requests and new touch-down handling.
         */
        Static, Scrolling
    };
    
    // 滚动状态监听
    public interface OnScrollChangedListener {
        /**
         * Receives the screen index held before the scroll starts.
         */
        void scrollScreenBegin(int oldIndex);
        /**
         * Receives the screen index the layout settled on.
         */
        void scrollScreenEnd(int newIndex);
    }
    
    // 滚动状态监听对象
    private OnScrollChangedListener mOnScrollChangedListener = null;
    
    // 当前的屏幕索引
    private int mCurScreenIndex = 0;
    // 滚动状态
    private ScrollState mScrollState = ScrollState.Static;
    // 用于Android View滚动
    private Scroller mScroller;
    // 用于计算手指滑动的速度
    private VelocityTracker mVelocityTracker;
    
    // 最后一次触摸的位置
    private float mLastMotionX;
    /**
     * Only onInterceptTouchEvent reads this, to measure vertical movement from the touch-down
     * point.
     */
    private float mLastMotionY;
    
    // 是否已经执行过滚动开始的回调。为了防止多次回调
    private boolean mDoesBeginCallback = false;
    
    // 是否需要拦截事件（同时只能有一个view滚动）
    private boolean needToInterruptEvent = true;
    
    /**
     * Fling speed in pixels per second, as produced by computeCurrentVelocity(1000); above it, a
     * release moves one screen whatever the position.
     */
    private final static int MIN_VELOCITY_FOR_CHANGING_SCREEN = 600;
    /**
     * A drag must exceed this many touch slops on either axis before interception is decided.
     */
    private final static float MIN_MOVEMENT_RATE_FOR_SCROLLING_SCREEN = 2;
    /**
     * Horizontal distance is scaled by this before it is compared with vertical distance, so
     * horizontal movement must be more than 1.25 times vertical to count as a swipe.
     */
    private final static float X_Y_RATE = 0.8f;
    
    /**
     * Every constructor creates the Scroller, which the scroll methods and computeScroll use
     * without a null check.
     */
    public LeftRightScrollLayout(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public LeftRightScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public LeftRightScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }
    
    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
        mOnScrollChangedListener = scrollListener;
    }
    
    public void clearOnScrollChangedListener() {
        mOnScrollChangedListener = null;
    }

    /**
     * 设置当前屏幕
     * 
     * @param screenIndex the index of screen
     * @return true if the layout was not scrolling and the screen has been set
     */
    public boolean setCurScreen(int screenIndex) {
        boolean result = false;
        if(screenIndex > getChildCount() - 1 || screenIndex < 0) {
            throw new IllegalArgumentException(screenIndex + 
                    "is illegal argument for LeftRightScrollLayout.setCurScreen()");
        }
        
        // Refused while a drag or animation runs. The begin callback fires before mCurScreenIndex
        // changes, so the listener gets the old index.
        if(mScrollState != ScrollState.Scrolling) {
            mScrollState = ScrollState.Scrolling;
            callBeginScrollListener();
            
            mCurScreenIndex = screenIndex;
            // The jump is instant; onScrollChanged sees the target offset and fires the end
            // callback. If no scroll change reaches it, the scroll is closed here instead.
            scrollTo(getWidth() * screenIndex, 0);
            if(mScrollState == ScrollState.Scrolling) {
                mScrollState = ScrollState.Static;
                callEndScrollListener();
            }
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * 提供给外部使用的滚动到特定屏幕的方法
     * @param screenIndex the index of screen
     * @return false if another scroll is still in progress, otherwise true
     */
    public boolean scrollToScreen(int screenIndex) {
    	LOGD("[[scrollToScreen]] screenIndex = " + screenIndex);
        if(screenIndex > getChildCount() - 1 || screenIndex < 0) {
            throw new IllegalArgumentException(screenIndex + 
                    "is illegal argument for LeftRightScrollLayout.scrollToScreenInternel()");
        }
        
        // When the offset already matches the target, no callbacks fire and true is still
        // returned.
        if(getScrollX() != getWidth() * screenIndex) {
        	// 动画中，还没有移动到目的地，不能移动到其他地方
        	if(mScrollState == ScrollState.Scrolling) {
        		return false;
        	}
        	
        	// The state is set before startScroll so that a touch-down is ignored and interception
        	// claims events until onScrollChanged ends the scroll.
        	mScrollState = ScrollState.Scrolling;
            final int distance = getWidth() * screenIndex - getScrollX();
            // Duration in milliseconds equals the pixel distance, e.g. moving one 480-pixel screen
            // takes 480 ms.
            mScroller.startScroll(getScrollX(), 0, distance, 0, Math.abs(distance));
            callBeginScrollListener();
            
            mCurScreenIndex = screenIndex;
            // invalidate leads to a draw, which calls computeScroll to step the animation.
            invalidate();
        }
        return true;
    }
    
    /**
     * 取得当前屏幕索引
     */
    public int getCurScreenIndex() {
        return mCurScreenIndex;
    }
    
    /**
     * 根据当前的位置，滚到最近的目的地
     */
    private void scrollToDestination() {
        final int screenWidth = getWidth();
        // Adding half a width rounds to the nearest screen: with width 480, offset 700 gives
        // (700+240)/480 = 1 and offset 200 gives 440/480 = 0. Java division truncates toward zero,
        // so an overscroll left such as -300 also gives 0.
        final int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;

        // Clamps to the first or last screen when the finger dragged far past either end.
        if (destScreen > getChildCount() - 1) {
            scrollToScreenInternel(getChildCount() - 1);
        } else if (destScreen < 0) {
            scrollToScreenInternel(0);
        } else {
            scrollToScreenInternel(destScreen);
        }
    }
    
    /**
     * 内部使用，滚动到指定屏幕。需要滚动时由onScrollChanged()回调结束，已在目的地时直接回调结束
     * @param screenIndex
     */
    private void scrollToScreenInternel(int screenIndex) {
    	// Does not set Scrolling itself; its callers in touch handling have already done so.
    	if(screenIndex > getChildCount() - 1 || screenIndex < 0) {
            throw new IllegalArgumentException(screenIndex + 
                    "is illegal argument for LeftRightScrollLayout.scrollToScreenInternel()");
        }
    	
        if(getScrollX() != getWidth() * screenIndex) {
            final int distance = getWidth() * screenIndex - getScrollX();
            mScroller.startScroll(getScrollX(), 0, distance, 0, Math.abs(distance));
            
            mCurScreenIndex = screenIndex;
            invalidate();
        } else {
        	// The layout is already aligned, so no scroll change will arrive to end the scroll,
        	// and it is closed here instead.
        	mScrollState = ScrollState.Static;
            callEndScrollListener();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;   
        final int childCount = getChildCount();   
        for(int i = 0; i < childCount; i++) {   
            final View childView = getChildAt(i);   
            // GONE children take no slot, so later children move one screen to the left.
            if (childView.getVisibility() != View.GONE) {   
                // Each child gets the layout's own measured width and height rather than its own
                // measurement.
                final int childWidth = getMeasuredWidth();   
                childView.layout(childLeft, 0, childLeft+childWidth, getMeasuredHeight());   
                childLeft += childWidth;   
            }   
        }   
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only exact sizes are accepted, since screen positions are multiples of this width; an
        // AT_MOST or UNSPECIFIED spec throws.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("LeftRightScrollLayout only can run at EXACTLY mode!");
        }

        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("LeftRightScrollLayout only can run at EXACTLY mode!");
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Children receive the same exact specs, so each one matches the layout's size.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        
        setMeasuredDimension(width, height);
        
        // Re-aligns the offset to the current screen after a size change, e.g. screen 2 at a new
        // width of 600 moves to 1200.
        scrollTo(mCurScreenIndex * getMeasuredWidth(), 0);
    }
    
    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        LOGD("[[onScrollChanged]]");
        // Runs whenever the offset reaches the current target, whether from Scroller steps,
        // setCurScreen, onMeasure or a drag. callEndScrollListener ignores the call when no begin
        // is pending.
        if(newX == mCurScreenIndex * getMeasuredWidth()) {
        	mScrollState = ScrollState.Static;
            callEndScrollListener();
        }
    }
    
    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs. Each frame scrolls to the
        // interpolated position and invalidates to request the next frame.
        if(mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created lazily here and released once a drag is released.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();
        boolean result = true;

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // 正在滚动时，认为按下事件无效
            if(mScrollState == ScrollState.Scrolling) {
            	result = false;
            	break;
            }
            
            mLastMotionX = x;
            mScrollState = ScrollState.Scrolling;
            callBeginScrollListener();
            
            break;
        case MotionEvent.ACTION_MOVE:
            if(mScrollState == ScrollState.Scrolling) {
                // 上次移动的距离
                int deltaX = (int) (mLastMotionX - x);
                
                mLastMotionX = x;
                // A finger moving left gives a positive delta: last x 300 and current x 280 scroll
                // by 20 toward higher screen indexes. After interception, mLastMotionX still holds
                // the touch-down x from onInterceptTouchEvent, so the first move covers the
                // distance already travelled.
                scrollBy(deltaX, 0);
            }
            
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if(mScrollState == ScrollState.Scrolling) {
                // Velocity is in pixels per second. A positive value means the finger moved right
                // and goes to the previous screen; a negative value goes to the next, e.g. -800 on
                // screen 0 of 3 goes to screen 1.
                mVelocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) mVelocityTracker.getXVelocity();
                
                if(xVelocity > MIN_VELOCITY_FOR_CHANGING_SCREEN && mCurScreenIndex > 0) {
                    scrollToScreenInternel(mCurScreenIndex - 1);
                } else if(xVelocity < - MIN_VELOCITY_FOR_CHANGING_SCREEN && mCurScreenIndex < getChildCount() - 1) {
                    scrollToScreenInternel(mCurScreenIndex + 1);
                } else {
                    // A slow release, or a fling past the first or last screen, settles on the
                    // nearest screen.
                    scrollToDestination();
                }

                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
            
            break;
        }
        
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        
        // While Scrolling every event is intercepted, so children receive nothing during a drag or
        // animation.
        if(mScrollState == ScrollState.Scrolling) {
            result = true;
        } else if(mScrollState == ScrollState.Static) {
            switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                // Allows one interception decision per gesture.
                needToInterruptEvent = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int loo_x = (int) Math.abs(mLastMotionX - ev.getX());
                int loo_y = (int) Math.abs(mLastMotionY - ev.getY());
                
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Example with touch slop 16: nothing is decided until either axis exceeds 32
                // pixels.
                if(loo_x > touchSlop * MIN_MOVEMENT_RATE_FOR_SCROLLING_SCREEN 
                		|| loo_y > touchSlop * MIN_MOVEMENT_RATE_FOR_SCROLLING_SCREEN) {
                	// With dx 50 and dy 30, 40 > 30, so the swipe is claimed. With dx 40 and dy
                	// 35, 32 is not above 35, so the gesture stays with the child.
                	if(needToInterruptEvent && (int)(loo_x * X_Y_RATE) > loo_y) {
                	// 左右移动明显大于上下移动时，认为是左右滑动操作，需拦截
                		mScrollState = ScrollState.Scrolling;
                    	callBeginScrollListener();
                    	
                    	result = true;
                	}
                	
                	// Once the threshold is crossed the decision is final for this gesture, so a
                	// drag that starts vertically is not claimed later.
                	needToInterruptEvent = false;
                }
                break;
            }
        }
        
        return result;
    }
    
    private void callBeginScrollListener() {
    	LOGD("[[callBeginScrollListener]] mCurScreenIndex =" + mCurScreenIndex);
        // The flag stays true until the end callback, so repeated begins within one scroll are
        // reported once. The index reported is whatever mCurScreenIndex holds at that moment,
        // which is before callers update it.
        if(!mDoesBeginCallback) {
        	mDoesBeginCallback = true;
        	
            if(mOnScrollChangedListener != null) {
                mOnScrollChangedListener.scrollScreenBegin(mCurScreenIndex);
            }
        }
    }
    
    private void callEndScrollListener() {
    	LOGD("[[callEndScrollListener]] mCurScreenIndex =" + mCurScreenIndex);
    	// Begin的回调和End的回调必须一一对应上
    	if(mDoesBeginCallback) {
    		mDoesBeginCallback = false;
    		
    	    if(mOnScrollChangedListener != null) {
                // Reports mCurScreenIndex, which by now holds the target screen.
                mOnScrollChangedListener.scrollScreenEnd(mCurScreenIndex);
            }
    	}
    }
	
	/**
	 * Discards its message, so the logging calls in this class have no effect.
	 */
	private void LOGD(String message) {
	}
}

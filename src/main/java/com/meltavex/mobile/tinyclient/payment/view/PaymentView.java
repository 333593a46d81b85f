/*
 * Builds a full-screen payment layout entirely in code. A title bar with logo, title and close
 * button sits at the top, and a tappable support bar with a phone number sits at the bottom. Three
 * panels fill the space between them: a RenRenWebView, a spinning loading indicator and an error
 * message. setUiForState shows one panel and hides the other two. Both constructors run initView
 * first, because setUiForState uses the panel fields that initView assigns. Callers reach the
 * close button and the web view through the two getters.
 */
package com.meltavex.mobile.tinyclient.payment.view;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ToastUtils;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

public class PaymentView extends RelativeLayout {
    /**
     * Values accepted by setUiForState; any other value leaves the visibility of every panel
     * unchanged.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_WEB = 2;

    /**
     * These are lookup keys for LocalizationUtil, not the text that is shown.
     */
    private static final String PAYMENT_ACTIVITY_TITLE = "payment_activity_title";
    private static final String PAYMENT_ACTIVITY_BOTTOM_TEXT = "payment_activity_bottom_text";
    /**
     * Shown as text in the bottom bar and also used as the number dialled when the bar is tapped.
     */
    private static final String PAYMENT_CONTACT_NUMBER = "400-555-0100";
    private static final String PAYMENT_LOADING_STRING = "payment_loading_string";
    private static final String PAYMENT_LOADING_ERROR = "payment_loading_error";
    private static final String NOT_SUPPORT_CALL_FUNCTION = "not_support_call_function";

    private RelativeLayout mTitleView;
    private RelativeLayout mBottomView;
    private Button mCloseButton;
    private RenRenWebView mPaymentWebView;
    private RelativeLayout mProgressBarView;
    private RelativeLayout mErrorView;
    
    /**
     * Multiplies every dp size into pixels. For example, 44 at density 2.0 gives 88 pixels.
     */
    private float mDensity;
    
    public PaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setUiForState(PaymentView.STATE_LOADING);
    }

    public PaymentView(Context context) {
        super(context);
        initView();
        setUiForState(PaymentView.STATE_LOADING);
    }
    
    public Button getCloseButton() {
        return mCloseButton;
    }

    public RenRenWebView getPaymentWebView() {
        return mPaymentWebView;
    }

    /**
     * Sets all three panels every time, so the result does not depend on the previous state. The
     * title bar and bottom bar are never changed here.
     */
    public void setUiForState(int state) {
        switch (state) {
        case STATE_LOADING:
            mPaymentWebView.setVisibility(GONE);
            mProgressBarView.setVisibility(VISIBLE);
            mErrorView.setVisibility(GONE);
            break;
            
        case STATE_ERROR:
            mPaymentWebView.setVisibility(GONE);
            mProgressBarView.setVisibility(GONE);
            mErrorView.setVisibility(VISIBLE);
            break;
            
        case STATE_WEB:
            mPaymentWebView.setVisibility(VISIBLE);
            mProgressBarView.setVisibility(GONE);
            mErrorView.setVisibility(GONE);
            break;

        default:
            break;
        }
    }

    private void initView() {
        // Must be read before any size below is computed, since every dp value is multiplied by
        // it.
        mDensity = getContext().getResources().getDisplayMetrics().density;
        final LocalizationUtil localizationUtil = LocalizationUtil.getInstance(getContext());
        Drawable bg = ViewUtils.loadNinePatchDrawableFromAsset(getContext(),
                "rm_login_background");
        this.setBackgroundDrawable(bg);
        // 头部标题栏筹划
        {
            // The int cast truncates: 44 at density 1.5 gives 66, and at density 1.33 it gives 58
            // rather than 58.52.
            int topViewHeight = (int) (44 * mDensity);
            android.widget.RelativeLayout.LayoutParams titlebarParams = new LayoutParams(
                    LayoutParams.FILL_PARENT, topViewHeight);
            mTitleView = new RelativeLayout(getContext());
            // The middle panels refer to this id in their BELOW rules. That works because this
            // view and the panels are children of the same RelativeLayout.
            mTitleView.setId(2000);
            titlebarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mTitleView.setLayoutParams(titlebarParams);
            Drawable titlebarBg = ViewUtils.loadNinePatchDrawableFromAsset(getContext(),
                    "topbar");
            mTitleView.setBackgroundDrawable(titlebarBg);
            // 人人图标
            {
                // The logo is 54 by 34 dp, pinned to the left with a 7 dp margin and centred
                // vertically in the bar.
                android.widget.RelativeLayout.LayoutParams imageViewLayoutParams = new LayoutParams(
                        (int) (54 * mDensity), (int) (34 * mDensity));
                imageViewLayoutParams.leftMargin = (int) (7 * mDensity);
                imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                imageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(imageViewLayoutParams);
                Bitmap bitmap = ViewUtils.loadBitmapFromAsset(getContext(), "rm_logo_land.png");

                imageView.setImageBitmap(bitmap);
                mTitleView.addView(imageView);
            }

            // 标题文字
            {
                android.widget.RelativeLayout.LayoutParams labelLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The title is centred in the whole bar, not in the space between logo and button,
                // so a very long text can run under them.
                labelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                TextView label = new TextView(getContext());
                label.setLayoutParams(labelLayoutParams);
                label.setText(localizationUtil
                        .getString(PAYMENT_ACTIVITY_TITLE));
                label.setTextColor(Color.WHITE);
                label.setTextSize(18);
                mTitleView.addView(label);
            }

            // 关闭按钮
            {
                // Created here with no click listener; the owner attaches one through
                // getCloseButton.
                mCloseButton = new Button(getContext());
                android.widget.RelativeLayout.LayoutParams buttonLayoutParams = new LayoutParams(
                        (int) (65 * mDensity), (int) (34 * mDensity));
                buttonLayoutParams.rightMargin = (int) (7 * mDensity);
                buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mCloseButton.setLayoutParams(buttonLayoutParams);
                StateListDrawable buttonBg = ViewUtils.loadNinePatchStateButton(
                        getContext(), "rm_action_bt");
                mCloseButton.setBackgroundDrawable(buttonBg);
                mCloseButton.setText(localizationUtil
                        .getString("send_reg_sms_cancal_button_title"));
                mCloseButton.setTextSize(15);
                mCloseButton.setTextColor(Color.WHITE);
                mTitleView.addView(mCloseButton);
            }
        }

        // 底部人人电话咨询
        {
            int bottomViewHeight = (int) (44 * mDensity);
            android.widget.RelativeLayout.LayoutParams bottomBarParams = new LayoutParams(
                    LayoutParams.FILL_PARENT, bottomViewHeight);
            mBottomView = new RelativeLayout(getContext());
            // The middle panels refer to this id in their ABOVE rules, which keeps them from
            // overlapping the support bar.
            mBottomView.setId(2001);
            bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mBottomView.setLayoutParams(bottomBarParams);
            Drawable bottomBarBg = ViewUtils.loadNinePatchDrawableFromAsset(getContext(),
                    "rm_navigate_bg");
            mBottomView.setBackgroundDrawable(bottomBarBg);
            mBottomView.setClickable(true);
            // Tapping anywhere on the bar, not only on the number, tries to open the dialer.
            mBottomView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String number = PAYMENT_CONTACT_NUMBER;
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + number));
                    PackageManager pckManager = getContext().getPackageManager();
                    // queryIntentActivities lists the apps that can handle the dial intent. An
                    // empty list, for example on a device with no dialer, shows a toast instead of
                    // calling startActivity, which would throw with no handler.
                    List<ResolveInfo> resolveInfos = pckManager
                            .queryIntentActivities(intent, 0);
                    boolean isSupportCall = (resolveInfos.size() != 0);
                    if (isSupportCall) {
                        getContext().startActivity(intent);

                    } else {
                        String msg = localizationUtil
                                .getString(NOT_SUPPORT_CALL_FUNCTION);
                        ToastUtils.getInstance(getContext()).showTips(msg);
                    }
                }

            });
            TextView tip = new TextView(getContext());
            android.widget.RelativeLayout.LayoutParams labelLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tip.setLayoutParams(labelLayoutParams);
            tip.setText(localizationUtil.getString(PAYMENT_ACTIVITY_BOTTOM_TEXT));
            tip.setTextColor(Color.BLACK);
            tip.setTextSize(14);

            TextView tel = new TextView(getContext());
            android.widget.RelativeLayout.LayoutParams telLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tel.setLayoutParams(telLayoutParams);
            tel.setText(PAYMENT_CONTACT_NUMBER);
            tel.setTextColor(Color.BLUE);
            tel.setTextSize(14);
            
            // The hint and the number sit side by side in a horizontal LinearLayout, and that
            // group is centred in the bar.
            LinearLayout telLayout = new LinearLayout(getContext());
            telLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams telLinearlayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            telLinearlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            telLayout.setLayoutParams(telLinearlayoutParams);
            telLayout.addView(tip);
            telLayout.addView(tel);
            mBottomView.addView(telLayout);
        }
        
        // webView
        {
            mPaymentWebView = new RenRenWebView(getContext());
            android.widget.RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            // Fills exactly the space between the title bar and the bottom bar. The progress and
            // error panels use the same two rules, so all three panels overlap.
            layoutParams.addRule(BELOW, 2000);
            layoutParams.addRule(ABOVE, 2001);
            mPaymentWebView.setLayoutParams(layoutParams);
        }
        
        //progressbar
        {
            ImageView progressBar = new ImageView(getContext());
            android.widget.RelativeLayout.LayoutParams imageViewLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageViewLayoutParams.addRule(CENTER_IN_PARENT);
            progressBar.setLayoutParams(imageViewLayoutParams);
            Bitmap bitmap = ViewUtils.loadBitmapFromAsset(getContext(), "load_icon.png");
            progressBar.setImageBitmap(bitmap);
            
            // The pivot is half the bitmap size multiplied by density. For example, a bitmap 40
            // pixels wide at density 1.5 gives a pivot x of 30.
            Animation rotate = new RotateAnimation(0.0f, 360.0f, (float)(0.5 * bitmap.getWidth()
                    * mDensity), (float)(0.5 * bitmap.getHeight() * mDensity));
            // One full turn every 1.5 seconds, repeated without end at constant speed because of
            // the linear interpolator.
            rotate.setDuration(1500);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(getContext(), android.R.anim.linear_interpolator);
            rotate.setStartOffset(0);
            progressBar.startAnimation(rotate);
            
            // This id lets the loading text below place itself above the spinner.
            progressBar.setId(5000);
            
            TextView loadingText = new TextView(getContext());
            loadingText.setText(localizationUtil.getString(PAYMENT_LOADING_STRING));
            android.widget.RelativeLayout.LayoutParams loadingParams = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // The text sits above the spinner with a 20-pixel bottom margin that is not scaled by
            // density. Its full width plus centre gravity centres it horizontally.
            loadingParams.addRule(ABOVE, 5000);
            loadingParams.setMargins(0, 0, 0, 20);
            loadingText.setLayoutParams(loadingParams);
            loadingText.setGravity(Gravity.CENTER);
            
            // Holds the spinner and its text together, so setUiForState can hide or show both as
            // one.
            mProgressBarView = new RelativeLayout(getContext());
            android.widget.RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            layoutParams.addRule(BELOW, 2000);
            layoutParams.addRule(ABOVE, 2001);
            mProgressBarView.setLayoutParams(layoutParams);
            mProgressBarView.addView(progressBar);
            mProgressBarView.addView(loadingText);
        }
        
        //错误显示
        {
            TextView errorTextView = new TextView(getContext());
            errorTextView.setText(localizationUtil.getString(PAYMENT_LOADING_ERROR));
            android.widget.RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            errorTextView.setLayoutParams(layoutParams);
            
            // Has the same bounds as the web view, with the message centred inside it.
            mErrorView = new RelativeLayout(getContext());
            android.widget.RelativeLayout.LayoutParams layoutParams2 = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            layoutParams2.addRule(BELOW, 2000);
            layoutParams2.addRule(ABOVE, 2001);
            mErrorView.setLayoutParams(layoutParams2);
            mErrorView.addView(errorTextView);
        }
        
        // Children are drawn in the order they are added, so the error panel lies over the
        // progress panel, which lies over the web view. setUiForState keeps only one of the three
        // visible, so the overlap never shows.
        addView(mTitleView);
        addView(mBottomView);
        addView(mPaymentWebView);
        addView(mProgressBarView);
        addView(mErrorView);
    }

}

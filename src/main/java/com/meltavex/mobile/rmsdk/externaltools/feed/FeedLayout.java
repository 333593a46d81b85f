/*
 * Builds a feed-sharing screen entirely in code and publishes the post the user writes. The screen
 * stacks a title bar with change-user and close buttons, a user-name bar with a character counter,
 * a multi-line message box, a middle panel with an optional image plus title and content, and a
 * bottom bar with an action text and a publish button. The constructor stores its arguments, reads
 * screen density and orientation, builds the views, and only then attaches listeners, because the
 * listener setup dereferences views that the layout step creates. Publishing builds a
 * PublishFeedRequest, sends it through RMConnectCenter on a background thread and finishes the
 * hosting activity at once. Results come back through a Handler on the main looper as a toast or a
 * retry dialog, and the feed image is loaded on its own thread and posted back the same way.
 */
package com.meltavex.mobile.rmsdk.externaltools.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;
import com.meltavex.mobile.rmsdk.feed.PublishFeedResponse;

/**
 * SNAP分享样式图层。
 * 
 */
public class FeedLayout extends RelativeLayout implements View.OnClickListener, TextWatcher {

    /*
     * 标识。
     */
    private static final int ID_CHANGE_USER_BUTTON = 1;
    /**
     * View ids used by the RelativeLayout rules (BELOW, ABOVE, ALIGN_*, RIGHT_OF) and by onClick
     * to tell click sources apart. The views that onClick compares are the action text (10), the
     * title (9), the feed image (12) and the publish button (3), so those ids must stay distinct.
     */
    private static final int ID_CLOSE_BUTTON = 2;
    private static final int ID_PUBLISH_BUTTON = 3;
    private static final int ID_USERNAME_BAR = 4;
    private static final int ID_SHADOW = 5;
    private static final int ID_MESSAGE_EDIT = 6;
    private static final int ID_BOTTOM_BAR = 7;
    private static final int ID_TITLE_BAR = 8;
    private static final int ID_TITLE = 9;
    private static final int ID_ACTION = 10;
    private static final int ID_USERNAME_TXT = 11;
    private static final int ID_FEED_IMG = 12;
    private static final int ID_IMAGE_FRAME = 13;  

    /*
     * 间距大小。
     */
    private static final int GAP = 10;
    /**
     * Unitless sizes that getSize scales by screen density. For example, MARGIN_LEFT_RIGHT at
     * density 1.5 becomes 22 pixels.
     */
    private static final int MARGIN_LEFT_RIGHT = 15;
    private static final int MARGIN_BOTTOM_LAND = 10;
    private static final int MARGIN_BOTTOM_PORT = 15;
    private static final int PADDING_MESSAGE_LEFT_RIGHT = 6;
    private static final int PADDING_MESSAGE_TOP_BOTTOM = 3;
    private static final int PADDING_FEED_IMG = 2;
    private static final int PADDING_ACTION_NAME = 5;
    /**
     * The counter's right inset is the row margin plus this value. At density 1 that gives 15 + 5
     * = 20 pixels, which keeps the counter's right edge as far in as the action text's bottom
     * padding.
     */
    private static final int PADDING_MSG_COUNTER_RIGHT = PADDING_ACTION_NAME;
    private static final int PADDING_MSG_COUNTER_BOTTOM = 2;
    private static final int PADDING_USER_NAME_TOP = 3;

    /*
     * 文字大小。
     */
    private static final int SIZE_TITLE = 14;
    /**
     * Passed unscaled to TextView.setTextSize(float), which reads them as scaled pixels (sp), so
     * they are not run through getSize.
     */
    private static final int SIZE_CONTENT = 12;
    private static final int SIZE_MESSAGE = 12;
    private static final int SIZE_ACTION = 14;
    private static final int SIZE_MESSAGE_COUNTER = 12;
    private static final int SIZE_USERNAME = 14;

    /*
     * 控件尺寸。
     */
    private static final int HEIGHT_TITLE_BAR = 44;
    /**
     * Heights and widths of fixed-size views, converted with getSize before use in LayoutParams.
     */
    private static final int HEIGHT_USERNAME_VIEW = 30;
    private static final int HEIGHT_MESSAGE_EDIT = 50;
    private static final int HEIGHT_PUBLISH_BUTTON = 36;
    private static final int WIDTH_CHANGE_USER_BUTTON = 84;
    private static final int WIDTH_CLOSE_BUTTON = 50;
    private static final int WIDTH_PUBLISH_BUTTON = 80;
    private static final int WIDTH_IMAGE = 100;
    private static final int HEIGHT_IMAGE = 100;

    /*
     * 信息颜色。
     */
    private static final int COLOR_USERNAME = 0xFF666666;
    /**
     * Opaque ARGB colors; the top byte 0xFF makes each fully opaque.
     */
    private static final int COLOR_LINK = 0xFF005BAC;
    private static final int COLOR_CONTENT = 0xFF7F8080;
    private static final int COLOR_MESSAGE_COUNTER = 0xFF666666;

    /*
     * 字体名称。
     */
    private static final String TEXT_STYLE_BOLD = "黑体";
    /**
     * Family names passed to Typeface.create. Only the style of the resulting typeface reaches the
     * StyleSpans built from them.
     */
    private static final String TEXT_STYLE_SONG = "宋体";

    /*
     * 字数限制与行数限制。
     */
    private static final int LIMIT_MESSAGE = 200;
    /**
     * The limit is not enforced on the text; afterTextChanged only turns the counter red once the
     * length goes past it.
     */
    private static final int MIN_MESSAGE_LINES = 5;

    /*
     * LOG标识。
     */
    private static final boolean DEBUG = false;
    /**
     * With DEBUG false, LOGD drops every message.
     */
    private static final String TAG = "FeedLayout";

    /*
     * 变量。
     */
    private String mUserName;
    /**
     * Feed fields copied from the constructor. onClick reads them to build the publish request,
     * and the views read them once during layout.
     */
    private String mTitle;
    private String mContent;
    private String mURL;
    private String mImageSrc;
    private String mActionName;
    private String mActionLink;
    private String mMessage;
    /**
     * Starts at 1 and is overwritten in the constructor before initLayout runs, so every getSize
     * call sees the real density.
     */
    private float mDensity = 1;
    private boolean mLandscape;
    /**
     * Bound to the application's main looper so that network callbacks running on other threads
     * can post UI work such as toasts and dialogs.
     */
    private Handler mHandler;
    /**
     * Holds the thread that runs LoadImageThread; it is set only when an image source was given.
     */
    private Thread mLoadImageThread;
    
    private Context mContext;
    /**
     * Supplies every user-visible string through keys such as publish_feed_hint.
     */
    private LocalizationUtil localizationUtil;

    /*
     * 控件。
     */
    private TextView mShadowView;
    /**
     * Child views created by the init methods. Later methods such as onClick, afterTextChanged and
     * setUserName assume they are non-null, which holds once the constructor finishes.
     */
    private Button mPublishBtn;
    private EditText mMessageEdit;
    private RelativeLayout mMiddlePanel;
    private TextView mTitleTxt;
    private TextView mContentTxt;
    private TextView mActionTxt;
    private RelativeLayout mUserNameBar;
    private RelativeLayout mBottomBar;
    private RelativeLayout mFeedImageFrame;
    private RelativeLayout mTitleBar;
    private LinearLayout mTextBody;
    private Button mChangeUserBtn;
    private Button mCloseBtn;
    private TextView mUserNameTxt;
    private ImageView mFeedImage;
    private TextView mMsgCounterTxt;

    /*
     * 分类LOG输出。
     */
    private static final void LOGD(String msg) {
        // Logging at debug level is compiled in, but the constant DEBUG gate makes each call a
        // no-op.
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * The context is cast to Activity when publish is tapped, so it must be an Activity for
     * publishing to work. Every string argument may be null: each view checks for null or empty
     * before using its value.
     */
    public FeedLayout(Context context, String title, String content, String url, String imageSrc,
        String message, String actionName, String actionLink) {
        super(context);
        // May be null when no user is known; initUserNameBar then leaves the name empty.
        mUserName = RMConnectCenter.getInstance(context).getUsername();
        mContext = context;
        localizationUtil = LocalizationUtil.getInstance(context);
        // Uses the application context's looper so the handler does not depend on this view's
        // attachment state.
        mHandler = new Handler(context.getApplicationContext().getMainLooper());
        mTitle = title;
        mContent = content;
        mURL = url;
        mImageSrc = imageSrc;
        mActionName = actionName;
        mActionLink = actionLink;
        mMessage = message;
        // Read before any view is built, because every getSize call depends on it.
        mDensity = context.getResources().getDisplayMetrics().density;
        // Any value other than landscape, including undefined, is treated as portrait.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                mLandscape = true;
                LOGD("Orientation: landscape");
                break;
            default:
                mLandscape = false;
        }
        // initLayout must run first: the three methods after it attach listeners to mMessageEdit,
        // mPublishBtn, mActionTxt, mTitleTxt and mFeedImage, which would still be null otherwise.
        initLayout();
        initPublishButton();
        initMessageCounter();
        initLinks();
    }

    /**
     * 初始化文字计数器。
     */
    private void initMessageCounter() {
        // Added after the message box may already hold the constructor's message. That initial
        // setText therefore does not reach afterTextChanged, which is why initUserNameBar fills
        // the counter by hand.
        mMessageEdit.addTextChangedListener(this);
    }

    /**
     * 将界面上显示的单位转换为像素。
     */
    private int getSize(float size) {
        // Truncates toward zero. HEIGHT_TITLE_BAR 44 at density 1.5 gives 66, and 15 at 1.5 gives
        // 22.5, which becomes 22.
        return (int) (mDensity * size);
    }

    /**
     * 初始化布局及各个子布局。
     */
    private void initLayout() {
        // The call order matters: each later bar uses ids from views created earlier. The user bar
        // sits below the title bar, and the middle panel sits below the message box and above the
        // bottom bar, so calling these out of order would dereference null fields.
        Context context = getContext();
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(rootParams);
        // The root fills its parent and gets a nine-patch background loaded from assets.
        Drawable bg = ViewUtils.loadNinePatchDrawableFromAsset(context, "rm_background");
        setBackgroundDrawable(bg);
        initTitleBar();
        initUserNameBar();
        initBottomBar();
        initMiddlePanel();
    }

    /**
     * 初始化标题栏。
     */
    private void initTitleBar() {
        Context context = getContext();
        // The title bar is pinned to the top at a fixed scaled height of 44 units.
        mTitleBar = new RelativeLayout(context);
        mTitleBar.setId(ID_TITLE_BAR);
        Drawable titleBarBg = ViewUtils.loadNinePatchDrawableFromAsset(context, "topbar");
        mTitleBar.setBackgroundDrawable(titleBarBg);
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, getSize(HEIGHT_TITLE_BAR));
        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTitleBar.setLayoutParams(titleBarParams);

        // 初始化按钮背景。
        StateListDrawable closeBtnBg = ViewUtils.loadNinePatchStateButton(context, "rm_action_bt");
        StateListDrawable chgUserBtnBg = ViewUtils.loadNinePatchStateButton(context, "rm_action_bt");
        // 初始化 切换用户按钮。
        RelativeLayout.LayoutParams chgUserParams = new RelativeLayout.LayoutParams(
            getSize(WIDTH_CHANGE_USER_BUTTON), RelativeLayout.LayoutParams.FILL_PARENT);
        // A single 5-unit scaled margin insets both buttons from the bar's edges, including the
        // top and bottom, so each button is shorter than the bar.
        int margin = getSize(5);
        chgUserParams.leftMargin = margin;
        chgUserParams.topMargin = margin;
        chgUserParams.bottomMargin = margin;
        chgUserParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mChangeUserBtn = new Button(context);
        mChangeUserBtn.setBackgroundDrawable(chgUserBtnBg);
        mChangeUserBtn.setText(localizationUtil.getString("publish_feed_change_user_title"));
        mChangeUserBtn.setId(ID_CHANGE_USER_BUTTON);
        mChangeUserBtn.setTextColor(Color.WHITE);
        mChangeUserBtn.setLayoutParams(chgUserParams);

        // 初始化关闭按钮。
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
            getSize(WIDTH_CLOSE_BUTTON), RelativeLayout.LayoutParams.FILL_PARENT);
        closeParams.rightMargin = margin;
        closeParams.topMargin = margin;
        closeParams.bottomMargin = margin;
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mCloseBtn = new Button(context);
        mCloseBtn.setText(localizationUtil.getString("publish_feed_button_cancel"));
        mCloseBtn.setId(ID_CHANGE_USER_BUTTON);
        mCloseBtn.setTextColor(Color.WHITE);
        mCloseBtn.setBackgroundDrawable(closeBtnBg);
        mCloseBtn.setId(ID_CLOSE_BUTTON);
        mCloseBtn.setLayoutParams(closeParams);

        // The change-user button is anchored left and the close button right, so the order they
        // are added here does not affect placement.
        mTitleBar.addView(mChangeUserBtn);
        mTitleBar.addView(mCloseBtn);
        addView(mTitleBar);
    }

    /**
     * 初始化切换用户名栏。
     */
    private void initUserNameBar() {
        Context context = getContext();
        // 初始化阴影。
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The shadow is laid out directly below the title bar.
        shadowParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
        Drawable shadowImg = ViewUtils.loadNinePatchDrawableFromAsset(getContext(),
            "rm_snap_body_shadow");
        mShadowView = new TextView(context);
        mShadowView.setId(ID_SHADOW);
        mShadowView.setBackgroundDrawable(shadowImg);
        mShadowView.setLayoutParams(shadowParams);
        addView(mShadowView);

        mUserNameBar = new RelativeLayout(context);
        mUserNameBar.setId(ID_USERNAME_BAR);
        RelativeLayout.LayoutParams userNameBarParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, getSize(HEIGHT_USERNAME_VIEW));
        // The user-name bar shares the shadow's top edge rather than sitting below it. Because the
        // shadow was added first, it draws underneath the bar.
        userNameBarParams.addRule(RelativeLayout.ALIGN_TOP, mShadowView.getId());
        mUserNameBar.setLayoutParams(userNameBarParams);

        // 初始化用户名。
        RelativeLayout.LayoutParams userNameParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        userNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mUserNameTxt = new TextView(context);
        mUserNameTxt.setId(ID_USERNAME_TXT);
        mUserNameTxt.setGravity(Gravity.CENTER_VERTICAL);
        mUserNameTxt.setTextSize(SIZE_USERNAME);
        mUserNameTxt.setTextColor(COLOR_USERNAME);
        mUserNameTxt.setPadding(getSize(MARGIN_LEFT_RIGHT), 0, 0, 0);
        mUserNameTxt.setLayoutParams(userNameParams);
        // With a null name the text stays empty. setUserName can fill it in later, but as plain
        // text without this span.
        if (mUserName != null) {
            SpannableString userName = new SpannableString(mUserName);
            // The span covers the whole name and takes its style from the typeface created from
            // the TEXT_STYLE_BOLD family.
            StyleSpan span = new StyleSpan(Typeface.create(TEXT_STYLE_BOLD, Typeface.NORMAL).getStyle());
            userName.setSpan(span, 0, userName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mUserNameTxt.setText(userName);
        }
        // Replaces the left-only padding set above, adding the scaled top padding.
        mUserNameTxt.setPadding(getSize(MARGIN_LEFT_RIGHT), getSize(PADDING_USER_NAME_TOP), 0, 0);

        // 初始化消息数提示TextView。
        mMsgCounterTxt = new TextView(context);
        mMsgCounterTxt.setTextColor(COLOR_MESSAGE_COUNTER);
        mMsgCounterTxt.setTextSize(SIZE_MESSAGE_COUNTER);
        mMsgCounterTxt.setPadding(0, 0, getSize(MARGIN_LEFT_RIGHT) + getSize(PADDING_MSG_COUNTER_RIGHT),
            getSize(PADDING_MSG_COUNTER_BOTTOM));
        mMsgCounterTxt.setGravity(Gravity.BOTTOM);
        // Seeds the counter from the initial message, so "hello" shows "5/200" and a null or empty
        // message shows "0/200".
        if (!TextUtils.isEmpty(mMessage)) {
            mMsgCounterTxt.setText(mMessage.length() + "/" + LIMIT_MESSAGE);
        } else {
            mMsgCounterTxt.setText("0" + "/" + LIMIT_MESSAGE);
        }
        RelativeLayout.LayoutParams msgCounterParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        msgCounterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mMsgCounterTxt.setLayoutParams(msgCounterParams);

        mUserNameBar.addView(mUserNameTxt);
        mUserNameBar.addView(mMsgCounterTxt);
        addView(mUserNameBar);

        // 初始化消息输入框。
        mMessageEdit = new EditText(context);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, getSize(HEIGHT_MESSAGE_EDIT));
        messageParams.setMargins(getSize(MARGIN_LEFT_RIGHT), 0, getSize(MARGIN_LEFT_RIGHT), 0);
        // Sits below the user-name bar with a fixed scaled height, though setMinLines asks for at
        // least five lines.
        messageParams.addRule(RelativeLayout.BELOW, mUserNameBar.getId());
        Drawable msgBg = ViewUtils.loadNinePatchDrawableFromAsset(context, "rm_message_bg");
        mMessageEdit.setBackgroundDrawable(msgBg);
        mMessageEdit.setMinLines(MIN_MESSAGE_LINES);
        mMessageEdit.setGravity(Gravity.TOP);
        mMessageEdit.setTextSize(SIZE_MESSAGE);
        mMessageEdit.setId(ID_MESSAGE_EDIT);
        mMessageEdit.setPadding(getSize(PADDING_MESSAGE_LEFT_RIGHT),
            getSize(PADDING_MESSAGE_TOP_BOTTOM), getSize(PADDING_MESSAGE_LEFT_RIGHT),
            getSize(PADDING_MESSAGE_TOP_BOTTOM));
        // The multi-line flag lets Enter insert line breaks instead of finishing input.
        mMessageEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The hint is set only when no message was passed in; otherwise the box starts filled with
        // that message.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageEdit.setText(mMessage);
        } else {
            mMessageEdit.setHint(localizationUtil.getString("publish_feed_hint"));
        }
        addView(mMessageEdit, messageParams);
    }

    /**
     * 初始化底部工具条。
     */
    private void initBottomBar() {
        Context context = getContext();
        mBottomBar = new RelativeLayout(context);
        mBottomBar.setId(ID_BOTTOM_BAR);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's bottom. Its bottom padding depends on orientation: 10 units in
        // landscape and 15 in portrait, both scaled.
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (mLandscape) {
            mBottomBar.setPadding(getSize(MARGIN_LEFT_RIGHT), 0, getSize(MARGIN_LEFT_RIGHT),
                getSize(MARGIN_BOTTOM_LAND));
        } else {
            mBottomBar.setPadding(getSize(MARGIN_LEFT_RIGHT), 0,
                getSize(MARGIN_LEFT_RIGHT), getSize(MARGIN_BOTTOM_PORT));
        }
        mBottomBar.setLayoutParams(bottomParams);
        addView(mBottomBar);

        // 初始化发布按钮。
        mPublishBtn = new Button(context);
        mPublishBtn.setId(ID_PUBLISH_BUTTON);
        mPublishBtn.setTextSize(SIZE_ACTION);
        mPublishBtn.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams publishParams = new RelativeLayout.LayoutParams(
            getSize(WIDTH_PUBLISH_BUTTON), getSize(HEIGHT_PUBLISH_BUTTON));
        // The publish button is anchored to the right at a fixed scaled size of 80 by 36 units.
        publishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        StateListDrawable publishBtnBg = ViewUtils.loadNinePatchStateButton(getContext(),
            "rm_action_bt");
        mPublishBtn.setBackgroundDrawable(publishBtnBg);
        mPublishBtn.setText(localizationUtil.getString("publish_feed_button_title"));
        mPublishBtn.setLayoutParams(publishParams);
        mBottomBar.addView(mPublishBtn);

        // 初始化Action。
        mActionTxt = new TextView(context);
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Aligning with the publish button's bottom edge puts the action text's baseline region
        // level with the button.
        actionParams.addRule(RelativeLayout.ALIGN_BOTTOM, mPublishBtn.getId());
        mActionTxt.setId(ID_ACTION);
        mActionTxt.setGravity(Gravity.BOTTOM);
        // With an empty action name the view stays blank but is still added and clickable. onClick
        // then does nothing unless mActionLink is set.
        if (!TextUtils.isEmpty(mActionName)) {
            SpannableString actionName = new SpannableString(mActionName);
            StyleSpan actionSpan = new StyleSpan(Typeface.create(TEXT_STYLE_BOLD, Typeface.NORMAL).getStyle());
            actionName.setSpan(actionSpan, 0, actionName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mActionTxt.setText(actionName);
            mActionTxt.setTextSize(SIZE_ACTION);
            mActionTxt.setTextColor(COLOR_LINK);
        }
        mActionTxt.setPadding(0, 0, 0, getSize(PADDING_ACTION_NAME));
        mActionTxt.setLayoutParams(actionParams);
        mBottomBar.addView(mActionTxt);
    }

    /**
     * 初始化图片等信息面板。
     */
    private void initMiddlePanel() {
        Context context = getContext();
        mMiddlePanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The middle panel fills the space between the message box and the bottom bar, so both
        // must exist before this runs.
        middleParams.addRule(RelativeLayout.BELOW, mMessageEdit.getId());
        middleParams.addRule(RelativeLayout.ABOVE, mBottomBar.getId());
        mMiddlePanel.setPadding(getSize(MARGIN_LEFT_RIGHT), getSize(GAP), getSize(MARGIN_LEFT_RIGHT), 0);
        addView(mMiddlePanel, middleParams);

        // 添加背景。
        mFeedImageFrame = new RelativeLayout(context);
        mFeedImageFrame.setId(ID_IMAGE_FRAME);
        RelativeLayout.LayoutParams imageFrameParams = new RelativeLayout.LayoutParams(
            getSize(WIDTH_IMAGE), getSize(HEIGHT_IMAGE));
        imageFrameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        Drawable feedImgBg = ViewUtils.loadNinePatchDrawableFromAsset(context, "rm_feed_img_bg");
        mFeedImageFrame.setBackgroundDrawable(feedImgBg);
        mMiddlePanel.addView(mFeedImageFrame, imageFrameParams);

        // 添加图片。
        mFeedImage = new ImageView(context);
        mFeedImage.setId(ID_FEED_IMG);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The image is centered inside the fixed 100 by 100 framed background.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mFeedImageFrame.addView(mFeedImage, imageParams);
        imageParams.setMargins(PADDING_FEED_IMG, PADDING_FEED_IMG, PADDING_FEED_IMG, PADDING_FEED_IMG);
        // A non-null source starts a background load and leaves the view visible with no bitmap
        // until the result is posted back. A null source hides the image, but its frame is still
        // shown.
        if (mImageSrc != null) {
            mFeedImage.setVisibility(View.VISIBLE);
            mLoadImageThread = new Thread(new LoadImageThread(getContext(), mFeedImage, mImageSrc));
            mLoadImageThread.start();
        } else {
            mFeedImage.setVisibility(View.GONE);
        }

        mTextBody = new LinearLayout(context);
        RelativeLayout.LayoutParams textBodyParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mMiddlePanel.addView(mTextBody, textBodyParams);
        mTextBody.setOrientation(LinearLayout.VERTICAL);
        // Without an image, the text body spans the whole panel. With one, it is placed right of
        // the frame, aligned to its top and inset by one GAP.
        if (TextUtils.isEmpty(mImageSrc)) {
            mTextBody.setPadding(0, 0, 0, getSize(GAP));
        } else {
            textBodyParams.addRule(RelativeLayout.RIGHT_OF, mFeedImageFrame.getId());
            textBodyParams.addRule(RelativeLayout.ALIGN_TOP, mFeedImageFrame.getId());
            mTextBody.setPadding(getSize(GAP), 0, 0, getSize(GAP));
        }

        mTitleTxt = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTitleTxt.setId(ID_TITLE);
        // The title is drawn in the link color and is clickable through initLinks, opening mURL.
        if (!TextUtils.isEmpty(mTitle)) {
            SpannableString title = new SpannableString(mTitle);
            StyleSpan titleSpan = new StyleSpan(Typeface.create(TEXT_STYLE_BOLD, Typeface.NORMAL).getStyle());
            title.setSpan(titleSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTitleTxt.setText(title);
        }
        mTitleTxt.setTextSize(SIZE_TITLE);
        mTitleTxt.setTextColor(COLOR_LINK);
        mTextBody.addView(mTitleTxt, titleParams);

        mContentTxt = new TextView(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mContentTxt.setTextSize(SIZE_CONTENT);
        mContentTxt.setTextColor(COLOR_CONTENT);
        // The content gets a span styled from the TEXT_STYLE_SONG family and the grey content
        // color.
        if (!TextUtils.isEmpty(mContent)) {
            SpannableString content = new SpannableString(mContent);
            StyleSpan contentSpan = new StyleSpan(Typeface.create(TEXT_STYLE_SONG, Typeface.NORMAL).getStyle());
            content.setSpan(contentSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mContentTxt.setText(content);
        }
        mTextBody.addView(mContentTxt, contentParams);
    }

    /**
     * 初始化发布按钮的点击事件。
     */
    public void initPublishButton() {
        // This is public, but the constructor already calls it. Calling it again simply sets the
        // same listener.
        mPublishBtn.setOnClickListener(this);
    }

    /**
     * 返回切换用户按钮。
     */
    public Button getChangeUserBtn() {
        // This class sets no click listener on this button or the close button. Whoever hosts the
        // layout gets them here and wires their behavior.
        return mChangeUserBtn;
    }

    /**
     * 返回关闭按钮。
     */
    public Button getCloseBtn() {
        return mCloseBtn;
    }

    /**
     * 设置当前用户名。
     */
    public void setUserName(String userName) {
        // Sets plain text, which replaces the styled span built in initUserNameBar.
        mUserName = userName;
        mUserNameTxt.setText(mUserName);
    }

    /**
     * 处理各个控件的点击事件。
     */
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The action text opens mActionLink, and the title or
        // image opens mURL, each only when non-empty. The publish button sends the request.
        if (v.getId() == mActionTxt.getId()) {
            if (!TextUtils.isEmpty(mActionLink)) {
                openURL(mActionLink);
            }
        } else if (v.getId() == mTitleTxt.getId() || v.getId() == mFeedImage.getId()) {
            if (!TextUtils.isEmpty(mURL)) {
                openURL(mURL);
            }
        } else if (v.getId() == mPublishBtn.getId()) {
            // This throws ClassCastException if the view was built with a context that is not an
            // Activity.
            final Activity activity = (Activity) getContext();
            // Optional fields are set only when non-null. The message is taken from the edit box
            // at click time rather than from mMessage, and its length is not checked against
            // LIMIT_MESSAGE.
            PublishFeedRequest.Builder builder = new PublishFeedRequest.Builder(mTitle, mContent, mURL);
            if (mImageSrc != null) {
                builder.setImageSrc(mImageSrc);
            }
            if (mActionName != null) {
                builder.setActionName(mActionName);
            }
            if (mActionLink != null) {
                builder.setActionLink(mActionLink);
            }
            builder.setMessage(mMessageEdit.getText().toString());
            final PublishFeedRequest request = builder.create();
            // The request runs off the UI thread. The listener callbacks may arrive on a non-UI
            // thread, so both of them route through mHandler.
            Thread publishThread = new Thread(new Runnable() {
                public void run() {
                    RMConnectCenter.getInstance(mContext).request(request,
                        new ResponseListener<PublishFeedResponse>() {
                            public void onComplete(PublishFeedResponse response) {
                                // showMessage posts the toast to the main looper, so this is safe
                                // to call from the request thread.
                                showMessage(localizationUtil.getString("request_manager_publish_feed_alert_title"));
                            }

                            public void onRRException(RRException eException) {
                                LOGD(eException.getErrorCode() + ": " + eException.getMessage());
                                // The dialog must be created on the main thread, so it is posted
                                // through the handler.
                                mHandler.post(new Runnable() {
                                    public void run() {
                                        // Show fail dialog.
                                        showFailureDialog(activity, request);
                                    }
                                });
                            }
                        });
                }
            });
            publishThread.start();
            // The activity is finished immediately, without waiting for the result. The toast or
            // dialog therefore appears after this screen is gone.
            activity.finish();
        }
    }

    /**
     * 分享失败时显示可进一步操作的消息框。
     */
    private void showFailureDialog(final Activity activity, final PublishFeedRequest request) {
        // The dialog is built on the application context and given a system-level window type
        // because the hosting activity has already been finished. The positive button restarts
        // FeedActivity with the same request object, and the negative button just dismisses.
        AlertDialog dialog = new AlertDialog.Builder(activity.getApplicationContext()).setMessage(
        		localizationUtil.getString("request_manager_fail_publish_feed_alert_title")).setPositiveButton(
        					localizationUtil.getString("request_manager_fail_publish_feed_alert_other_title"),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FeedActivity.start(activity, request);
                    dialog.dismiss();
                }
            }).setNegativeButton(localizationUtil.getString("request_manager_fail_publish_feed_alert_cancel_button_title"),
            new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        // A system-alert window lets the dialog show without an activity window. It requires the
        // system alert window permission, and without it show() throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 (O) the overlay type TYPE_APPLICATION_OVERLAY is used; older versions
            // use TYPE_SYSTEM_ALERT.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * 在屏幕上显示短时间消息。
     */
    private void showMessage(final String message) {
        // Posting to mHandler lets any thread call this.
        mHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化链接。
     */
    private void initLinks() {
        // Setting a click listener also makes these text and image views clickable. Because they
        // share this listener, onClick's id checks decide the outcome.
        mActionTxt.setOnClickListener(this);
        mTitleTxt.setOnClickListener(this);
        mFeedImage.setOnClickListener(this);
    }

    /**
     * 打开URL。
     */
    private void openURL(String url) {
        // Opens the link with a generic ACTION_VIEW intent. If no installed app can handle the
        // URI, the ActivityNotFoundException is swallowed and nothing happens.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Ignore: no activity match.
        }
    }

    /**
     * 当文字发生改变时更新文字计数。
     */
    public void afterTextChanged(Editable s) {
        // The color flips only past the limit: 200 characters shows "200/200" in grey, and 201
        // shows "201/200" in red.
        int length = s.length();
        if (length > LIMIT_MESSAGE) {
            mMsgCounterTxt.setTextColor(Color.RED);
        } else {
            mMsgCounterTxt.setTextColor(COLOR_MESSAGE_COUNTER);
        }
        mMsgCounterTxt.setText(length + "/" + LIMIT_MESSAGE);
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignore.
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignore.
    }

    /**
     * A Runnable, despite its name, run by a plain Thread. It fetches the image bytes, decodes
     * them and hands the bitmap to the main looper for display.
     */
    private class LoadImageThread implements Runnable {

        private Context mContext;
        private String mURL;
        private ImageView mImageView;

        public LoadImageThread(Context context, ImageView imageView, String url) {
            mContext = context;
            mImageView = imageView;
            mURL = url;
        }

        public void run() {
            LOGD("Start loading image.");
            byte[] data = null;
            try {
            	// Fetches the raw bytes with a GET through RMConnectCenter. Any exception is
            	// printed and leaves data null, so the image view simply stays empty.
            	data = RMConnectCenter.getInstance(mContext).getResource(byte[].class, mURL, "GET", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null) {
                // decodeByteArray returns null for bytes it cannot decode, and that case is
                // skipped.
                final Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bmp != null) {
                    setImage(bmp);
                }
            }
            LOGD("Loading image completes.");
        }

        private void setImage(final Bitmap bmp) {
            // ImageView must be touched on the main thread, so a Handler on the context's main
            // looper posts the bitmap. A RuntimeException while posting is logged through LOGD and
            // otherwise ignored.
            try {
                if (mContext != null) {
                    Handler mHandler = new Handler(mContext.getMainLooper());
                    mHandler.post(new Runnable() {

                        public void run() {
                            if (mImageView != null) {
                                mImageView.setImageBitmap(bmp);
                                LOGD("The image is set.");
                            }
                        }
                    });
                }
            } catch (RuntimeException e) {
                LOGD(e.getMessage());
            }
        }

    }

}

package com.meltavex.mobile.tinyclient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.news.GetClientCountRequest;
import com.meltavex.mobile.rmsdk.news.GetClientCountResponse;
import com.meltavex.mobile.tinyclient.utils.TinyClientUtil;
import com.meltavex.mobile.tinyclient.view.LauchTinyClientButton;
import com.meltavex.mobile.tinyclient.view.TitleView;

/**
 * 中心
 */
public class RenRenTinyCenter implements ResponseListener<GetClientCountResponse> {

    private static final String TAG = "RenRenTinyCenter";

    private static final boolean DEBUG = false;

    private static RenRenTinyCenter gRenRenTinyCenter = null;

    private static final String ACTION_MSG = "com.meltavex.mobile.tiny.msg";

    private Context mContext;

    private TitleView mTitleView;

    private GetClientCountResponse mResponse;

    private UpdateTime mUpdateTime;

    /**
     * 拉取消息间隔
     */
    private long interval = Config.REFRESH_MSG_DELAY;

    private UpdateMsgBCR mUpdateMsgBCR = new UpdateMsgBCR();

    private LauchTinyClientButton mLauchTinyClientButton;

    private RMConnectCenter mRMConnectCenter;

    public static class UpdateTime {
        /**
         * 第一次拉取feed的时间(server time)
         */
        public long firstFeedFetchServerTime;

        /**
         * 第一次拉取彩蛋的时候（server time）
         */
        public long firstPageFetchServerTime;

        /**
         * 拉取feed更新成功的(local time)
         */
        public long lastFeedUpdateLoaclTime;
        
        /**
         * 彩蛋拉取更新成功
         * 
         * @see System#currentTimeMillis()
         */
        public long lastPageUpdateLocalTime;

        /**
         * 动态拉到的最后的时间（server time）
         */
        public long lastFeedUpdateServerTime;

        /**
         * 彩蛋拉到的最后的时间（server time）
         */
        public long lastPageUpdateServerTime;

        /**
         * 调整更新server time
         */
        public void adjustLastFeedUpdateServerTime() {
            long curTime = System.currentTimeMillis();
            if (this.lastFeedUpdateLoaclTime != 0) {
                // Server time is moved forward by the local time elapsed since the last success:
                // e.g. first fetch at server 1000, local gap 60000 gives 61000. It starts from the
                // first fetch time when no last time exists yet.
                this.lastFeedUpdateServerTime = (this.lastFeedUpdateServerTime == 0 ? this.firstFeedFetchServerTime + (curTime -
                        this.lastFeedUpdateLoaclTime) : this.lastFeedUpdateServerTime + (curTime - this.lastFeedUpdateLoaclTime));
            } else {
                // Before any successful fetch there is no local reference, so the local clock is
                // used as the server time.
                this.lastFeedUpdateServerTime = curTime;
            }
            this.lastFeedUpdateLoaclTime = curTime;
            LOGD("[[adjustLastPageUpdateServerTime]] server last time = " + TinyClientUtil.formatTime(lastFeedUpdateServerTime));
        }
        
        /**
         * 调整更新server time
         */
        public void adjustLastPageUpdateServerTime() {
            long curTime = System.currentTimeMillis();
            if(this.lastPageUpdateLocalTime != 0){
                // Same rule as the feed clock: server 5000 plus a local gap of 30000 gives 35000.
                this.lastPageUpdateServerTime = (this.lastPageUpdateServerTime == 0?this.firstPageFetchServerTime+(curTime-this.lastPageUpdateLocalTime):this.lastPageUpdateServerTime+(curTime-this.lastPageUpdateLocalTime));
            }else{
                this.lastPageUpdateServerTime = curTime;
            }
            this.lastPageUpdateLocalTime = curTime;
            LOGD("[[adjustLastPageUpdateServerTime]] server last time = " +TinyClientUtil.formatTime(this.lastPageUpdateServerTime));
        }
        
    }

    private class UpdateMsgBCR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LOGD("onReceive update the msg count");
            // Each broadcast from the repeating alarm asks for counts newer than the last server
            // times held in mUpdateTime.
            GetClientCountRequest request = new GetClientCountRequest.Builder(mUpdateTime.lastFeedUpdateServerTime, mUpdateTime.lastPageUpdateServerTime).create();
            RMConnectCenter.getInstance(mContext).request(request, RenRenTinyCenter.this);
        }

    }

    private RenRenTinyCenter(Context context) {
        this.mContext = context;
        this.mRMConnectCenter = RMConnectCenter.getInstance(context);
        this.mUpdateTime = new UpdateTime();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_MSG);
        LOGD("[[RenrenTinyClient]] registerReceiver ");
        // The receiver is registered once, for the singleton's lifetime; closeTiny only cancels
        // the alarm and leaves the receiver registered.
        this.mContext.registerReceiver(this.mUpdateMsgBCR, filter);
    }

    /**
     * One shared instance; the Context passed on the first call is kept and later Context
     * arguments are ignored.
     */
    public static synchronized RenRenTinyCenter getInstance(Context context) {
        if (gRenRenTinyCenter == null) {
            gRenRenTinyCenter = new RenRenTinyCenter(context);
        }
        return gRenRenTinyCenter;
    }

    public UpdateTime getUpdateTime() {
        return mUpdateTime;
    }

    public GetClientCountResponse getClientCountResponse() {
        return mResponse;
    }

    /**
     * Polling runs only while a launch button is set; without one, any pending alarm is cancelled.
     */
    public void setClientInfo(String api_key, String secret_key, String app_id) {
        LOGD("[[setClientInfo]]");
        this.mRMConnectCenter.setClientInfo(api_key, secret_key, app_id);
        if (mLauchTinyClientButton != null) {
            this.startAutoFetchMsg();
        } else {
            this.cancelAutoFetchMsg();
        }
    }

    /**
     * 设置标题栏
     * 
     * @param title
     */
    public void setTitleView(TitleView title) {
        this.mTitleView = title;
    }
    
    public void setLauchTinyClientButton(LauchTinyClientButton button){
        this.mLauchTinyClientButton = button;
        // Polling needs the button and a non-empty api key, secret and app id; if any is missing,
        // the alarm is cancelled.
        if (mLauchTinyClientButton != null && !TextUtils.isEmpty(this.mRMConnectCenter.getApiKey()) && !TextUtils.isEmpty(this.mRMConnectCenter.getSecret())
                && !TextUtils.isEmpty(this.mRMConnectCenter.getAppId())) {
            this.startAutoFetchMsg();
        } else {
            this.cancelAutoFetchMsg();
        }
    }

    public boolean isLogin() {
        return mRMConnectCenter.hasLogin();
    }

    public void closeTiny() {
        LOGD("[[closeTiny]] unRegisterReceiver ");
        this.cancelAutoFetchMsg();
    }

    public void clearFeedCount() {
        LOGD("[[clearFeedCount]]");
        if (this.mResponse != null && mTitleView != null) {
            // 这个标题控制显示的东西，第一次就已经获得
            Handler handler = new Handler(this.mContext.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    RenRenTinyCenter.this.mResponse.setHome_feed_count(0);
                    RenRenTinyCenter.this.updateTotalMsgTipsShow();
                }
            });
        }
    }

    public void clearNewsCount() {
        LOGD("[[clearNewsCount]]");
        if (this.mResponse != null && mTitleView != null) {
            Handler handler = new Handler(this.mContext.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    RenRenTinyCenter.this.mResponse.setApp_invite_count(0);
                    RenRenTinyCenter.this.mResponse.setFriend_request_count(0);
                    RenRenTinyCenter.this.mResponse.setGossip_reply_count(0);
                    RenRenTinyCenter.this.updateTotalMsgTipsShow();
                }
            });
        }
    }

    public void clearPageCount() {
        LOGD("[[clearPageCount]]");
        if (this.mResponse != null && mTitleView != null) {
            Handler handler = new Handler(this.mContext.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    RenRenTinyCenter.this.mResponse.setApp_page_feed_count(0);
                    RenRenTinyCenter.this.updateTotalMsgTipsShow();
                }
            });
        }
    }

    public void clearTotalMsgTips() {
        LOGD("[[clearTotalMsgTips]]");
        if (this.mResponse != null && mTitleView != null) {
            Handler handler = new Handler(this.mContext.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    RenRenTinyCenter.this.mResponse.setGossip_reply_count(0);
                    RenRenTinyCenter.this.mResponse.setHome_feed_count(0);
                    RenRenTinyCenter.this.mResponse.setApp_invite_count(0);
                    RenRenTinyCenter.this.mResponse.setApp_page_feed_count(0);
                    RenRenTinyCenter.this.mResponse.setFriend_request_count(0);
                    RenRenTinyCenter.this.updateTotalMsgTipsShow();
                }
            });
        }
    }

    @Override
    public void onComplete(GetClientCountResponse response) {
        // A null response replaces the stored one and skips every update below.
        this.mResponse = response;
        if (this.mResponse != null) {
            LOGD("[[onComplete]] response = " + response.toString());
            // With a title view, updateTotalMsgTipsShow also refreshes the button; otherwise the
            // button is updated on its own.
            if (this.mTitleView != null) {
                // 这个标题控制显示的东西，第一次就已经获得
                Handler handler = new Handler(this.mContext.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        RenRenTinyCenter.this.updateTotalMsgTipsShow();
                    }
                });
            } else if (this.mLauchTinyClientButton != null) {
                // 这个标题控制显示的东西，第一次就已经获得
                Handler handler = new Handler(this.mContext.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        boolean showNews = false;
                        if (!RenRenTinyCenter.this.mRMConnectCenter.hasLogin()) {
                            // When logged out, only the recommended page count is kept; the other
                            // counts are cleared before the button is updated.
                            RenRenTinyCenter.this.mResponse.setGossip_reply_count(0);
                            RenRenTinyCenter.this.mResponse.setHome_feed_count(0);
                            RenRenTinyCenter.this.mResponse.setApp_invite_count(0);
                            RenRenTinyCenter.this.mResponse.setFriend_request_count(0);
                        }
                        
                        //只要有彩蛋推荐的就标红
                        if (RenRenTinyCenter.this.mResponse.getApp_page_feed_count()>0) {
                            showNews = true;
                        }
                        int count =  RenRenTinyCenter.this.mResponse.getApp_invite_count()+RenRenTinyCenter.this.mResponse.getFriend_request_count()+RenRenTinyCenter.this.mResponse.getGossip_reply_count();
                        // While logged out, polling stops once a recommendation is shown and keeps
                        // running otherwise.
                        if (!RenRenTinyCenter.this.mRMConnectCenter.hasLogin()) {
                            if(showNews){
                                cancelAutoFetchMsg();
                            }else if (RenRenTinyCenter.this.interval != Config.REFRESH_MSG_DELAY_UNLOGIN) {
                                startAutoFetchMsg();
                            }
                        }
                        RenRenTinyCenter.this.mLauchTinyClientButton.setMessageCount(showNews,count);
                    }
                });
            }

            // The first-fetch times and local baselines are set only once, from the first
            // response, so later adjustments keep counting forward from that server time.
            if (this.mUpdateTime.firstFeedFetchServerTime == 0 || this.mUpdateTime.firstPageFetchServerTime == 0) {
                this.mUpdateTime.firstFeedFetchServerTime = this.mResponse.getUpdateTime();
                this.mUpdateTime.firstPageFetchServerTime = this.mResponse.getUpdateTime();
                this.mUpdateTime.lastFeedUpdateLoaclTime = this.mUpdateTime.lastPageUpdateLocalTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Must run on the main thread with mTitleView set, since it is called here without a null
     * check.
     */
    public void updateTotalMsgTipsShow() {
        if (this.mResponse != null) {
            // Logged-out users see no personal counts, so these are zeroed in the stored response
            // itself.
            if (!this.mRMConnectCenter.hasLogin()) {
                this.mResponse.setGossip_reply_count(0);
                this.mResponse.setHome_feed_count(0);
                this.mResponse.setApp_invite_count(0);
                this.mResponse.setFriend_request_count(0);
            }
            this.mTitleView.updateMsgTips(this.mResponse.getHome_feed_count() > 0, this.mResponse.getApp_page_feed_count() > 0, this.mResponse.getApp_invite_count() + this.mResponse.getFriend_request_count()
                    + this.mResponse.getGossip_reply_count());

            boolean showNews = false;
            //只要有彩蛋推荐的就标红
            if (mResponse.getApp_page_feed_count()>0) {
                showNews = true;
            }
            int count =  this.mResponse.getApp_invite_count()+this.mResponse.getFriend_request_count()+this.mResponse.getGossip_reply_count();
            if(mLauchTinyClientButton != null){
                this.mLauchTinyClientButton.setMessageCount(showNews, count);
            }
        }
    }

    @Override
    public void onRRException(RRException e) {
        e.printStackTrace();
    }

    void startAutoFetchMsg() {
        if (isLogin()) {
            LOGD("[[startAutoFetchMsg]] for login");
            this.interval = Config.REFRESH_MSG_DELAY;
        } else {
            LOGD("[[startAutoFetchMsg]] for not login");
            this.interval = Config.REFRESH_MSG_DELAY_UNLOGIN;
        }

        // Any earlier alarm is cancelled first so only one repeating alarm exists with the current
        // interval.
        this.cancelAutoFetchMsg();
        Intent intent = new Intent();
        intent.setAction(ACTION_MSG);
        // The same action and request code make this PendingIntent match the one built in
        // cancelAutoFetchMsg, so cancel finds it.
        PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        long currentTime = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The first fetch fires 3 seconds from now, then repeats every interval: 60 seconds logged
        // in, 10 minutes logged out.
        am.setRepeating(AlarmManager.RTC, currentTime + 3000, interval, sender);
    }

    void cancelAutoFetchMsg() {
        LOGD("[[cancelAutoFetchMsg]]");
        Intent intent = new Intent();
        intent.setAction(ACTION_MSG);
        PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    private static void LOGD(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}

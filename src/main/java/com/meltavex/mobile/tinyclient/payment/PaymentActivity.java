/*
 * Takes order fields from a caller, creates a payment on a server, then shows the returned
 * checkout page in a web view. The static start method checks the fields and packs them into
 * Intent extras. onCreate makes sure the user is logged in through RMConnectCenter, then runs
 * init, either at once or from the login callback. init rebuilds a PaymentCreateRequest from the
 * extras, builds the PaymentView, wires the close button and runs PaymentCreateTask off the UI
 * thread. The task's result either shows the error panel or loads URL_BASE plus the returned
 * token, and the page events then toggle the loading and web states.
 */
package com.meltavex.mobile.tinyclient.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.payment.PaymentCreateRequest;
import com.meltavex.mobile.rmsdk.payment.PaymentCreateResponse;
import com.meltavex.mobile.tinyclient.payment.view.PaymentView;
import com.meltavex.mobile.tinyclient.payment.view.RenRenWebView;

public class PaymentActivity extends Activity implements RMConnectCenter.LoginListener {

    /**
     * Extra keys shared by start, which writes them, and initRequest, which reads them back;
     * changing one on only one side breaks that round trip.
     */
    public static final String SERVICE = "service";
    public static final String V_P = "v_p";
    public static final String PARTNER_ID = "partner_id";
    public static final String SEC_ID = "sec_id";
    public static final String OUT_ORDER_ID = "out_order_id";
    public static final String GOODS_TITLE = "goods_title";
    public static final String TOTAL_FEE =  "total_fee";
    public static final String GOODS_QUANTITY = "goods_quantity";
    public static final String APP_CHANNEL = "app_channel";
    public static final String ORDER_TIME = "order_time";
    public static final String GOODS_PRICE = "goods_price";
    public static final String NOTIFY_URL = "notify_url";
    public static final String CALLBACK_URL = "callback_url";
    public static final String PARTNER_URL = "partner_url";
    
    /**
     * Read once when the class loads, from a system property or else the built-in default. The
     * request token is appended with nothing in between, so a token abc yields URL_BASE
     * immediately followed by abc.
     */
    private  static final String URL_BASE = System.getProperty("renren.pay.url", "https://checkout.example/index/");
    
    /**
     * Assigned in initView; it stays null while the screen waits for login.
     */
    private PaymentView mPaymentView;
    private RenRenWebView mWebView;
    /**
     * Null until initRequest gets through the builder; init closes the screen if it is still null.
     */
    private PaymentCreateRequest mRequest;
    /**
     * Set in onCreate and kept so that activity results can be forwarded to it.
     */
    private RMConnectCenter mRMCC;
    
    /**
     * Throws RRException before launching anything if the context or any required string is null,
     * or if total_fee or goods_quantity is negative. Zero passes, so a quantity of 0 is accepted.
     * goods_price and the three URLs are not checked: null URLs and a negative price are stored as
     * given and later just leave the matching builder setter unused.
     */
    public static void start(
                Context context,
                String service,
                String v_p,
                String partner_id,
                String sec_id,
                String out_order_id,
                String goods_title,
                double total_fee,
                long goods_quantity,
                String app_channel,
                String order_time,
                double goods_price,
                String notify_url,
                String callback_url,
                String partner_url
            ) throws  RRException {
            if (
                    context == null ||
                    service == null ||
                    v_p == null ||
                    partner_id == null ||
                    sec_id == null ||
                    out_order_id == null ||
                    goods_title == null ||
                    total_fee < 0 ||
                    goods_quantity < 0 ||
                    app_channel == null ||
                    order_time == null) {
                throw new RRException("the argument for PaymentCreateRequest.Builder contains null");
            }
            Bundle bundle = new Bundle();
            bundle.putString(SERVICE, service);
            bundle.putString(V_P, v_p);
            bundle.putString(PARTNER_ID, partner_id);
            bundle.putString(SEC_ID, sec_id);
            bundle.putString(OUT_ORDER_ID, out_order_id);
            bundle.putString(GOODS_TITLE, goods_title);
            bundle.putDouble(TOTAL_FEE, total_fee);
            bundle.putLong(GOODS_QUANTITY, goods_quantity);
            bundle.putString(APP_CHANNEL, app_channel);
            bundle.putString(ORDER_TIME, order_time);
            bundle.putDouble(GOODS_PRICE, goods_price);
            bundle.putString(NOTIFY_URL, notify_url);
            bundle.putString(CALLBACK_URL, callback_url);
            bundle.putString(PARTNER_URL, partner_url);
            // If the context is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK here.
            Intent intent = new Intent(context, PaymentActivity.class);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRMCC = RMConnectCenter.getInstance(this);
        if (!mRMCC.hasLogin()) {
            mRMCC.setLoginListener(this);
            mRMCC.login(this);
        } else {
            init();
        }
    }
    
    /**
     * The order matters. The view must exist before setListener reaches its close button, and
     * before the task's result touches mPaymentView and mWebView in onPostExecute.
     */
    private void init() {
        initRequest();
        if (mRequest == null) {
            finish();
            return;
        }
        initView();
        setListener();
        startRequest();
    }
    
    /**
     * Each call starts a new AsyncTask. The network request runs off the UI thread, and the result
     * comes back on it in onPostExecute.
     */
    private void startRequest() {
        new PaymentCreateTask().execute(mRequest);
    }
    
    /**
     * Leaves mRequest null when the builder rejects the extras, and init treats that as a reason
     * to finish.
     */
    private void initRequest() {
        Bundle bundle = getIntent().getExtras();
        
        PaymentCreateRequest.Builder builder = null;
        
        try {
            // The builder may throw RRException for bad arguments; then no request is created.
            builder = new PaymentCreateRequest.Builder(
                    this,
                    bundle.getString(SERVICE),
                    bundle.getString(V_P),
                    bundle.getString(PARTNER_ID),
                    bundle.getString(SEC_ID),
                    bundle.getString(OUT_ORDER_ID),
                    bundle.getString(GOODS_TITLE),
                    bundle.getDouble(TOTAL_FEE),
                    bundle.getLong(GOODS_QUANTITY),
                    bundle.getString(APP_CHANNEL),
                    bundle.getString(ORDER_TIME));
            
            // A missing price reads as -1.0, so only a price of zero or more is passed on. For
            // example, 12.5 is set, while -1.0 handed to start is skipped.
            if (bundle.getDouble(GOODS_PRICE, -1.0) >= 0){
                builder.setGoodsPrice(bundle.getDouble(GOODS_PRICE, -1.0));               
            }
            if (bundle.getString(NOTIFY_URL) != null) {
                builder.setNotifyUrl(bundle.getString(NOTIFY_URL));
            }
            if (bundle.getString(CALLBACK_URL) != null) {
                builder.setCallBackUrl(bundle.getString(CALLBACK_URL));
            }
            if (bundle.getString(PARTNER_URL) != null) {
                builder.setPartnerUrl(bundle.getString(PARTNER_URL));
            }
        } catch (RRException e) {
            e.printStackTrace();
            return;
        }
        
        // Reached only when the builder was created and every setter ran without an exception.
        mRequest = builder.create();
    }
    
    private void initView() {
        mPaymentView = new PaymentView(this);
        
        // PaymentView already starts in the loading state; setting it again makes the starting
        // point explicit before the listener takes over.
        mPaymentView.setUiForState(PaymentView.STATE_LOADING);
        
        mWebView = mPaymentView.getPaymentWebView();
        // Only page start and page stop change the UI: start brings back the spinner and stop
        // reveals the web view. The other callbacks are empty, so a page load error by itself does
        // not switch to the error panel.
        mWebView.setRenRenWebViewActionListener(new RenRenWebView.RenRenWebViewActionListener() {
            
            @Override
            public void onRegister(String message) {
            }
            
            @Override
            public void onLogout(String message) {
            }
            
            @Override
            public void onLogin(String message) {
            }
            
            @Override
            public void onBackToHomePage() {
            }

            @Override
            public void onLoadPageStart() {
                mPaymentView.setUiForState(PaymentView.STATE_LOADING);
            }

            @Override
            public void onLoadPageError(String error) {
            }

            @Override
            public void onLoadPageInProgress(int progress) {
            }

            @Override
            public void onLoadPageStop() {
                mPaymentView.setUiForState(PaymentView.STATE_WEB);
            }

            @Override
            public void textareaFocus() {
            }

            @Override
            public void textareaBlur() {
            }
            
        });
        
        setContentView(mPaymentView);
    }

    private void setListener() {
        // The only action of the close button is to finish the activity, whatever state the page
        // is in.
        mPaymentView.getCloseButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    public void onLoginSuccess() {
        // Posts to the UI thread so that init, which builds and attaches views, runs there
        // whichever thread delivers the login callback.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                init();
            }
            
        });
    }

    @Override
    public void onLoginCanceled() {
        // Also posted to the UI thread, so that finish runs there too.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                finish();                
            }
            
        });
    }
    
    /**
     * Any exception while starting the page switches to the error panel. On success, the
     * listener's page callbacks drive the loading and web states.
     */
    private void startLoadPage(String requestToken) {
        String url = URL_BASE + requestToken;
        try {
            mWebView.startHomePage(url);
        } catch (Exception e) {
            e.printStackTrace();
            mPaymentView.setUiForState(PaymentView.STATE_ERROR);
        }
    }
    
    private class PaymentCreateTask extends AsyncTask<PaymentCreateRequest, Void, PaymentCreateResponse> {
        
        @Override
        protected PaymentCreateResponse doInBackground(PaymentCreateRequest... params) {
            PaymentCreateResponse response = null;
            try {
                response = RMConnectCenter.getInstance(PaymentActivity.this).request(params[0]);
            } catch (RRException e) {
                e.printStackTrace();
            }
            return response;
        }
        
        @Override
        protected void onPostExecute(PaymentCreateResponse result) {
            // A null response means the create call failed, so the error panel replaces the
            // spinner and no page is loaded.
            if (result == null) {
                mPaymentView.setUiForState(PaymentView.STATE_ERROR);
            } else {
                startLoadPage(result.getRequestToken());
            }
        }
        
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    {  
        // mWebView is set only after init, so it may still be null while waiting for login.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack())  
            {  
                mWebView.goBack();       //goBack()表示返回WebView的上一页面  
                return true; 
            }
        // Other keys, and Back when the web view has no history, fall through to the default
        // handling, which for Back closes the activity.
        return super.onKeyDown(keyCode, event);  
    }  

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to the connect center without checking the request code.
        mRMCC.onActivityResult(requestCode, resultCode, data);
    }
    
}

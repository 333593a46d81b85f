package com.meltavex.mobile.tinyclient.status;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;
import com.meltavex.mobile.rmsdk.status.SetStatusRequest;
import com.meltavex.mobile.rmsdk.status.SetStatusResponse;
import com.meltavex.mobile.tinyclient.BaseActivity;

public class StatusActivity extends BaseActivity {

	public static final int STATUS_RESULT = 0xAAAA;
	private static final int STATUS_MAX_LENGTH = 240;
	private StatusRootLayout statusRootLayout;
	private ProgressDialog mProgressDialog;
	private Toast mToast;
	LocalizationUtil localizationUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		statusRootLayout = new StatusRootLayout(this);
		setContentView(statusRootLayout);
		localizationUtil = LocalizationUtil.getInstance(this);
		setUpListeners();
		mToast = Toast.makeText(StatusActivity.this, "", Toast.LENGTH_LONG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(STATUS_RESULT);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void setUpListeners() {
		statusRootLayout.mTitleLayout.mBackButton
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						StatusActivity.this.setResult(STATUS_RESULT);
						StatusActivity.this.finish();
					}
				});

		statusRootLayout.mTitleLayout.mPublishButton
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						String status = statusRootLayout.mEditLayout.statusEditView
								.getText().toString().trim();
						if (TextUtils.isEmpty(status)) {
							mToast.setText(localizationUtil
									.getString("publish_alert_null_message"));
							mToast.show();
						} else {
							mProgressDialog = new ProgressDialog(
									StatusActivity.this);
							mProgressDialog
									.setMessage(localizationUtil
											.getString("publish_status_publishing"));
							mProgressDialog.show();
							SetStatusRequest request = new SetStatusRequest.Builder(
									status).create();

							RMConnectCenter.getInstance(StatusActivity.this)
									.request(request,
											new ResponseListener<SetStatusResponse>() {

												@Override
												public void onRRException(
														RRException exception) {
													mProgressDialog.cancel();
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															mToast.setText(localizationUtil
																	.getString("request_manager_fail_set_status_alert_title"));
															mToast.show();
														}
													});
												}

												@Override
												public void onComplete(
														SetStatusResponse response) {
													mProgressDialog.cancel();
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															mToast.setText(localizationUtil
																	.getString("request_manager_set_status_alert_title"));
															mToast.show();
														}
													});
													StatusActivity.this
															.setResult(STATUS_RESULT);
													StatusActivity.this
															.finish();
												}
											});
						}
					}
				});
	}

	public static class StatusRootLayout extends LinearLayout {

		protected StatusTitleLayout mTitleLayout;
		protected StatusEditLayout mEditLayout;

		public StatusRootLayout(Context context) {
			super(context);
			initView();
		}

		public StatusRootLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView();
		}

		private void initView() {
			setOrientation(LinearLayout.VERTICAL);
			setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			setBackgroundColor(Color.WHITE);
			mTitleLayout = new StatusTitleLayout(getContext());
			mEditLayout = new StatusEditLayout(getContext());
			this.addView(mTitleLayout);
			this.addView(mEditLayout);
		}
	}

	public static class StatusTitleLayout extends LinearLayout {

		protected Button mBackButton;
		protected Button mPublishButton;
		private float mDensity = getResources().getDisplayMetrics().density;
		LocalizationUtil localizationUtil;

		public StatusTitleLayout(Context context) {
			super(context);
			initView();
		}

		public StatusTitleLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView();
		}

		private void initView() {
			localizationUtil = LocalizationUtil.getInstance(getContext());
			setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams titleLayoutParam = new LayoutParams(
					LayoutParams.FILL_PARENT, (int) (44 * mDensity));
			setLayoutParams(titleLayoutParam);

			setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
					getContext(), "topbar"));
			mBackButton = getTitleButton();
			mBackButton.setText(localizationUtil
					.getString("publish_status_button_cancel_button"));

			mPublishButton = getTitleButton();
			mPublishButton.setText(localizationUtil
					.getString("publish_status_button_title"));

			TextView textView = new TextView(getContext());
			LayoutParams textViewLayoutParam = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
			textViewLayoutParam.gravity = Gravity.CENTER;
			textView.setLayoutParams(textViewLayoutParam);
			textView.setText(localizationUtil
					.getString("status_default_label_text"));
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);

			addView(mBackButton);
			addView(textView);
			addView(mPublishButton);
		}

		private Button getTitleButton() {
			final String buttonBgResBaseName = "rm_action_bt";
			LayoutParams buttonLayoutParams = new LayoutParams(
					(int) (65 * mDensity), (int) (34 * mDensity));
			buttonLayoutParams.leftMargin = (int) (7 * mDensity);
			buttonLayoutParams.rightMargin = (int) (7 * mDensity);
			buttonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			Button button = new Button(getContext());
			button.setLayoutParams(buttonLayoutParams);
			button.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
					getContext(), buttonBgResBaseName));
			button.setTextColor(Color.WHITE);
			button.setTextSize(18);
			return button;
		}
	}

	public static class StatusEditLayout extends LinearLayout {
		protected EditText statusEditView;
		protected TextView counterTextView;

		public StatusEditLayout(Context context) {
			super(context);
			initView();
		}

		public StatusEditLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView();
		}

		private void initView() {
			setOrientation(LinearLayout.VERTICAL);
			setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			statusEditView = new EditText(getContext());
			statusEditView.setId(100);
			LayoutParams editViewLayoutParam = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			editViewLayoutParam.weight = 1;
			statusEditView.setLayoutParams(editViewLayoutParam);
			statusEditView.setGravity(Gravity.LEFT | Gravity.TOP);
			statusEditView.setScrollContainer(true);
			statusEditView.setBackgroundDrawable(null);
			statusEditView
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							STATUS_MAX_LENGTH) });
			statusEditView.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (s != null && s.length() <= STATUS_MAX_LENGTH) {
						counterTextView
								.setText(s.length() + "/" + STATUS_MAX_LENGTH);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			counterTextView = new TextView(getContext());
			counterTextView.setGravity(Gravity.RIGHT);
			counterTextView.setText("0/" + STATUS_MAX_LENGTH);

			addView(statusEditView);
			addView(counterTextView);
		}
	}
}

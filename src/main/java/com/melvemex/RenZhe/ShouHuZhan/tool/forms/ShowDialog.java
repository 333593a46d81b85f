/*
 * Stores settings for an Android AlertDialog and builds the dialog inside a Runnable posted to the
 * activity's UI thread. Fields are read when that Runnable runs, not when show is called. The
 * message and input field are added only when present, and each button only when its text is
 * non-null. Pressing either button dismisses the dialog and then runs that button's listener.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Android 提示框的包装。可以在任何线程创建，显示时转到界面线程。
 * 四个参数的构造是单按钮提示框，构造后直接显示。
 */
public class ShowDialog {
	private Activity activity;
	private String title, message;
	private String okText, cancelText;
	private MyEventClickDialog okListener, cancelListener;
	private boolean cancelable = true;
	private EditText et;

	public ShowDialog(Activity activity, String title, String message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	/** 单按钮提示框，直接显示 */
	public ShowDialog(Activity activity, String title, String message, String buttonText) {
		this(activity, title, message);
		okText = buttonText;
		show();
	}

	/** 输入框对话框（在界面线程创建），cancelable 为 false 时不能点外面取消 */
	public ShowDialog(Activity activity, String title, boolean cancelable) {
		this(activity, title, (String) null);
		this.cancelable = cancelable;
		et = new EditText(activity);
	}

	public void setOKButton(String text, MyEventClickDialog l) {
		okText = text;
		okListener = l;
	}

	public void setCancelButton(String text, MyEventClickDialog l) {
		cancelText = text;
		cancelListener = l;
	}

	public EditText getEt() {
		return et;
	}

	/** 显示输入框对话框 */
	public void showEditTextThread() {
		show();
	}

	public void show() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(title);
				if (message != null) {
					builder.setMessage(message);
				}
				if (et != null) {
					builder.setView(et);
				}
				// With false, the back key and taps outside the dialog do not dismiss it, so only
				// a button closes it.
				builder.setCancelable(cancelable);
				if (okText != null) {
					builder.setPositiveButton(okText, click(okListener));
				}
				if (cancelText != null) {
					builder.setNegativeButton(cancelText, click(cancelListener));
				}
				builder.create().show();
			}
		});
	}

	private static DialogInterface.OnClickListener click(final MyEventClickDialog l) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// A null listener still gets the dismiss, so a button with no action simply closes
				// the dialog.
				if (l != null) {
					l.logicListener();
				}
			}
		};
	}
}

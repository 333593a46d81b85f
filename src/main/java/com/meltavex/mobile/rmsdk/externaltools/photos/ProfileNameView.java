/*
 * A TextView for a profile name; its three constructors only forward to TextView.
 */
package com.meltavex.mobile.rmsdk.externaltools.photos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

class ProfileNameView extends TextView {

	public ProfileNameView(Context context) {
		super(context);
	}

	public ProfileNameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProfileNameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Displays username as the text; the last setText call decides what shows.
	 */
	public void init(String username) {
		if (TextUtils.isEmpty(username)) {
			setText("");
		}
		setText(username);
	}

}

package com.meltavex.mobile.rmsdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.config.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This Util is for localization.
 */
public class LocalizationUtil {

	private static final String TAG = LocalizationUtil.class.getSimpleName();

	private static final String DEFAULT_ENCODING = "UTF-8";
	private static final String STRING_RESOURCE_FILE_NAME = "strings.xml";
	private static final String VALUES_PREFIX = "values";

	private Context context;

	private static LocalizationUtil resourceUtil;
	private static HashMap<String, String> currentValues = new HashMap<String, String>();
	private static Locale currentLocale;

	/**
	 * An Activity is replaced by its application context so the long-lived instance does not hold
	 * on to the Activity.
	 */
	private LocalizationUtil(Context context) {
		if (context instanceof Activity) {
			this.context = context.getApplicationContext();
		} else {
			this.context = context;
		}
		currentLocale = context.getResources().getConfiguration().locale;
		loadResources();
	}

	public static synchronized LocalizationUtil getInstance(Context context) {
		if (resourceUtil == null) {
			resourceUtil = new LocalizationUtil(context);
		}
		return resourceUtil;
	}

	/**
	 * 
	 * @param key
	 * @return String resource of key
	 */
	public String getString(String key) {
		Locale locale = context.getResources().getConfiguration().locale;
		if (!locale.equals(currentLocale)) {
			currentLocale = locale;
			loadResources();
		}

		// Returns null for a key absent from the loaded file, and for every key if loading failed
		// before any entry was read.
		return currentValues.get(key);
	}

	private void loadResources() {
		// Clearing first keeps keys from the previous locale out of the new map. If parsing fails
		// partway, only the entries read before the error remain.
		currentValues.clear();
		String language = currentLocale.getLanguage();
		String country = currentLocale.getCountry();
		// Locale zh_CN gives values-zh-rCN. An empty country gives values-zh-r, which moves on to
		// the next fallback unless such a folder holds strings.xml.
		String resourceFolder = VALUES_PREFIX + "-" + language + "-r" + country;
		if (!isFind(resourceFolder)) {
			resourceFolder = VALUES_PREFIX + "-" + language;
		}
		if (!isFind(resourceFolder)) {
			// Plain values is used without a check, so a missing default strings.xml ends in the
			// IOException caught below.
			resourceFolder = VALUES_PREFIX;
		}

		LOGD("[[loadResources]] resourceFolder = " + resourceFolder);
		InputStream is;
		try {
			is = context.getAssets().open(
					resourceFolder + File.separator
							+ STRING_RESOURCE_FILE_NAME);

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(is, DEFAULT_ENCODING);
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("string".equals(nodeName)) {
						// The key is the element's first attribute and the value is its text.
						// nextText advances to the end tag, and a repeated key keeps the last
						// value read.
						currentValues.put(parser.getAttributeValue(0),
								parser.nextText());
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			LOGD("[[loadXml]] Error in parse xml file: " + e.getMessage());

		} catch (IOException e) {
			LOGD("[[loadXml]] Error in parse xml file: " + e.getMessage());
		}
	}

	/**
	 * True only if the folder lists strings.xml directly. A folder that does not exist lists
	 * nothing, and a listing error also counts as not found.
	 */
	private boolean isFind(String path) {
		boolean result = false;
		try {
			String[] paths = context.getAssets().list(path);
			for (String p : paths) {
				if (p.equals(STRING_RESOURCE_FILE_NAME)) {
					result = true;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void LOGD(String message) {
		if (Config.DEBUG) {
			Log.d(TAG, message);
		}
	}
}

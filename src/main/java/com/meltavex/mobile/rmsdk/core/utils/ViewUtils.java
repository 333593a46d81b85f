/*
 * Decodes PNG assets into Bitmaps, Drawables and nine-patch drawables, and combines them into
 * StateListDrawables for button states. Every loader finds the file's folder through
 * getFolderNameForFile. On screens of density 1.5 or higher, that method builds a static map from
 * file name to folder once and reuses it. The state helpers show the selected image when pressed
 * or focused while enabled and the unselected image otherwise; one variant checks a disabled image
 * first.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 从Assets中按屏幕密度选择目录（drawable、drawable-hdpi、drawable-tab）读取图片资源，
 * 并生成Drawable、NinePatchDrawable及按钮状态的StateListDrawable。
 */
public class ViewUtils {

	
	private static final String DRAWABLE_TAB = "drawable-tab";
	
	private static final String DRAWABLE_HIGH_DENSITY = "drawable-hdpi";

	private static final String DRAWABLE_DEFAULT = "drawable";

	private static final int NORMAL_DENSITY = 1;

	/**
	 * Threshold for folder choice. Below 1.5 only drawable is used. At exactly 1.5, drawable and
	 * drawable-hdpi are indexed. Above 1.5, drawable-tab is indexed as well.
	 */
	private static final float HIGH_DENSITY = 1.5f;
	
	
	/**
	 * Accepts names with or without .png, throws on a null name, and returns null when the asset
	 * cannot be opened.
	 */
	public static Bitmap loadBitmapFromAsset(final Context context,final String resName) {
		if (resName == null) {
			throw new RuntimeException("resName MUST not be NULL");
		}
		String formatedName = resName;
		if(!formatedName.endsWith(".png")) {
			formatedName = resName + ".png";
		}
		
		InputStream is = null;
		
		try {
			is = context.getAssets().open(
					getFolderNameForFile(context, formatedName) + File.separator + formatedName);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			//  decode the bitmap in default density.
			opt.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			Rect outPadding  = new Rect();
			// Nine-patch PNGs fill the padding Rect during decoding, but it is discarded and only
			// the bitmap is returned.
			Bitmap bm = BitmapFactory.decodeStream(is,outPadding, opt);
			return bm;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	/**
	 * A null resName throws NullPointerException at endsWith here, before loadBitmapFromAsset's
	 * own null check is reached.
	 */
	public static Drawable loadDrawableFromAsset(Context context, String resName) {
		String formatedName = resName;
		if(!formatedName.endsWith(".png")) {
			formatedName = resName + ".png";
		}
		Bitmap bt = loadBitmapFromAsset(context, formatedName);
		if (null != bt) {
			BitmapDrawable drawable = new BitmapDrawable(bt);
			return drawable;
		}
		
		return null;
	}

	public static NinePatchDrawable loadNinePatchDrawableFromAsset(
			final Context context,final String resName
			) {
		// Rejects empty names as well as null, unlike loadBitmapFromAsset.
		if (TextUtils.isEmpty(resName)) {
			throw new RuntimeException("resName MUST not be NULL");
		}
		InputStream is = null;
		try {
			String formatedName = resName;
			// Both btn and btn.9.png open btn.9.png, but btn.png becomes btn.png.9.png.
			if (!formatedName.endsWith(".9.png")) {
				formatedName = resName + ".9.png";
			}
			is = context.getAssets().open(getFolderNameForFile(context, formatedName) + File.separator + formatedName);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// Holds the compiled nine-patch data embedded in the PNG; for a PNG without it, this
			// is null.
			byte[] chunk = bitmap.getNinePatchChunk();
			NinePatchDrawable output = new NinePatchDrawable(bitmap , chunk , new Rect() , null);
			return output;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static StateListDrawable loadNinePatchStateButton(
			final Context context,final String baseName) {
		// StateListDrawable picks the first entry whose state set matches. EMPTY_STATE_SET matches
		// every state, so it must be added last.
		StateListDrawable stateListDrawable = new StateListDrawable();
		// Expects baseName_selected.9.png and baseName_unselected.9.png in the assets; a missing
		// file leaves null for its states.
		NinePatchDrawable selectedDrawable = loadNinePatchDrawableFromAsset(
				context,
				baseName + STATE_DRAWABLE_SELECTED_SUFFIX);
		NinePatchDrawable unSelectedDrawable = loadNinePatchDrawableFromAsset(
				context,
				baseName + STATE_DRAWABLE_UNSELECTED_SUFFIX);

		// A pressed or focused view shows the selected image only while enabled; focused without
		// enabled falls through to the unselected entry.
		stateListDrawable.addState(ViewState.PRESSED_ENABLED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.ENABLED_FOCUSED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.FOCUSED_STATE_SET, unSelectedDrawable);
		stateListDrawable.addState(ViewState.EMPTY_STATE_SET, unSelectedDrawable);

		return stateListDrawable;
	}

	public static StateListDrawable loadStateButton(
			final Context context,
			final String baseName) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		// The name already ends in .png, so loadDrawableFromAsset adds no second extension.
		Drawable selectedDrawable = loadDrawableFromAsset(
				context,
				baseName + "_selected.png");
		Drawable unSelectedDrawable = loadDrawableFromAsset(
				context,
				baseName + "_unselected.png");

		stateListDrawable.addState(ViewState.PRESSED_ENABLED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.ENABLED_FOCUSED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.FOCUSED_STATE_SET, unSelectedDrawable);
		stateListDrawable.addState(ViewState.EMPTY_STATE_SET, unSelectedDrawable);

		return stateListDrawable;
	}

	public static StateListDrawable loadStateButtonWithDisableState(
			final Context context,
			final String baseName) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable selectedDrawable = loadDrawableFromAsset(context, baseName
				+ "_selected.png");
		Drawable unSelectedDrawable = loadDrawableFromAsset(context, baseName
				+ "_unselected.png");
		Drawable disableDrawable = loadDrawableFromAsset(context, baseName
				+ "_disable.png");

		// Added first so a disabled button shows this image even when pressed or focused. Enabled
		// views skip it because the set requires the enabled state to be absent.
		stateListDrawable.addState(ViewState.DISABLE_SET, disableDrawable);
		stateListDrawable.addState(ViewState.PRESSED_ENABLED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.ENABLED_FOCUSED_STATE_SET,
				selectedDrawable);
		stateListDrawable.addState(ViewState.FOCUSED_STATE_SET, unSelectedDrawable);
		stateListDrawable.addState(ViewState.EMPTY_STATE_SET, unSelectedDrawable);

		return stateListDrawable;
	}

	/**
	 * Density 1.0 returns drawable without reading any folder. Density 2.0 lists drawable,
	 * drawable-hdpi and drawable-tab in that order, so a name present in several folders maps to
	 * the last one: a.png in both drawable and drawable-tab resolves to drawable-tab. A name found
	 * in no folder returns null, and the caller then opens a path beginning with null.
	 */
	private static String getFolderNameForFile(final Context context, final String fileName) {
		String result = "";
		float density = context.getResources().getDisplayMetrics().density;
		if (density < HIGH_DENSITY) {
			//1    160dpi (mdpi)
			result = DRAWABLE_DEFAULT;
		} else {
			// Built on the first high-density call from the density seen then, and never rebuilt.
			// A folder that fails to list is skipped.
			if (folderStructure == null) {
				folderStructure = new HashMap<String, String>();
				String[] paths;
				if (density > HIGH_DENSITY) {
					paths = new String[] {DRAWABLE_DEFAULT, DRAWABLE_HIGH_DENSITY, DRAWABLE_TAB};
				} else {
					//	1.5倍密度只读取drawable和drawable-hdpi目录。
					paths = new String[] {DRAWABLE_DEFAULT, DRAWABLE_HIGH_DENSITY};
				}

				for (String path : paths) {
					String[] names;
					try {
						names = context.getAssets().list(path);
					} catch (IOException e) {
						continue;
					}
					for (String name : names) {
						folderStructure.put(name, path);
					}
				}

			}
			result = folderStructure.get(fileName);
		}
		return result;
	}

	/**
	 * Cache from file name to asset folder; stays null until the first lookup at density 1.5 or
	 * higher.
	 */
	private static Map<String, String> folderStructure;

	private static final String STATE_DRAWABLE_SELECTED_SUFFIX = "_selected.9.png";
	private static final String STATE_DRAWABLE_UNSELECTED_SUFFIX = "_unselected.9.png";

	/**
	 * Extends View only to reach its protected state-set constants; the constructor exists just to
	 * satisfy the superclass.
	 */
	static final class ViewState extends View {

		public static final int[] PRESSED_ENABLED_STATE_SET = View.PRESSED_ENABLED_STATE_SET;
		public static final int[] ENABLED_FOCUSED_STATE_SET = View.ENABLED_FOCUSED_STATE_SET;
		public static final int[] FOCUSED_STATE_SET = View.FOCUSED_STATE_SET;
		public static final int[] EMPTY_STATE_SET = View.EMPTY_STATE_SET;
		/**
		 * A negated attribute id matches when that state is absent, so this set matches any view
		 * that is not enabled.
		 */
		public static final int[] DISABLE_SET = {-android.R.attr.state_enabled};

		@SuppressWarnings("unused")
		public ViewState(Context context) {
			super(context);
		}

	}
}

/*
 * Shows a user's profile photo as the view's background, backed by a private file cache and a
 * per-user preferences file. init sets up the preferences, the main-thread Handler and a progress
 * bar, then either posts the cached bitmap or starts loadRecentPhoto. loadRecentPhoto downloads on
 * a worker thread, rewrites the cache file and preferences, and posts the UI update back through
 * the handler. profilePhoto is shared between init, the worker thread and the posted runnables.
 */
package com.meltavex.mobile.rmsdk.externaltools.photos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ProfilePhotoView extends LinearLayout {
  private static final String LOG_TAG = ProfilePhotoView.class.getSimpleName();

  private static final String PROFILE_URL = "profile_url";
  private static final String CRAETE_TIME = "create_time";
  private static final String RENREN_SDK_PROFILE_PHOTO =
      "renren_sdk_profile_photo_";
  /**
   * The user id is appended to this prefix to form the download URL; the renren.avatar.url system
   * property can replace the prefix.
   */
  private static final String IMG_URL_PREFIX = System.getProperty("renren.avatar.url",
      "http://ic.m.meltavex.com/gn?op=resize&w=50&h=50&p=");

  private long uid;
  private Handler handler;
  /**
   * Opened per user id in init; holds the cached file name and the time it was stored.
   */
  private SharedPreferences sp;

  private Context mContext;
  private Bitmap profilePhoto;
  private ProgressBar progressBar;

  public ProfilePhotoView(Context context) {
    super(context);
    this.mContext = context;
  }

  public ProfilePhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
  }

  /**
   * Must run before the view is used, on a thread with a Looper, because the Handler created here
   * is bound to the calling thread and every later UI change is posted to it.
   */
  public void init(long uid) {
    sp =
        mContext.getSharedPreferences(RENREN_SDK_PROFILE_PHOTO + uid,
            Context.MODE_PRIVATE);
    this.uid = uid;
    handler = new Handler();

    progressBar = new ProgressBar(getContext());
    progressBar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.FILL_PARENT));
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setPadding(5, 5, 5, 5);

    // A missing timestamp reads as 0, which forces a download even when a cached file exists.
    long time = sp.getLong(CRAETE_TIME, 0L);
    profilePhoto = loadFromCache();
    // the cached photo is used for up to one week
    if (time != 0L && 604800000L + time > System.currentTimeMillis()
        && profilePhoto != null) {
      handler.post(new Runnable() {
        public void run() {
          setBackgroundDrawable(new BitmapDrawable(profilePhoto));
          removeAllViews();
        }
      });
    } else {
      // The progress bar stays as the only child until a posted runnable calls removeAllViews.
      addView(progressBar);
      loadRecentPhoto();
    }

    // A tap skips the age check and always downloads again, showing the progress bar in the
    // meantime.
    setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        removeAllViews();
        ProfilePhotoView.this.addView(progressBar);
        loadRecentPhoto();
      }
    });
  }

  /**
   * The network fetch runs on a new thread, so UI changes from here go through handler.
   */
  private void loadRecentPhoto() {
    new Thread() {
      public void run() {
        byte[] data = null;
        try {
          data = RMConnectCenter.getInstance(mContext).getResource(byte[].class,
              IMG_URL_PREFIX + uid, "GET", null);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (data != null) {
          profilePhoto = BitmapFactory.decodeByteArray(data, 0, data.length);
          String filename = "profile_" + uid + ".jpg";

          FileOutputStream fos = null;
          try {
            fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(data);
            fos.close();
          } catch (FileNotFoundException e) {
            Log.i(LOG_TAG, e.getMessage());
          } catch (IOException e) {
            Log.i(LOG_TAG, "Error in saving profile photo cache.");
          }

          // The time and file name are stored together so the next init finds a fresh entry;
          // commit writes synchronously, which happens here on the worker thread.
          SharedPreferences.Editor editor = sp.edit();
          editor.putLong(CRAETE_TIME, System.currentTimeMillis());
          editor.putString(PROFILE_URL, filename);
          editor.commit();

          Log.i(LOG_TAG, "Success loading profile photo from Internet.");
          handler.post(new Runnable() {
            public void run() {
              setBackgroundDrawable(new BitmapDrawable(profilePhoto));
              removeAllViews();
            }
          });
        } else {
          // profilePhoto still holds what init read from the cache, so an expired photo is shown
          // rather than nothing.
          if (profilePhoto != null) {
            handler.post(new Runnable() {
              public void run() {
                setBackgroundDrawable(new BitmapDrawable(profilePhoto));
                removeAllViews();
              }
            });
          } else {
            handler.post(new Runnable() {
              public void run() {
                String message =
                    LocalizationUtil.getInstance(mContext).getString(
                        "profile_photo_load_failure");
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                removeAllViews();
              }
            });
          }
        }
      }
    }.start();
  }

  /**
   * Returns null when no file name is recorded, the file is missing or decoding fails; an opened
   * stream is closed in the finally block.
   */
  private Bitmap loadFromCache() {
    Bitmap bitmap = null;
    String filename = sp.getString(PROFILE_URL, null);
    if (filename != null) {
      FileInputStream fis = null;
      try {
        fis = mContext.openFileInput(filename);
        bitmap = BitmapFactory.decodeStream(fis);
      } catch (FileNotFoundException e) {
        Log.i(LOG_TAG, "The cached profile photo is not exist.");
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            Log.i(LOG_TAG, e.getMessage());
          }
        }
      }
    }

    return bitmap;
  }
}

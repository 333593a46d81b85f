/*
 * Shows a photo with its thumbnail, a caption field and the current account, and uploads the photo
 * through RMConnectCenter. Callers launch it with start, which packs file, thumbnail, caption and
 * URL into intent extras that onCreate reads back; the UI is built only once a login exists,
 * either at once or from the login listener. Submitting sends an UploadBinPhotoRequest
 * asynchronously and finishes the activity straight away; the response listener reports through
 * the main-thread handler, which shows a toast or a failure dialog offering a retry via start.
 * Each outcome, including cancel and back, is also posted to a statistics endpoint with a
 * signature from getParamsString and getSig.
 */
package com.meltavex.mobile.rmsdk.externaltools.photos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.photos.UploadBinPhotoRequest;
import com.meltavex.mobile.rmsdk.photos.UploadBinPhotoResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.Vector;

/**
 * This activity will give user a chance to choose a Renren account, type in a
 * caption, and send this photo to Renren!
 * 
 */
public class UploadPhotoActivity extends Activity {
  /**
   * Values of msg.what dispatched by handler.
   */
  private static final int DATA_COMPLETE = 65535;
  private static final int DATA_ERROR = 65534;
  private static final int DATA_FAULT = 65533;

  /**
   * Bundle key for the exception text carried in a DATA_ERROR message.
   */
  private static final String ERROR_MSG = "error_message";

  // the RMConnectCenter of SDK
  private RMConnectCenter center;
  private LocalizationUtil localizationUtil;

  /**
   * Image shown as the preview; it falls back to file when no separate thumbnail extra is given.
   */
  private File mFileShow;

  PhotoUploadView view;

  String url;

  String caption;

  File file;

  /**
   * Created in onCreate when a file extra is present; the submit listener sets the caption on it
   * and creates the request.
   */
  UploadBinPhotoRequest.Builder builder;

  /**
   * Statistics endpoint, replaceable through the renren.stat.url system property.
   */
  private String staticUrl = System.getProperty("renren.stat.url", "http://api.m.meltavex.com/api");
  /**
   * Sent as the result parameter of the statistics call by onFinish.
   */
  private int CODE_SUCCESS = 1;
  private int CODE_FAIL = 0;
  private int CODE_CANCEL = 2;
  /**
   * apiKey goes into the statistics parameters and secretKey signs them; no signature is added
   * when secretKey is empty.
   */
  private String apiKey = "YOUR_API_KEY";
  private String secretKey = "YOUR_SECRET_KEY";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is set, which initComponents does
    // later.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    // Landscape passes 0 to PhotoUploadView, every other orientation 1.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      view = new PhotoUploadView(this, 0);
    } else {
      view = new PhotoUploadView(this, 1);
    }

    center = RMConnectCenter.getInstance(this);
    localizationUtil = LocalizationUtil.getInstance(this);

    // Puts a caption typed before a configuration change back into the new view; a caption from
    // the intent, applied later in initComponents, replaces it.
    if (savedInstanceState != null)
      onRestoreInstanceState(savedInstanceState);
    // get user details and intents details
    Intent intent = getIntent();

    file = (File) intent.getSerializableExtra("file");

    if (intent.hasExtra("fileshow")) {
      mFileShow = (File) intent.getSerializableExtra("fileshow");
    } else {
      mFileShow = file;
    }

    if (intent.hasExtra("caption")) {
      caption = intent.getStringExtra("caption");
    }

    if (intent.hasExtra("url")) {
      url = intent.getStringExtra("url");
    }

    if (file != null) {
      // Build a UploadBinPhotoRequest from the file
      builder = new UploadBinPhotoRequest.Builder(file);
    }

    // The UI appears only after a successful login; cancelling the login closes the activity.
    if (!center.hasLogin()) {
      center.setLoginListener(new RMConnectCenter.LoginListener() {
        public void onLoginSuccess() {
          initComponents();
        }

        public void onLoginCanceled() {
          finish();
        }
      });
      center.login(this);
    } else {
      initComponents();
    }
  }

  /**
   * Runs from onCreate or from the login callback, after which view is the content view.
   */
  private void initComponents() {
    setContentView(view);

    view.profileNameView.init(center.getUsername());
    view.profilePhotoView.init(center.getUserId());

    // Intent captions are cut to 140 characters: a 150-character caption keeps its first 140, the
    // counter reads 140/140 and the cursor sits at the end.
    if (caption != null) {
      int length = caption.length();
      if (length > 140) {
        caption = caption.substring(0, 140);
        length = caption.length();
      }
      view.photoCaptionValue.setText(caption);
      view.photoCaptionValue.setSelection(length);
      view.photoCaptionCounter.setText(length + "/140");
    }

    view.photoCaptionValue.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        // The counter only reports the length; the 140 limit on typed text is applied at submit.
        view.photoCaptionCounter.setText(s.length() + "/140");
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // A missing thumbnail file leaves bitmap null, so the image view is cleared.
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeStream(new FileInputStream(mFileShow));
    } catch (FileNotFoundException e) {
      logger("exception in setting thumbnail: " + e.getMessage());
    }

    view.photoImageView.setImageBitmap(bitmap);

    view.submit.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The URL is cut to 140 characters, the caption gets the room left, then the URL is
        // appended. Example: a 40-character URL and a 120-character caption give a 100-character
        // caption plus the URL, 140 in total; a URL of 140 or more empties the caption so only the
        // URL is sent. An empty typed caption skips setCaption, so the URL is not sent either.
        String photoCaption = view.photoCaptionValue.getText().toString();
        int urlLength = (url == null) ? 0 : url.length();
        if (urlLength > 140) {
          url = url.substring(0, 140);
        }

        if (!TextUtils.isEmpty(photoCaption)) {
          int captionLength = 140 - urlLength;

          if (captionLength <= 0) {
            photoCaption = "";
          } else {
            if (photoCaption.length() > captionLength) {
              photoCaption = photoCaption.substring(0, captionLength);
            }
          }
          if (url != null)
            photoCaption += url;
          builder.setCaption(photoCaption);
        }

        // The request completes asynchronously while the activity finishes right after sending it,
        // so results surface through handler and onFinish instead of this screen.
        RMConnectCenter.getInstance(UploadPhotoActivity.this).request(
            builder.create(), new ResponseListener<UploadBinPhotoResponse>() {
              @Override
              public void onRRException(RRException e) {
                // The error bundle carries everything start needs to reopen this screen for a
                // retry, using the caption as currently typed.
                if (e != null) {
                  Message message = new Message();
                  Bundle bundle = new Bundle();

                  bundle.putString(ERROR_MSG, e.getMessage());
                  bundle.putString("caption", view.photoCaptionValue.getText()
                      .toString());
                  if (url != null)
                    bundle.putString("url", url);
                  bundle.putSerializable("file", file);
                  bundle.putSerializable("fileshow", mFileShow);

                  message.what = DATA_ERROR;
                  message.setData(bundle);
                  handler.sendMessage(message);
                  logger("exception in uploading photo: " + e.getMessage());
                }
                // The statistics call is made even when the exception is null.
                onFinish(CODE_FAIL);
              }

              @Override
              public void onComplete(UploadBinPhotoResponse response) {
                if (response != null) {
                  handler.sendEmptyMessage(DATA_COMPLETE);
                  logger("sucess uploading photo! \n" + response);
                }
                // A success is logged to statistics even when the response is null.
                onFinish(CODE_SUCCESS);
              }
            });
        finish();
      }
    });

    view.cancel.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();
        // Cancel closes the screen and records a cancel result.
        onFinish(CODE_CANCEL);
      }
    });

    // Switching account logs out and starts a new login; on success only the photo view is
    // re-initialised for the new user id, and cancelling closes the activity.
    view.changeUser.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        center.logout();
        center.setLoginListener(new RMConnectCenter.LoginListener() {
          @Override
          public void onLoginSuccess() {
            view.profilePhotoView.init(center.getUserId());
          }

          @Override
          public void onLoginCanceled() {
            finish();
          }
        });
        center.login(UploadPhotoActivity.this);
      }
    });
  }

  /**
   * Created with the activity on the main thread, so UI work from listener callbacks runs there
   * whatever thread sends the message.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      String errorMsg;

      // DATA_ERROR and DATA_FAULT both open the failure dialog with the retry data from the
      // message bundle; DATA_COMPLETE shows a success toast.
      switch (msg.what) {
      case DATA_ERROR:
        Bundle error = msg.getData();
        errorMsg = error.getString(ERROR_MSG);
        if (error != null || !"".equals(error)) {
          errorMsg = localizationUtil.getString("request_manager_fail_photo_upload_alert_title");
        }
        File reFile = (File) error.getSerializable("file");
        File reFileShow = (File) error.getSerializable("fileshow");
        String reCaption = error.getString("caption");
        String reUrl = error.getString("url");

        showFailureDialog(errorMsg, reFile, reFileShow, reCaption, reUrl);
        break;

      case DATA_COMPLETE:
        showTip(localizationUtil
            .getString("request_manager_photo_upload_alert_title"));
        break;

      case DATA_FAULT:
        Bundle fault = msg.getData();
        errorMsg = fault.getString(ERROR_MSG);
        if (fault != null || !"".equals(fault)) {
          errorMsg = localizationUtil
              .getString("request_manager_fail_photo_upload_alert_title");
        }
        File reFile1 = (File) fault.getSerializable("file");
        File reFileShow1 = (File) fault.getSerializable("fileshow");
        String reCaption1 = fault.getString("caption");
        String reUrl1 = fault.getString("url");

        showFailureDialog(errorMsg, reFile1, reFileShow1, reCaption1, reUrl1);
        break;
      }
    }
  };

  /**
   * Builds the sdkLog parameters on the calling thread and posts them from a new thread; the
   * response body is read and dropped, and exceptions are caught so a failed statistics call does
   * not interrupt the caller.
   */
  private void onFinish(int statisticCase) {
    // 异步向api发送统计数据
    try {
      Bundle params = new Bundle();
      params.putString("api_key", apiKey);
      params.putString("method", "phoneclient.sdkLog");
      // call_id and date both take the current time in milliseconds.
      params.putString("call_id", String.valueOf(System.currentTimeMillis()));
      params.putString("v", "1.0");
      params.putString("date", String.valueOf(System.currentTimeMillis()));
      params.putString("app", center.getApiKey());
      params.putString("uid", String.valueOf(center.getUserId()));
      params.putString("result", String.valueOf(statisticCase));
      params.putString("fn", "100");
      params.putString("pf", "a");
      params.putString("ver", "1.0.0");

      new Thread() {
        public void run() {
          try {
            HttpURLConnection conn =
                (HttpURLConnection) new URL(staticUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            String upload = getParamsString(params);
            conn.getOutputStream().write(upload.getBytes("UTF-8"));

            // Non-200 responses are drained from the error stream instead.
            InputStream is = null;
            if (conn.getResponseCode() == 200) {
              is = conn.getInputStream();
            } else {
              is = conn.getErrorStream();
            }
            read(is);
          } catch (Exception e) {

          }
        }
      }.start();
    } catch (Exception e) {
    }
  }

  /**
   * Only the caption text is restored, with the cursor placed after it; onCreate calls this
   * directly as well as the framework.
   */
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    if (view != null) {
      if (view.photoCaptionValue != null) {
        String content = savedInstanceState.getString("content");
        if (content != null) {
          view.photoCaptionValue.setText(content);
          view.photoCaptionValue.setSelection(content.length());
        }
      }
    }
    super.onRestoreInstanceState(savedInstanceState);
  }

  protected void onSaveInstanceState(Bundle outState) {
    if (view != null) {
      if (view.photoCaptionValue != null) {
        String content = view.photoCaptionValue.getText().toString();
        outState.putString("content", content);
      }
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back records a cancel before the default handling closes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onFinish(CODE_CANCEL);
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Joins all lines with no separator and closes the stream; onFinish uses it only to consume the
   * response.
   */
  private static String read(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder();
    BufferedReader r = new BufferedReader(new InputStreamReader(in), 1000);
    for (String line = r.readLine(); line != null; line = r.readLine()) {
      sb.append(line);
    }
    in.close();
    return sb.toString();
  }

  /**
   * Produces a form body of key=encoded value& for each entry in Bundle key order, then appends
   * sig. The signature uses raw values cut to 50 characters, so a 60-character value contributes
   * only its first 50. With an empty secretKey no sig is added and the body ends in '&'.
   */
  private String getParamsString(Bundle data) {
    Set<String> keys = data.keySet();
    StringBuilder sb = new StringBuilder();
    Vector<String> vecSig = new Vector<String>();

    for (String key : keys) {
      String val = data.getString(key);

      sb.append(key).append('=').append(URLEncoder.encode(val)).append('&');

      if (val.length() > 50) {
        val = val.substring(0, 50);
      }
      vecSig.add(key + '=' + val);
    }

    String[] ss = new String[vecSig.size()];
    vecSig.copyInto(ss);
    if (this.secretKey.length() != 0)
      sb.append("sig=").append(getSig(ss, this.secretKey));
    String s = sb.toString();
    return s;
  }

  /**
   * Sorts the key=value strings ascending in place with a bubble sort, joins them with no
   * separator, appends the secret and hashes the result, so Bundle key order does not change the
   * signature. Example: v=1.0 and api_key=k become api_key=kv=1.0 followed by the secret.
   */
  private static String getSig(String[] ss, String secretKey) {
    for (int i = 0; i < ss.length; i++) {
      for (int j = ss.length - 1; j > i; j--) {
        if (ss[j].compareTo(ss[j - 1]) < 0) {
          String temp = ss[j];
          ss[j] = ss[j - 1];
          ss[j - 1] = temp;
        }
      }
    }

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ss.length; i++) {
      sb.append(ss[i]);
    }
    sb.append(secretKey);

    return toMD5(sb.toString());
  }

  /**
   * Returns the MD5 hex digest of the UTF-8 bytes of the string.
   */
  private static String toMD5(String s) {
    if (s != null) {
      try {
        byte[] btInput = s.getBytes("UTF-8");
        return encrypt(btInput);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Returns the digest as lowercase hex, two characters per byte, or null when MD5 is unavailable.
   */
  private static synchronized String encrypt(byte[] obj) {
    try {
      final MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(obj);
      byte[] md5Bytes = md5.digest();
      StringBuilder hexValue = new StringBuilder();
      for (int i = 0; i < md5Bytes.length; i++) {
        // ORing in 0xffffff00 makes toHexString return eight digits, so substring(6) keeps exactly
        // two and retains a leading zero: byte 0x0a gives ffffff0a, kept as 0a.
        int val = (md5Bytes[i]) & 0xff | 0xffffff00;
        hexValue.append(Integer.toHexString(val).substring(6));
      }
      return hexValue.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * @param message
   *          the upload failure message.
   * @param file
   *          the photo file to retry with
   * @param mFileShow
   *          the photo thumbnail to retry with
   * @param caption
   *          the caption to retry with
   * @param url
   *          the url to retry with
   */
  private void showFailureDialog(String message, final File file,
      final File mFileShow, final String caption, final String url) {
    // The dialog is built on the application context and the activity has finished by the time
    // upload results arrive, so the window type is set to an overlay type, or a system alert
    // before API 26, for it to be shown without an activity window.
    AlertDialog dialog = new AlertDialog.Builder(getApplicationContext())
        .setMessage(message)
        .setPositiveButton(localizationUtil
            .getString("request_manager_fail_photo_upload_alert_other_title"),
            new DialogInterface.OnClickListener() {
              // Retry relaunches this activity with the original file, thumbnail, typed caption
              // and URL.
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // try again
                UploadPhotoActivity.start(UploadPhotoActivity.this, file,
                    mFileShow, caption, url);
                dialog.dismiss();
              }

            })
        .setNegativeButton(
            localizationUtil
                .getString("request_manager_fail_photo_upload_alert_cancel_button_title"),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            }).create();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    } else {
      dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }
    dialog.show();
  }

  /**
   * show toast to user
   * 
   * @param tip
   *          the text to show
   */
  private void showTip(String tip) {
    Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
  }

  private void logger(String message) {
    Log.i(this.getClass().getSimpleName(), message);
  }

  /**
   * Forwards results to RMConnectCenter so a login started from this activity can complete; center
   * is fetched here if it is still null.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (center == null) {
      center = RMConnectCenter.getInstance(this);
    }
    center.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Start the Publish Photo activity.
   * 
   * @param activity
   *          the calling Activity
   * @param file
   *          the photo file.
   * @param fileShow
   *          the photo thumbnail
   * @param caption
   *          the photo caption optional.
   * @param url
   *          the url that wants to be shared optional
   * 
   */
  public static void start(Activity activity, File file, File fileShow,
      String caption, String url) {
    // A null file only shows a toast and launches nothing.
    if (file == null) {
      String message = LocalizationUtil.getInstance(activity).getString(
          "publish_photo_file_not_null");
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    } else {
      // fileShow defaults to file, so the fileshow extra that onCreate checks is always present.
      if (fileShow == null) {
        fileShow = file;
      }
      Intent intent = new Intent(activity, UploadPhotoActivity.class);
      intent.putExtra("file", file);
      if (fileShow != null) {
        intent.putExtra("fileshow", fileShow);
      }

      if (caption != null) {
        intent.putExtra("caption", caption);
      }

      if (url != null) {
        intent.putExtra("url", url);
      }
      activity.startActivity(intent);
    }
  }
}

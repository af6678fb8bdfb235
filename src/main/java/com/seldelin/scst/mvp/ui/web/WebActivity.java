/*
 * Hosts a web page in a WebView and bridges it to native features: the page talks to the app
 * through the AndroidForJs object exposed to JavaScript as "app", which triggers contact picking,
 * photo capture or selection, hint text in the title bar and a payment check. Setup happens once
 * in initData, which wires the title bar and then configures the WebView, its clients and the
 * bridge listeners before loading the "url" extra. Native screens are started for a result, and
 * onActivityResult routes each result by request code back into the page, through bridge
 * callbacks, JavaScript calls or the pending file-chooser callback. photoPath, fileChooserCallback
 * and photoPicker carry state between starting a flow and handling its result.
 */
package com.seldelin.scst.mvp.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.common.hybrid.AndroidForJs;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.scst.util.permission.PermissionManager;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.ConditionView;

import app.api.AccountApi;

import app.presenter.PayPwdPresenter;

import app.util.AppUiUtils;
import app.util.CommonUtils;
import app.util.FileUtils2;
import app.util.StringUtils;
import app.util.ToastHelper;

import base.BasePresenter2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import dialog.PhotoPicker;

import network.AppComponent;

import callback.PermissionCallback;

import scheduler.UiSchedulers;

import io.reactivex.functions.Consumer;

import java.io.File;

public class WebActivity extends BaseActivity implements ConditionView {

  /**
   * Request code for the contact picker started in pickContact.
   */
  private final int contactRequestCode = 156;

  @BindView(R.id.title_bar)
  TitleBarView titleBarView;

  @BindView(R.id.webview)
  WebView webView;

  /**
   * Pending WebView file-chooser callback, stored by onShowFileChooser and completed and cleared
   * in onActivityResult or handleFileChooserResult, so each chooser request gets exactly one
   * answer.
   */
  private ValueCallback<Uri[]> fileChooserCallback;
  private ValueCallback<Uri> uriCallback;
  private PhotoPicker photoPicker;
  /**
   * Absolute path of the file the camera is asked to write; set in takePhoto before the camera
   * starts and read back when result 10000 arrives.
   */
  private String photoPath;
  private String filePath;
  @BindView(R.id.wbContainer)
  FrameLayout container;
  /**
   * Text last sent by the page through showHintDialog.
   */
  private String hintText;
  private AndroidForJs jsBridge;
  String url;

  private void cancelUpload() {
    ToastHelper.showToast("取消上传");
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initTitleBarListeners();
    initWebView();
  }

  @Override
  public void clearConditions() {

  }

  @Override
  public void resetConditions() {

  }

  /**
   * Emits the path, converts it to a Uri and passes it to the consumer; because map follows
   * observeOn, both the conversion and the consumer run on the main-thread scheduler, and only the
   * emission is subscribed on the io scheduler.
   */
  private void subscribeUri(String filePath, Consumer<Uri> consumer) {
    Observable.just(filePath)
        .subscribeOn(Schedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .map(FileUtils2::getUriFromPath)
        .subscribe(consumer);
  }

  private void initTitleBarListeners() {
    titleBarView.setOnLeftBtnClickListener(this::onTitleBackClick);

    titleBarView.setOnRightTextClickListener(WebActivity::onRightTextClick);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView() {
    WebSettings webSettings = webView.getSettings();
    // JavaScript must be on for the "app" bridge and the javascript: calls made by this activity
    // to work.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setAllowFileAccess(true);
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setGeolocationEnabled(true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    jsBridge = new AndroidForJs(this, webView);
    // The bridge becomes visible to page scripts as window.app, so every listener set below is
    // reachable from the page.
    webView.addJavascriptInterface(jsBridge, "app");
    jsBridge.setOnSetHtmlTitleListener(this::postHtmlTitle);
    jsBridge.setOnGetPhoneContactListener(new AndroidForJs.OnGetPhoneContactListener() {
      @Override
      public void getContacts() {
        // Bridge calls can arrive off the UI thread, so the permission request and picker are
        // posted to it.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            launchContactPicker(WebActivity.this);
          }
        });
      }
    });
    // Besides storing the hint text, these handlers show it as the title bar's right text and, on
    // openUrl, rebind that text so a tap opens the given url in a new WebActivity.
    jsBridge.setOnShowHintDialogListener(new AndroidForJs.OnShowHintDialogListener() {
      @Override
      public void showHintDialog(String text) {
        setHintText(WebActivity.this, text);
        titleBarView.post(new Runnable() {
          @Override
          public void run() {
            titleBarView.setTitleRightStr(text);
            titleBarView.setRightTextVisibility(View.VISIBLE);
          }
        });

      }

      @Override
      public void openUrl(String url) {
        titleBarView.post(new Runnable() {
          @Override
          public void run() {
            titleBarView.setOnRightTextClickListener((View v) -> {
              startWebPage(url, v);
            });
          }

          private void startWebPage(String url, View v) {
            AppUiUtils.startWebActivity(WebActivity.this, WebActivity.class, url);
          }
        });
      }
    });


    jsBridge.setmOnSelectPhotoListener(new AndroidForJs.OnSelectPhotoListener() {
      @Override
      public void selectPhotoPath() {
        // showPhotoPicker must run before takePhoto, which dismisses the picker it creates.
        runOnUiThread(WebActivity.this::showPhotoPicker);
      }
    });
    jsBridge.setOnGoQrCodePayListener(this::startPay);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
          String oldTitle = view.getTitle();
          if (StringUtils.isNotEmpty(oldTitle) && (!StringUtils.startsWithDigit(oldTitle))) {
            titleBarView.setTitleText(oldTitle);
          }
        } else {
          titleBarView.setTitleText(title);
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.indexOf("tel:") == 0) {
          Uri uri = Uri.parse(url.replace("/", ""));
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(uri);
          startActivity(intent);
          return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          Uri uri = Uri.parse(url);
          intent.setData(uri);
          startActivity(intent);
          return true;
        }
        return false;
      }
    });

    ChromeClient chromeClient = new ChromeClient();
    webView.setWebChromeClient(chromeClient);


    // The url is kept in a field and loaded only when the extra is non-empty, so an activity
    // started without one shows a blank page.
    url = getIntent().getStringExtra("url");
    if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
      titleBarView.setTitleText(getIntent().getStringExtra("title"));
    }
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
    Log.e("XMM", this + " url=" + url);
  }

  private static void onRightTextClick(View view) {
  }

  private void onTitleBackClick(View view) {

    // The page is asked to run its closeWindow function before the native back handling, which
    // either steps back in the page history or finishes the activity.
    webView.loadUrl("javascript:closeWindow()");
    onBackPressed();
  }

  private void setHtmlTitleText(String title) {
    titleBarView.setTitleText(title);
  }

  static void setHintText(WebActivity activity, String hintText) {
    activity.hintText = hintText;
  }


  /**
   * Bridge title updates are posted to the title bar, so they are applied on the UI thread.
   */
  private void postHtmlTitle(String title) {
    titleBarView.post(() -> this.setHtmlTitleText(title));
  }


  private class ChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(
        WebView webView, ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
      // The callback is stored before the chooser starts; returning true tells the WebView the
      // request is being handled and the callback will be answered.
      WebActivity.this.setFileCallback(WebActivity.this, filePathCallback);
      launchImageChooser(WebActivity.this);
      return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      // The user's choice is passed to the callback with retain set to false, so the permission is
      // not remembered and the prompt shows again for the next request.
      new AlertDialog.Builder(WebActivity.this)
          .setMessage(origin + " 请求获取您的位置信息")
          .setPositiveButton("允许", (d, w) -> callback.invoke(origin, true, false))
          .setNegativeButton("拒绝", (d, w) -> callback.invoke(origin, false, false))
          .setCancelable(false)
          .show();
      super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
  }

  static void setPhotoPath(WebActivity activity, String photoPath) {
    activity.photoPath = photoPath;
  }

  static void setFileCallback(WebActivity activity, ValueCallback callback) {
    activity.fileChooserCallback = callback;
  }

  /**
   * A new presenter is created for each payment request, with this activity as its view; that is
   * why the activity implements ConditionView.
   */
  private void startPay() {
    PayPwdPresenter presenter = new PayPwdPresenter(new AccountApi(AppComponent.getInstance().getApiService()));
    presenter.attachView(this);
    presenter.loadCondition();
  }

  @Override
  public void showConditionLoading() {

  }

  @Override
  public void hideConditionLoading() {

  }

  @Override
  public void showCondition(Condition condition) {
    // A payPasswordEmpty of 0 leads to setting a payment password (whereFrom 341) and nothing
    // else. Otherwise a paySwitch of 1 opens the code screen, 0 opens password validation
    // (whereFrom 80), and any other value does nothing.
    if (condition.getPayPasswordEmpty() == 0) {
      Intent intent = new Intent(WebActivity.this, SetPayPwdActivity.class);
      intent.putExtra("whereFrom", 341);
      startActivity(intent);
      return;
    }
    if (condition.getPaySwitch() == 1) {
      AppUiUtils.startActivity(this, CreateCodeAcitivity.class);
    } else if (condition.getPaySwitch() == 0) {
      Intent intent = new Intent(WebActivity.this, ValidatePayPwdActivity.class);
      intent.putExtra("whereFrom", 80);
      startActivity(intent);
    }
  }

  @Override
  public void showConditionPicker() {

  }

  private void onTakePhotoClick(View v) {
    takePhoto();
  }


  private void onPickPhotoClick(View view) {
    pickImageFromGallery();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    final int REQUEST_CODE_PHOTO_GALLERY = 10001;// 相册调用
    final int REQUEST_CODE_PHOTO_CAMERA = 10000;//拍照
    final int REQUEST_CODE_GO_ORDER_DETAIL = 2001;
    final int REQUEST_CODE_GO_LOGIN = 2000; //登录
    // Branches are tested in order. A payment result (10011) is forwarded to two page functions,
    // with -1 when no data came back. A cancelled gallery or camera request fails its RESULT_OK
    // test and falls through to the resultCode 0 branch, which sends null to any pending file
    // callback and shows the cancel toast.
    if (requestCode == 10011) {
      int payResult = -1;
      if (data != null) {
        payResult = data.getIntExtra("payResult", -1);
      }
      webView.loadUrl("javascript:mhx.payCallback(" + payResult + ")");
      webView.loadUrl("javascript:getPayResult(" + payResult + ")");
    } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO_GALLERY) {
      if (data == null) return;
      subscribeUri(FileUtils2.getPathFromUri(data.getData()), this::handleGalleryResult);
    } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO_CAMERA) {
      subscribeUri(photoPath, this::handleCameraResult);
    } else if (requestCode == REQUEST_CODE_GO_LOGIN) {

      // Here the result code, not the request code, is compared with 2001; only that value
      // triggers the bridge login callback.
      if (resultCode == REQUEST_CODE_GO_ORDER_DETAIL) {
        jsBridge.loginCallBack();
      }
    } else if (resultCode == 0) { // 用户选择不上传照片时，直接取消
      cancelUpload();
      if (uriCallback != null) {
        uriCallback.onReceiveValue(null);
        uriCallback = null;
      }

      if (fileChooserCallback != null) {
        fileChooserCallback.onReceiveValue(null);
        fileChooserCallback = null;
      }
    } else if (requestCode == 12) {
      if (uriCallback == null && fileChooserCallback == null) {
        return;
      }
      // The single Uri is used only by the older one-Uri callback; when the multi-Uri callback is
      // pending, handleFileChooserResult builds the array from the intent instead.
      Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
      if (fileChooserCallback != null) {
        handleFileChooserResult(requestCode, resultCode, data);
      } else if (uriCallback != null) {
        uriCallback.onReceiveValue(result);
        uriCallback = null;
      }
    }
  }

  private void handleGalleryResult(Uri uri)
      throws Exception {
    handlePhotoFile(uri);
  }

  private void handleCameraResult(Uri uri)
      throws Exception {
    handlePhotoFile(uri);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 12 && fileChooserCallback != null) {
      Uri[] results = null;
      if (resultCode == RESULT_OK && data != null) {
        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
        // Every clip item fills the array, but a non-null data string then replaces it, so a
        // result carrying both yields a one-element array with the data string's Uri; without
        // RESULT_OK or data the callback receives null.
        if (clipData != null) {
          results = new Uri[clipData.getItemCount()];
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            results[i] = item.getUri();
          }
        }
        if (dataString != null) {
          results = new Uri[]{Uri.parse(dataString)};
        }
      }
      fileChooserCallback.onReceiveValue(results);
      fileChooserCallback = null;
    }
  }

  static void launchImageChooser(WebActivity activity) {
    activity.openImageChooser();
  }

  private void openImageChooser() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    // Request code 12 ties this chooser to the file-callback branches of onActivityResult.
    startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 12);
  }

  private void pickImageFromGallery() {
    final int REQUEST_CODE_PHOTO_GALLERY = 10001;// 相册调用
    PermissionManager.getInstance().request(WebActivity.this,
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new PermissionCallback() {
          @Override
          public void onPermissionGranted() {
            super.onPermissionGranted();
            // The gallery opens only when permission is granted and storage is available; in any
            // other case nothing is started and nothing is shown.
            if (FileUtils2.isSdCardAvailable()) {
              Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              startActivityForResult(intent, REQUEST_CODE_PHOTO_GALLERY);
            }
          }


          @Override
          public void onPermissionDenied(String... denyPermissions) {
            super.onPermissionDenied(denyPermissions);

          }

          @Override
          public void onPermissionGranted(String... permissions) {

          }

          @Override
          public void onRationalShow(String... permissions) {

          }
        });
  }

  /**
   * start phone contact book
   */
  static void launchContactPicker(WebActivity activity) {
    activity.pickContact();
  }

  private void pickContact() {
    PermissionManager.getInstance().request(this, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
      @Override
      public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onPermissionGranted() {
        super.onPermissionGranted();
        // Contacts are requested only after READ_CONTACTS is granted; a denial shows a toast
        // instead.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
            contactRequestCode);
      }

      @Override
      public void onRationalShow(String... permissions) {

      }

      @Override
      public void onPermissionGranted(String... permissions) {

      }
    });
  }

  /**
   * take the photo once the camera permission is granted
   */
  private void takePhoto() {
    // photoPicker is dereferenced here, so this must only run after showPhotoPicker has created
    // it.
    photoPicker.dismiss();
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        PermissionManager.getInstance().request(WebActivity.this, new String[]{Manifest.permission.CAMERA
        }, new PermissionCallback() {
          @Override
          public void onPermissionGranted() {
            super.onPermissionGranted();
            if (FileUtils2.isSdCardAvailable()) {
              String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
              // The file is named from the current time in milliseconds, for example
              // 1700000000000.jpg, in the public Pictures directory, and its path is saved before
              // the camera starts so the result handler can find it.
              File outputImage = new File(path, System.currentTimeMillis() + ".jpg");
              WebActivity.setPhotoPath(WebActivity.this, outputImage.getAbsolutePath());
              Uri imageUri = FileUtils2.getFileUri(outputImage);
              Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
              intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
              startActivityForResult(intent, 10000);
            }
          }

          @Override
          public void onRationalShow(String... permissions) {

          }

          @Override
          public void onPermissionDenied(String... permissions) {
            super.onPermissionDenied(permissions);
            Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onPermissionGranted(String... permissions) {

          }
        });
      }
    });
  }

  /**
   * send photo
   *
   * @param photoFile photo file
   */
  private void handlePhotoFile(Uri photoFile) {
    // The Uri's path is read as a file, Base64-encoded and passed to the page through the bridge
    // picture callback.
    File file = new File(photoFile.getPath());
    filePath = file.getPath();
    String encodeString = CommonUtils.fileToBase64(file);
    jsBridge.getPicCallback(encodeString);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onBackPressed() {
    // Back steps through the WebView history first and finishes the activity only when no earlier
    // page remains.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      finish();
    }
  }

  @Override
  @Nullable
  public BasePresenter2 createPresenter() {
    // No presenter is created for this screen; startPay creates its own when payment is requested.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_web;
  }


  public void showPhotoPicker() {
    // Each call builds a new picker attached to the WebView; take and pick go to the camera and
    // gallery flows, and cancel only shows the cancel toast.
    photoPicker = new PhotoPicker(this, webView)
        .setOnTakePhotoListener((view) -> onTakePhotoClick(view))
        .setOnPickPhotoListener((view) -> onPickPhotoClick(view))
        .setOnCancelListener(() -> cancelUpload());
  }
}

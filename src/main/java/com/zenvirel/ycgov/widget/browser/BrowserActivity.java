/*
 * Shows a routed in-app browser screen that loads a page in an X5WebView and links it to native
 * screens. initData injects the route extras and sets up the toolbar. It then defers view setup
 * with a Handler post, so webView stays null until initViews runs; the null checks in onResume,
 * onBackPressed and onDestroy allow for that. The WebViewClient catches links that use the app's
 * own scheme and host and turns their query parameters into login redirects, native form screens
 * or back navigation. The WebChromeClient shows progress, JavaScript dialogs and an image picker.
 * Results from the form screens and the picker return through onActivityResult, which answers the
 * page by running JavaScript or by completing the stored upload callback.
 */
package com.zenvirel.ycgov.widget.browser;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.line.view.MenuDrugActivity;
import com.zenvirel.ycgov.line.view.MenuFood1Activity;
import com.zenvirel.ycgov.line.view.MenuFood2Activity;
import com.zenvirel.ycgov.line.view.MenuHealthActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Set;

@Route(path = "/app/browser")
public class BrowserActivity extends BaseActivity {
    /**
     * These names match the extras the injector reads, so intents built with them fill title and
     * url.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    /**
     * Package-private so the injector in the same package can assign it. When it is empty, the
     * toolbar shows a fixed caption and onPageFinished may later copy in the page's own title.
     */
    @Autowired
    String title;
    /**
     * Replaced by a fixed default address in initData when empty.
     */
    @Autowired
    String url;

    private X5WebView webView;
    private ProgressBar progressBar;
    private TextView errorView;
    /**
     * Only URLs whose scheme and host both equal these two constants go to the native handling in
     * shouldOverrideUrlLoading; all others load as normal pages.
     */
    private static final String SCHEME_APP = "zenvirel";
    private static final String HOST_APP = "app.bridge.example";
    /**
     * Upload callbacks waiting for an answer from the two chooser entry points. Each is set when
     * the page asks for a file and set back to null once onActivityResult has delivered a result;
     * the newer one takes priority if both are waiting.
     */
    private android.webkit.ValueCallback<Uri> fileUploadCallback;
    private android.webkit.ValueCallback<Uri[]> fileUploadCallbackAboveLollipop;
    /**
     * Tags the image picker launched by openFileChooser2.
     */
    private static final int REQUEST_FILE_CHOOSER = 1;
    /**
     * Despite its name, tags the native form screens opened from bridge links; their result is
     * sent back to the page as a form id.
     */
    private int fileChooserRequestCode = 101;


    @Override
    protected void initData() {
        // Must run before title and url are read below, otherwise both are still null.
        ARouter.getInstance().inject(this);
        setupToolbar(TextUtils.isEmpty(title) ? "浏览" : title, true);
        setRightIcon(R.mipmap.close ,v -> onCloseClicked(v));

        if (TextUtils.isEmpty(url)) {
            url = "http://www.portal.example/";
        }

        // Posting delays view lookup and the first load until the current message is done.
        new Handler().post(() -> {
            initViews();
        });
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Ignores empty titles, so a blank page title never clears the toolbar text.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        titleView.setText(title);
    }

    private void initViews() {
        webView = (X5WebView) findViewById(R.id.x5WebView);
        // Clients are attached before loadUrl so that the first navigation already goes through
        // the bridge and progress handling. progressBar and errorView are assigned after loadUrl
        // because the page callbacks that use them arrive later on the main thread.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        setupDownloadListener();
        webView.loadUrl(url);

        progressBar = findViewById(R.id.progressBar1);
        // Progress values from onProgressChanged run from 0 to 100, which matches this maximum.
        progressBar.setMax(100);
        errorView = findViewById(R.id.tv_error);
    }

    /**
     * 设置下载监听
     */
    private void setupDownloadListener() {
        // Every download the page starts asks for confirmation first.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    private void showDownloadDialog(final String url, final String userAgent,
                                    final String contentDisposition, final String mimetype, long contentLength) {
        // Only the positive button starts the download; cancel just dismisses the dialog.
        new android.app.AlertDialog.Builder(this)
                .setTitle("下载文件")
                .setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> startDownload(url, dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    private void startDownload(String url, DialogInterface dialog, int which) {
        // Hands the URL to whatever app handles a browsable VIEW intent instead of downloading
        // in-process; startActivity throws ActivityNotFoundException if no app can take it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            // Bridge parameters are checked in a fixed order: login, then back, then appFormType.
            // needAuth is checked only when none of those returned, and anything left is opened
            // outside the app with a VIEW intent. Example: a bridge link with appFormType=20
            // matches no form branch, so it reaches the needAuth check and then the VIEW intent.
            if (SCHEME_APP.equals(uri.getScheme()) && HOST_APP.equals(uri.getHost())) {
                try {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    // A login parameter always consumes the link, even when its value is not 1, 2
                    // or 3. Each known value clears the stored login info before opening a login
                    // screen, and 3 opens the login page with argument 1.
                    if (queryParameterNames != null && queryParameterNames.contains("login")) {
                        if ("1".equals(uri.getQueryParameter("login")) && webView != null) {
                            ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_login_frist));

                            //清空本地登录信息，并且跳转登录界面
                            PreferenceUtils.getInstance().clearLoginInfo();
                            Navigator.getInstance().navigateToLogin();
                        }
                        if ("2".equals(uri.getQueryParameter("login")) && webView != null) {
                            ToastUtils.showToast("登录信息已过期，请重新登录");
                            //清空本地登录信息，并且跳转登录界面
                            PreferenceUtils.getInstance().clearLoginInfo();
                            Navigator.getInstance().navigateToLogin();
                        }
                        if ("3".equals(uri.getQueryParameter("login")) && webView != null) {
                            ToastUtils.showToast("该事项不允许个人办理，请登录企业账号");

                            //清空本地登录信息，并且跳转登录界面
                            PreferenceUtils.getInstance().clearLoginInfo();
                            Navigator.getInstance().navigateToLoginPage(1);
                        }
                        return true;
                    } else if (queryParameterNames != null && queryParameterNames.contains("back")) {
                        // Acts like the back key, so web history is popped first and the activity
                        // finishes only when there is none.
                        BrowserActivity.this.onBackPressed();
                        return true;
                    } else if (queryParameterNames != null && queryParameterNames.contains("appFormType")) {
                        // Form types map to native screens: 3-6 open MenuDrugActivity (form id
                        // only), 13-16 MenuHealthActivity, 11-12 MenuFood2Activity and 7-10
                        // MenuFood1Activity. All use fileChooserRequestCode so that
                        // onActivityResult can pass the returned id back to the page.
                        String appFormType = uri.getQueryParameter("appFormType");
                        String appFormId = uri.getQueryParameter("formId");
                        if (TextUtils.equals("3", appFormType)
                                || TextUtils.equals("4", appFormType)
                                || TextUtils.equals("5", appFormType)
                                || TextUtils.equals("6", appFormType)) {
                            Intent intent = new Intent(BrowserActivity.this, MenuDrugActivity.class);
                            intent.putExtra("formId", appFormId);
                            startActivityForResult(intent, fileChooserRequestCode);
                            return true;
                        }
                        if (TextUtils.equals("13", appFormType)
                                || TextUtils.equals("14", appFormType)
                                || TextUtils.equals("15", appFormType)
                                || TextUtils.equals("16", appFormType)) {
                            Intent intent = new Intent(BrowserActivity.this, MenuHealthActivity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", appFormId);
                            startActivityForResult(intent, fileChooserRequestCode);
                            return true;
                        }
                        if (TextUtils.equals("11", appFormType)
                                || TextUtils.equals("12", appFormType)) {
                            Intent intent = new Intent(BrowserActivity.this, MenuFood2Activity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", appFormId);
                            startActivityForResult(intent, fileChooserRequestCode);
                            return true;
                        }
                        if (TextUtils.equals("7", appFormType)
                                || TextUtils.equals("8", appFormType)
                                || TextUtils.equals("9", appFormType)
                                || TextUtils.equals("10", appFormType)) {
                            Intent intent = new Intent(BrowserActivity.this, MenuFood1Activity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", appFormId);
                            startActivityForResult(intent, fileChooserRequestCode);
                            return true;
                        }
                    }
                    // Reached for bridge links with no login or back parameter, and for form types
                    // outside 3-16.
                    if (queryParameterNames != null && queryParameterNames.contains("needAuth") && "1".equals(uri.getQueryParameter("needAuth"))) {
                        Navigator.getInstance().navigateToRealName();
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView2, String s, Bitmap bitmap) {
            super.onPageStarted(webView2, s, bitmap);
            // Each new load hides any earlier error text and shows the web view again.
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView2, webResourceRequest, webResourceError);
            // Sub-resource errors are ignored; only a failed main page replaces the web view with
            // the error text.
            if (webResourceRequest.isForMainFrame()) {
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The page title is used only when no title came with the launch intent.
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                setTitle(view.getTitle());
            }
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Grants location access to every origin without retaining the decision, so the grant
            // is not remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Returning true means the app answers the JsResult itself; every way out of this
            // dialog ends in confirm or cancel, so page script is not left waiting.
            AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this);
            builder.setTitle("确定?");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                result.confirm();
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                result.cancel();
            });
            // the back key or a tap outside answers as cancel
            builder.setOnCancelListener(dialog -> result.cancel());
            builder.create()
                    .show();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                result.confirm();
            });
            // Not cancelable, so OK is the only way out, and it always confirms the result so the
            // page can continue.
            builder.setCancelable(false);
            builder.create()
                    .show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again, so a new navigation after a
            // finished one brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older chooser path: acceptType and capture are ignored, and the picker always asks
            // for images.
            fileUploadCallback = uploadMsg;
            openFileChooser2();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the web view that the app owns this callback and will answer it
            // from onActivityResult; fileChooserParams is ignored.
            fileUploadCallbackAboveLollipop = filePathCallback;
            openFileChooser2();

            return true;
        }
    };

    private void openFileChooser2() {
        // Both chooser paths share this single image picker under REQUEST_FILE_CHOOSER.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A form screen that returns RESULT_OK sends its "id" extra to the page's appFormId
        // function inside single quotes. Example: an id of 42 calls appFormId('42').
        if (requestCode == fileChooserRequestCode && resultCode == RESULT_OK) {
            String id = intent.getStringExtra("id");
            if (webView != null) {
                webView.loadUrl("javascript:appFormId('" + id + "')");
            }
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // A picker result with no waiting callback is dropped.
            if (null == fileUploadCallback && null == fileUploadCallbackAboveLollipop) {
                return;
            }

            // A cancelled or empty pick yields null, which is still delivered so the page's
            // request gets an answer.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

            // The newer callback is answered through handleFileChooserResult and wins; result is
            // used only for the older one.
            if (fileUploadCallbackAboveLollipop != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (null != fileUploadCallback) {
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || null == fileUploadCallbackAboveLollipop) {
            return;
        }
        Uri[] results = null;
        // Multiple picks arrive as ClipData and a single pick as the data string. When both are
        // present, the single data URI replaces the ClipData list. Example: two picked images with
        // no data string give a two-element array.
        if (resultCode == RESULT_OK&&intent!=null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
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
        // Always answered, with null on cancel, and then cleared so the next chooser starts fresh.
        fileUploadCallbackAboveLollipop.onReceiveValue(results);
        fileUploadCallbackAboveLollipop = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while webView is still null. Otherwise each resume pushes session data into the
        // page by calling its swiftTojs function with four arguments.
        if (null != webView ) {
                String token = CommonUtils.getToken();
                // Ids of zero or less become an empty JavaScript string literal. Example: token
                // abc, user id 12 and no enterprise id give swiftTojs('abc',6,12,'').
                String loginType =  CommonUtils.getLoginUserId() <=0?"''": String.valueOf(CommonUtils.getLoginUserId()) ;
                String userRole = CommonUtils.getLoginEntId() <=0?"''": String.valueOf(CommonUtils.getLoginEntId());
                String  data = "'"+ token+"'"+","+"6"+","+loginType+","+userRole;
            webView.loadUrl("javascript:swiftTojs("+data+")");
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through page history before leaving the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if(null != webView) {
            // Removing every child of the decor view detaches the web view from the window before
            // destroy is called on it.
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
}

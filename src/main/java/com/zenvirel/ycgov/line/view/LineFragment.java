/*
 * Hosts a service hall web page inside an X5WebView and bridges it to native screens. initView
 * waits briefly and then builds the web view, attaches the page and browser callbacks, and loads a
 * home URL that carries the login token and ids. The page sends requests by navigating to a custom
 * scheme and host, and shouldOverrideUrlLoading turns those into login handling or form
 * activities. Form and file-chooser results come back through onActivityResult and are pushed into
 * the page as JavaScript calls. Each time the fragment resumes or is shown again, the current
 * login state is resent to the page.
 */
package com.zenvirel.ycgov.line.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.widget.browser.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Set;

public class LineFragment extends BaseFragment {

    /**
     * Stays null until the delayed initWebView runs, so every later use checks for null first.
     */
    X5WebView webView;
    private static final String SCHEME = "govapp";
    private static final String HOST = "govapp.example";
    /**
     * Request code for the image picker; onActivityResult and handleFileChooserResult both match
     * on it.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;

    private String url;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar mPageLoadingProgressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Pending upload callbacks from the page. The first is for a single URI and the second for an
     * array. Each is set when the page asks for a file and cleared once a result is delivered, so
     * the page can ask again.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;
    private boolean loaded;
    /**
     * Request code for the form activities started from shouldOverrideUrlLoading; their result
     * returns a form id to the page.
     */
    private int FORM_REQUEST_CODE = 101;

    public static LineFragment newInstance() {
        return new LineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeCreateView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("快速办理");
        try {
            // Any failure while setting the hardware-acceleration window flag is ignored, so setup
            // carries on.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }

        // The web view is built 120 ms later, after the bound views exist, rather than during
        // initView itself.
        tvTitle.postDelayed(this::initWebView, 120);
    }

    private void initWebView() {
        // the view may be gone by the time the delay ends
        if (getView() == null) {
            return;
        }
        // The view is built in code instead of being declared in the layout, so it can only be
        // used from this point on.
        webView = new X5WebView(getContext(), null);

        //绑定页面回调
        webView.setWebViewClient(pageClient);
        //绑定浏览器回调
        webView.setWebChromeClient(chromeClient);
        //绑定下载监听
        bindDownloadListener();

        //添加到布局
        LinearLayout webViewContainer = (LinearLayout) getView();
        webViewContainer.addView(webView, new LinearLayout.LayoutParams(-1, -1));

        mPageLoadingProgressBar.setMax(100);
        afterViewsAdded();
        loadHomeUrl();
        // Cookies are synced after the first load starts, so the token session is shared with the
        // X5 cookie store.
        CookieSyncManager.createInstance(getActivity().getApplicationContext());
        CookieSyncManager.getInstance().sync();
    }

    private void bindDownloadListener() {
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength));
    }

    /**
     * Only the URL is used. The user agent, disposition, type and length are taken but not shown
     * in the dialog.
     */
    private void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("下载文件")
                .setPositiveButton("确定", (dialog, which) -> downloadFile(url))
                .setNegativeButton("取消", null)
                .show();
    }

    private void downloadFile(String url) {
        // The download is handed to whichever external app handles a browsable VIEW intent for the
        // URL. It is not fetched by this fragment.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    //页面销毁时
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.iv_back)
    void onBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * 加载首页地址
     */
    private void loadHomeUrl() {
        // A login id of zero or less is sent as an empty value. For example, userID 42 and entID 0
        // give "userID=42&entID=". The access type is always 6, which matches the value
        // syncUserInfo sends.
        url = "https://hall.example/citizensHall/views/service/declaration/appTheMatters.html"
                + "?accessType=" + 6
                + "&token=" + CommonUtils.getToken()
                + "&userID=" + (CommonUtils.getLoginUserId() <= 0 ? "" : CommonUtils.getLoginUserId())
                + "&entID=" + (CommonUtils.getLoginEntId() <= 0 ? "" : CommonUtils.getLoginEntId());
        webView.loadUrl(url);
    }

    private void openImageChooser() {
        // The result arrives in onActivityResult under FILE_CHOOSER_REQUEST_CODE. Only images are
        // offered, whatever type the page asked for.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // 获取选择产生的文件uri数据
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 窗口回调
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        /**
         * 选择文件
         *
         * @param uploadFile
         * @param acceptType
         * @param capture
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                    String capture) {
            // This path is used by older web views. The callback is stored until the picker
            // returns.
            filePathCallback = uploadFile;
            openImageChooser();
        }

        /**
         * 选择文件
         *
         * @param webView
         * @param filePathCallback
         * @param fileChooserParams
         * @return
         */
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // The field is assigned from the parameter of the same name, which shadows it.
            // Returning true tells the web view that the chooser is handled and a value will be
            // delivered later.
            filePathsCallback = filePathCallback;
            openImageChooser();
            return true;
        }

        /**
         * 加载进度
         *
         * @param view
         * @param newProgress
         */
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so the bar reappears when
            // the next page starts loading.
            if (newProgress == 100) {
                mPageLoadingProgressBar.setVisibility(View.GONE);
            } else {
                if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                }
                mPageLoadingProgressBar.setProgress(newProgress);
            }
        }

        /**
         * JS回调
         *
         * @param view
         * @param url
         * @param message
         * @param result
         * @return
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

            b.setTitle("提示");
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, (dialog, which) -> onAlertOk(result, dialog, which));
            // The dialog cannot be cancelled, so OK is the only way out and the page's alert call
            // always receives confirm.
            b.setCancelable(false);
            b.create().show();
            // Returning true stops the web view from showing its own dialog, so this dialog must
            // answer the result itself.
            return true;
        }

        private void onAlertOk(JsResult result, DialogInterface dialog, int which) {
            result.confirm();
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setTitle("确定?");
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirmOk(result, dialog, which));
            b.setNegativeButton(android.R.string.cancel, (dialog, which) -> onConfirmCancel(result, dialog, which));
            // the back key or a tap outside answers as cancel
            b.setOnCancelListener(dialog -> result.cancel());
            b.create().show();
            return true;
        }

        private void onConfirmOk(JsResult result, DialogInterface dialog, int which) {
            result.confirm();
        }

        private void onConfirmCancel(JsResult result, DialogInterface dialog, int which) {
            result.cancel();
        }
    };

    /**
     * 页面返回结果回调（表单、文件选择）
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A form activity returned OK. Its "id" extra goes to the page's appFormId function,
        // escaped by jsString so it cannot break the script.
        if (requestCode == FORM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String id = intent.getStringExtra("id");
                if (webView != null) {
                    webView.loadUrl("javascript:appFormId(" + jsString(id) + ")");
                }
            }
        }
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Nothing is pending, for example after a result has already been delivered, so there
            // is nothing to answer.
            if (filePathCallback == null && filePathsCallback == null) {
                return;
            }

            // Stays null when the picker is cancelled, and the null is still passed on so the
            // page's upload request ends.
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            // The array callback takes priority. Only the single-URI callback gets the plain data
            // URI.
            if (filePathsCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    /**
     * 处理文件回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathsCallback == null) {
            return;
        }
        Uri[] results = null;
        // A cancelled pick leaves results null, and null is what the page receives.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                // ClipData holds the URIs when the picker returns several items.
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            // When the intent also has a data string, it replaces the ClipData list with a single
            // URI.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathsCallback.onReceiveValue(results);
        // Cleared after delivery, so the next onShowFileChooser starts fresh.
        filePathsCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // The web view may not exist yet on the first resume, because it is built after a
            // delay.
            syncUserInfo();
        }
    }

    private void syncUserInfo() {
        // Builds the argument list for swiftTojs. For example, token "ab", user id 42 and
        // enterprise id 0 give swiftTojs('ab',6,42,''). Ids of zero or less become an empty
        // JavaScript string.
        String info = jsString(CommonUtils.getToken())
                + ",6"
                + "," + (CommonUtils.getLoginUserId() <= 0 ? "''" : CommonUtils.getLoginUserId())
                + "," + (CommonUtils.getLoginEntId() <= 0 ? "''" : CommonUtils.getLoginEntId());
        webView.loadUrl("javascript:swiftTojs(" + info + ")");
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * 页面回调
     */
    private WebViewClient pageClient = new WebViewClient() {

        /**
         * 页面加载完成
         * @param view
         * @param url
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The back button is hidden only while the home page, which loadHomeUrl loads, is
            // showing. onPageStarted uses the same test so the button changes as soon as
            // navigation begins.
            if (url.contains("declaration/appTheMatters.html")) {
                ivBack.setVisibility(View.GONE);
            } else {
                ivBack.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (url.contains("declaration/appTheMatters.html")) {
                ivBack.setVisibility(View.GONE);
            } else {
                ivBack.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 页面加载
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            // Only URLs with both this scheme and this host are treated as app commands. All other
            // URLs go to the default handling at the end.
            if (SCHEME.equals(uri.getScheme()) && HOST.equals(uri.getHost())) {
                try {
                    Set<String> names = uri.getQueryParameterNames();
                    // login=1 shows a toast and clears the stored login. login=2 goes back in the
                    // web view. login=3 clears the login and opens the login page with argument 1.
                    // Any command with a login parameter is consumed, even when its value matches
                    // none of these.
                    if (names != null && names.contains("login")) {
                        if ("1".equals(uri.getQueryParameter("login"))) {
                            ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_login_frist));
                            PreferenceUtils.getInstance().clearLoginInfo();
                        }
                        if ("2".equals(uri.getQueryParameter("login")) && webView != null) {
                            webView.goBack();
                        }
                        if ("3".equals(uri.getQueryParameter("login")) && webView != null) {
                            ToastUtils.showToast("该事项不允许个人办理，请登录企业账号");
                            PreferenceUtils.getInstance().clearLoginInfo();
                            Navigator.getInstance().navigateToLoginPage(1);
                        }
                        return true;
                    } else if (names.contains("appFormType")) {
                        String appFormType = uri.getQueryParameter("appFormType");
                        String formId = uri.getQueryParameter("formId");
                        if (TextUtils.equals("3", appFormType) || TextUtils.equals("4", appFormType)
                                || TextUtils.equals("5", appFormType) || TextUtils.equals("6", appFormType)) {
                            Intent intent = new Intent(getActivity(), MenuDrugActivity.class);
                            intent.putExtra("formId", formId);
                            startActivityForResult(intent, FORM_REQUEST_CODE);
                        } else if (TextUtils.equals("13", appFormType) || TextUtils.equals("14", appFormType)
                                || TextUtils.equals("15", appFormType) || TextUtils.equals("16", appFormType)) {
                            Intent intent = new Intent(getActivity(), MenuHealthActivity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", formId);
                            startActivityForResult(intent, FORM_REQUEST_CODE);
                        } else if (TextUtils.equals("11", appFormType) || TextUtils.equals("12", appFormType)) {
                            Intent intent = new Intent(getActivity(), MenuFood2Activity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", formId);
                            startActivityForResult(intent, FORM_REQUEST_CODE);
                        } else if (TextUtils.equals("7", appFormType) || TextUtils.equals("8", appFormType)
                                || TextUtils.equals("9", appFormType) || TextUtils.equals("10", appFormType)) {
                            Intent intent = new Intent(getActivity(), MenuFood1Activity.class);
                            intent.putExtra("formType", appFormType);
                            intent.putExtra("formId", formId);
                            startActivityForResult(intent, FORM_REQUEST_CODE);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        return true;
                    } else {
                        // Commands with neither parameter are passed to an external VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Any failure while handling a command still consumes the URL, so the web view
                    // never tries to load the custom scheme itself.
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (webView != null) {
                // Reloads the home page and resends the login state each time the fragment becomes
                // visible again, so a login change made elsewhere reaches the page.
                loadHomeUrl();
                syncUserInfo();
            }
        }
    }
}

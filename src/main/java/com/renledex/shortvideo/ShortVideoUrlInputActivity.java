/*
 * Lets the user paste a short-video page link, load it in a WebView and pick an operation for the
 * shared "shortVideo" task. clickPaste checks the network and clipboard, takes the first clip
 * item's text, converts it with parseUrl and loads the result. While the page loads, the
 * WebViewClient inspects each requested resource URL. It hands the first one that isMediaUrl
 * accepts to the task, then reveals the operation list. Tapping an option sets the task's
 * operation and calls start. urlLoaded is reset on every paste so a new page can supply a new
 * media URL.
 */
package com.renledex.shortvideo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.BaseActivity;
import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;

import java.util.List;

import unnamed.CallbackManager;
import io.reactivex.disposables.Disposable;
import unnamed.EditorDimens;
import unnamed.NetworkUtils;
import unnamed.ShortVideoTask;
import unnamed.ToastHelper;

public class ShortVideoUrlInputActivity extends BaseActivity {

    @BindView(R.id.input_webView)
    WebView inputWebView;

    @BindView(R.id.paste)
    TextView mPasteTv;

    @BindView(R.id.help)
    TextView mHelpTv;

    @BindView(R.id.webviewLayout)
    ViewGroup mWebViewLayout;

    @BindView(R.id.urlProgress)
    ProgressBar mUrlProgress;

    @BindView(R.id.short_video_operation)
    RecyclerView recyclerView;

    private ClipboardManager clipboardManager;
    private Disposable subscription;
    private ShortVideoTask exportService;
    /**
     * True once a media URL has been captured for the current page; later resources are ignored
     * until the next paste.
     */
    private boolean urlLoaded;

    /**
     * Raw clipboard text from the last paste; it stays null when the first clip item has no text.
     */
    private String pastedUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        exportService = (ShortVideoTask) CallbackManager.getInstance().getCallback("shortVideo");
        // A width of -1 is MATCH_PARENT, and the height is half the screen: for example 1920 gives
        // 960 pixels.
        mWebViewLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, EditorDimens.screenHeight / 2));
        setupWebView();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        TextRecyclerAdapter recyclerAdapter = new TextRecyclerAdapter(this);
        recyclerAdapter.setLayoutType(2);
        List<TextRecyclerAdapter.MenuItem2> data = TextRecyclerAdapter.shortVideoOptions(this);
        recyclerAdapter.setItems(data);
        // The first option starts out selected, so shortVideoOptions must return at least one
        // item.
        recyclerAdapter.setSelectedValue(data.get(0).value);
        recyclerAdapter.setOnItemClickListener(item -> {
            recyclerAdapter.setSelectedValue(item.value);
            // Each tap sets the operation and starts the task immediately, so choosing an option
            // also launches the work.
            exportService.setOperation(item.value);
            exportService.start(this);
        });
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setupWebView() {
        mWebViewLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, EditorDimens.screenHeight / 2));
        inputWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow redirects and links itself instead of
                // passing them to another app.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Take the first resource of the page that the manager accepts.
                if (!urlLoaded) {
                    if (url != null && exportService.isMediaUrl(url)) {
                        urlLoaded = true;
                        mUrlProgress.setVisibility(View.GONE);
                        exportService.setVideoUrl(url);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        WebSettings webSettings = inputWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // An initial scale of 50 shows the page at half size inside the half-screen layout.
        inputWebView.setInitialScale(50);
    }

    @OnClick(R.id.paste)
    public void clickPaste(View view) {
        urlLoaded = false;
        // The network check comes first, so with no connection the clipboard is never read.
        if (!NetworkUtils.isAvailable(this)) {
            ToastHelper.makeText(this, R.string.open_net_try, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (!clipboardManager.hasPrimaryClip()) {
            ToastHelper.makeText(this, R.string.paste_copy_first, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first clip item is read; getText returns null for a non-text item, which leaves
        // pastedUrl null and the page untouched.
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.getText();
        pastedUrl = text != null ? text.toString() : null;

        // The help text is hidden as soon as a clip exists, even when nothing is loaded.
        mHelpTv.setVisibility(View.GONE);
        if (pastedUrl != null) {
            inputWebView.setVisibility(View.VISIBLE);
            // The WebView loads what parseUrl returns for the pasted text, not the raw text
            // itself.
            inputWebView.loadUrl(exportService.parseUrl(pastedUrl));
            mUrlProgress.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the paste button's space in the layout while hiding it.
            mPasteTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }
}

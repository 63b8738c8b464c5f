/*
 * Shows a web page or an .mp4 video in a WebView and lets the user share the link. onCreate turns
 * the intent's "FileUrlForAll" extra into a full URL, sets isVideo when that URL contains ".mp4",
 * and calls loadURL. loadURL sets up the WebView for that mode, loads the page and creates the
 * progress dialog that the lifecycle methods later dismiss. isActive is set in onResume and
 * cleared in onPause and onDestroy, and decides whether the page-start callback shows that dialog.
 * The share menu item sends file_url as plain text.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.zenrevo.myassetsin.R;

import java.util.Objects;

public class ShowVideoActivity extends AbbActivity {


    private String file_url;
    /**
     * Prefix for the relative file name passed in the intent; onCreate prepends it.
     */
    private String base_url = "https://storage.example/scanner-docs/myassets-defs/";

    /**
     * isVideo picks the WebView setup in loadURL; isActive is true only between onResume and
     * onPause and gates showing the progress dialog.
     */
    boolean isVideo,isActive;
    ProgressDialog progressDialog;
    ActionBar actionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_show_pdf);


        setActionBarStuff(true, false, "MV Products In");

        actionBar = getSupportActionBar();

        Intent intent = getIntent();
        // Objects.toString maps a missing extra to "", so file_url is never null after this line.
        file_url = Objects.toString(intent.getStringExtra("FileUrlForAll"), "");

        // A relative name from the intent is appended to base_url, e.g. "x.mp4" becomes base_url +
        // "x.mp4". An empty or missing value is left empty.
        if (file_url != null && !file_url.isEmpty()) {
            file_url = base_url + file_url;
        }

        // Only a URL containing the substring ".mp4" counts as video; any other name, including an
        // empty one, takes the web-page path.
        isVideo = file_url.contains(".mp4");
        // loadURL has to run here in onCreate because it creates progressDialog, which onPause,
        // onStop and onDestroy dismiss without a null check.
        loadURL();
    }

    @Override
    protected void onPause() {
        isActive = false;
        progressDialog.dismiss();
        super.onPause();
    }

    @Override
    protected void onResume() {
        isActive = true;
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.share:

                try {
                    // Spaces become %20 before sharing, e.g. "a b.mp4" becomes "a%20b.mp4"; the
                    // field itself is rewritten, so later shares and progress messages use the
                    // encoded form.
                    if (file_url != null && file_url.contains(" ")) {
                        file_url = file_url.replaceAll(" ", "%20");
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "MV Products IN - requested details of the product");
                    intent.putExtra(Intent.EXTRA_TEXT, "\n" + "Please find below the hyperlink containing requested details for your selected product" + "\n\n" + file_url + "\n\n");
                    // Any exception from building or starting the chooser is caught and ignored,
                    // and the method still returns true.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }

                break;
        }

        // Returning true reports every item as handled, including items the switch does not list.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isVideo) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }


    }

    @Override
    protected void onStop() {
        super.onStop();

        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        isActive = false;
        super.onDestroy();
    }

    public void loadURL() {
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        progressDialog = new ProgressDialog(this);

        if (!isVideo)
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // In page mode a fixed page is loaded and file_url is not used for loading.
            webView.loadUrl("https://storage.example/scanner-docs/Videoes/OHB%20Inst%20Manual.html");

        } else {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // Video mode loads file_url itself, and autoplay can start because no user gesture is
            // required.
            webView.loadUrl(file_url);

        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isActive) {
                    // The dialog text is the part of file_url after its last slash, e.g. base_url
                    // + "x.mp4" gives "x.mp4"; with no slash, lastIndexOf returns -1 and the whole
                    // string is used.
                    progressDialog.setMessage(file_url.substring(file_url.lastIndexOf("/") + 1));
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();

                // Each time a page finishes, the action bar is hidden in landscape and shown in
                // any other orientation.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                    actionBar.hide();
                }
                else
                {
                    actionBar.show();
                }

            }

            // Each link opens in this same WebView; older API levels call this String overload,
            // while from API 24 the WebResourceRequest overload below is called.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
    }
}

package com.zenrevo.myassetsin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrevo.myassetsin.R;

/**
 * Shows one document in a WebView and shares its link from the menu. AllDetails passes a name
 * relative to base_url as "FileUrlForAll"; MMAssetDetails and GraphViewActivity pass a Motor
 * Master document name without extension as "file_name".
 */
public class ShowMMPDFActivtiy extends AbbActivity {

    private String base_url = "https://storage.example/scanner-docs/myassets-defs/";
    private String mm_url = "https://storage.example/scanner-docs/motor-master/";
    String file_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);

        file_url = getFileUrl(getIntent());
        setActionBarStuff(true, false, file_url.substring(file_url.lastIndexOf("/") + 1));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(file_url);
    }

    String getFileUrl(Intent intent) {
        String name = intent.getStringExtra("FileUrlForAll");
        return name != null ? base_url + name : mm_url + intent.getStringExtra("file_name") + ".pdf";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // Spaces are percent-encoded so the shared link stays one unbroken token.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "MV Products IN - requested details of the product");
            intent.putExtra(Intent.EXTRA_TEXT, "\n" + "Please find below the hyperlink containing requested details for your selected product" + "\n\n" + file_url.replaceAll(" ", "%20") + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        }
        return true;
    }
}

/*
 * Shows a non-cancellable progress dialog, built from the app's theme and layout, while a web view
 * reports loading progress. The dialog is created on the first update when none exists, then
 * dismissed and cleared at 100, so the next load gets a fresh dialog.
 */
package com.app.take5app.view.webViewClient;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.take5app.R;

public class MyWebViewClient extends WebChromeClient {
    private Context context;
    private Dialog progressDialog;

    public MyWebViewClient(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Show a blocking progress dialog while the page loads, hide it once loading completes
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.theme_Dialog);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // If the first update already reports 100, the dialog is shown and closed in the same
        // call.
        if (newProgress == 100) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}

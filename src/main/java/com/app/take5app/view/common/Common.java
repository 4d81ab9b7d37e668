/*
 * Gathers UI helpers the screens call: one progress dialog, toasts, an email-format check, a
 * network check, a dropdown popup, and two kinds of dialog. showJobDialog, showCoshDialog and
 * showPpeDialog all go through showInfoDialog. It fills info_dialog, renders both texts through
 * html, and adds one fixed-height image per entry. showDialog collects three typed fields and
 * passes them to a DialogCallback. The progress dialog is static, so showProgressDialog and
 * dismissDialog act on the same dialog from every Common instance.
 */
package com.app.take5app.view.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.activity.DialogCallback;
import com.app.take5app.view.data.model.supervisor_model.SupervisorData;
import com.app.take5app.view.view_interface.PopupWindowListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages, dialogs and checks shared by the screens and the request handling.
 */
public class Common {

    /**
     * One progress dialog for the whole app, so any screen's Common can dismiss the one that a
     * request showed.
     */
    private static Dialog progressDialog;

    public void showProgressDialog(Context context) {
        // Dismissing first keeps at most one progress dialog on screen. Otherwise a second show
        // would overwrite the reference and leave the first dialog up with nothing able to close
        // it.
        dismissDialog();
        progressDialog = new Dialog(context, R.style.theme_Dialog);
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        // With both cancel paths off, only dismissDialog can remove the dialog, so every path that
        // shows it must end in dismissDialog.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the static field holds
        // neither the dialog nor its activity. A repeated call does nothing.
        progressDialog = null;
    }

    public void showError(Context context) {
        // The same fixed text appears whatever the cause of the failure.
        showMsgOnUI("Please check your internet connection.", context);
    }

    /**
     * A null context, as ServiceHandler passes for its calls without a screen, shows the message
     * through the app.
     */
    public void showMsgOnUI(String message, Context context) {
        Toast.makeText(context != null ? context : AppController.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message as a short toast, just as showMsgOnUI does with its arguments in the other
     * order.
     */
    public void showSneakBar(Context context, String message) {
        showMsgOnUI(message, context);
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isNetworkConnected() {
        // The application context lets this run without a screen. A missing manager or no active
        // network both give false.
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A dropdown of the adapter's rows; a tap hands the row to popUpDismiss with the field and
     * kind, then closes the popup.
     */
    public PopupWindow popupWindowSort(Activity activity, ListAdapter adapter, final PopupWindowListener listener,
                                       final EditText editText, final String kind) {
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss, so it can still read the tapped row view and
                // write into editText.
                listener.popUpDismiss(parent, view, position, editText, kind);
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    public void showJobDialog(Activity activity, String title, String shortDesc, String fullDesc, ArrayList<String> images) {
        // Uses the shared ImageLoader, which must already be initialised, as BaseActivity.onCreate
        // does.
        showInfoDialog(activity, title, shortDesc, fullDesc, images, ImageLoader.getInstance());
    }

    public void showCoshDialog(Activity activity, String image, String title, String description, ImageLoader imageLoader) {
        // The description goes in as the short text and the full text is null, which html turns
        // into empty text. The single image becomes a one-item list.
        showInfoDialog(activity, title, description, null, Collections.singletonList(image), imageLoader);
    }

    /**
     * kind is "ppe" for the PPE answer and "look" for the good-look answer.
     */
    public void showPpeDialog(Activity activity, String kind, String description) {
        // Any kind other than "ppe" gets the good-look title, while a null kind throws
        // NullPointerException.
        String title = kind.equals("ppe") ? "PPE" : "Have a good look";
        // With images null, no image views are added and only the text shows.
        showInfoDialog(activity, title, description, null, null, ImageLoader.getInstance());
    }

    private void showInfoDialog(Activity activity, String title, String shortDesc, String fullDesc,
                                List<String> images, ImageLoader imageLoader) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialog);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.shortDescTxt)).setText(html(shortDesc));
        ((TextView) dialog.findViewById(R.id.fullDescTxt)).setText(html(fullDesc));
        LinearLayout imageLayout = dialog.findViewById(R.id.imageLayout);
        if (images != null) {
            // 150 dp in pixels, so at density 2.0 each image is 300 px high and spans the full
            // width.
            int height = (int) (150 * activity.getResources().getDisplayMetrics().density);
            for (String image : images) {
                ImageView imageView = new ImageView(activity);
                imageLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // Each ImageView is added before its image arrives, because displayImage loads it
                // asynchronously.
                imageLoader.displayImage(image, imageView);
            }
        }
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The server's descriptions are HTML; UlTagHandler turns its lists and tables into lines.
     */
    private Spanned html(String text) {
        // Null becomes "", so callers may pass a missing text and get empty text instead of an
        // exception.
        return Html.fromHtml(text == null ? "" : text, null, new UlTagHandler());
    }

    /**
     * Asks for the user's email, a subject and a message for the supervisor; Send hands them to
     * the callback.
     */
    public void showDialog(final SupervisorData data, Activity activity, final DialogCallback callback) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.email_dialog);
        final EditText userEmail = dialog.findViewById(R.id.userEmailEdit);
        final EditText subject = dialog.findViewById(R.id.subjectEdit);
        final EditText message = dialog.findViewById(R.id.messageEdit);
        dialog.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three texts are passed exactly as typed, with no check here, so empty fields
                // reach the callback. The callback runs before the dialog closes.
                callback.onBtnClick(data, userEmail.getText().toString(), subject.getText().toString(),
                        message.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the callback, so the typed text is
                // lost.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

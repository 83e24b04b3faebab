/*
 * Keeps one lazily built progress dialog for an Activity context: start shows it only while the
 * activity is alive and the dialog hidden, the text-change call updates only a visible dialog, and
 * stop dismisses and drops it so the next start builds a new one.
 */
package com.melrolia.islands.utils;

import android.app.Activity;
import android.content.Context;

import com.melrolia.islands.weight.CustomProgressDialog;

public class DialogHelper {
    private CustomProgressDialog progressDialog = null;
    private Context mContext;

    public DialogHelper(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    public void startProgressDialog(String msg) {
        // isActivityExist casts the context to Activity, so a non-Activity context throws here.
        if (!CoreActUtils.isActivityExist(mContext)) return;
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mContext);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void startProgressDialogTextChange(String msg) {
        if (!CoreActUtils.isActivityExist(mContext)) return;
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mContext);
        }
        if (progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
        }
    }

    public void stopProgressDialog() {
        // When the activity is already destroyed the dialog is neither dismissed nor cleared.
        if (progressDialog != null && progressDialog.isShowing() && mContext != null && !((Activity) mContext).isDestroyed()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}

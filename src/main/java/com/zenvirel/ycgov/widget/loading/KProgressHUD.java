/*
 * Wraps one untitled Dialog that holds a ProgressBar behind a small builder: create, then an
 * optional setCancellable, then show, and dismiss when the wait ends.
 */
package com.zenvirel.ycgov.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The loading spinner shown over a screen while it waits for the backend.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent, so only the spinner shows over the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // The guard makes a second dismiss, or one before show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

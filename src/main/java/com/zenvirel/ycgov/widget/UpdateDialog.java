/*
 * Shows a dialog that cannot be cancelled and holds a text view, a progress bar and a quit button,
 * and exposes those views as public fields so the caller can update them.
 */
package com.zenvirel.ycgov.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvirel.ycgov.R;

public class UpdateDialog {
    public TextView updateText;
    public Button quitButton;
    public CommonDialog dialog;
    public ProgressBar progressBar;
    /**
     * The fields stay null until show runs; the views are looked up after dialog.show() because
     * the content is created then.
     */
    public void show(Context context)
    {
        dialog = new CommonDialog(context,280,150,R.layout.dialog_update,R.style.add_dialog);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        updateText = dialog.findViewById(R.id.tv_dialog_update);
        progressBar = dialog.findViewById(R.id.pb_dialog_update);
        quitButton = dialog.findViewById(R.id.bt_dialog_quit);
    }
    public void dismiss()
    {
        // Does nothing if show was never called or the dialog is already hidden.
        if (dialog !=null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}

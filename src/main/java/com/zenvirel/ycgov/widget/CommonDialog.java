/*
 * Builds a styled dialog from a layout and sizes its window in pixels from the screen density.
 */
package com.zenvirel.ycgov.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog of the given layout and style, widthDp x heightDp in size.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int widthDp, int heightDp, int layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            float density = context.getResources().getDisplayMetrics().density;
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: 300 dp at density 2.75 is 825 px; the cast drops any fraction, so 301 dp
            // gives 827, not 827.75.
            params.width = (int) (widthDp * density);
            params.height = (int) (heightDp * density);
            window.setAttributes(params);
        }
    }
}

/*
 * Shows a full-width list of string choices pushed toward the bottom of the screen, with an
 * optional title and a cancel button. The caller builds it with an Activity, a theme, a selection
 * listener and the items, then shows it. onCreate inflates the layout and moves the window, and
 * setupViews wires up the list and the button. Tapping a row calls the selection listener with the
 * row's position and then dismisses. The cancel button calls the cancel listener, if there is one,
 * and dismisses. setColors changes the row text colours, which the inner adapter reads each time
 * it draws a row.
 */
package com.zenvirel.ycgov.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirel.ycgov.R;

import java.util.List;

/**
 * 底部弹出对话框
 */

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Used for display metrics in onCreate and, by the adapter, for its inflater and colour
     * resources.
     */
    private Activity activity;
    private List<String> items;

    private SelectDialogListener listener;
    private SelectDialogCancelListener cancelListener;
    /**
     * Text colour for the first row and for every other row; the adapter fills both from resources
     * unless setColors has set colorsSet.
     */
    private int firstItemColor,otherItemColor;
    private boolean  colorsSet = false;
    private String  title ;
    private Button cancelButton;
    private TextView titleView ;

    public interface SelectDialogListener {
        void onSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancel(View v);
    }

    /**
     * Only constructor that stops a tap outside the window from closing the dialog; no title is
     * set, so the title view is hidden.
     */
    public SelectDialog(Activity context, int theme, SelectDialogListener listener,SelectDialogCancelListener  cancelListener,
                        List<String> items) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.cancelListener = cancelListener ;
        this.items = items;
        setCanceledOnTouchOutside(false);
    }

    /**
     * Like the constructor above, but with a title, and a tap outside the window closes the
     * dialog.
     */
    public SelectDialog(Activity context, int theme, SelectDialogListener listener,SelectDialogCancelListener  cancelListener,
                        List<String> items,String title) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.cancelListener = cancelListener ;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }


    /**
     * No cancel listener is given here, so the cancel button only dismisses.
     */
    public SelectDialog(Activity context, int theme, SelectDialogListener listener,
                        List<String> items) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    public SelectDialog(Activity context, int theme, SelectDialogListener listener,
                        List<String> items,String title) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.items = items;
        this.title = title ;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain dialog_list, mBtn_Cancel and mTv_Title, which
        // setupViews looks up.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画

        // The window's own attribute object is edited and then applied through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // The y offset is set to the full display height, pushing the window down as far as it
        // will go; the width spans the screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(lp);
        // Views are looked up only after setContentView, because findViewById searches the
        // inflated layout.
        setupViews();
    }

    private void setupViews() {
        DialogAdapter adapter = new DialogAdapter(items);
        ListView listView = findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = findViewById(R.id.mBtn_Cancel);
        titleView = findViewById(R.id.mTv_Title);
        // The cancel listener runs before dismiss, so it sees the dialog still open.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null){
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });
        // A null or empty title hides the title row; otherwise the row shows the text.
        if (TextUtils.isEmpty(title) || null == titleView){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * The selection listener is called before dismiss; the id it gets equals position, because
     * getItemId returns the index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onSelected(parent, view, position, id);
        dismiss();
    }

    /**
     * Builds one row per string; each row's text colour and background depend on where it sits in
     * the list.
     */
    private class DialogAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        /**
         * Holder for the row being bound, reassigned on every getView call.
         */
        private Viewholder holder;

        public DialogAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when the ListView has none to recycle; a recycled row
            // brings back its holder through its tag.
            if (convertView == null) {
                holder = new Viewholder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.textView = convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (Viewholder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            // Until setColors is called, both colours come from the same resource, so every row
            // has the same text colour. The flag is checked for each row, so setColors affects
            // rows drawn after it.
            if (!colorsSet){
                firstItemColor = activity.getResources().getColor(R.color.color_333333);
                otherItemColor = activity.getResources().getColor(R.color.color_333333);
            }
            // A single item gets the "only" background. Otherwise, with 3 items, position 0 gets
            // the top background, 1 the centre one and 2 the bottom one. Only position 0 uses
            // firstItemColor.
            if (1 == items.size()) {
                holder.textView.setTextColor(firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.textView.setTextColor(firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size()-1) {
                holder.textView.setTextColor(otherItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.textView.setTextColor(otherItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }
    }

    /**
     * Caches the row's TextView so a recycled row skips findViewById.
     */
    public static class Viewholder {
        public TextView textView;
    }

    /**
     * Sets both row text colours and stops the adapter from replacing them with the defaults; rows
     * already on screen change only when they are redrawn.
     */
    public void setColors(int firstItemColor , int otherItemColor) {
        this.firstItemColor = firstItemColor;
        this.otherItemColor = otherItemColor;
        colorsSet = true;
    }
}

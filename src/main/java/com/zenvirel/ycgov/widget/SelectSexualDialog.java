/*
 * Shows a list of string choices, each row optionally with an icon, in a full-width window centred
 * on the screen. onCreate inflates the layout and positions the window. setupViews attaches an
 * adapter and registers this object as the row click listener. A row tap calls the selection
 * listener with the position and then dismisses. setColors sets the row text colours, which the
 * adapter reads when it draws each row.
 */
package com.zenvirel.ycgov.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirel.ycgov.R;

import java.util.List;

public class SelectSexualDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Activity activity;
    private List<String> items;
    /**
     * Drawable resource ids, matched to items by index; when null, row icons are left as the
     * layout has them.
     */
    private List<Integer> icons;

    private SelectDialogListener listener;
    private SelectDialogCancelListener cancelListener;
    private int firstItemColor, otherItemColor;
    private boolean colorsSet = false;
    private String title;

    /**
     * These listener interfaces are separate types from the ones in SelectDialog, so an
     * implementation of one cannot be passed where the other is expected.
     */
    public interface SelectDialogListener {
        void onSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancel(View v);
    }

    /**
     * The only constructor that stops a tap outside the window from closing the dialog.
     */
    public SelectSexualDialog(Activity context, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener,
                              List<String> items) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.items = items;
        setCanceledOnTouchOutside(false);
    }

    public SelectSexualDialog(Activity context, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener,
                              List<String> items, String title) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Takes a title but no cancel listener.
     */
    public SelectSexualDialog(Activity context, int theme, SelectDialogListener listener,
                              List<String> items, String title) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    /**
     * This is the only constructor that sets icons; with the others the rows show no icon.
     */
    public SelectSexualDialog(Activity context, int theme, SelectDialogListener listener,
                              List<String> items, List<Integer> icon) {
        super(context, theme);
        this.activity = context;
        this.listener = listener;
        this.items = items;
        this.icons = icon;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain dialog_list, which setupViews looks up.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_sexual_select, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画

        // y is set to 0 and gravity to centre, so the window sits in the middle of the screen
        // rather than being pushed down.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0;
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(lp);
        setupViews();
    }

    private void setupViews() {
        // icons may be null here; the adapter checks for that on each row.
        DialogAdapter adapter = new DialogAdapter(items, icons);
        ListView listView = findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Calls the listener first and then dismisses; the id passed on equals position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onSelected(parent, view, position, id);
        dismiss();
    }

    private class DialogAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        private List<Integer> icons;
        private Viewholder holder;

        /**
         * Leaves icons null, so an adapter built this way sets no row icons.
         */
        public DialogAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        public DialogAdapter(List<String> items, List<Integer> icons) {
            this.icons = icons;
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
            // Inflates a row only when there is none to recycle, and caches both the icon view and
            // the text view in the holder tag.
            if (convertView == null) {
                holder = new Viewholder();
                convertView = inflater.inflate(R.layout.view_dialog_sexual_item, null);
                holder.icon = convertView.findViewById(R.id.iv_dialog_item);
                holder.textView = convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (Viewholder) convertView.getTag();
            }
            // When given, icons must be at least as long as items, or this index fails.
            if (icons != null) holder.icon.setBackgroundResource(icons.get(position));
            holder.textView.setText(items.get(position));
            // Without setColors, both colours come from the same resource; the flag is checked for
            // every row.
            if (!colorsSet) {
                firstItemColor = activity.getResources().getColor(R.color.color_333333);
                otherItemColor = activity.getResources().getColor(R.color.color_333333);
            }
            // The background follows position. One item gets the "only" background; with 4 items,
            // position 0 gets the top, 1 and 2 the centre, and 3 the bottom. Only position 0 uses
            // firstItemColor.
            if (1 == items.size()) {
                holder.textView.setTextColor(firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.textView.setTextColor(firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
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
     * Caches the row's views so a recycled row skips findViewById.
     */
    public static class Viewholder {
        public TextView textView;
        public ImageView icon;
    }

    /**
     * Sets both text colours for rows bound from now on; rows already on screen update when the
     * list redraws them.
     */
    public void setColors(int firstItemColor, int otherItemColor) {
        this.firstItemColor = firstItemColor;
        this.otherItemColor = otherItemColor;
        colorsSet = true;
    }
}

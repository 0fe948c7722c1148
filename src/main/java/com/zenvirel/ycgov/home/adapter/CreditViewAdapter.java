/*
 * Shows credit records in RecyclerView rows, one CreditListInfo per row. Each record carries
 * FiledInfo, which maps field keys to display labels, and a list of content maps holding values.
 * The first content map holds the values a row shows. For each of five known labels,
 * onBindViewHolder fills a label view and finds the matching value in that content map. The
 * currentContent field carries the content map from onBindViewHolder into fillField, so fillField
 * must only be called during a bind.
 */
package com.zenvirel.ycgov.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.model.CreditListInfo;

import java.util.List;
import java.util.Map;

public class CreditViewAdapter extends RecyclerView.Adapter<CreditViewAdapter.MyViewHolder> {

    /**
     * Compared against the values of FiledInfo, not its keys; a label outside these five is not
     * shown.
     */
    private static final String LABEL_KEY_1 = "企业名称";
    private static final String LABEL_KEY_2 = "统一社会信用代码";
    private static final String LABEL_KEY_3 = "姓名";
    private static final String LABEL_KEY_4 = "住所";
    private static final String LABEL_KEY_5 = "日期";

    private final Context context;
    private final List<CreditListInfo> items;

    /**
     * Holds the row currently being bound; it is overwritten on each onBindViewHolder call.
     */
    private Map<String, String> currentContent;

    public CreditViewAdapter(Context context, List<CreditListInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CreditListInfo item = items.get(position);
        Map<String, String> fieldInfo = item.FiledInfo;
        // Only the first content map of the record is shown.
        currentContent = item.content.get(0);
        holder.cnameView.setText(item.cname);
        // A recycled row starts empty, as a new one does, so fields this item lacks show nothing.
        for (TextView view : new TextView[]{holder.entNameKeyView, holder.entNameView, holder.uniqueCodeKeyView, holder.uniqueCodeView,
                holder.nameKeyView, holder.nameView, holder.residenceKeyView, holder.residenceView, holder.dateKeyView, holder.dateView}) {
            view.setText("");
        }

        // The label value picks which pair of views to fill, and its key is then used to look up
        // the value in currentContent.
        for (String key : fieldInfo.keySet()) {
            if (LABEL_KEY_1.equals(fieldInfo.get(key))) {
                holder.entNameKeyView.setText(wrapText(fieldInfo.get(key)));
                fillField(key, holder.entNameView);
            }
            if (LABEL_KEY_2.equals(fieldInfo.get(key))) {
                holder.uniqueCodeKeyView.setText(wrapText(fieldInfo.get(key)));
                fillField(key, holder.uniqueCodeView);
            }
            if (LABEL_KEY_3.equals(fieldInfo.get(key))) {
                holder.nameKeyView.setText(wrapText(fieldInfo.get(key)));
                fillField(key, holder.nameView);
            }
            if (LABEL_KEY_4.equals(fieldInfo.get(key))) {
                holder.residenceKeyView.setText(wrapText(fieldInfo.get(key)));
                fillField(key, holder.residenceView);
            }
            if (LABEL_KEY_5.equals(fieldInfo.get(key))) {
                holder.dateKeyView.setText(wrapText(fieldInfo.get(key)));
                fillField(key, holder.dateView);
            }
        }
    }

    /**
     * Breaks labels longer than four characters after the fourth. Example: "统一社会信用代码" has eight
     * characters and becomes "统一社会" and "信用代码" on two lines, while "企业名称" stays on one line.
     */
    private String wrapText(String text) {
        if (text.length() > 4) {
            return text.substring(0, 4) + "\n" + text.substring(4);
        }
        return text;
    }

    /**
     * Matches the field key against each content key turned to upper case, so a content key "name"
     * or "Name" fits field key "NAME". If several keys match, the last one visited wins.
     */
    private void fillField(String fieldKey, TextView fieldValueView) {
        for (String key : currentContent.keySet()) {
            if (TextUtils.equals(fieldKey, key.toUpperCase())) {
                fieldValueView.setText(currentContent.get(key));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the title view and five label and value pairs looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView cnameView;

        TextView entNameKeyView;
        TextView entNameView;
        TextView uniqueCodeKeyView;
        TextView uniqueCodeView;
        TextView nameKeyView;
        TextView nameView;
        TextView residenceKeyView;
        TextView residenceView;
        TextView dateKeyView;
        TextView dateView;


        MyViewHolder(View itemView) {
            super(itemView);
            cnameView = itemView.findViewById(R.id.tv_cname);

            entNameKeyView = itemView.findViewById(R.id.tv_ent_name_key);
            entNameView = itemView.findViewById(R.id.tv_ent_name);
            uniqueCodeKeyView = itemView.findViewById(R.id.tv_uniqueCode_key);
            uniqueCodeView = itemView.findViewById(R.id.tv_unique_code);
            nameKeyView = itemView.findViewById(R.id.tv_name_key);
            nameView = itemView.findViewById(R.id.tv_name);
            residenceKeyView = itemView.findViewById(R.id.tv_residence_key);
            residenceView = itemView.findViewById(R.id.tv_residence);
            dateKeyView = itemView.findViewById(R.id.tv_date_key);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}

/*
 * Fills a list view with news titles. It inflates a row layout only when no recycled row is
 * offered, then sets the title text on the row.
 */
package com.zenvirel.ycgov.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.discover.model.NewsInfo;
import com.zenvirel.ycgov.utils.BaseListAdapter;

public class ContentAdapter extends BaseListAdapter<NewsInfo.NewsConsultListBean> {

    public ContentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given, so a recycled row only has its text reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position).getTitle());
        return convertView;
    }
}

/*
 * Renders a list of ExpressDetailsInfo entries as a vertical timeline in a RecyclerView, with one
 * item_express_details row per entry. The constructor keeps the list by reference, so getItemCount
 * and bindExpressItem always read its current contents. onCreateViewHolder and onBindViewHolder
 * only delegate to the public inflate and bind helpers. Each row's look depends on its position:
 * the first row is highlighted, and the last row drops its lower line.
 */
package com.zenvirel.ycgov.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.model.ExpressDetailsInfo;

import java.util.List;

public class ExpressDetailsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<ExpressDetailsInfo> details;

    public ExpressDetailsAdapter(Context context, List<ExpressDetailsInfo> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return inflateItemHolder(viewGroup, position);
    }

    @NonNull
    public MyViewHolder inflateItemHolder(@NonNull ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindExpressItem((MyViewHolder) viewHolder, position);
    }

    public void bindExpressItem(@NonNull MyViewHolder viewHolder, int position) {
        ExpressDetailsInfo expressDetailsInfo = details.get(position);
        String timeStr = expressDetailsInfo.getOperatingTime();
        // A timestamp shaped like yyyy-MM-dd HH:mm:ss is 19 chars, so it is longer than 18 and
        // holds one space. It splits into date and time, and substring(5) drops the leading yyyy-,
        // so the start text shows MM-dd and the end text shows the time part. A shorter or
        // space-free value leaves startTimeStr empty and timeArr with its unset entries.
        String startTimeStr = "";
      String[] timeArr = new String[2];
      if (!TextUtils.isEmpty(timeStr) && timeStr.contains(" ") && timeStr.length() > 18) {
        timeArr = timeStr.split(" ");
        startTimeStr = timeArr[0].substring(5);
      }

      // Only the last row hides its bottom line, and only the first row hides its head line, so
      // lines run between rows but never past either end of the list.
      viewHolder.bottomLine.setVisibility(position == details.size() - 1 ? View.GONE : View.VISIBLE);
      viewHolder.stateIcon.setImageResource(position == 0 ? R.mipmap.express_delivery_true : R.mipmap.express_state_fals);

      if (position == 0) {
        viewHolder.headLine.setVisibility(View.GONE);
      } else {
        viewHolder.headLine.setVisibility(View.VISIBLE);
      }

      // Row 0 uses the primary text color and every later row uses the third color, for all four
      // texts. Both colors are read on each bind.
      int textColor1 = context.getResources().getColor(R.color.text_primary);
      int textColor2 = context.getResources().getColor(R.color.text_third);
      viewHolder.startTimeText.setTextColor(position == 0 ? textColor1 : textColor2);
      viewHolder.endTimeText.setTextColor(position == 0 ? textColor1 : textColor2);
      viewHolder.stateText.setTextColor(position == 0 ? textColor1 : textColor2);
      viewHolder.contentText.setTextColor(position == 0 ? textColor1 : textColor2);

      viewHolder.stateText.setText(expressDetailsInfo.getStateName());
      viewHolder.contentText.setText(expressDetailsInfo.getRemark());
      viewHolder.startTimeText.setText(startTimeStr);
      viewHolder.endTimeText.setText(timeArr[1]);
    }

    @SuppressWarnings("ALL") class MyViewHolder extends RecyclerView.ViewHolder {

        TextView contentText, startTimeText, endTimeText, stateText;
        ImageView stateIcon;
        View bottomLine, headLine;

        MyViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tvContent);
            startTimeText = itemView.findViewById(R.id.tvTime1);
            endTimeText = itemView.findViewById(R.id.tvTime2);
            stateIcon = itemView.findViewById(R.id.ivState);
            stateText = itemView.findViewById(R.id.tvState);
            bottomLine = itemView.findViewById(R.id.v_line);
            headLine = itemView.findViewById(R.id.v_line_head);
        }
    }
}

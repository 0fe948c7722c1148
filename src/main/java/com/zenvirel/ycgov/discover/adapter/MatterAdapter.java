/*
 * Lists government service items in a RecyclerView, one name per row, and opens each item's guide
 * page through Navigator's browser navigation when the row is tapped. For each bound row it builds
 * the page URL from the current login token, the user or enterprise id and the item's fields. It
 * then logs the URL with the token masked and attaches a click handler that passes the URL on.
 */
package com.zenvirel.ycgov.discover.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.discover.model.MatterInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.UrlEncodeUtils;

import java.util.List;

public class MatterAdapter extends RecyclerView.Adapter<MatterAdapter.MyViewHolder> {
    private final List<MatterInfo.GovItemListBean> items;
    private final Context context;

    public MatterAdapter(Context context, List<MatterInfo.GovItemListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
   
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.contentText.setText(items.get(position).getItemName());
        // The token and ids are read at bind time, so a row bound before login keeps the old
        // values until it is bound again.
        String token = CommonUtils.getToken();
        // Ids of zero or less become empty parameters; for example, a user id of 42 and an
        // enterprise id of 0 give userID=42&entID=. yuyue is 1 only when the appointment value
        // equals 是. Only the item name and the handling unit name are URL-encoded; every other
        // value goes in exactly as returned.
        String url = "https://service.example/citizensHall/views/service/declaration/handleGuide.html" +
                "?accessType=6&token=" + token +
                "&userID=" + (CommonUtils.getLoginUserId() > 0 ? CommonUtils.getLoginUserId() : "") +
                "&entID=" + (CommonUtils.getLoginEntId() > 0 ? CommonUtils.getLoginEntId() : "") +
                "&itemID=" + items.get(position).getItemID() +
                "&yuyue=" + ("是".equals(items.get(position).getIsAppointment()) ? 1 : 0) +
                "&shenbao=" + items.get(position).getTransactWay() +
                "&govItemName=" + UrlEncodeUtils.encode(items.get(position).getItemName()) +
                "&unitName=" + UrlEncodeUtils.encode(items.get(position).getHandleObjectName()) +
                "&unitID=" + items.get(position).getHandleObjectID() +
                "&MaterialIDs=" + items.get(position).getApplyMaterialIDs();
        // keep the token out of the log
        LogUtils.info("url==" + (token == null || token.isEmpty() ? url : url.replace(token, "***")));
        holder.itemView.setOnClickListener(view -> openItemDetail(url, view));
    }

    /**
     * Hands the fixed title 事项详情 and the URL built for the row to the Navigator singleton.
     */
    private static void openItemDetail(String url, View view) {
        Navigator.getInstance().navigateToBrowser("事项详情", url);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        MyViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);

        }
    }
}

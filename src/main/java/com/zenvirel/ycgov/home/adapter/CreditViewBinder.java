/*
 * Defines a MultiType item binder for CreditListInfo that inflates the item_credit_change row
 * layout. Binding leaves the row as inflated, filling no views.
 */
package com.zenvirel.ycgov.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.model.CreditListInfo;

import me.drakeet.multitype.ItemViewBinder;

public class CreditViewBinder extends ItemViewBinder<CreditListInfo, CreditViewBinder.Holder> {


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        return new Holder(inflater.inflate(R.layout.item_credit_change, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CreditListInfo item) {

    }

    /**
     * Keeps only the row view; it looks up no child views.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

    }
}

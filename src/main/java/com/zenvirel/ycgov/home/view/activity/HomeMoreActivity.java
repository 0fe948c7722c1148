/*
 * Screen listing every service in a four-column grid. It builds one flat list, two titled groups
 * followed by the third group's items, and records where each group begins. A span lookup sizes
 * each cell by its type. The weather extras of its intent pass through to the adapter before the
 * grid scrolls to the requested group.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.home.adapter.HomeMoreAdapter;
import com.zenvirel.ycgov.home.model.DefaultFunctionConfig;
import com.zenvirel.ycgov.home.model.HomeFunctionItem;

import java.util.ArrayList;

/**
 * All the services, in the home tab's three groups, scrolled to the group the user came from.
 */
@Route(path = "/home/more")
public class HomeMoreActivity extends BaseActivity {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_GOV = 2;
    private static final int SPAN_COUNT = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    protected void initView() {
        setupToolbar("更多服务", true);
        // groupStarts[group] is the position of that group's first title
        int[] groupStarts = new int[4];
        final ArrayList<HomeFunctionItem> items = new ArrayList<>();
        groupStarts[1] = items.size();
        items.add(new HomeFunctionItem(TYPE_TITLE, 0, "政务服务"));
        items.addAll(DefaultFunctionConfig.getHomeMoreGovData());
        groupStarts[2] = items.size();
        items.add(new HomeFunctionItem(TYPE_TITLE, 0, "公共服务"));
        items.addAll(DefaultFunctionConfig.getHomeMoreComData());
        // No title is added before the third group, so its start is the first item from
        // getHomeMoreLifeData.
        groupStarts[3] = items.size();
        items.addAll(DefaultFunctionConfig.getHomeMoreLifeData());

        Intent intent = getIntent();
        HomeMoreAdapter adapter = new HomeMoreAdapter(this, items);
        // The extras are passed on as found; a missing one arrives as null.
        adapter.setWeatherData(intent.getParcelableExtra("weatherInfo"), intent.getParcelableExtra("nowBean"),
                intent.getParcelableArrayListExtra("dailyForecastBeans"),
                intent.getParcelableArrayListExtra("hourlyForecastBeans"),
                intent.getParcelableArrayListExtra("lifestyleBeans"));

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = items.get(position).getType();
                // With 4 columns a title spans the full row, a type 2 item spans 2 so two fit in a
                // row, and any other type spans 1, four to a row.
                return type == TYPE_TITLE ? SPAN_COUNT : type == TYPE_GOV ? SPAN_COUNT / 2 : 1;
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        int group = intent.getIntExtra("locateGroup", 1);
        // An absent or out-of-range locateGroup, e.g. 0 or 5, falls back to group 1; offset 0 puts
        // that row at the top.
        layoutManager.scrollToPositionWithOffset(groupStarts[group >= 1 && group <= 3 ? group : 1], 0);
    }
}

/*
 * Butter Knife binding for InteractActivity. The constructor looks up the tab strip and pager by
 * id and stores them into the activity's fields. It then gives each of the four action buttons a
 * debouncing click listener that forwards the clicked view to onViewClicked, where the id decides
 * the action. Each button is kept in a field so unbind can detach its listener, and unbind may run
 * only once.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.widget.NoScrollViewPager;

public class InteractActivity_ViewBinding<T extends InteractActivity> implements Unbinder {
    protected T target;
    private View consultView;
    private View suggestView;
    private View complainView;
    private View praiseView;

    @UiThread
    public InteractActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_gov_consult, "method 'onViewClicked'");
        consultView = view;
        // The clicked view is passed on unchanged because onViewClicked switches on its id; the
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gov_suggest, "method 'onViewClicked'");
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gov_complain, "method 'onViewClicked'");
        complainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gov_praise, "method 'onViewClicked'");
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching released views.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab = null;
        target.viewPager = null;

        // Clearing the listeners drops the anonymous listeners, which hold the activity, from
        // views that may outlive it.
        consultView.setOnClickListener(null);
        consultView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        complainView.setOnClickListener(null);
        complainView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;

        this.target = null;
    }
}

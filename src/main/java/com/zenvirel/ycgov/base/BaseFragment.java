/*
 * Base for fragments: onCreate calls readArguments, then onCreateView inflates the layout, looks
 * up the shared toolbar views, binds ButterKnife and runs initView and then initData before
 * returning the view. The host is held as an AppCompatActivity from onAttach to onDetach, and
 * setupToolbar can install the toolbar on the host only in that window. Each fragment keeps one
 * progress HUD reference, which is replaced when the old HUD is no longer showing.
 */
package com.zenvirel.ycgov.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.widget.loading.KProgressHUD;

public abstract class BaseFragment extends Fragment {
    /**
     * The host's support action bar, taken in applyTitle; setHomeUpEnabled does nothing while it
     * is null.
     */
    protected ActionBar actionBar;
    /**
     * Cast in onAttach, so any host must be an AppCompatActivity; it is null after onDetach.
     */
    protected AppCompatActivity activity;
    protected Toolbar toolbar;
    private KProgressHUD progressHud;
    
    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView rightImageView;
    
    protected abstract int getLayoutId();
    
    /**
     * 初始化 views
     */
    protected void initView() {
    
    }
    
    /**
     * 在View创建完毕后调用，用以初始化数据
     */
    protected void initData() {
    
    }
    
    /**
     * Reads the fragment's arguments; called from onCreate.
     */
    protected void readArguments() {
    
    }
    
    /**
     * Hooks a fragment that builds part of its view itself calls, before the view is inflated and
     * after its own views are added.
     */
    protected void beforeCreateView() {
    
    }
    
    protected void afterViewsAdded() {
    
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so initView and initData can use whatever
        // readArguments stored.
        readArguments();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Inflated without attaching to the container, which only supplies layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        findViews(view);
        ButterKnife.bind(this, view);
        // Both hooks run inside onCreateView, before onViewCreated, where BaseLazyFragment
        // triggers its first load.
        initView();
        initData();
        
        return view;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity fails here with a ClassCastException.
        activity = (AppCompatActivity) context;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
    
    public void showLoading() {
        // A HUD already showing is kept, so hideLoading always dismisses the one on screen.
        if (progressHud != null && progressHud.isShowing()) {
            return;
        }
        progressHud = KProgressHUD.create(getActivity())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .show();
    }
    
    public void hideLoading() {
        if (progressHud == null) {
            return;
        }
        // The reference is kept after dismissing. A dismissed HUD is not showing, so the next
        // showLoading replaces it.
        progressHud.dismiss();
    }
    
    private void findViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Whenever the layout has a toolbar, it gets the shared background image.
            toolbar.setBackgroundResource(R.mipmap.bg_actionbar);
        }
        titleView = view.findViewById(R.id.tv_title);
        rightTextView = view.findViewById(R.id.tv_right);
        rightImageView = view.findViewById(R.id.iv_right);
    }
    
    private void applyTitle(String title) {
        // Before attach or after detach the title is ignored and actionBar keeps its old value.
        if (activity == null || !isAdded()) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        if (toolbar != null && activity != null) {
            activity.setSupportActionBar(toolbar);
        }
        // If this fragment has no toolbar, the host's current action bar is used, and it may be
        // null.
        actionBar = activity.getSupportActionBar();
    }
    
    public void setupToolbar(String title, boolean enableHome) {
        applyTitle(title);
        // Must run after applyTitle, because setHomeUpEnabled needs actionBar.
        setHomeUpEnabled(enableHome);
    }
    
    public void setRightIcon(int resId) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(resId);
        }
    }
    
    public void setRightIcon(int resId, final View.OnClickListener listener) {
        
        setRightIcon(resId);
        
        // The listener is attached only when one is given and the view exists; the text variant
        // below works the same way.
        if (listener != null && rightImageView != null) {
            rightImageView.setOnClickListener(listener);
        }
    }
    
    public void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
        }
    }
    
    public void setRightText(String text, final View.OnClickListener listener) {
        
        setRightText(text);
        
        if (listener != null && rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
    }
    
    public void setHomeUpEnabled(boolean enabled) {
        if (actionBar != null) {
            // Unlike the activity version, home display is not forced on here; only the up arrow
            // and the title visibility are set.
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeAsUpIndicator(R.mipmap.toolbar_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}

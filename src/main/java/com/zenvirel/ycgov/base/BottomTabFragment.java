/*
 * Main screen with a bottom radio bar that swaps the home, discover and my tabs inside fl_content.
 * Each tab fragment is built when first needed and then kept. Switching hides the current fragment
 * and adds or shows the target, so each tab keeps its view and state. currentFragment must name
 * the fragment on screen, because every switch hides it; addFirstFragment sets it to home in
 * initView, so switches depend on initView having run. Moving between home or my and discover also
 * flips the status bar between light and dark mode.
 */
package com.zenvirel.ycgov.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.discover.view.fragment.DiscoverFragment;
import com.zenvirel.ycgov.home.view.fragment.HomeFragment;
import com.zenvirel.ycgov.line.view.LineFragment;
import com.zenvirel.ycgov.my.view.fragment.MyFragment;
import com.jaeger.library.StatusBarUtil;

public class BottomTabFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    
    /*
    主页、发现、我的
     */
    private HomeFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private MyFragment myFragment;
    private LineFragment lineFragment;
    
    /**
     * The fragment now shown in fl_content, set by addFirstFragment and by each switch.
     */
    private Fragment currentFragment;
    /**
     * Field shared by addFirstFragment, both switch methods and replaceFragment; each begins a new
     * transaction here before committing it.
     */
    private FragmentTransaction transaction;
    
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rb_discover)
    RadioButton rbDiscover;
    @BindView(R.id.rg_radiogroup)
    RadioGroup rgRadiogroup;
    boolean initialized = false;
    
    int jumpPosition = 1;//跳转位置
    
    @Override
    protected int getLayoutId() {
        //设置布局
        return R.layout.fragment_bottom_tab;
    }
    
    public static BottomTabFragment newInstance(int jumpPosition) {
        Bundle bundle = new Bundle();
        BottomTabFragment fragment = new BottomTabFragment();
        // initView reads this back using the same key string, so both spellings must match.
        bundle.putInt("jump_posotion", jumpPosition);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initView() {
        
        transaction = getFragmentManager().beginTransaction();
        //默认主页
        rbHome.setChecked(true);
        // The tabs are set before the change listener is attached below, so no switch runs here.
        rbDiscover.setChecked(false);
        rbMy.setChecked(false);
        // Tab text colors follow the checked state only through these calls.
        updateTabColors();
        //首次只设置一个主页
        if (homeFragment == null) {
            //初始化首页
            homeFragment = HomeFragment.newInstance(getString(R.string.tab_home));
        }
        // Adds home directly and records it as currentFragment, which the next switch will hide.
        addFirstFragment(homeFragment);
        rgRadiogroup.setOnCheckedChangeListener(this);
        // Requires the arguments bundle, so the fragment must be built through newInstance.
        jumpPosition = getArguments().getInt("jump_posotion");
        
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Each tab fragment is created on its first selection and reused afterwards, so switching
        // back returns to the same instance.
        switch (checkedId) {
            case R.id.rb_home://首页
                
                if (homeFragment == null) {
                    //初始化首页
                    homeFragment = HomeFragment.newInstance(getString(R.string.tab_home));
                }
                switchFragment(this.homeFragment);
                break;
            
            case R.id.rb_discover://发现
                if (discoverFragment == null) {
                    //初始化发现页
                    discoverFragment = new DiscoverFragment();
                }
                switchFragment(this.discoverFragment);
                break;
            case R.id.rb_my:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance(getString(R.string.tab_my));
                }
                switchFragment(this.myFragment);
                break;
            default:
                break;
        
        }
        
        // All three tabs are recolored, since one became unchecked and another became checked.
        updateTabColors();
        transaction.commit();
    }
    
    public void selectTab(int position) {
        int rbId;
        // 1 maps to discover, 2 maps to my, and 0 or any other value maps to home.
        switch (position) {
            case 1:
                rbId = R.id.rb_discover;
                break;
            case 2:
                rbId = R.id.rb_my;
                break;
            case 0:
            default:
                rbId = R.id.rb_home;
                break;
        }
        
        // performClick checks the button as a tap would, so onCheckedChanged does the switch.
        // Clicking a tab that is already checked fires no change.
        rgRadiogroup.findViewById(rbId).performClick();
    }
    
    private void updateTabColors() {
        updateHomeTabColor();
        updateDiscoverTabColor();
        updateMyTabColor();
    }
    
    private void updateHomeTabColor() {
        if (rbHome.isChecked()) {
            rbHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }
    
    private void updateDiscoverTabColor() {
        if (rbDiscover.isChecked()) {
            rbDiscover.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbDiscover.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }
    
    private void updateMyTabColor() {
        if (rbMy.isChecked()) {
            rbMy.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_selected));
        } else {
            rbMy.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabhost_default));
        }
    }
    
    /**
     * 添加初始的Fragment
     */
    private void addFirstFragment(Fragment fragment) {
        // Commits at once and hides nothing, so it suits only an empty container.
        transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, fragment).commit();
        currentFragment = fragment;
    }
    
    public void switchFragment(Fragment fragment) {
        // Selecting the tab already on screen does nothing, which also leaves the status bar mode
        // alone.
        if (currentFragment == fragment) {
            return;
        }
        
        transaction = getFragmentManager().beginTransaction();
        // A fragment never added is added on top; one added earlier is only shown again, keeping
        // its view and state.
        if (!fragment.isAdded()) {
            //没有的先add，其余hind掉
            transaction.hide(currentFragment).add(R.id.fl_content, fragment)
                .commit();
        } else {
            transaction.hide(currentFragment).show(fragment)
                .commit();
        
        }
        //切换时状态栏处理
        if (currentFragment != null) {
            Class cls = currentFragment.getClass(); //当前Fragment
            // Home and my count as light (1) and everything else as dark (0), compared by exact
            // class. The mode changes only when the two values differ. For example, home to
            // discover calls setDarkMode, while home to my changes nothing.
            int curColor = 0; //  1: HomeFragment或MyFragment
            if (cls == HomeFragment.class || cls == MyFragment.class) {
                curColor = 1;
            }
            cls = fragment.getClass();//目标Fragment
            int targetColor = 0;
            if (cls == HomeFragment.class || cls == MyFragment.class) {
                targetColor = 1;
            }
            // Skipped while detached from the host, because activity is null then.
            if (curColor != targetColor && activity != null) {
                if (targetColor == 1) {
                    StatusBarUtil.setLightMode(activity);
                } else {
                    StatusBarUtil.setDarkMode(activity);
                }
            }
        }
        currentFragment = fragment;
    }
    
    /**
     * 切换Fragment，使用 commitAllowingStateLoss 提交
     */
    public void switchFragmentNoStateLoss(Fragment fragment) {
        transaction = getFragmentManager().beginTransaction();
        // Can run after the host has saved its state, but such a commit may be lost when the state
        // is restored. The status bar mode is left as it is.
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {
            //没有的先add，其余hind掉
            transaction.hide(currentFragment).add(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(fragment)
                .commitAllowingStateLoss();
        
        }
        currentFragment = fragment;
    }
    
    /**
     * 直接replace Fragment栈，自行维护之间关系
     */
    public void replaceFragment(Fragment fragment) {
        // Neither currentFragment nor the radio state is updated, so callers must bring them back
        // in line before switching tabs again.
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }
    
    
}

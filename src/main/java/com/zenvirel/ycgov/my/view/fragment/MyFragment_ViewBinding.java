/*
 * Connects MyFragment to its layout. The constructor looks up each required view in the inflated
 * source, stores the typed ones in the fragment's fields, and attaches debouncing click listeners
 * that forward to the fragment's handler methods. Each view that received a listener is also kept
 * in a private field so unbind can detach it. unbind reverses all of this: it nulls the fragment's
 * view fields, removes every listener and drops the target, and any later call then throws.
 */
package com.zenvirel.ycgov.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

/**
 * T lets any MyFragment subclass be bound; target stays referenced until unbind clears it.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the ones below keep each view that got a click listener, so unbind can remove
   * that listener.
   */
  private View viewIvHead;

  private View viewBtnExit;

  private View viewRlMyFund;

  private View viewIvBack;

  private View viewRlInviteDownload;

  private View viewRlUpdateVersion;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewRlRealName;

  private View viewRlMyMatter;

  private View viewRlMyAppointment;

  private View viewRlMyComplain;

  private View viewRlMyPraise;

  private View viewRlMyPapers;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once, cast for the field,
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'intoMyData'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoMyData();
      }
    });
    // Display-only views go straight into typed fields, with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBackGrey = Utils.findRequiredViewAsType(source, R.id.iv_back_grey, "field 'ivBackGrey'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'ExitLogin'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExitLogin();
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvAutState = Utils.findRequiredViewAsType(source, R.id.tv_aut_state, "field 'tvAutState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fund, "field 'rlMyFund' and method 'intoMyFund'");
    target.rlMyFund = Utils.castView(view, R.id.rl_my_fund, "field 'rlMyFund'", RelativeLayout.class);
    viewRlMyFund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoMyFund();
      }
    });
    // From here on the views only get a listener; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_download, "method 'inviteDownload'");
    viewRlInviteDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_version, "method 'updateVersion'");
    viewRlUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateVersion();
      }
    });
    // Login and register both call onLogin with the tapped view, which then switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLogin'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onLogin'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // The six list rows share onViewClicked and are told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    viewRlRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_matter, "method 'onViewClicked'");
    viewRlMyMatter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_appointment, "method 'onViewClicked'");
    viewRlMyAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_complain, "method 'onViewClicked'");
    viewRlMyComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_praise, "method 'onViewClicked'");
    viewRlMyPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_papers, "method 'onViewClicked'");
    viewRlMyPapers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields stops the fragment from holding on to the layout views.
    target.ivHead = null;
    target.tvName = null;
    target.ivBackGrey = null;
    target.btnExit = null;
    target.llLogin = null;
    target.tvAutState = null;
    target.rlMyFund = null;

    // Each anonymous listener captures target, so it is detached before its view reference is
    // dropped; otherwise the views would keep the fragment reachable.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewRlMyFund.setOnClickListener(null);
    viewRlMyFund = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlInviteDownload.setOnClickListener(null);
    viewRlInviteDownload = null;
    viewRlUpdateVersion.setOnClickListener(null);
    viewRlUpdateVersion = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewRlRealName.setOnClickListener(null);
    viewRlRealName = null;
    viewRlMyMatter.setOnClickListener(null);
    viewRlMyMatter = null;
    viewRlMyAppointment.setOnClickListener(null);
    viewRlMyAppointment = null;
    viewRlMyComplain.setOnClickListener(null);
    viewRlMyComplain = null;
    viewRlMyPraise.setOnClickListener(null);
    viewRlMyPraise = null;
    viewRlMyPapers.setOnClickListener(null);
    viewRlMyPapers = null;

    this.target = null;
  }
}

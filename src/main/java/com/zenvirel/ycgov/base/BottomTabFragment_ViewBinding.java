/*
 * Binds BottomTabFragment's layout fields by id. The constructor looks up each view in source and
 * fails if one is missing or has another type, and unbind clears the fields. One binding serves
 * one target, and a second unbind throws IllegalStateException because target is already null.
 */
package com.zenvirel.ycgov.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class BottomTabFragment_ViewBinding<T extends BottomTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BottomTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view, and the message names the
    // field.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbDiscover = Utils.findRequiredViewAsType(source, R.id.rb_discover, "field 'rbDiscover'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgRadiogroup = Utils.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rgRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the fragment holding no references to the old view.
    target.flContent = null;
    target.rbHome = null;
    target.rbDiscover = null;
    target.rbMy = null;
    target.rgRadiogroup = null;

    this.target = null;
  }
}

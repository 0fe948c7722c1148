/*
 * Connects MenuFood1Activity to its layout. The constructor looks up each required view by id in
 * source, stores it in the matching field of target, and puts a debounced click listener on
 * btn_commit that calls onViewClicked. unbind reverses this by nulling those fields, removing the
 * listener and dropping target, so it may run only once per binding.
 */
package com.zenvirel.ycgov.line.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

/**
 * Keeps target and the commit view from construction until unbind; a null target marks a binding
 * that has already been cleared.
 */
public class MenuFood1Activity_ViewBinding<T extends MenuFood1Activity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public MenuFood1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPlaceArea = Utils.findRequiredViewAsType(source, R.id.etPlaceArea, "field 'etPlaceArea'", EditText.class);
    target.etTerm = Utils.findRequiredViewAsType(source, R.id.etTerm, "field 'etTerm'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.cbType1 = Utils.findRequiredViewAsType(source, R.id.cbType1, "field 'cbType1'", CheckBox.class);
    target.cbType2 = Utils.findRequiredViewAsType(source, R.id.cbType2, "field 'cbType2'", CheckBox.class);
    target.cbType3 = Utils.findRequiredViewAsType(source, R.id.cbType3, "field 'cbType3'", CheckBox.class);
    target.cbType4 = Utils.findRequiredViewAsType(source, R.id.cbType4, "field 'cbType4'", CheckBox.class);
    target.cbType5 = Utils.findRequiredViewAsType(source, R.id.cbType5, "field 'cbType5'", CheckBox.class);
    target.cbType6 = Utils.findRequiredViewAsType(source, R.id.cbType6, "field 'cbType6'", CheckBox.class);
    target.cbType7 = Utils.findRequiredViewAsType(source, R.id.cbType7, "field 'cbType7'", CheckBox.class);
    target.cbType8 = Utils.findRequiredViewAsType(source, R.id.cbType8, "field 'cbType8'", CheckBox.class);
    target.cbType9 = Utils.findRequiredViewAsType(source, R.id.cbType9, "field 'cbType9'", CheckBox.class);
    target.cbType10 = Utils.findRequiredViewAsType(source, R.id.cbType10, "field 'cbType10'", CheckBox.class);
    target.cbType11 = Utils.findRequiredViewAsType(source, R.id.cbType11, "field 'cbType11'", CheckBox.class);
    target.cbType12 = Utils.findRequiredViewAsType(source, R.id.cbType12, "field 'cbType12'", CheckBox.class);
    target.cbType13 = Utils.findRequiredViewAsType(source, R.id.cbType13, "field 'cbType13'", CheckBox.class);
    target.cbType14 = Utils.findRequiredViewAsType(source, R.id.cbType14, "field 'cbType14'", CheckBox.class);
    View view;
    // The commit view is kept so unbind can clear its listener. DebouncingOnClickListener drops
    // clicks that arrive in quick succession, which keeps a double tap from submitting twice.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCompanyName = null;
    target.etIdCard = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etPlaceArea = null;
    target.etTerm = null;
    target.etNum = null;
    target.etPlace = null;
    target.etAddress = null;
    target.cbType1 = null;
    target.cbType2 = null;
    target.cbType3 = null;
    target.cbType4 = null;
    target.cbType5 = null;
    target.cbType6 = null;
    target.cbType7 = null;
    target.cbType8 = null;
    target.cbType9 = null;
    target.cbType10 = null;
    target.cbType11 = null;
    target.cbType12 = null;
    target.cbType13 = null;
    target.cbType14 = null;

    // Clearing the listener means the view no longer holds the anonymous listener, which refers to
    // target.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}

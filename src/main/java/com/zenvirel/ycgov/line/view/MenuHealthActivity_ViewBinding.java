/*
 * Fills the widget fields of MenuHealthActivity from a source view tree and routes taps on the
 * commit button to the target's onCommit. Besides text inputs, it binds labels, row and section
 * layouts, a radio group with its buttons, and eight check boxes, each as a typed field. The
 * constructor assigns everything in one pass, and unbind clears the same set of fields, then
 * detaches the listener. The binding holds the target and the button between the two calls, and a
 * binding can be unbound only once.
 */
package com.zenvirel.ycgov.line.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

/**
 * T lets a subclass of MenuHealthActivity reuse this binding, with its fields reached through T.
 */
public class MenuHealthActivity_ViewBinding<T extends MenuHealthActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, where null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the listener it set.
   */
  private View commitButton;

  /**
   * Must be called on the UI thread with a view tree that holds every id below. The first id that
   * is missing, or bound to the wrong class, throws with the field name in the message, and the
   * assignments made before it remain.
   */
  @UiThread
  public MenuHealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each call finds the view by id in source and casts it, so the order only affects which
    // failure surfaces first.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etJydz = Utils.findRequiredViewAsType(source, R.id.etJydz, "field 'etJydz'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etJymj = Utils.findRequiredViewAsType(source, R.id.etJymj, "field 'etJymj'", EditText.class);
    target.etJyxm = Utils.findRequiredViewAsType(source, R.id.etJyxm, "field 'etJyxm'", EditText.class);
    target.etFzrName = Utils.findRequiredViewAsType(source, R.id.etFzrName, "field 'etFzrName'", EditText.class);
    target.etFzrID = Utils.findRequiredViewAsType(source, R.id.etFzrID, "field 'etFzrID'", EditText.class);
    target.etFzrPhone = Utils.findRequiredViewAsType(source, R.id.etFzrPhone, "field 'etFzrPhone'", EditText.class);
    target.etLxrName = Utils.findRequiredViewAsType(source, R.id.etLxrName, "field 'etLxrName'", EditText.class);
    target.etLxrID = Utils.findRequiredViewAsType(source, R.id.etLxrID, "field 'etLxrID'", EditText.class);
    target.etLxrPhone = Utils.findRequiredViewAsType(source, R.id.etLxrPhone, "field 'etLxrPhone'", EditText.class);
    // Text labels are bound as TextView fields alongside the inputs; this class only assigns them.
    target.tvWsxkz = Utils.findRequiredViewAsType(source, R.id.tvWsxkz, "field 'tvWsxkz'", TextView.class);
    target.tvXkzh = Utils.findRequiredViewAsType(source, R.id.tvXkzh, "field 'tvXkzh'", TextView.class);
    target.etXkzh = Utils.findRequiredViewAsType(source, R.id.etXkzh, "field 'etXkzh'", EditText.class);
    // Whole rows are bound as RelativeLayout fields next to the views inside them, so the target
    // holds both a row and its contents.
    target.rlXkzh = Utils.findRequiredViewAsType(source, R.id.rlXkzh, "field 'rlXkzh'", RelativeLayout.class);
    target.tvBgnr = Utils.findRequiredViewAsType(source, R.id.tvBgnr, "field 'tvBgnr'", TextView.class);
    // A LinearLayout is bound as a field like any other view; here it is only assigned.
    target.llBgnr = Utils.findRequiredViewAsType(source, R.id.llBgnr, "field 'llBgnr'", LinearLayout.class);
    target.cbDwmc = Utils.findRequiredViewAsType(source, R.id.cbDwmc, "field 'cbDwmc'", CheckBox.class);
    target.cbFddb = Utils.findRequiredViewAsType(source, R.id.cbFddb, "field 'cbFddb'", CheckBox.class);
    target.cbDzmc = Utils.findRequiredViewAsType(source, R.id.cbDzmc, "field 'cbDzmc'", CheckBox.class);
    target.tvBgqContent = Utils.findRequiredViewAsType(source, R.id.tvBgqContent, "field 'tvBgqContent'", TextView.class);
    target.etBgqContent = Utils.findRequiredViewAsType(source, R.id.etBgqContent, "field 'etBgqContent'", EditText.class);
    target.rlBgqContent = Utils.findRequiredViewAsType(source, R.id.rlBgqContent, "field 'rlBgqContent'", RelativeLayout.class);
    target.tvBghContent = Utils.findRequiredViewAsType(source, R.id.tvBghContent, "field 'tvBghContent'", TextView.class);
    target.etBghContent = Utils.findRequiredViewAsType(source, R.id.etBghContent, "field 'etBghContent'", EditText.class);
    target.rlBghContent = Utils.findRequiredViewAsType(source, R.id.rlBghContent, "field 'rlBghContent'", RelativeLayout.class);
    target.tvZxnr = Utils.findRequiredViewAsType(source, R.id.tvZxnr, "field 'tvZxnr'", TextView.class);
    target.rbWsxkz = Utils.findRequiredViewAsType(source, R.id.rbWsxkz, "field 'rbWsxkz'", RadioButton.class);
    target.rbJyxm = Utils.findRequiredViewAsType(source, R.id.rbJyxm, "field 'rbJyxm'", RadioButton.class);
    // The radio group is bound separately from its two buttons above, so the target gets
    // references to the group and to each button.
    target.rgZxnr = Utils.findRequiredViewAsType(source, R.id.rgZxnr, "field 'rgZxnr'", RadioGroup.class);
    target.tvSqzxnr = Utils.findRequiredViewAsType(source, R.id.tvSqzxnr, "field 'tvSqzxnr'", TextView.class);
    target.etSqzxnr = Utils.findRequiredViewAsType(source, R.id.etSqzxnr, "field 'etSqzxnr'", EditText.class);
    target.rlZxnr = Utils.findRequiredViewAsType(source, R.id.rlZxnr, "field 'rlZxnr'", RelativeLayout.class);
    // Eight check boxes from cbFirst to cbEighth are each bound on their own. Adding one needs a
    // field, a lookup here and a null in unbind.
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cbFirst, "field 'cbFirst'", CheckBox.class);
    target.cbSecond = Utils.findRequiredViewAsType(source, R.id.cbSecond, "field 'cbSecond'", CheckBox.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cbThird, "field 'cbThird'", CheckBox.class);
    target.cbFourth = Utils.findRequiredViewAsType(source, R.id.cbFourth, "field 'cbFourth'", CheckBox.class);
    target.cbFifth = Utils.findRequiredViewAsType(source, R.id.cbFifth, "field 'cbFifth'", CheckBox.class);
    target.cbSixth = Utils.findRequiredViewAsType(source, R.id.cbSixth, "field 'cbSixth'", CheckBox.class);
    target.cbSeventh = Utils.findRequiredViewAsType(source, R.id.cbSeventh, "field 'cbSeventh'", CheckBox.class);
    target.cbEighth = Utils.findRequiredViewAsType(source, R.id.cbEighth, "field 'cbEighth'", CheckBox.class);
    View view;
    // Found without a cast because only View.setOnClickListener is used. The text names onCommit
    // for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    commitButton = view;
    // The debouncing listener ignores clicks that come in before it re-enables itself, so a quick
    // double tap reaches onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the target captured when the constructor ran rather than this.target, so clearing
        // the field alone would not stop calls; removing the listener does.
        target.onCommit();
      }
    });
  }

  /**
   * Only drops references; it neither changes nor removes the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach a null target and commitButton.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Mirrors the constructor field for field, so the activity keeps none of the views afterwards.
    // Any field added to the constructor must be cleared here as well.
    target.etCompanyName = null;
    target.etJydz = null;
    target.etIdCard = null;
    target.etJymj = null;
    target.etJyxm = null;
    target.etFzrName = null;
    target.etFzrID = null;
    target.etFzrPhone = null;
    target.etLxrName = null;
    target.etLxrID = null;
    target.etLxrPhone = null;
    target.tvWsxkz = null;
    target.tvXkzh = null;
    target.etXkzh = null;
    target.rlXkzh = null;
    target.tvBgnr = null;
    target.llBgnr = null;
    target.cbDwmc = null;
    target.cbFddb = null;
    target.cbDzmc = null;
    target.tvBgqContent = null;
    target.etBgqContent = null;
    target.rlBgqContent = null;
    target.tvBghContent = null;
    target.etBghContent = null;
    target.rlBghContent = null;
    target.tvZxnr = null;
    target.rbWsxkz = null;
    target.rbJyxm = null;
    target.rgZxnr = null;
    target.tvSqzxnr = null;
    target.etSqzxnr = null;
    target.rlZxnr = null;
    target.cbFirst = null;
    target.cbSecond = null;
    target.cbThird = null;
    target.cbFourth = null;
    target.cbFifth = null;
    target.cbSixth = null;
    target.cbSeventh = null;
    target.cbEighth = null;

    // Detaching the listener removes the button's reference to the listener that holds the target.
    commitButton.setOnClickListener(null);
    commitButton = null;

    // Nulled last so that the guard at the top fails on any later call.
    this.target = null;
  }
}

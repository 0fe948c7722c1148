/*
 * Wires a MenuDrugActivity to the views of its layout using ButterKnife. The constructor finds
 * each required view by id in source, stores it in the matching field of target, and sets a click
 * listener on the commit button that calls target.onCommit. unbind reverses this: it clears every
 * field it set, removes the listener and drops the target. A binding is therefore created once and
 * can be unbound at most once, on the UI thread.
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

public class MenuDrugActivity_ViewBinding<T extends MenuDrugActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs and is null afterwards, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener the constructor attached.
   */
  private View viewBtnCommit;

  @UiThread
  public MenuDrugActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Descriptions such as "field 'etCompanyName'" are used only in that error message.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etJydz = Utils.findRequiredViewAsType(source, R.id.etJydz, "field 'etJydz'", EditText.class);
    target.etCkdz = Utils.findRequiredViewAsType(source, R.id.etCkdz, "field 'etCkdz'", EditText.class);
    target.etYymj = Utils.findRequiredViewAsType(source, R.id.etYymj, "field 'etYymj'", EditText.class);
    target.etCcmj = Utils.findRequiredViewAsType(source, R.id.etCcmj, "field 'etCcmj'", EditText.class);
    target.cbJyfwFirst = Utils.findRequiredViewAsType(source, R.id.cbJyfwFirst, "field 'cbJyfwFirst'", CheckBox.class);
    target.cbJyfwSecond = Utils.findRequiredViewAsType(source, R.id.cbJyfwSecond, "field 'cbJyfwSecond'", CheckBox.class);
    target.cbJyfwThird = Utils.findRequiredViewAsType(source, R.id.cbJyfwThird, "field 'cbJyfwThird'", CheckBox.class);
    target.cbJyfwFourth = Utils.findRequiredViewAsType(source, R.id.cbJyfwFourth, "field 'cbJyfwFourth'", CheckBox.class);
    target.cbJyfwFifth = Utils.findRequiredViewAsType(source, R.id.cbJyfwFifth, "field 'cbJyfwFifth'", CheckBox.class);
    target.cbJyfwAll = Utils.findRequiredViewAsType(source, R.id.cbJyfwAll, "field 'cbJyfwAll'", CheckBox.class);
    target.etJbr = Utils.findRequiredViewAsType(source, R.id.etJbr, "field 'etJbr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etFddbrName = Utils.findRequiredViewAsType(source, R.id.etFddbrName, "field 'etFddbrName'", EditText.class);
    target.etFddbrXl = Utils.findRequiredViewAsType(source, R.id.etFddbrXl, "field 'etFddbrXl'", EditText.class);
    target.etFddbrCyzg = Utils.findRequiredViewAsType(source, R.id.etFddbrCyzg, "field 'etFddbrCyzg'", EditText.class);
    target.etFddbrZgzh = Utils.findRequiredViewAsType(source, R.id.etFddbrZgzh, "field 'etFddbrZgzh'", EditText.class);
    target.etQyfzrName = Utils.findRequiredViewAsType(source, R.id.etQyfzrName, "field 'etQyfzrName'", EditText.class);
    target.etQyfzrXl = Utils.findRequiredViewAsType(source, R.id.etQyfzrXl, "field 'etQyfzrXl'", EditText.class);
    target.etQyfzrCyzg = Utils.findRequiredViewAsType(source, R.id.etQyfzrCyzg, "field 'etQyfzrCyzg'", EditText.class);
    target.etQyfzrZgzh = Utils.findRequiredViewAsType(source, R.id.etQyfzrZgzh, "field 'etQyfzrZgzh'", EditText.class);
    target.etZlfzrName = Utils.findRequiredViewAsType(source, R.id.etZlfzrName, "field 'etZlfzrName'", EditText.class);
    target.etZlfzrXl = Utils.findRequiredViewAsType(source, R.id.etZlfzrXl, "field 'etZlfzrXl'", EditText.class);
    target.etZlfzrCyzg = Utils.findRequiredViewAsType(source, R.id.etZlfzrCyzg, "field 'etZlfzrCyzg'", EditText.class);
    target.etZlfzrZgzh = Utils.findRequiredViewAsType(source, R.id.etZlfzrZgzh, "field 'etZlfzrZgzh'", EditText.class);
    target.etYsName = Utils.findRequiredViewAsType(source, R.id.etYsName, "field 'etYsName'", EditText.class);
    target.etYsXl = Utils.findRequiredViewAsType(source, R.id.etYsXl, "field 'etYsXl'", EditText.class);
    target.etYsCyzg = Utils.findRequiredViewAsType(source, R.id.etYsCyzg, "field 'etYsCyzg'", EditText.class);
    target.etYsZgzh = Utils.findRequiredViewAsType(source, R.id.etYsZgzh, "field 'etYsZgzh'", EditText.class);
    // The description names the handler method rather than a field, because this view is not
    // stored on target.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    viewBtnCommit = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // rapid double tap normally leads to a single onCommit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so that these fields are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and repeating it is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field stops the activity from keeping references to its views once it is
    // unbound.
    target.etCompanyName = null;
    target.etIdCard = null;
    target.etJydz = null;
    target.etCkdz = null;
    target.etYymj = null;
    target.etCcmj = null;
    target.cbJyfwFirst = null;
    target.cbJyfwSecond = null;
    target.cbJyfwThird = null;
    target.cbJyfwFourth = null;
    target.cbJyfwFifth = null;
    target.cbJyfwAll = null;
    target.etJbr = null;
    target.etPhone = null;
    target.etFddbrName = null;
    target.etFddbrXl = null;
    target.etFddbrCyzg = null;
    target.etFddbrZgzh = null;
    target.etQyfzrName = null;
    target.etQyfzrXl = null;
    target.etQyfzrCyzg = null;
    target.etQyfzrZgzh = null;
    target.etZlfzrName = null;
    target.etZlfzrXl = null;
    target.etZlfzrCyzg = null;
    target.etZlfzrZgzh = null;
    target.etYsName = null;
    target.etYsXl = null;
    target.etYsCyzg = null;
    target.etYsZgzh = null;

    // The anonymous listener captured target, so removing it stops the button from keeping the
    // activity reachable.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    // Cleared last, and this is the marker the check above tests on any later call.
    this.target = null;
  }
}

/*
 * Looks up every view that MenuFood2Activity needs in a source view tree by resource id, casts
 * each to its widget class and stores it in the matching field of the target. It also connects the
 * commit button to the target's onViewClicked handler. The constructor does all the binding at
 * once. unbind reverses it by clearing each field and the click listener. The binding keeps the
 * target and the button so that unbind can reach them, and a second unbind throws.
 */
package com.zenvirel.ycgov.line.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

/**
 * Generic over T so that a subclass of MenuFood2Activity can be bound by the same class, with the
 * fields reached through T.
 */
public class MenuFood2Activity_ViewBinding<T extends MenuFood2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null as the marker that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener installed here.
   */
  private View commitButton;

  /**
   * Must run on the UI thread, and source must already contain each listed id. A lookup that finds
   * no view, or a view of another class, throws with the quoted field name in its message, and any
   * fields assigned before it stay set.
   */
  @UiThread
  public MenuFood2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class, so the order of these lines
    // only decides which missing view is reported first.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etProduceAddress = Utils.findRequiredViewAsType(source, R.id.etProduceAddress, "field 'etProduceAddress'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etConstant = Utils.findRequiredViewAsType(source, R.id.etConstant, "field 'etConstant'", EditText.class);
    target.etFaxPhone = Utils.findRequiredViewAsType(source, R.id.etFaxPhone, "field 'etFaxPhone'", EditText.class);
    target.etConstantPhone = Utils.findRequiredViewAsType(source, R.id.etConstantPhone, "field 'etConstantPhone'", EditText.class);
    target.etFoodType = Utils.findRequiredViewAsType(source, R.id.etFoodType, "field 'etFoodType'", EditText.class);
    target.etExeStandard = Utils.findRequiredViewAsType(source, R.id.etExeStandard, "field 'etExeStandard'", EditText.class);
    target.etIdentification = Utils.findRequiredViewAsType(source, R.id.etIdentification, "field 'etIdentification'", EditText.class);
    target.etPlaceArea = Utils.findRequiredViewAsType(source, R.id.etPlaceArea, "field 'etPlaceArea'", EditText.class);
    target.etWareArea = Utils.findRequiredViewAsType(source, R.id.etWareArea, "field 'etWareArea'", EditText.class);
    target.etMainPerson1 = Utils.findRequiredViewAsType(source, R.id.etMainPerson1, "field 'etMainPerson1'", EditText.class);
    target.etMainPersonId1 = Utils.findRequiredViewAsType(source, R.id.etMainPersonId1, "field 'etMainPersonId1'", EditText.class);
    target.rbHealthY1 = Utils.findRequiredViewAsType(source, R.id.rbHealthY1, "field 'rbHealthY1'", RadioButton.class);
    target.rbHealthN1 = Utils.findRequiredViewAsType(source, R.id.rbHealthN1, "field 'rbHealthN1'", RadioButton.class);
    target.etMainPerson2 = Utils.findRequiredViewAsType(source, R.id.etMainPerson2, "field 'etMainPerson2'", EditText.class);
    target.etMainPersonId2 = Utils.findRequiredViewAsType(source, R.id.etMainPersonId2, "field 'etMainPersonId2'", EditText.class);
    target.rbHealthY2 = Utils.findRequiredViewAsType(source, R.id.rbHealthY2, "field 'rbHealthY2'", RadioButton.class);
    target.rbHealthN2 = Utils.findRequiredViewAsType(source, R.id.rbHealthN2, "field 'rbHealthN2'", RadioButton.class);
    target.etfacility = Utils.findRequiredViewAsType(source, R.id.etfacility, "field 'etfacility'", EditText.class);
    target.etMaterials = Utils.findRequiredViewAsType(source, R.id.etMaterials, "field 'etMaterials'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", EditText.class);
    target.etPersonAll = Utils.findRequiredViewAsType(source, R.id.etPersonAll, "field 'etPersonAll'", EditText.class);
    // cbType1 to cbType6 are bound one by one, so a seventh box would need a field, a lookup here
    // and a matching null in unbind.
    target.cbType1 = Utils.findRequiredViewAsType(source, R.id.cbType1, "field 'cbType1'", CheckBox.class);
    target.cbType2 = Utils.findRequiredViewAsType(source, R.id.cbType2, "field 'cbType2'", CheckBox.class);
    target.cbType3 = Utils.findRequiredViewAsType(source, R.id.cbType3, "field 'cbType3'", CheckBox.class);
    target.cbType4 = Utils.findRequiredViewAsType(source, R.id.cbType4, "field 'cbType4'", CheckBox.class);
    target.cbType5 = Utils.findRequiredViewAsType(source, R.id.cbType5, "field 'cbType5'", CheckBox.class);
    target.cbType6 = Utils.findRequiredViewAsType(source, R.id.cbType6, "field 'cbType6'", CheckBox.class);
    View view;
    // The button is not stored on the target and is fetched without a cast, since
    // setOnClickListener on View is all that is needed. The description names the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitButton = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the target captured at construction, not this.target, so after unbind only the
        // removed listener stops further calls.
        target.onViewClicked();
      }
    });
  }

  /**
   * Only drops the references held to the views and the listener; the views themselves are left as
   * they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, which reports double unbinding instead of
    // clearing silently again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here so that the target no longer holds the view
    // tree. A field added above needs a line here too.
    target.etCompanyName = null;
    target.etProduceAddress = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etConstant = null;
    target.etFaxPhone = null;
    target.etConstantPhone = null;
    target.etFoodType = null;
    target.etExeStandard = null;
    target.etIdentification = null;
    target.etPlaceArea = null;
    target.etWareArea = null;
    target.etMainPerson1 = null;
    target.etMainPersonId1 = null;
    target.rbHealthY1 = null;
    target.rbHealthN1 = null;
    target.etMainPerson2 = null;
    target.etMainPersonId2 = null;
    target.rbHealthY2 = null;
    target.rbHealthN2 = null;
    target.etfacility = null;
    target.etMaterials = null;
    target.etPlace = null;
    target.etPersonAll = null;
    target.cbType1 = null;
    target.cbType2 = null;
    target.cbType3 = null;
    target.cbType4 = null;
    target.cbType5 = null;
    target.cbType6 = null;

    // Detaching the listener also frees the anonymous listener, which holds the captured target,
    // from the button.
    commitButton.setOnClickListener(null);
    commitButton = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}

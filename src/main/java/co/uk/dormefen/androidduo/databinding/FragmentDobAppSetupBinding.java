/*
 * Gives a fragment typed access to the date-of-birth setup screen's views through the data binding
 * library. Callers either inflate the layout with one of the static inflate methods, which all end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_dob_app_setup, or wrap a root that is
 * already inflated with bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The five view fields are set once in the constructor and
 * are final after that.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for fragment_dob_app_setup.xml: one field per view with an id; the mapper
 * creates the FragmentDobAppSetupBindingImpl subclass from the layout's root tag.
 */
public abstract class FragmentDobAppSetupBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView setUpTwoFactorTitle;

  @NonNull
  public final TextView textMessage;

  /**
   * Only subclasses call this, with every view already found; _localFieldCount goes straight to
   * ViewDataBinding before the views are stored.
   */
  protected FragmentDobAppSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView container,
      DatePicker datePicker,
      MaterialButton nextButton,
      TextView setUpTwoFactorTitle,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.datePicker = datePicker;
    this.nextButton = nextButton;
    this.setUpTwoFactorTitle = setUpTwoFactorTitle;
    this.textMessage = textMessage;
  }

  @NonNull
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to it.
    return ViewDataBinding.<FragmentDobAppSetupBinding>inflateInternal(inflater, R.layout.fragment_dob_app_setup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentDobAppSetupBinding>inflateInternal(inflater, R.layout.fragment_dob_app_setup, null, false, component);
  }

  public static FragmentDobAppSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDobAppSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dob_app_setup; the mapper picks the binding from its tag.
    return (FragmentDobAppSetupBinding)bind(component, view, R.layout.fragment_dob_app_setup);
  }
}

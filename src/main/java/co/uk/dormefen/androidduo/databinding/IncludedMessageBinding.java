/*
 * Exposes the views of included_message through an abstract data binding type: a selection
 * checkbox, title, date, image and two container layouts. The static inflate and bind methods all
 * reach ViewDataBinding with a binding component, which defaults to DataBindingUtil's. The
 * concrete subclass found for the layout sets all six final fields through the protected
 * constructor, and after that they never change.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_message.xml: one field per view with an id; the mapper
 * creates the IncludedMessageBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedMessageBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ConstraintLayout messageIdCheckLayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RelativeLayout textContainer;

  /**
   * messageDate and messageTitle share a type, so the compiler does not check which of the two a
   * subclass passes in each position; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected IncludedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxSelect,
      TextView messageDate,
      ConstraintLayout messageIdCheckLayout,
      ImageView messageImage,
      TextView messageTitle,
      RelativeLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelect = checkboxSelect;
    this.messageDate = messageDate;
    this.messageIdCheckLayout = messageIdCheckLayout;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.textContainer = textContainer;
  }

  @NonNull
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates included_message under root and returns the binding for the new
    // tree.
    return ViewDataBinding.<IncludedMessageBinding>inflateInternal(inflater, R.layout.included_message, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new root unattached and without parent layout params.
    return ViewDataBinding.<IncludedMessageBinding>inflateInternal(inflater, R.layout.included_message, null, false, component);
  }

  /**
   * Binds an already inflated root using the same default component as the inflate overloads.
   */
  public static IncludedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_message; the mapper picks the binding from its tag.
    return (IncludedMessageBinding)bind(component, view, R.layout.included_message);
  }
}

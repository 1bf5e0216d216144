/*
 * Declares the typed view fields of the included_account_settings_card_gap layout for data binding
 * and sends every inflate and bind call into ViewDataBinding, which builds the concrete instance
 * for this layout id. The shorter inflate overloads and the one-argument bind fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which take a
 * component explicitly. The card's merge button arrives as a nested
 * IncludedAccountMergeButtonBinding rather than as a plain view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding base class for included_account_settings_card_gap.xml: one field per view with an
 * id; the mapper creates the IncludedAccountSettingsCardGapBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedAccountSettingsCardGapBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton cardActionButton2;

  /**
   * This is the binding of the included merge-button layout; reach its button through
   * accountMergeButton instead of searching this layout.
   */
  @NonNull
  public final IncludedAccountMergeButtonBinding cardMergeButtonContainer;

  @NonNull
  public final MaterialButton cardStatusButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cardStatusButtonMock;

  @NonNull
  public final TextView cardStatusText;

  @NonNull
  public final NestedScrollView cardStatusTextContainer;

  @NonNull
  public final ConstraintLayout thirdGapLayout;

  /**
   * The constructor is protected because instances come from the subclass the mapper picks;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected IncludedAccountSettingsCardGapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cardActionButton2,
      IncludedAccountMergeButtonBinding cardMergeButtonContainer,
      MaterialButton cardStatusButton,
      View cardStatusButtonMock,
      TextView cardStatusText,
      NestedScrollView cardStatusTextContainer,
      ConstraintLayout thirdGapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardActionButton2 = cardActionButton2;
    // The nested binding is stored like any other field, so code can reach the merge button
    // through it.
    this.cardMergeButtonContainer = cardMergeButtonContainer;
    this.cardStatusButton = cardStatusButton;
    this.cardStatusButtonMock = cardStatusButtonMock;
    this.cardStatusText = cardStatusText;
    this.cardStatusTextContainer = cardStatusTextContainer;
    this.thirdGapLayout = thirdGapLayout;
  }

  @NonNull
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, together with this layout's id, so the
    // returned binding always belongs to included_account_settings_card_gap.
    return ViewDataBinding.<IncludedAccountSettingsCardGapBinding>inflateInternal(inflater, R.layout.included_account_settings_card_gap, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the binding's root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<IncludedAccountSettingsCardGapBinding>inflateInternal(inflater, R.layout.included_account_settings_card_gap, null, false, component);
  }

  public static IncludedAccountSettingsCardGapBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil holds globally, and it is null unless the
    // app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the merge-button class, this overload does not first ask DataBindingUtil.getBinding for
   * an existing binding, so each call goes to the mapper again.
   */
  @Deprecated
  public static IncludedAccountSettingsCardGapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_account_settings_card_gap; the mapper picks the binding from its tag.
    return (IncludedAccountSettingsCardGapBinding)bind(component, view, R.layout.included_account_settings_card_gap);
  }
}

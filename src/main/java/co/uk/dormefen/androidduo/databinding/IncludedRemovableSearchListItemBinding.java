/*
 * Data binding holder for a removable search list item, exposing the delete icon, the
 * previous-search text and its card as final fields. All factory overloads resolve
 * R.layout.included_removable_search_list_item through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for included_removable_search_list_item.xml: one field per view with an
 * id; the mapper creates the IncludedRemovableSearchListItemBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedRemovableSearchListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView deletePreviousSearchButton;

  @NonNull
  public final TextView previousSearchText;

  @NonNull
  public final MaterialCardView searchTextCard;

  /**
   * Protected so only a subclass builds it. The three views are assigned once here and, as final
   * fields, are never reassigned.
   */
  protected IncludedRemovableSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deletePreviousSearchButton,
      TextView previousSearchText,
      MaterialCardView searchTextCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePreviousSearchButton = deletePreviousSearchButton;
    this.previousSearchText = previousSearchText;
    this.searchTextCard = searchTextCard;
  }

  @NonNull
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root leaves the view unattached whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overloads without a component argument call this one.
    return ViewDataBinding.<IncludedRemovableSearchListItemBinding>inflateInternal(inflater, R.layout.included_removable_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attach set to false, so no parent's layout params are
    // applied.
    return ViewDataBinding.<IncludedRemovableSearchListItemBinding>inflateInternal(inflater, R.layout.included_removable_search_list_item, null, false, component);
  }

  public static IncludedRemovableSearchListItemBinding bind(@NonNull View view) {
    // Delegates with the default component, and no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRemovableSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_removable_search_list_item; the mapper picks the binding from its tag.
    return (IncludedRemovableSearchListItemBinding)bind(component, view, R.layout.included_removable_search_list_item);
  }
}

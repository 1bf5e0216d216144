/*
 * Wraps the inflated included_search_losenges layout, exposing a card, its text, an image and a
 * second image named selectedImageView as final fields. Its names differ from those in
 * IncludedSearchLosengerCardBinding (lozengesSearchCard and lozengesSearchText against card and
 * text), and the two are unrelated types. Inflation and binding both pass this layout's resource
 * id to the data binding library, which builds the subclass and hands the views to the protected
 * constructor.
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
 * Data binding base class for included_search_losenges.xml: one field per view with an id; the
 * mapper creates the IncludedSearchLosengesBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedSearchLosengesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView lozengesSearchCard;

    @NonNull
    public final TextView lozengesSearchText;

    /**
     * An ImageView separate from image, with its own id; nothing in this class changes its state.
     */
    @NonNull
    public final ImageView selectedImageView;

  /**
   * The two ImageView parameters come first and fourth; swapping them would still compile but bind
   * each field to the other view.
   */
  protected IncludedSearchLosengesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      MaterialCardView lozengesSearchCard,
      TextView lozengesSearchText,
      ImageView selectedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lozengesSearchCard = lozengesSearchCard;
    this.lozengesSearchText = lozengesSearchText;
    this.selectedImageView = selectedImageView;
  }

  @NonNull
  public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root, but the binding returned still wraps this
    // layout's root.
    return ViewDataBinding.<IncludedSearchLosengesBinding>inflateInternal(inflater, R.layout.included_search_losenges, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: no parent, so the root tag's layout_* attributes give no LayoutParams until the
    // view is added.
    return ViewDataBinding.<IncludedSearchLosengesBinding>inflateInternal(inflater, R.layout.included_search_losenges, null, false, component);
  }

  public static IncludedSearchLosengesBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSearchLosengesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_search_losenges; the mapper picks the binding from its tag.
    return (IncludedSearchLosengesBinding)bind(component, view, R.layout.included_search_losenges);
  }
}

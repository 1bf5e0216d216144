/*
 * Holds typed references to the views of the activity_card layout, so a screen can reach the
 * card's faces, images, text and controls without looking them up by id. A concrete subclass fills
 * every field once through the protected constructor. The static inflate methods build a new view
 * tree from R.layout.activity_card, while bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which do the work.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for activity_card.xml: the virtual card (front and back faces) and its
 * information and close controls.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so it refers to a view of the one tree
   * this binding was made for.
   */
  @NonNull
  public final LinearLayout accountCardInformationActivityView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RelativeLayout cardBack;

  @NonNull
  public final ImageView cardBackImage;

  @NonNull
  public final ConstraintLayout cardFront;

  @NonNull
  public final ImageView cardFrontImage;

  @NonNull
  public final TextView cardFrontText;

  @NonNull
  public final ImageView cardFrontTextImage;

  @NonNull
  public final FrameLayout cardLayoutContainer;

  @NonNull
  public final ImageView cardLayoutInfo;

  @NonNull
  public final ImageView closeCardLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and goes straight to
   * ViewDataBinding. The views arrive in the order the subclass pulls them from its bindings
   * array.
   */
  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountCardInformationActivityView,
      MaterialCardView card,
      RelativeLayout cardBack,
      ImageView cardBackImage,
      ConstraintLayout cardFront,
      ImageView cardFrontImage,
      TextView cardFrontText,
      ImageView cardFrontTextImage,
      FrameLayout cardLayoutContainer,
      ImageView cardLayoutInfo,
      ImageView closeCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCardInformationActivityView = accountCardInformationActivityView;
    this.card = card;
    this.cardBack = cardBack;
    this.cardBackImage = cardBackImage;
    this.cardFront = cardFront;
    this.cardFrontImage = cardFrontImage;
    this.cardFrontText = cardFrontText;
    this.cardFrontTextImage = cardFrontTextImage;
    this.cardLayoutContainer = cardLayoutContainer;
    this.cardLayoutInfo = cardLayoutInfo;
    this.closeCardLayout = closeCardLayout;
  }

  /**
   * With attachToRoot true the new tree is added to root. When root is null nothing is attached
   * and no layout params come from a parent.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper creates for the
    // root's tag.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree stays detached here, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
  }

  public static ActivityCardBinding bind(@NonNull View view) {
    // The view must come from activity_card; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_card; the mapper picks the binding from its tag.
    return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
  }
}

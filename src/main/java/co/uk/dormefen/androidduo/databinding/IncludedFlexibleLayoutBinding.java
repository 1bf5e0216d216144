package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Binds a section with a title container, two texts, a RecyclerView and a show-more toggle. The
 * root must be a ConstraintLayout, and every child is required.
 */
public final class IncludedFlexibleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flexibleItemsRv;

  @NonNull
  public final TextView flexibleSubtitle;

  @NonNull
  public final TextView flexibleTitle;

  @NonNull
  public final RelativeLayout flexibleTitleContainer;

  @NonNull
  public final TextView showMoreLessButton;

  private IncludedFlexibleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView flexibleItemsRv, @NonNull TextView flexibleSubtitle,
      @NonNull TextView flexibleTitle, @NonNull RelativeLayout flexibleTitleContainer,
      @NonNull TextView showMoreLessButton) {
    this.rootView = rootView;
    this.flexibleItemsRv = flexibleItemsRv;
    this.flexibleSubtitle = flexibleSubtitle;
    this.flexibleTitle = flexibleTitle;
    this.flexibleTitleContainer = flexibleTitleContainer;
    this.showMoreLessButton = showMoreLessButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the flag only decides whether addView is called
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.included_flexible_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFlexibleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order and stop at the first missing id. Only that id's resource
    // name appears in the exception, so later gaps stay hidden until it is fixed.
    missingId: {
      id = R.id.flexible_items_rv;
      RecyclerView flexibleItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (flexibleItemsRv == null) {
        break missingId;
      }

      id = R.id.flexible_subtitle;
      TextView flexibleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flexibleSubtitle == null) {
        break missingId;
      }

      id = R.id.flexible_title;
      TextView flexibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitle == null) {
        break missingId;
      }

      // The container must be a RelativeLayout. Changing its type in the layout makes this
      // assignment throw ClassCastException rather than the missing-view exception.
      id = R.id.flexible_title_container;
      RelativeLayout flexibleTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitleContainer == null) {
        break missingId;
      }

      id = R.id.show_more_less_button;
      TextView showMoreLessButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLessButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only caught after all five
      // children were found.
      return new IncludedFlexibleLayoutBinding((ConstraintLayout) rootView, flexibleItemsRv,
          flexibleSubtitle, flexibleTitle, flexibleTitleContainer, showMoreLessButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

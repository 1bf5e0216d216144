/*
 * Inflates or wraps the include_faq_master layout and holds typed references to its
 * ConstraintLayout root, the category title, the chevron image and the title container. Both
 * inflate overloads route through bind. bind checks for the three child views in a fixed order and
 * builds the binding only when all three exist, so every public field is non-null on a returned
 * instance.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludeFaqMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final RelativeLayout questionTitleContainer;

  private IncludeFaqMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ImageView chevron,
      @NonNull RelativeLayout questionTitleContainer) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.chevron = chevron;
    this.questionTitleContainer = questionTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFaqMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFaqMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the new view the parent's layout params
    // while returning the layout root itself, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.include_faq_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFaqMasterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id at
    // the first view not found. For example, if chevron is absent, the message names the chevron
    // id and question_title_container is never looked up. The searches cover the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.question_title_container;
      RelativeLayout questionTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type would fail here
      // with ClassCastException.
      return new IncludeFaqMasterBinding((ConstraintLayout) rootView, categoryTitle, chevron,
          questionTitleContainer);
    }
    // getResourceName turns the int id into its package:type/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

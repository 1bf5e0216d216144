package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.included_news_layout. fullNewsPageContainer is the root under a second
 * name, so both fields refer to the same ConstraintLayout.
 */
public final class IncludedNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullNewsPageContainer;

  @NonNull
  public final MaterialTextView newsDateLabel;

  @NonNull
  public final MaterialTextView newsDetailsLabel;

  @NonNull
  public final NestedScrollView newsScrollableView;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final RelativeLayout newsTitleContainer;

  private IncludedNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullNewsPageContainer, @NonNull MaterialTextView newsDateLabel,
      @NonNull MaterialTextView newsDetailsLabel, @NonNull NestedScrollView newsScrollableView,
      @NonNull TextView newsText, @NonNull RelativeLayout newsTitleContainer) {
    this.rootView = rootView;
    this.fullNewsPageContainer = fullNewsPageContainer;
    this.newsDateLabel = newsDateLabel;
    this.newsDetailsLabel = newsDetailsLabel;
    this.newsScrollableView = newsScrollableView;
    this.newsText = newsText;
    this.newsTitleContainer = newsTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.included_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any lookup, so a root of another type throws ClassCastException
      // before id is ever set. No break can happen until id is assigned below.
      ConstraintLayout fullNewsPageContainer = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so the exception names the view that came back null.
      id = R.id.news_date_label;
      MaterialTextView newsDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsDateLabel == null) {
        break missingId;
      }

      id = R.id.news_details_label;
      MaterialTextView newsDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsLabel == null) {
        break missingId;
      }

      id = R.id.news_scrollable_view;
      // The scroll view must exist below the root. It is not created here if absent.
      NestedScrollView newsScrollableView = ViewBindings.findChildViewById(rootView, id);
      if (newsScrollableView == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_title_container;
      RelativeLayout newsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleContainer == null) {
        break missingId;
      }

      // rootView is cast a second time. Both constructor arguments are the same object as
      // fullNewsPageContainer.
      return new IncludedNewsLayoutBinding((ConstraintLayout) rootView, fullNewsPageContainer,
          newsDateLabel, newsDetailsLabel, newsScrollableView, newsText, newsTitleContainer);
    }
    // Reports the first missing id in lookup order, starting with news_date_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_id_active_link_success layout and holds six of its views: a loading layout
 * wrapped in its own binding, a MaterialButton, a MaterialCardView, an ImageView and two
 * TextViews. The inflate overloads lead to bind. bind checks each id under the root in a fixed
 * order and throws on the first one missing, so a binding exists only when all six were found.
 * Fields are final and assigned once in the private constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentIdActiveLinkSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as IncludedLoadingProgressBarBinding so the included layout's views are reached
   * through its binding.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Both the card and the ImageView are required fields; the ImageView is found from rootView like
   * every other view, not by looking inside the card.
   */
  @NonNull
  public final MaterialCardView randomImageCardContainer;

  @NonNull
  public final ImageView randomImageLinkSuccess;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, after every view has been found.
   */
  private FragmentIdActiveLinkSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialCardView randomImageCardContainer,
      @NonNull ImageView randomImageLinkSuccess, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.primaryButton = primaryButton;
    this.randomImageCardContainer = randomImageCardContainer;
    this.randomImageLinkSuccess = randomImageLinkSuccess;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdActiveLinkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied and the caller
    // places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdActiveLinkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_id_active_link_success, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdActiveLinkSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id wins the error. For example, if
      // random_image_card_container is missing but random_image_link_success is present, the
      // message names random_image_card_container.
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The included view is bound before any later id is checked, so its own failures surface
      // first.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.random_image_card_container;
      MaterialCardView randomImageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (randomImageCardContainer == null) {
        break missingId;
      }

      id = R.id.random_image_link_success;
      ImageView randomImageLinkSuccess = ViewBindings.findChildViewById(rootView, id);
      if (randomImageLinkSuccess == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new FragmentIdActiveLinkSuccessBinding((ConstraintLayout) rootView,
          binding_loadingProgressBar, primaryButton, randomImageCardContainer,
          randomImageLinkSuccess, textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_code_leak_outro layout: a finish button, two texts, an image and a card
 * container. Both inflate overloads end in bind, which checks the five ids in a fixed order under
 * rootView and builds the instance once all are present. Otherwise it throws NullPointerException
 * naming the first missing id. bind casts the root to ConstraintLayout, so the layout's top view
 * must be one.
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

public final class FragmentCodeLeakOutroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView outroTitle;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final MaterialCardView randomImageCardContainer;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentCodeLeakOutroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishButton, @NonNull TextView introText,
      @NonNull TextView outroTitle, @NonNull ImageView randomImage,
      @NonNull MaterialCardView randomImageCardContainer) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.introText = introText;
    this.outroTitle = outroTitle;
    this.randomImage = randomImage;
    this.randomImageCardContainer = randomImageCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLeakOutroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLeakOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout parameters and addView below
    // attaches. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_code_leak_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLeakOutroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.finish_button;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The intro binding looks up intro_text and random_image as well. R ids are shared across
      // layouts, and the search here stays beneath this layout's rootView, so the two bindings do
      // not clash.
      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.outro_title;
      TextView outroTitle = ViewBindings.findChildViewById(rootView, id);
      if (outroTitle == null) {
        break missingId;
      }

      id = R.id.random_image;
      ImageView randomImage = ViewBindings.findChildViewById(rootView, id);
      if (randomImage == null) {
        break missingId;
      }

      // Checked last, so if this card and random_image are both missing, the error names
      // random_image.
      id = R.id.random_image_card_container;
      MaterialCardView randomImageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (randomImageCardContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // even though all five children were found.
      return new FragmentCodeLeakOutroBinding((ConstraintLayout) rootView, finishButton, introText,
          outroTitle, randomImage, randomImageCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

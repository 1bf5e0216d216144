/*
 * Binds the fragment_code_leak_intro layout: a card, an image, two texts and a next button.
 * inflate turns the layout into views and calls bind, which checks the five ids in order under
 * rootView and builds the instance only when all are present. Otherwise it throws
 * NullPointerException with the first missing id's resource name. The root must be a
 * ConstraintLayout because bind casts it.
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

public final class FragmentCodeLeakIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at intro_image must be a MaterialCardView. The generic result of findChildViewById is
   * assigned to this type, so another widget there fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView introImage;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView randomImage;

  /**
   * Private, so instances come only from bind once every view was found.
   */
  private FragmentCodeLeakIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView introImage, @NonNull TextView introText,
      @NonNull TextView introTitle, @NonNull MaterialButton nextButton,
      @NonNull ImageView randomImage) {
    this.rootView = rootView;
    this.introImage = introImage;
    this.introText = introText;
    this.introTitle = introTitle;
    this.nextButton = nextButton;
    this.randomImage = randomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLeakIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLeakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, since attachToRoot is false. attachToParent true
    // with a null parent fails at addView, and with false the caller adds getRoot() itself.
    View root = inflater.inflate(R.layout.fragment_code_leak_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLeakIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks run in field order. If intro_title and next_button are both absent, the third check
      // stops the search and only intro_title is named.
      id = R.id.intro_image;
      MaterialCardView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.random_image;
      ImageView randomImage = ViewBindings.findChildViewById(rootView, id);
      if (randomImage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new FragmentCodeLeakIntroBinding((ConstraintLayout) rootView, introImage, introText,
          introTitle, nextButton, randomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

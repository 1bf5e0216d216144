package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of fragment_dob_app_setup. Every field is non-null, because bind throws before
 * the constructor runs if any lookup fails.
 */
public final class FragmentDobAppSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView setUpTwoFactorTitle;

  @NonNull
  public final TextView textMessage;

  private FragmentDobAppSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull DatePicker datePicker,
      @NonNull MaterialButton nextButton, @NonNull TextView setUpTwoFactorTitle,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.container = container;
    this.datePicker = datePicker;
    this.nextButton = nextButton;
    this.setUpTwoFactorTitle = setUpTwoFactorTitle;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDobAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. With true, inflate
    // would return parent rather than the new root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_dob_app_setup, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDobAppSetupBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break reports the first missing view in this order,
    // e.g. "co.uk.dormefen.androidduo:id/date_picker".
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.set_up_two_factor_title;
      TextView setUpTwoFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (setUpTwoFactorTitle == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root cast is checked only after all five lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentDobAppSetupBinding((ConstraintLayout) rootView, container, datePicker,
          nextButton, setUpTwoFactorTitle, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

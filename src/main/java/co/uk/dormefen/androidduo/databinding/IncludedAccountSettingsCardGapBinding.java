package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for included_account_settings_card_gap. It nests an IncludedAccountMergeButtonBinding
 * for the included merge button and exposes the root twice, as rootView and thirdGapLayout.
 */
public final class IncludedAccountSettingsCardGapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cardActionButton2;

  /**
   * This is a nested binding, not a view; the button is reached through its getRoot() or
   * accountMergeButton.
   */
  @NonNull
  public final IncludedAccountMergeButtonBinding cardMergeButtonContainer;

  @NonNull
  public final MaterialButton cardStatusButton;

  @NonNull
  public final View cardStatusButtonMock;

  @NonNull
  public final TextView cardStatusText;

  @NonNull
  public final NestedScrollView cardStatusTextContainer;

  @NonNull
  public final ConstraintLayout thirdGapLayout;

  private IncludedAccountSettingsCardGapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cardActionButton2,
      @NonNull IncludedAccountMergeButtonBinding cardMergeButtonContainer,
      @NonNull MaterialButton cardStatusButton, @NonNull View cardStatusButtonMock,
      @NonNull TextView cardStatusText, @NonNull NestedScrollView cardStatusTextContainer,
      @NonNull ConstraintLayout thirdGapLayout) {
    this.rootView = rootView;
    this.cardActionButton2 = cardActionButton2;
    this.cardMergeButtonContainer = cardMergeButtonContainer;
    this.cardStatusButton = cardStatusButton;
    this.cardStatusButtonMock = cardStatusButtonMock;
    this.cardStatusText = cardStatusText;
    this.cardStatusTextContainer = cardStatusTextContainer;
    this.thirdGapLayout = thirdGapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedAccountSettingsCardGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_account_settings_card_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedAccountSettingsCardGapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_action_button2;
      MaterialButton cardActionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cardActionButton2 == null) {
        break missingId;
      }

      id = R.id.card_merge_button_container;
      View cardMergeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeButtonContainer == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the later lookups. If that view is not a
      // MaterialButton, the nested bind throws ClassCastException and the remaining ids are never
      // checked.
      IncludedAccountMergeButtonBinding binding_cardMergeButtonContainer = IncludedAccountMergeButtonBinding.bind(cardMergeButtonContainer);

      id = R.id.card_status_button;
      MaterialButton cardStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusButton == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type carrying this id is accepted.
      id = R.id.card_status_button_mock;
      View cardStatusButtonMock = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusButtonMock == null) {
        break missingId;
      }

      id = R.id.card_status_text;
      TextView cardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusText == null) {
        break missingId;
      }

      id = R.id.card_status_text_container;
      NestedScrollView cardStatusTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTextContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this one can never be the missing view.
      ConstraintLayout thirdGapLayout = (ConstraintLayout) rootView;

      return new IncludedAccountSettingsCardGapBinding((ConstraintLayout) rootView, cardActionButton2,
          binding_cardMergeButtonContainer, cardStatusButton, cardStatusButtonMock, cardStatusText,
          cardStatusTextContainer, thirdGapLayout);
    }
    // Only child lookups lead here. A cast failure on the root or inside the nested bind surfaces
    // as ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_white_label layout, exposing two Material buttons and a toolbar. The inflate
 * overloads inflate the layout and always finish in bind. bind finds the three views by ID in a
 * fixed order and either builds the binding or throws an exception naming the first view it could
 * not find.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityWhiteLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startAlertShow;

  @NonNull
  public final MaterialButton startOnboardingButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWhiteLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton startAlertShow, @NonNull MaterialButton startOnboardingButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.startAlertShow = startAlertShow;
    this.startOnboardingButton = startOnboardingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so the returned view is the layout root;
    // asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_white_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // If start_alert_show is missing, the remaining two lookups never run, so the message names
      // start_alert_show even when the toolbar is also absent.
      id = R.id.start_alert_show;
      MaterialButton startAlertShow = ViewBindings.findChildViewById(rootView, id);
      if (startAlertShow == null) {
        break missingId;
      }

      id = R.id.start_onboarding_button;
      MaterialButton startOnboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (startOnboardingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view exception.
      return new ActivityWhiteLabelBinding((ConstraintLayout) rootView, startAlertShow,
          startOnboardingButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

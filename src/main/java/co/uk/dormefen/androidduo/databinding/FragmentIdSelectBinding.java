/*
 * Wraps the fragment_id_select layout so callers reach its camera include, loading include, two
 * buttons and two text views through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. Bind finds each required child by id, wraps
 * the two included sub-layouts in their own binding classes, and only then calls the private
 * constructor. Each object keeps the root and every child reference, final and set once.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Objects come only from bind, which returns nothing until every lookup has succeeded, so no field
 * is ever null once an instance exists.
 */
public final class FragmentIdSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeLottieCameraBinding imgCamera;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private FragmentIdSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLottieCameraBinding imgCamera,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.loadingProgressBar = loadingProgressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree gets no parent layout params and stays detached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag always false, so the parent only supplies layout params and
    // the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_id_select, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSelectBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so if both img_camera and text_title are absent the error
    // names img_camera, the first one checked.
    missingId: {
      id = R.id.img_camera;
      View imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }
      IncludeLottieCameraBinding binding_imgCamera = IncludeLottieCameraBinding.bind(imgCamera);

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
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

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentIdSelectBinding((ConstraintLayout) rootView, binding_imgCamera,
          binding_loadingProgressBar, primaryButton, secondaryButton, textMessage, textTitle);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

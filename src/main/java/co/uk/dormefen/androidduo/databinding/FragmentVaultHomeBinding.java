/*
 * Binds the fragment_vault_home layout, rooted in a NestedScrollView, to ten typed child
 * references: text controls, setting views, a card, a RecyclerView, an intro ConstraintLayout and
 * a ProgressBar. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and builds the object only when all ten are present. The fields are
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentVaultHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed NestedScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView a2zControl;

  @NonNull
  public final RelativeLayout controlContainer;

  @NonNull
  public final TextView noVaultMessage;

  @NonNull
  public final TextView recentControl;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final RelativeLayout settingsTextContainer;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  @NonNull
  public final RecyclerView vaultGroupRv;

  @NonNull
  public final ConstraintLayout vaultIntro;

  @NonNull
  public final ProgressBar vaultLoadProgress;

  /**
   * Private: only bind calls this, after checking that every argument is non-null.
   */
  private FragmentVaultHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView a2zControl, @NonNull RelativeLayout controlContainer,
      @NonNull TextView noVaultMessage, @NonNull TextView recentControl,
      @NonNull ImageView settingImage, @NonNull RelativeLayout settingsTextContainer,
      @NonNull MaterialCardView unavailableMessageDisplay, @NonNull RecyclerView vaultGroupRv,
      @NonNull ConstraintLayout vaultIntro, @NonNull ProgressBar vaultLoadProgress) {
    this.rootView = rootView;
    this.a2zControl = a2zControl;
    this.controlContainer = controlContainer;
    this.noVaultMessage = noVaultMessage;
    this.recentControl = recentControl;
    this.settingImage = settingImage;
    this.settingsTextContainer = settingsTextContainer;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
    this.vaultGroupRv = vaultGroupRv;
    this.vaultIntro = vaultIntro;
    this.vaultLoadProgress = vaultLoadProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's root rather than the parent, so bind receives
    // the right view; parent still supplies layout params. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_vault_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported. If a2z_control is
      // found but control_container is not, id still holds R.id.control_container when control
      // leaves the block.
      id = R.id.a2z_control;
      TextView a2zControl = ViewBindings.findChildViewById(rootView, id);
      if (a2zControl == null) {
        break missingId;
      }

      id = R.id.control_container;
      RelativeLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.no_vault_message;
      TextView noVaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (noVaultMessage == null) {
        break missingId;
      }

      id = R.id.recent_control;
      TextView recentControl = ViewBindings.findChildViewById(rootView, id);
      if (recentControl == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.settings_text_container;
      RelativeLayout settingsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextContainer == null) {
        break missingId;
      }

      id = R.id.unavailable_message_display;
      MaterialCardView unavailableMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableMessageDisplay == null) {
        break missingId;
      }

      id = R.id.vault_group_rv;
      RecyclerView vaultGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (vaultGroupRv == null) {
        break missingId;
      }

      id = R.id.vault_intro;
      ConstraintLayout vaultIntro = ViewBindings.findChildViewById(rootView, id);
      if (vaultIntro == null) {
        break missingId;
      }

      id = R.id.vault_load_progress;
      ProgressBar vaultLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (vaultLoadProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentVaultHomeBinding((NestedScrollView) rootView, a2zControl, controlContainer,
          noVaultMessage, recentControl, settingImage, settingsTextContainer,
          unavailableMessageDisplay, vaultGroupRv, vaultIntro, vaultLoadProgress);
    }
    // id holds the first lookup that failed; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

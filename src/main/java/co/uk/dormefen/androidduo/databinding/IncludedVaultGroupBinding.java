/*
 * Wraps the included_vault_group layout: a ConstraintLayout root with a TextView company_title and
 * a RecyclerView vault_list_rv. inflate hands the inflated root to bind, which checks the title
 * before the list and throws naming the first absent id. The RecyclerView is returned as found,
 * and the caller must set up its adapter and layout manager.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedVaultGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final RecyclerView vaultListRv;

  private IncludedVaultGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyTitle, @NonNull RecyclerView vaultListRv) {
    this.rootView = rootView;
    this.companyTitle = companyTitle;
    this.vaultListRv = vaultListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedVaultGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedVaultGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching follows separately and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.included_vault_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedVaultGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.vault_list_rv;
      RecyclerView vaultListRv = ViewBindings.findChildViewById(rootView, id);
      if (vaultListRv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other.
      return new IncludedVaultGroupBinding((ConstraintLayout) rootView, companyTitle, vaultListRv);
    }
    // When company_title is found but vault_list_rv is not, id holds vault_list_rv's id, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card reprint address form layout to typed fields, so callers reach each view without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child by id in a fixed order. If every lookup succeeds, bind passes them to the
 * private constructor, and the instance then exposes them as final public fields. If any lookup
 * fails, bind throws instead of returning a partial object, so a caller never holds an instance
 * with an absent view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per view in the address details screen: five text layouts and their edit
 * texts, a title, a submit button, a toolbar inside an app bar, and the nested binding for the
 * loading indicator.
 */
public final class ActivityCardReprintAddressDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object passed to bind, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor. Since only bind calls
   * the constructor, after checking each view for null, the NonNull annotation holds for any
   * instance.
   */
  @NonNull
  public final TextInputEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1Textbox;

  @NonNull
  public final TextInputEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2Textbox;

  /**
   * Unlike the other fields, this is a binding object, not a view. The view found by id is wrapped
   * in IncludedLoadingProgressBarBinding before it is stored.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding addressLoadingProgressBar;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryTextbox;

  @NonNull
  public final TextInputEditText countyEditText;

  @NonNull
  public final TextInputLayout countyTextbox;

  @NonNull
  public final TextView deliveryAddressInformationTitle;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeTextbox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText townEditText;

  @NonNull
  public final TextInputLayout townTextbox;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private ActivityCardReprintAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressLine1EditText,
      @NonNull TextInputLayout addressLine1Textbox, @NonNull TextInputEditText addressLine2EditText,
      @NonNull TextInputLayout addressLine2Textbox,
      @NonNull IncludedLoadingProgressBarBinding addressLoadingProgressBar,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextInputEditText countryEditText,
      @NonNull TextInputLayout countryTextbox, @NonNull TextInputEditText countyEditText,
      @NonNull TextInputLayout countyTextbox,
      @NonNull TextView deliveryAddressInformationTitle,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputLayout postcodeTextbox,
      @NonNull MaterialButton submitButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText townEditText, @NonNull TextInputLayout townTextbox) {
    this.rootView = rootView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine1Textbox = addressLine1Textbox;
    this.addressLine2EditText = addressLine2EditText;
    this.addressLine2Textbox = addressLine2Textbox;
    this.addressLoadingProgressBar = addressLoadingProgressBar;
    this.appBarToolbar = appBarToolbar;
    this.countryEditText = countryEditText;
    this.countryTextbox = countryTextbox;
    this.countyEditText = countyEditText;
    this.countyTextbox = countyTextbox;
    this.deliveryAddressInformationTitle = deliveryAddressInformationTitle;
    this.postcodeEditText = postcodeEditText;
    this.postcodeTextbox = postcodeTextbox;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.townEditText = townEditText;
    this.townTextbox = townTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The caller must attach getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityCardReprintAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used both to resolve layout params and as the target of
   * addView.
   */
  @NonNull
  public static ActivityCardReprintAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can compute layout params for the root from it. Passes false
    // so that attaching is done below with addView, and the result is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_card_reprint_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The view must be a ConstraintLayout holding every
   * required id, or bind throws.
   */
  @NonNull
  public static ActivityCardReprintAddressDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in a fixed order, so the first absent id decides the error. For example, if
    // both postcode_editText and town_textbox are absent, the exception names postcode_editText
    // because it is checked first.
    missingId: {
      id = R.id.address_line1_editText;
      TextInputEditText addressLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1EditText == null) {
        break missingId;
      }

      id = R.id.address_line1_textbox;
      TextInputLayout addressLine1Textbox = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Textbox == null) {
        break missingId;
      }

      id = R.id.address_line2_editText;
      TextInputEditText addressLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2EditText == null) {
        break missingId;
      }

      id = R.id.address_line2_textbox;
      TextInputLayout addressLine2Textbox = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Textbox == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, so the null check can use the same exit as
      // the other views before the view is wrapped.
      id = R.id.address_loading_progress_bar;
      View addressLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressLoadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_addressLoadingProgressBar = IncludedLoadingProgressBarBinding.bind(addressLoadingProgressBar);

      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.country_editText;
      TextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.country_textbox;
      TextInputLayout countryTextbox = ViewBindings.findChildViewById(rootView, id);
      if (countryTextbox == null) {
        break missingId;
      }

      id = R.id.county_editText;
      TextInputEditText countyEditText = ViewBindings.findChildViewById(rootView, id);
      if (countyEditText == null) {
        break missingId;
      }

      id = R.id.county_textbox;
      TextInputLayout countyTextbox = ViewBindings.findChildViewById(rootView, id);
      if (countyTextbox == null) {
        break missingId;
      }

      id = R.id.delivery_address_information_title;
      TextView deliveryAddressInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressInformationTitle == null) {
        break missingId;
      }

      id = R.id.postcode_editText;
      TextInputEditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcode_textbox;
      TextInputLayout postcodeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTextbox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.town_editText;
      TextInputEditText townEditText = ViewBindings.findChildViewById(rootView, id);
      if (townEditText == null) {
        break missingId;
      }

      id = R.id.town_textbox;
      TextInputLayout townTextbox = ViewBindings.findChildViewById(rootView, id);
      if (townTextbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. This is reached
      // only after all seventeen lookups have passed.
      return new ActivityCardReprintAddressDetailsBinding((ConstraintLayout) rootView,
          addressLine1EditText, addressLine1Textbox, addressLine2EditText, addressLine2Textbox,
          binding_addressLoadingProgressBar, appBarToolbar, countryEditText, countryTextbox,
          countyEditText, countyTextbox, deliveryAddressInformationTitle, postcodeEditText,
          postcodeTextbox, submitButton, toolbar, townEditText, townTextbox);
    }
    // Turns the numeric id left by the failed check into its resource name, so the
    // NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

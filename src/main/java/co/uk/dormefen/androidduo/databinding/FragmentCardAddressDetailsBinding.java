/*
 * Gives typed access to the card address details form, whose root is a NestedScrollView, through
 * twenty-one fields. Twelve are six pairs of an edit text and its TextInputLayout, for two address
 * lines, town, county, country and postcode. The rest are two platform switches, five text views,
 * a card view and an included progress bar. inflate passes the built tree's root to bind, which
 * checks every id in a fixed order and builds the binding only when all are found, otherwise
 * throwing with the first missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCardAddressDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind's final cast requires the
   * layout root to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1Textbox;

  @NonNull
  public final TextInputEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2Textbox;

  /**
   * Holds the included progress bar's binding rather than a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding cardLoadingProgressBar;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryTextbox;

  @NonNull
  public final TextInputEditText countyEditText;

  @NonNull
  public final TextInputLayout countyTextbox;

  /**
   * Plain TextViews like this one carry no TextInputLayout partner, unlike the address inputs.
   */
  @NonNull
  public final TextView deliveryAddressInformationTitle;

  /**
   * android.widget.Switch from the platform, so only that class's API is available through this
   * field and the layout must use that class or a subclass.
   */
  @NonNull
  public final Switch noLongerServingSwitch;

  @NonNull
  public final TextView noLongerServingSwitchMessage;

  @NonNull
  public final TextView noLongerServingSwitchText;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeTextbox;

  @NonNull
  public final TextView ppReadTextbox;

  @NonNull
  public final MaterialCardView renewalInfoButton;

  @NonNull
  public final Switch showServiceTypeSwitch;

  @NonNull
  public final TextView showServiceTypeSwitchText;

  @NonNull
  public final TextInputEditText townEditText;

  @NonNull
  public final TextInputLayout townTextbox;

  /**
   * Parameters follow the alphabetical id order bind uses. Many share a type, so passing two
   * same-typed views in swapped order would still compile while binding each field to the wrong
   * view.
   */
  private FragmentCardAddressDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText addressLine1EditText,
      @NonNull TextInputLayout addressLine1Textbox,
      @NonNull TextInputEditText addressLine2EditText,
      @NonNull TextInputLayout addressLine2Textbox,
      @NonNull IncludedLoadingProgressBarBinding cardLoadingProgressBar,
      @NonNull TextInputEditText countryEditText, @NonNull TextInputLayout countryTextbox,
      @NonNull TextInputEditText countyEditText, @NonNull TextInputLayout countyTextbox,
      @NonNull TextView deliveryAddressInformationTitle, @NonNull Switch noLongerServingSwitch,
      @NonNull TextView noLongerServingSwitchMessage,
      @NonNull TextView noLongerServingSwitchText, @NonNull TextInputEditText postcodeEditText,
      @NonNull TextInputLayout postcodeTextbox, @NonNull TextView ppReadTextbox,
      @NonNull MaterialCardView renewalInfoButton, @NonNull Switch showServiceTypeSwitch,
      @NonNull TextView showServiceTypeSwitchText, @NonNull TextInputEditText townEditText,
      @NonNull TextInputLayout townTextbox) {
    // Fields are final and set once here, so a binding always refers to the one view tree it was
    // built from; a new tree needs a new binding.
    this.rootView = rootView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine1Textbox = addressLine1Textbox;
    this.addressLine2EditText = addressLine2EditText;
    this.addressLine2Textbox = addressLine2Textbox;
    this.cardLoadingProgressBar = cardLoadingProgressBar;
    this.countryEditText = countryEditText;
    this.countryTextbox = countryTextbox;
    this.countyEditText = countyEditText;
    this.countyTextbox = countyTextbox;
    this.deliveryAddressInformationTitle = deliveryAddressInformationTitle;
    this.noLongerServingSwitch = noLongerServingSwitch;
    this.noLongerServingSwitchMessage = noLongerServingSwitchMessage;
    this.noLongerServingSwitchText = noLongerServingSwitchText;
    this.postcodeEditText = postcodeEditText;
    this.postcodeTextbox = postcodeTextbox;
    this.ppReadTextbox = ppReadTextbox;
    this.renewalInfoButton = renewalInfoButton;
    this.showServiceTypeSwitch = showServiceTypeSwitch;
    this.showServiceTypeSwitchText = showServiceTypeSwitchText;
    this.townEditText = townEditText;
    this.townTextbox = townTextbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the scroll view is not attached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts.
    // parent then only shapes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAddressDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameters; the id a missing-view error names
      // depends on this order, not on where the view sits in the layout.
      id = R.id.address_line1_editText;
      TextInputEditText addressLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1EditText == null) {
        break missingId;
      }

      // Each edit text and its TextInputLayout are looked up by separate ids, so bind fails if
      // either one is absent.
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

      id = R.id.card_loading_progress_bar;
      View cardLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingProgressBar == null) {
        break missingId;
      }
      // The included layout's bind checks its own views and may throw for one missing there, so
      // country_editText and later ids are not reached in that case.
      IncludedLoadingProgressBarBinding binding_cardLoadingProgressBar = IncludedLoadingProgressBarBinding.bind(cardLoadingProgressBar);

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

      id = R.id.no_longer_serving_switch;
      // The generic return of findChildViewById is cast on assignment, so an id naming a different
      // view class in the layout throws ClassCastException here rather than taking the null
      // branch.
      Switch noLongerServingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noLongerServingSwitch == null) {
        break missingId;
      }

      id = R.id.no_longer_serving_switch_message;
      TextView noLongerServingSwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (noLongerServingSwitchMessage == null) {
        break missingId;
      }

      id = R.id.no_longer_serving_switch_text;
      TextView noLongerServingSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (noLongerServingSwitchText == null) {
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

      id = R.id.pp_read_textbox;
      TextView ppReadTextbox = ViewBindings.findChildViewById(rootView, id);
      if (ppReadTextbox == null) {
        break missingId;
      }

      id = R.id.renewal_info_button;
      MaterialCardView renewalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (renewalInfoButton == null) {
        break missingId;
      }

      id = R.id.show_service_type_switch;
      Switch showServiceTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showServiceTypeSwitch == null) {
        break missingId;
      }

      id = R.id.show_service_type_switch_text;
      TextView showServiceTypeSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (showServiceTypeSwitchText == null) {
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

      // Reached only when all twenty-one lookups succeed, with the progress bar already wrapped;
      // the cast requires the layout root to be a NestedScrollView.
      return new FragmentCardAddressDetailsBinding((NestedScrollView) rootView, addressLine1EditText,
          addressLine1Textbox, addressLine2EditText, addressLine2Textbox,
          binding_cardLoadingProgressBar, countryEditText, countryTextbox, countyEditText,
          countyTextbox, deliveryAddressInformationTitle, noLongerServingSwitch,
          noLongerServingSwitchMessage, noLongerServingSwitchText, postcodeEditText, postcodeTextbox,
          ppReadTextbox, renewalInfoButton, showServiceTypeSwitch, showServiceTypeSwitchText,
          townEditText, townTextbox);
    }
    // Only a break reaches here, so id is the first failing lookup. With everything through
    // postcode_textbox present but pp_read_textbox absent, the message names pp_read_textbox and
    // the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 22 child views of the fragment_card_purchase layout to final fields. These are card
 * holder, number, CVC and expiry inputs, three logo images, three guidelines, a submit button, a
 * title and an included loading progress bar. inflate creates the root ConstraintLayout and passes
 * it to bind, which finds each child by ID in a fixed order. bind stops at the first missing one
 * with a NullPointerException naming it, and otherwise hands all of them to the private
 * constructor. The loading bar becomes its own binding before construction, so its field holds
 * that binding rather than a view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("PMD.UseStandardCharsets")
public final class FragmentCardPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input is bound twice: the TextInputEditText holds the typed text, and the matching
   * TextInputLayout field is the Material container that shows its hint and any error.
   */
  @NonNull
  public final TextInputEditText cardHolderEdittext;

  @NonNull
  public final TextInputLayout cardHolderTextbox;

  /**
   * Bound as a LinearLayout, so the view at this ID must be that type, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardIssuersHolder;

  @NonNull
  public final TextInputEditText cardNumberEdittext;

  /**
   * A nested ConstraintLayout, distinct from the root even though both share the type.
   */
  @NonNull
  public final ConstraintLayout cardNumberHolder;

  @NonNull
  public final TextInputLayout cardNumberTextbox;

  @NonNull
  public final TextInputEditText cvcEdittext;

  @NonNull
  public final TextInputLayout cvcTextbox;

  @NonNull
  public final LinearLayout expiryHolder;

  @NonNull
  public final TextInputEditText expiryMonthEdittext;

  @NonNull
  public final TextInputLayout expiryMonthTextbox;

  @NonNull
  public final TextInputEditText expiryYearEdittext;

  @NonNull
  public final TextInputLayout expiryYearTextbox;

  /**
   * The three Guideline fields are ConstraintLayout positioning anchors; bind fails if any of
   * their IDs is removed from the layout.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide25;

  @NonNull
  public final Guideline guideY;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final ImageView logoDiscover;

  @NonNull
  public final ImageView logoMastercard;

  @NonNull
  public final ImageView logoVisa;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so only bind constructs, after all lookups pass. Many parameters share a type, so the
   * compiler would not catch two swapped arguments; keep bind's call in the same order as this
   * list.
   */
  private FragmentCardPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardHolderEdittext, @NonNull TextInputLayout cardHolderTextbox,
      @NonNull LinearLayout cardIssuersHolder, @NonNull TextInputEditText cardNumberEdittext,
      @NonNull ConstraintLayout cardNumberHolder, @NonNull TextInputLayout cardNumberTextbox,
      @NonNull TextInputEditText cvcEdittext, @NonNull TextInputLayout cvcTextbox,
      @NonNull LinearLayout expiryHolder, @NonNull TextInputEditText expiryMonthEdittext,
      @NonNull TextInputLayout expiryMonthTextbox, @NonNull TextInputEditText expiryYearEdittext,
      @NonNull TextInputLayout expiryYearTextbox, @NonNull Guideline guide,
      @NonNull Guideline guide25, @NonNull Guideline guideY,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar, @NonNull ImageView logoDiscover,
      @NonNull ImageView logoMastercard, @NonNull ImageView logoVisa,
      @NonNull MaterialButton submitButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardHolderEdittext = cardHolderEdittext;
    this.cardHolderTextbox = cardHolderTextbox;
    this.cardIssuersHolder = cardIssuersHolder;
    this.cardNumberEdittext = cardNumberEdittext;
    this.cardNumberHolder = cardNumberHolder;
    this.cardNumberTextbox = cardNumberTextbox;
    this.cvcEdittext = cvcEdittext;
    this.cvcTextbox = cvcTextbox;
    this.expiryHolder = expiryHolder;
    this.expiryMonthEdittext = expiryMonthEdittext;
    this.expiryMonthTextbox = expiryMonthTextbox;
    this.expiryYearEdittext = expiryYearEdittext;
    this.expiryYearTextbox = expiryYearTextbox;
    this.guide = guide;
    this.guide25 = guide25;
    this.guideY = guideY;
    this.loadingProgressBar = loadingProgressBar;
    this.logoDiscover = logoDiscover;
    this.logoMastercard = logoMastercard;
    this.logoVisa = logoVisa;
    this.submitButton = submitButton;
    this.textTitle = textTitle;
  }

  /**
   * Returns ConstraintLayout rather than View; the cast in bind ensures this is the root's real
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for
    // bind; a non-null parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_card_purchase, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and id is assigned before each one so that a break leaves it
      // on the failing ID. With card_holder_edittext present and card_holder_textbox absent, the
      // exception names card_holder_textbox and no later ID is looked up.
      id = R.id.card_holder_edittext;
      TextInputEditText cardHolderEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEdittext == null) {
        break missingId;
      }

      id = R.id.card_holder_textbox;
      TextInputLayout cardHolderTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderTextbox == null) {
        break missingId;
      }

      id = R.id.card_issuers_holder;
      LinearLayout cardIssuersHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardIssuersHolder == null) {
        break missingId;
      }

      id = R.id.card_number_edittext;
      TextInputEditText cardNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdittext == null) {
        break missingId;
      }

      id = R.id.card_number_holder;
      ConstraintLayout cardNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHolder == null) {
        break missingId;
      }

      id = R.id.card_number_textbox;
      TextInputLayout cardNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextbox == null) {
        break missingId;
      }

      id = R.id.cvc_edittext;
      TextInputEditText cvcEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cvcEdittext == null) {
        break missingId;
      }

      id = R.id.cvc_textbox;
      TextInputLayout cvcTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cvcTextbox == null) {
        break missingId;
      }

      id = R.id.expiry_holder;
      LinearLayout expiryHolder = ViewBindings.findChildViewById(rootView, id);
      if (expiryHolder == null) {
        break missingId;
      }

      id = R.id.expiry_month_edittext;
      TextInputEditText expiryMonthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthEdittext == null) {
        break missingId;
      }

      id = R.id.expiry_month_textbox;
      TextInputLayout expiryMonthTextbox = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthTextbox == null) {
        break missingId;
      }

      id = R.id.expiry_year_edittext;
      TextInputEditText expiryYearEdittext = ViewBindings.findChildViewById(rootView, id);
      if (expiryYearEdittext == null) {
        break missingId;
      }

      id = R.id.expiry_year_textbox;
      TextInputLayout expiryYearTextbox = ViewBindings.findChildViewById(rootView, id);
      if (expiryYearTextbox == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child; findChildViewById searches the root's
      // descendants, not the root itself.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_25;
      Guideline guide25 = ViewBindings.findChildViewById(rootView, id);
      if (guide25 == null) {
        break missingId;
      }

      id = R.id.guide_y;
      Guideline guideY = ViewBindings.findChildViewById(rootView, id);
      if (guideY == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Found as a plain View and checked for null before being wrapped, so the included binding's
      // bind is never handed null.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding loadingProgressBarBinding = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.logo_discover;
      ImageView logoDiscover = ViewBindings.findChildViewById(rootView, id);
      if (logoDiscover == null) {
        break missingId;
      }

      id = R.id.logo_mastercard;
      ImageView logoMastercard = ViewBindings.findChildViewById(rootView, id);
      if (logoMastercard == null) {
        break missingId;
      }

      id = R.id.logo_visa;
      ImageView logoVisa = ViewBindings.findChildViewById(rootView, id);
      if (logoVisa == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; a ClassCastException here means
      // the root is not a ConstraintLayout.
      return new FragmentCardPurchaseBinding((ConstraintLayout) rootView, cardHolderEdittext,
          cardHolderTextbox, cardIssuersHolder, cardNumberEdittext, cardNumberHolder,
          cardNumberTextbox, cvcEdittext, cvcTextbox, expiryHolder, expiryMonthEdittext,
          expiryMonthTextbox, expiryYearEdittext, expiryYearTextbox, guide, guide25, guideY,
          loadingProgressBarBinding, logoDiscover, logoMastercard, logoVisa, submitButton,
          textTitle);
    }
    // Reached only by a break; converts the stored numeric ID to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

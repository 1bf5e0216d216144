/*
 * Binds the views of the alert_login_help_items layout to typed fields, so callers reach each help
 * entry without looking it up by id. Callers either use an inflate overload, which always ends in
 * bind, or pass an already inflated tree straight to bind. bind looks up seven RelativeLayout rows
 * and seven TextView titles in a fixed order. The constructor runs only once all fourteen are
 * found; otherwise bind throws with the first missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate and bind.
 */
public final class AlertLoginHelpItemsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the view it is given to LinearLayout,
   * so a layout with a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is paired with the title field that follows it, and all fourteen are
   * non-null because bind will not build the binding when any is absent.
   */
  @NonNull
  public final RelativeLayout aboutServiceButton;

  @NonNull
  public final TextView aboutServiceTitle;

  @NonNull
  public final RelativeLayout commonQuestionsButton;

  @NonNull
  public final TextView commonQuestionsTitle;

  @NonNull
  public final RelativeLayout covenantButton;

  @NonNull
  public final TextView covenantTitle;

  @NonNull
  public final RelativeLayout eligibilityButton;

  @NonNull
  public final TextView eligibilityTitle;

  @NonNull
  public final RelativeLayout helpRequestButton;

  @NonNull
  public final TextView helpRequestTitle;

  @NonNull
  public final RelativeLayout securityTipsButton;

  @NonNull
  public final TextView securityTipsTitle;

  @NonNull
  public final RelativeLayout whatsNewButton;

  @NonNull
  public final TextView whatsNewTitle;

  /**
   * Private because bind has already checked every argument for null before calling it.
   */
  private AlertLoginHelpItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutServiceButton, @NonNull TextView aboutServiceTitle,
      @NonNull RelativeLayout commonQuestionsButton, @NonNull TextView commonQuestionsTitle,
      @NonNull RelativeLayout covenantButton, @NonNull TextView covenantTitle,
      @NonNull RelativeLayout eligibilityButton, @NonNull TextView eligibilityTitle,
      @NonNull RelativeLayout helpRequestButton, @NonNull TextView helpRequestTitle,
      @NonNull RelativeLayout securityTipsButton, @NonNull TextView securityTipsTitle,
      @NonNull RelativeLayout whatsNewButton, @NonNull TextView whatsNewTitle) {
    this.rootView = rootView;
    this.aboutServiceButton = aboutServiceButton;
    this.aboutServiceTitle = aboutServiceTitle;
    this.commonQuestionsButton = commonQuestionsButton;
    this.commonQuestionsTitle = commonQuestionsTitle;
    this.covenantButton = covenantButton;
    this.covenantTitle = covenantTitle;
    this.eligibilityButton = eligibilityButton;
    this.eligibilityTitle = eligibilityTitle;
    this.helpRequestButton = helpRequestButton;
    this.helpRequestTitle = helpRequestTitle;
    this.securityTipsButton = securityTipsButton;
    this.securityTipsTitle = securityTipsTitle;
    this.whatsNewButton = whatsNewButton;
    this.whatsNewTitle = whatsNewTitle;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view callers attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static AlertLoginHelpItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AlertLoginHelpItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without attaching it yet.
    View root = inflater.inflate(R.layout.alert_login_help_items, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the params built above, and inflate still holds the root itself
      // rather than the parent that an attaching inflate would return, which is what bind needs.
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated and pre-inflated trees are checked the same
    // way.
    return bind(root);
  }

  /**
   * A view with the right id but a different class throws ClassCastException on assignment instead
   * of taking the missing-id path.
   */
  @NonNull
  public static AlertLoginHelpItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block gives all lookups one exit; id always holds the last id tried, so after a
    // break it names exactly the view that was not found.
    missingId: {
      // Lookups run in field order: if about_service_button is found but about_service_title is
      // not, the break leaves id at R.id.about_service_title, that name is reported and the later
      // twelve lookups never run.
      id = R.id.about_service_button;
      RelativeLayout aboutServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceButton == null) {
        break missingId;
      }

      id = R.id.about_service_title;
      TextView aboutServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceTitle == null) {
        break missingId;
      }

      id = R.id.common_questions_button;
      RelativeLayout commonQuestionsButton = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionsButton == null) {
        break missingId;
      }

      id = R.id.common_questions_title;
      TextView commonQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.covenant_button;
      RelativeLayout covenantButton = ViewBindings.findChildViewById(rootView, id);
      if (covenantButton == null) {
        break missingId;
      }

      id = R.id.covenant_title;
      TextView covenantTitle = ViewBindings.findChildViewById(rootView, id);
      if (covenantTitle == null) {
        break missingId;
      }

      id = R.id.eligibility_button;
      RelativeLayout eligibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityButton == null) {
        break missingId;
      }

      id = R.id.eligibility_title;
      TextView eligibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityTitle == null) {
        break missingId;
      }

      id = R.id.help_request_button;
      RelativeLayout helpRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (helpRequestButton == null) {
        break missingId;
      }

      id = R.id.help_request_title;
      TextView helpRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpRequestTitle == null) {
        break missingId;
      }

      id = R.id.security_tips_button;
      RelativeLayout securityTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (securityTipsButton == null) {
        break missingId;
      }

      id = R.id.security_tips_title;
      TextView securityTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTipsTitle == null) {
        break missingId;
      }

      id = R.id.whats_new_button;
      RelativeLayout whatsNewButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewButton == null) {
        break missingId;
      }

      id = R.id.whats_new_title;
      TextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // itself to be a LinearLayout.
      return new AlertLoginHelpItemsBinding((LinearLayout) rootView, aboutServiceButton,
          aboutServiceTitle, commonQuestionsButton, commonQuestionsTitle, covenantButton,
          covenantTitle, eligibilityButton, eligibilityTitle, helpRequestButton, helpRequestTitle,
          securityTipsButton, securityTipsTitle, whatsNewButton, whatsNewTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here entirely; a caller gets either a complete binding or this exception,
    // never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

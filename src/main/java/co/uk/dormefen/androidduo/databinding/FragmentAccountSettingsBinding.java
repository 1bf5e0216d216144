package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds a reference to every view with an id in fragment_account_settings, plus nested bindings
 * for three included layouts. All fields are final and non-null. An instance exists only after
 * every lookup in bind has succeeded, so code using a binding never needs a null check on any
 * field.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout the layout was
   * bound from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountCardInformation;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final LinearLayout accountLogoutButton;

  @NonNull
  public final ImageView accountLogoutButtonImage;

  @NonNull
  public final TextView accountLogoutTitle;

  @NonNull
  public final LinearLayout appSettingsContainer;

  @NonNull
  public final TextView appSettingsLabel;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout bookmarkedButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton cardActionButton;

  @NonNull
  public final RelativeLayout cardBack;

  @NonNull
  public final ImageView cardBackImage;

  @NonNull
  public final View cardBottomBarrier;

  @NonNull
  public final RelativeLayout cardDetailsContainer;

  @NonNull
  public final TextView cardExpiryText;

  @NonNull
  public final TextView cardExpiryTitle;

  @NonNull
  public final ConstraintLayout cardFront;

  @NonNull
  public final ImageView cardFrontImage;

  @NonNull
  public final TextView cardFrontText;

  @NonNull
  public final ImageView cardFrontTextImage;

  /**
   * Holds the nested binding, not the include's view. Inner views are reached through its fields,
   * and its root through its own root accessor.
   */
  @NonNull
  public final IncludedAccountSettingsCardGapBinding cardGap;

  @NonNull
  public final LinearLayout cardInfoCardContainer;

  @NonNull
  public final LinearLayout cardInfoCardContainerValues;

  @NonNull
  public final RelativeLayout cardInfoContainer;

  @NonNull
  public final TextView cardInfoLabel;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView cardLayoutInfo;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView cardNameTitle;

  @NonNull
  public final LinearLayout cardNumberContainer;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final TextView cardPostedText;

  @NonNull
  public final TextView cardPostedTitle;

  @NonNull
  public final MaterialCardView cardQuickView;

  @NonNull
  public final MaterialButton cardRenewButton;

  @NonNull
  public final View cardSeparatorLine;

  @NonNull
  public final ImageView closeCardLayout;

  @NonNull
  public final ConstraintLayout codeLeakButton;

  @NonNull
  public final ImageView codeLeakImage;

  @NonNull
  public final TextView codeLeakTitle;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final ImageView copyCardNumber;

  @NonNull
  public final ConstraintLayout debugAmplitudeDeviceIdButton;

  @NonNull
  public final RelativeLayout debugAmplitudeDeviceIdContainer;

  @NonNull
  public final ImageView debugAmplitudeDeviceIdImage;

  @NonNull
  public final TextView debugAmplitudeDeviceIdLabel;

  @NonNull
  public final TextView debugAmplitudeDeviceIdTitle;

  @NonNull
  public final ConstraintLayout debugApiLogsButton;

  @NonNull
  public final ImageView debugApiLogsImage;

  @NonNull
  public final TextView debugApiLogsTitle;

  @NonNull
  public final LinearLayout debugContainer;

  @NonNull
  public final ConstraintLayout debugFirebaseToken1Button;

  @NonNull
  public final ImageView debugFirebaseToken1Image;

  @NonNull
  public final ConstraintLayout debugFirebaseToken2Button;

  @NonNull
  public final ImageView debugFirebaseToken2Image;

  @NonNull
  public final TextView debugFirebaseToken2Title;

  @NonNull
  public final ConstraintLayout debugForceCrashButton;

  @NonNull
  public final ImageView debugForceCrashImage;

  @NonNull
  public final TextView debugForceCrashItem;

  @NonNull
  public final ConstraintLayout debugForceLogEventButton;

  @NonNull
  public final ImageView debugForceLogEventImage;

  @NonNull
  public final TextView debugForceLogEventItem;

  @NonNull
  public final TextView debugLabel;

  @NonNull
  public final TextView debugPrimaryFirebaseToken1Title;

  @NonNull
  public final ConstraintLayout debugWhiteLabelButton;

  @NonNull
  public final ImageView debugWhiteLabelImage;

  @NonNull
  public final TextView debugWhiteLabelTitle;

  @NonNull
  public final MaterialCardView fullView;

  /**
   * Nested binding for the help menu include; same access pattern as cardGap.
   */
  @NonNull
  public final IncludedSettingsHelpMenuBinding helpMenu;

  @NonNull
  public final LinearLayout hiddenButton;

  @NonNull
  public final ConstraintLayout informationButton;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final TextView informationLabel;

  @NonNull
  public final LinearLayout legalAndRegulatoryButton;

  @NonNull
  public final LinearLayout legalContainer;

  @NonNull
  public final TextView legalLabel;

  @NonNull
  public final ConstraintLayout marketingPreferencesButton;

  @NonNull
  public final TextView nameContainerCard;

  @NonNull
  public final LinearLayout preferencesContainer;

  @NonNull
  public final TextView preferencesLabel;

  @NonNull
  public final LinearLayout privacyPolicyButton;

  @NonNull
  public final ConstraintLayout savingsButton;

  @NonNull
  public final ImageView savingsImage;

  @NonNull
  public final TextView savingsTitle;

  @NonNull
  public final ImageView settingBookmarkImage;

  @NonNull
  public final TextView settingBookmarkTitle;

  @NonNull
  public final ImageView settingHiddenImage;

  @NonNull
  public final TextView settingHiddenTitle;

  @NonNull
  public final ImageView settingMarketingPreferencesImage;

  @NonNull
  public final TextView settingMarketingPreferencesTitle;

  @NonNull
  public final LinearLayout settingPermMobButton;

  @NonNull
  public final ImageView settingPermMobImage;

  @NonNull
  public final TextView settingPermMobTitle;

  @NonNull
  public final ImageView settingPersonalImage;

  @NonNull
  public final TextView settingPersonalTitle;

  @NonNull
  public final ImageView settingPrivacyImage;

  @NonNull
  public final TextView settingPrivacyTitle;

  @NonNull
  public final ImageView settingRegulatoryImage;

  @NonNull
  public final TextView settingRegulatoryTitle;

  /**
   * Nested binding for the badge include; same access pattern as cardGap.
   */
  @NonNull
  public final IncludedBadgeViewBinding settingSecurityBadgeView;

  @NonNull
  public final LinearLayout settingSecurityPrefButton;

  @NonNull
  public final ImageView settingSecurityPrefImage;

  @NonNull
  public final TextView settingSecurityPrefTitle;

  @NonNull
  public final ImageView settingSubscribeImage;

  @NonNull
  public final TextView settingSubscribeTitle;

  @NonNull
  public final ImageView settingTermsImage;

  @NonNull
  public final TextView settingTermsTitle;

  @NonNull
  public final NestedScrollView settingsScroll;

  @NonNull
  public final LinearLayout subscribedButton;

  @NonNull
  public final LinearLayout termsConditionsButton;

  @NonNull
  public final View thirdGap;

  @NonNull
  public final View topPlaceholder;

  /**
   * Private, so bind is the only way to build an instance. It does no checks of its own and relies
   * on bind having found every view.
   */
  private FragmentAccountSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountCardInformation, @NonNull LinearLayout accountContainer,
      @NonNull TextView accountLabel, @NonNull LinearLayout accountLogoutButton,
      @NonNull ImageView accountLogoutButtonImage, @NonNull TextView accountLogoutTitle,
      @NonNull LinearLayout appSettingsContainer, @NonNull TextView appSettingsLabel,
      @NonNull TextView appVersion, @NonNull ConstraintLayout bookmarkedButton,
      @NonNull MaterialCardView card, @NonNull MaterialButton cardActionButton,
      @NonNull RelativeLayout cardBack, @NonNull ImageView cardBackImage,
      @NonNull View cardBottomBarrier, @NonNull RelativeLayout cardDetailsContainer,
      @NonNull TextView cardExpiryText, @NonNull TextView cardExpiryTitle,
      @NonNull ConstraintLayout cardFront, @NonNull ImageView cardFrontImage,
      @NonNull TextView cardFrontText, @NonNull ImageView cardFrontTextImage,
      @NonNull IncludedAccountSettingsCardGapBinding cardGap,
      @NonNull LinearLayout cardInfoCardContainer,
      @NonNull LinearLayout cardInfoCardContainerValues, @NonNull RelativeLayout cardInfoContainer,
      @NonNull TextView cardInfoLabel, @NonNull RelativeLayout cardLayout,
      @NonNull ImageView cardLayoutInfo, @NonNull TextView cardNameText,
      @NonNull TextView cardNameTitle, @NonNull LinearLayout cardNumberContainer,
      @NonNull TextView cardNumberText, @NonNull TextView cardNumberTitle,
      @NonNull TextView cardPostedText, @NonNull TextView cardPostedTitle,
      @NonNull MaterialCardView cardQuickView, @NonNull MaterialButton cardRenewButton,
      @NonNull View cardSeparatorLine, @NonNull ImageView closeCardLayout,
      @NonNull ConstraintLayout codeLeakButton, @NonNull ImageView codeLeakImage,
      @NonNull TextView codeLeakTitle, @NonNull TextView contactLabel,
      @NonNull ImageView copyCardNumber,
      @NonNull ConstraintLayout debugAmplitudeDeviceIdButton,
      @NonNull RelativeLayout debugAmplitudeDeviceIdContainer,
      @NonNull ImageView debugAmplitudeDeviceIdImage,
      @NonNull TextView debugAmplitudeDeviceIdLabel,
      @NonNull TextView debugAmplitudeDeviceIdTitle, @NonNull ConstraintLayout debugApiLogsButton,
      @NonNull ImageView debugApiLogsImage, @NonNull TextView debugApiLogsTitle,
      @NonNull LinearLayout debugContainer,
      @NonNull ConstraintLayout debugFirebaseToken1Button,
      @NonNull ImageView debugFirebaseToken1Image,
      @NonNull ConstraintLayout debugFirebaseToken2Button,
      @NonNull ImageView debugFirebaseToken2Image, @NonNull TextView debugFirebaseToken2Title,
      @NonNull ConstraintLayout debugForceCrashButton, @NonNull ImageView debugForceCrashImage,
      @NonNull TextView debugForceCrashItem,
      @NonNull ConstraintLayout debugForceLogEventButton,
      @NonNull ImageView debugForceLogEventImage, @NonNull TextView debugForceLogEventItem,
      @NonNull TextView debugLabel, @NonNull TextView debugPrimaryFirebaseToken1Title,
      @NonNull ConstraintLayout debugWhiteLabelButton, @NonNull ImageView debugWhiteLabelImage,
      @NonNull TextView debugWhiteLabelTitle, @NonNull MaterialCardView fullView,
      @NonNull IncludedSettingsHelpMenuBinding helpMenu, @NonNull LinearLayout hiddenButton,
      @NonNull ConstraintLayout informationButton, @NonNull LinearLayout informationContainer,
      @NonNull TextView informationLabel, @NonNull LinearLayout legalAndRegulatoryButton,
      @NonNull LinearLayout legalContainer, @NonNull TextView legalLabel,
      @NonNull ConstraintLayout marketingPreferencesButton,
      @NonNull TextView nameContainerCard, @NonNull LinearLayout preferencesContainer,
      @NonNull TextView preferencesLabel, @NonNull LinearLayout privacyPolicyButton,
      @NonNull ConstraintLayout savingsButton, @NonNull ImageView savingsImage,
      @NonNull TextView savingsTitle, @NonNull ImageView settingBookmarkImage,
      @NonNull TextView settingBookmarkTitle, @NonNull ImageView settingHiddenImage,
      @NonNull TextView settingHiddenTitle, @NonNull ImageView settingMarketingPreferencesImage,
      @NonNull TextView settingMarketingPreferencesTitle,
      @NonNull LinearLayout settingPermMobButton, @NonNull ImageView settingPermMobImage,
      @NonNull TextView settingPermMobTitle, @NonNull ImageView settingPersonalImage,
      @NonNull TextView settingPersonalTitle, @NonNull ImageView settingPrivacyImage,
      @NonNull TextView settingPrivacyTitle, @NonNull ImageView settingRegulatoryImage,
      @NonNull TextView settingRegulatoryTitle,
      @NonNull IncludedBadgeViewBinding settingSecurityBadgeView,
      @NonNull LinearLayout settingSecurityPrefButton,
      @NonNull ImageView settingSecurityPrefImage,
      @NonNull TextView settingSecurityPrefTitle, @NonNull ImageView settingSubscribeImage,
      @NonNull TextView settingSubscribeTitle, @NonNull ImageView settingTermsImage,
      @NonNull TextView settingTermsTitle, @NonNull NestedScrollView settingsScroll,
      @NonNull LinearLayout subscribedButton, @NonNull LinearLayout termsConditionsButton,
      @NonNull View thirdGap, @NonNull View topPlaceholder) {
    // Plain field stores only. No view is touched or configured here, so building a binding has no
    // effect on the view hierarchy.
    this.rootView = rootView;
    this.accountCardInformation = accountCardInformation;
    this.accountContainer = accountContainer;
    this.accountLabel = accountLabel;
    this.accountLogoutButton = accountLogoutButton;
    this.accountLogoutButtonImage = accountLogoutButtonImage;
    this.accountLogoutTitle = accountLogoutTitle;
    this.appSettingsContainer = appSettingsContainer;
    this.appSettingsLabel = appSettingsLabel;
    this.appVersion = appVersion;
    this.bookmarkedButton = bookmarkedButton;
    this.card = card;
    this.cardActionButton = cardActionButton;
    this.cardBack = cardBack;
    this.cardBackImage = cardBackImage;
    this.cardBottomBarrier = cardBottomBarrier;
    this.cardDetailsContainer = cardDetailsContainer;
    this.cardExpiryText = cardExpiryText;
    this.cardExpiryTitle = cardExpiryTitle;
    this.cardFront = cardFront;
    this.cardFrontImage = cardFrontImage;
    this.cardFrontText = cardFrontText;
    this.cardFrontTextImage = cardFrontTextImage;
    this.cardGap = cardGap;
    this.cardInfoCardContainer = cardInfoCardContainer;
    this.cardInfoCardContainerValues = cardInfoCardContainerValues;
    this.cardInfoContainer = cardInfoContainer;
    this.cardInfoLabel = cardInfoLabel;
    this.cardLayout = cardLayout;
    this.cardLayoutInfo = cardLayoutInfo;
    this.cardNameText = cardNameText;
    this.cardNameTitle = cardNameTitle;
    this.cardNumberContainer = cardNumberContainer;
    this.cardNumberText = cardNumberText;
    this.cardNumberTitle = cardNumberTitle;
    this.cardPostedText = cardPostedText;
    this.cardPostedTitle = cardPostedTitle;
    this.cardQuickView = cardQuickView;
    this.cardRenewButton = cardRenewButton;
    this.cardSeparatorLine = cardSeparatorLine;
    this.closeCardLayout = closeCardLayout;
    this.codeLeakButton = codeLeakButton;
    this.codeLeakImage = codeLeakImage;
    this.codeLeakTitle = codeLeakTitle;
    this.contactLabel = contactLabel;
    this.copyCardNumber = copyCardNumber;
    this.debugAmplitudeDeviceIdButton = debugAmplitudeDeviceIdButton;
    this.debugAmplitudeDeviceIdContainer = debugAmplitudeDeviceIdContainer;
    this.debugAmplitudeDeviceIdImage = debugAmplitudeDeviceIdImage;
    this.debugAmplitudeDeviceIdLabel = debugAmplitudeDeviceIdLabel;
    this.debugAmplitudeDeviceIdTitle = debugAmplitudeDeviceIdTitle;
    this.debugApiLogsButton = debugApiLogsButton;
    this.debugApiLogsImage = debugApiLogsImage;
    this.debugApiLogsTitle = debugApiLogsTitle;
    this.debugContainer = debugContainer;
    this.debugFirebaseToken1Button = debugFirebaseToken1Button;
    this.debugFirebaseToken1Image = debugFirebaseToken1Image;
    this.debugFirebaseToken2Button = debugFirebaseToken2Button;
    this.debugFirebaseToken2Image = debugFirebaseToken2Image;
    this.debugFirebaseToken2Title = debugFirebaseToken2Title;
    this.debugForceCrashButton = debugForceCrashButton;
    this.debugForceCrashImage = debugForceCrashImage;
    this.debugForceCrashItem = debugForceCrashItem;
    this.debugForceLogEventButton = debugForceLogEventButton;
    this.debugForceLogEventImage = debugForceLogEventImage;
    this.debugForceLogEventItem = debugForceLogEventItem;
    this.debugLabel = debugLabel;
    this.debugPrimaryFirebaseToken1Title = debugPrimaryFirebaseToken1Title;
    this.debugWhiteLabelButton = debugWhiteLabelButton;
    this.debugWhiteLabelImage = debugWhiteLabelImage;
    this.debugWhiteLabelTitle = debugWhiteLabelTitle;
    this.fullView = fullView;
    this.helpMenu = helpMenu;
    this.hiddenButton = hiddenButton;
    this.informationButton = informationButton;
    this.informationContainer = informationContainer;
    this.informationLabel = informationLabel;
    this.legalAndRegulatoryButton = legalAndRegulatoryButton;
    this.legalContainer = legalContainer;
    this.legalLabel = legalLabel;
    this.marketingPreferencesButton = marketingPreferencesButton;
    this.nameContainerCard = nameContainerCard;
    this.preferencesContainer = preferencesContainer;
    this.preferencesLabel = preferencesLabel;
    this.privacyPolicyButton = privacyPolicyButton;
    this.savingsButton = savingsButton;
    this.savingsImage = savingsImage;
    this.savingsTitle = savingsTitle;
    this.settingBookmarkImage = settingBookmarkImage;
    this.settingBookmarkTitle = settingBookmarkTitle;
    this.settingHiddenImage = settingHiddenImage;
    this.settingHiddenTitle = settingHiddenTitle;
    this.settingMarketingPreferencesImage = settingMarketingPreferencesImage;
    this.settingMarketingPreferencesTitle = settingMarketingPreferencesTitle;
    this.settingPermMobButton = settingPermMobButton;
    this.settingPermMobImage = settingPermMobImage;
    this.settingPermMobTitle = settingPermMobTitle;
    this.settingPersonalImage = settingPersonalImage;
    this.settingPersonalTitle = settingPersonalTitle;
    this.settingPrivacyImage = settingPrivacyImage;
    this.settingPrivacyTitle = settingPrivacyTitle;
    this.settingRegulatoryImage = settingRegulatoryImage;
    this.settingRegulatoryTitle = settingRegulatoryTitle;
    this.settingSecurityBadgeView = settingSecurityBadgeView;
    this.settingSecurityPrefButton = settingSecurityPrefButton;
    this.settingSecurityPrefImage = settingSecurityPrefImage;
    this.settingSecurityPrefTitle = settingSecurityPrefTitle;
    this.settingSubscribeImage = settingSubscribeImage;
    this.settingSubscribeTitle = settingSubscribeTitle;
    this.settingTermsImage = settingTermsImage;
    this.settingTermsTitle = settingTermsTitle;
    this.settingsScroll = settingsScroll;
    this.subscribedButton = subscribedButton;
    this.termsConditionsButton = termsConditionsButton;
    this.thirdGap = thirdGap;
    this.topPlaceholder = topPlaceholder;
  }

  /**
   * Returns the same view that was passed to bind. That is the view to hand back from the fragment
   * or to add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nowhere to produce LayoutParams. The root
   * is also left unattached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's LayoutParams whether or not
   * attachToParent is true. Only attachToParent decides whether the root is actually added.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true.
    // That way parent only supplies LayoutParams built from the root's layout_ attributes, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException,
    // because parent is dereferenced without a check.
    if (attachToParent) {
      // addView appends the root as the parent's last child. Binding runs after attaching, so a
      // missing view throws only after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_account_settings, and its class must be
   * RelativeLayout. It can come from these inflate methods or from any other inflation of the same
   * layout.
   */
  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after it can still read the last
    // identifier that was tried.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. At that point id still holds the identifier of the lookup that failed. Only the first
    // missing view, in the fixed order of the lookups, is ever reported, even when several are
    // absent.
    missingId: {
      id = R.id.account_card_information;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so the root's own id never matches. If two descendants share an id, the first one
      // found in child order is bound. The result type comes from the assignment, so a view of
      // another class under this id fails here with ClassCastException, not with the missing-view
      // error.
      TextView accountCardInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountCardInformation == null) {
        break missingId;
      }

      id = R.id.account_container;
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_logout_button;
      LinearLayout accountLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButton == null) {
        break missingId;
      }

      id = R.id.account_logout_button_image;
      ImageView accountLogoutButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButtonImage == null) {
        break missingId;
      }

      id = R.id.account_logout_title;
      TextView accountLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutTitle == null) {
        break missingId;
      }

      id = R.id.app_settings_container;
      LinearLayout appSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsContainer == null) {
        break missingId;
      }

      id = R.id.app_settings_label;
      TextView appSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsLabel == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bookmarked_button;
      ConstraintLayout bookmarkedButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedButton == null) {
        break missingId;
      }

      id = R.id.card;
      // card, card_quick_view and full_view are all required to be MaterialCardView. Changing one
      // of them to another card class in the layout needs a matching change to its field and this
      // lookup.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_action_button;
      // Bound as MaterialButton, so the layout element for card_action_button must be that class
      // or a subclass.
      MaterialButton cardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cardActionButton == null) {
        break missingId;
      }

      id = R.id.card_back;
      RelativeLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_back_image;
      ImageView cardBackImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackImage == null) {
        break missingId;
      }

      id = R.id.card_bottom_barrier;
      // Typed as plain View, so any view class under card_bottom_barrier is accepted; only its
      // presence is checked.
      View cardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBarrier == null) {
        break missingId;
      }

      id = R.id.card_details_container;
      RelativeLayout cardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsContainer == null) {
        break missingId;
      }

      id = R.id.card_expiry_text;
      TextView cardExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryText == null) {
        break missingId;
      }

      id = R.id.card_expiry_title;
      TextView cardExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryTitle == null) {
        break missingId;
      }

      id = R.id.card_front;
      ConstraintLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.card_front_image;
      ImageView cardFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontImage == null) {
        break missingId;
      }

      id = R.id.card_front_text;
      TextView cardFrontText = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontText == null) {
        break missingId;
      }

      id = R.id.card_front_text_image;
      ImageView cardFrontTextImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontTextImage == null) {
        break missingId;
      }

      id = R.id.card_gap;
      // An included layout is found by the id set on its include tag. It is held as a plain View
      // because the field stores the nested binding rather than the view.
      View cardGap = ViewBindings.findChildViewById(rootView, id);
      if (cardGap == null) {
        break missingId;
      }
      // The nested binding is built from the included root right away, inside the labeled block.
      // Its own lookups therefore run before the remaining views of this layout are searched.
      IncludedAccountSettingsCardGapBinding binding_cardGap = IncludedAccountSettingsCardGapBinding.bind(cardGap);

      id = R.id.card_info_card_container;
      LinearLayout cardInfoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCardContainer == null) {
        break missingId;
      }

      id = R.id.card_info_card_container_values;
      LinearLayout cardInfoCardContainerValues = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCardContainerValues == null) {
        break missingId;
      }

      id = R.id.card_info_container;
      RelativeLayout cardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_info_label;
      TextView cardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLabel == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_layout_info;
      ImageView cardLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutInfo == null) {
        break missingId;
      }

      id = R.id.card_name_text;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.card_name_title;
      TextView cardNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTitle == null) {
        break missingId;
      }

      id = R.id.card_number_container;
      LinearLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.card_number_title;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.card_posted_text;
      TextView cardPostedText = ViewBindings.findChildViewById(rootView, id);
      if (cardPostedText == null) {
        break missingId;
      }

      id = R.id.card_posted_title;
      TextView cardPostedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPostedTitle == null) {
        break missingId;
      }

      id = R.id.card_quick_view;
      MaterialCardView cardQuickView = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickView == null) {
        break missingId;
      }

      id = R.id.card_renew_button;
      MaterialButton cardRenewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardRenewButton == null) {
        break missingId;
      }

      id = R.id.card_separator_line;
      // Plain View as well: only the presence of card_separator_line is required, not its class.
      View cardSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (cardSeparatorLine == null) {
        break missingId;
      }

      id = R.id.close_card_layout;
      ImageView closeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeCardLayout == null) {
        break missingId;
      }

      id = R.id.code_leak_button;
      ConstraintLayout codeLeakButton = ViewBindings.findChildViewById(rootView, id);
      if (codeLeakButton == null) {
        break missingId;
      }

      id = R.id.code_leak_image;
      ImageView codeLeakImage = ViewBindings.findChildViewById(rootView, id);
      if (codeLeakImage == null) {
        break missingId;
      }

      id = R.id.code_leak_title;
      TextView codeLeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeLeakTitle == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.copy_card_number;
      ImageView copyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyCardNumber == null) {
        break missingId;
      }

      // The debug views are required just like every other view. Any layout variant that leaves
      // out one of the debug_ ids makes bind throw, so hiding them has to be done by visibility,
      // not by removing them from the layout.
      id = R.id.debug_amplitude_device_id_button;
      ConstraintLayout debugAmplitudeDeviceIdButton = ViewBindings.findChildViewById(rootView, id);
      if (debugAmplitudeDeviceIdButton == null) {
        break missingId;
      }

      id = R.id.debug_amplitude_device_id_container;
      RelativeLayout debugAmplitudeDeviceIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugAmplitudeDeviceIdContainer == null) {
        break missingId;
      }

      id = R.id.debug_amplitude_device_id_image;
      ImageView debugAmplitudeDeviceIdImage = ViewBindings.findChildViewById(rootView, id);
      if (debugAmplitudeDeviceIdImage == null) {
        break missingId;
      }

      id = R.id.debug_amplitude_device_id_label;
      TextView debugAmplitudeDeviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugAmplitudeDeviceIdLabel == null) {
        break missingId;
      }

      id = R.id.debug_amplitude_device_id_title;
      TextView debugAmplitudeDeviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugAmplitudeDeviceIdTitle == null) {
        break missingId;
      }

      id = R.id.debug_api_logs_button;
      ConstraintLayout debugApiLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (debugApiLogsButton == null) {
        break missingId;
      }

      id = R.id.debug_api_logs_image;
      ImageView debugApiLogsImage = ViewBindings.findChildViewById(rootView, id);
      if (debugApiLogsImage == null) {
        break missingId;
      }

      id = R.id.debug_api_logs_title;
      TextView debugApiLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugApiLogsTitle == null) {
        break missingId;
      }

      // debug_container is looked up separately from the rows it holds. Both the container and
      // each row must be present for bind to succeed.
      id = R.id.debug_container;
      LinearLayout debugContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugContainer == null) {
        break missingId;
      }

      id = R.id.debug_firebase_token_1_button;
      ConstraintLayout debugFirebaseToken1Button = ViewBindings.findChildViewById(rootView, id);
      if (debugFirebaseToken1Button == null) {
        break missingId;
      }

      id = R.id.debug_firebase_token_1_image;
      ImageView debugFirebaseToken1Image = ViewBindings.findChildViewById(rootView, id);
      if (debugFirebaseToken1Image == null) {
        break missingId;
      }

      id = R.id.debug_firebase_token_2_button;
      ConstraintLayout debugFirebaseToken2Button = ViewBindings.findChildViewById(rootView, id);
      if (debugFirebaseToken2Button == null) {
        break missingId;
      }

      id = R.id.debug_firebase_token_2_image;
      ImageView debugFirebaseToken2Image = ViewBindings.findChildViewById(rootView, id);
      if (debugFirebaseToken2Image == null) {
        break missingId;
      }

      id = R.id.debug_firebase_token_2_title;
      TextView debugFirebaseToken2Title = ViewBindings.findChildViewById(rootView, id);
      if (debugFirebaseToken2Title == null) {
        break missingId;
      }

      id = R.id.debug_force_crash_button;
      ConstraintLayout debugForceCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (debugForceCrashButton == null) {
        break missingId;
      }

      id = R.id.debug_force_crash_image;
      ImageView debugForceCrashImage = ViewBindings.findChildViewById(rootView, id);
      if (debugForceCrashImage == null) {
        break missingId;
      }

      id = R.id.debug_force_crash_item;
      TextView debugForceCrashItem = ViewBindings.findChildViewById(rootView, id);
      if (debugForceCrashItem == null) {
        break missingId;
      }

      id = R.id.debug_force_log_event_button;
      ConstraintLayout debugForceLogEventButton = ViewBindings.findChildViewById(rootView, id);
      if (debugForceLogEventButton == null) {
        break missingId;
      }

      id = R.id.debug_force_log_event_image;
      ImageView debugForceLogEventImage = ViewBindings.findChildViewById(rootView, id);
      if (debugForceLogEventImage == null) {
        break missingId;
      }

      id = R.id.debug_force_log_event_item;
      TextView debugForceLogEventItem = ViewBindings.findChildViewById(rootView, id);
      if (debugForceLogEventItem == null) {
        break missingId;
      }

      id = R.id.debug_label;
      TextView debugLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugLabel == null) {
        break missingId;
      }

      id = R.id.debug_primary_firebase_token_1_title;
      TextView debugPrimaryFirebaseToken1Title = ViewBindings.findChildViewById(rootView, id);
      if (debugPrimaryFirebaseToken1Title == null) {
        break missingId;
      }

      id = R.id.debug_white_label_button;
      ConstraintLayout debugWhiteLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (debugWhiteLabelButton == null) {
        break missingId;
      }

      id = R.id.debug_white_label_image;
      ImageView debugWhiteLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (debugWhiteLabelImage == null) {
        break missingId;
      }

      id = R.id.debug_white_label_title;
      TextView debugWhiteLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugWhiteLabelTitle == null) {
        break missingId;
      }

      id = R.id.full_view;
      MaterialCardView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.help_menu;
      View helpMenu = ViewBindings.findChildViewById(rootView, id);
      if (helpMenu == null) {
        break missingId;
      }
      // Same pattern as card_gap: the help menu include is found by its tag id, then wrapped in
      // its own binding, which is what the field holds.
      IncludedSettingsHelpMenuBinding binding_helpMenu = IncludedSettingsHelpMenuBinding.bind(helpMenu);

      id = R.id.hidden_button;
      LinearLayout hiddenButton = ViewBindings.findChildViewById(rootView, id);
      if (hiddenButton == null) {
        break missingId;
      }

      id = R.id.information_button;
      ConstraintLayout informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      id = R.id.information_container;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.information_label;
      TextView informationLabel = ViewBindings.findChildViewById(rootView, id);
      if (informationLabel == null) {
        break missingId;
      }

      id = R.id.legal_and_regulatory_button;
      LinearLayout legalAndRegulatoryButton = ViewBindings.findChildViewById(rootView, id);
      if (legalAndRegulatoryButton == null) {
        break missingId;
      }

      id = R.id.legal_container;
      LinearLayout legalContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalContainer == null) {
        break missingId;
      }

      id = R.id.legal_label;
      TextView legalLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalLabel == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_button;
      ConstraintLayout marketingPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesButton == null) {
        break missingId;
      }

      id = R.id.name_container_card;
      TextView nameContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (nameContainerCard == null) {
        break missingId;
      }

      id = R.id.preferences_container;
      LinearLayout preferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesContainer == null) {
        break missingId;
      }

      id = R.id.preferences_label;
      TextView preferencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLabel == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      LinearLayout privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.savings_button;
      ConstraintLayout savingsButton = ViewBindings.findChildViewById(rootView, id);
      if (savingsButton == null) {
        break missingId;
      }

      id = R.id.savings_image;
      ImageView savingsImage = ViewBindings.findChildViewById(rootView, id);
      if (savingsImage == null) {
        break missingId;
      }

      id = R.id.savings_title;
      TextView savingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitle == null) {
        break missingId;
      }

      id = R.id.setting_bookmark_image;
      ImageView settingBookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (settingBookmarkImage == null) {
        break missingId;
      }

      id = R.id.setting_bookmark_title;
      TextView settingBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingBookmarkTitle == null) {
        break missingId;
      }

      id = R.id.setting_hidden_image;
      ImageView settingHiddenImage = ViewBindings.findChildViewById(rootView, id);
      if (settingHiddenImage == null) {
        break missingId;
      }

      id = R.id.setting_hidden_title;
      TextView settingHiddenTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingHiddenTitle == null) {
        break missingId;
      }

      id = R.id.setting_marketing_preferences_image;
      ImageView settingMarketingPreferencesImage = ViewBindings.findChildViewById(rootView, id);
      if (settingMarketingPreferencesImage == null) {
        break missingId;
      }

      id = R.id.setting_marketing_preferences_title;
      TextView settingMarketingPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingMarketingPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.setting_perm_mob_button;
      LinearLayout settingPermMobButton = ViewBindings.findChildViewById(rootView, id);
      if (settingPermMobButton == null) {
        break missingId;
      }

      id = R.id.setting_perm_mob_image;
      ImageView settingPermMobImage = ViewBindings.findChildViewById(rootView, id);
      if (settingPermMobImage == null) {
        break missingId;
      }

      id = R.id.setting_perm_mob_title;
      TextView settingPermMobTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPermMobTitle == null) {
        break missingId;
      }

      id = R.id.setting_personal_image;
      ImageView settingPersonalImage = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalImage == null) {
        break missingId;
      }

      id = R.id.setting_personal_title;
      TextView settingPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalTitle == null) {
        break missingId;
      }

      id = R.id.setting_privacy_image;
      ImageView settingPrivacyImage = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyImage == null) {
        break missingId;
      }

      id = R.id.setting_privacy_title;
      TextView settingPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.setting_regulatory_image;
      ImageView settingRegulatoryImage = ViewBindings.findChildViewById(rootView, id);
      if (settingRegulatoryImage == null) {
        break missingId;
      }

      id = R.id.setting_regulatory_title;
      TextView settingRegulatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingRegulatoryTitle == null) {
        break missingId;
      }

      id = R.id.setting_security_badge_view;
      View settingSecurityBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityBadgeView == null) {
        break missingId;
      }
      // The security badge include is wrapped the same way. Callers reach its inner views through
      // the nested binding's fields.
      IncludedBadgeViewBinding binding_settingSecurityBadgeView = IncludedBadgeViewBinding.bind(settingSecurityBadgeView);

      id = R.id.setting_security_pref_button;
      LinearLayout settingSecurityPrefButton = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityPrefButton == null) {
        break missingId;
      }

      id = R.id.setting_security_pref_image;
      ImageView settingSecurityPrefImage = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityPrefImage == null) {
        break missingId;
      }

      id = R.id.setting_security_pref_title;
      TextView settingSecurityPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityPrefTitle == null) {
        break missingId;
      }

      id = R.id.setting_subscribe_image;
      ImageView settingSubscribeImage = ViewBindings.findChildViewById(rootView, id);
      if (settingSubscribeImage == null) {
        break missingId;
      }

      id = R.id.setting_subscribe_title;
      TextView settingSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.setting_terms_image;
      ImageView settingTermsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingTermsImage == null) {
        break missingId;
      }

      id = R.id.setting_terms_title;
      TextView settingTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTermsTitle == null) {
        break missingId;
      }

      id = R.id.settings_scroll;
      // settings_scroll must be a NestedScrollView, or its subclass, under this id. A plain
      // ScrollView with the same id would fail the cast at this assignment.
      NestedScrollView settingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.subscribed_button;
      LinearLayout subscribedButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribedButton == null) {
        break missingId;
      }

      id = R.id.terms_conditions_button;
      LinearLayout termsConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsButton == null) {
        break missingId;
      }

      id = R.id.third_gap;
      // Plain View, so the element behind third_gap can change class without touching this code,
      // as long as the id stays.
      View thirdGap = ViewBindings.findChildViewById(rootView, id);
      if (thirdGap == null) {
        break missingId;
      }

      id = R.id.top_placeholder;
      // Last lookup, and like the others it is required. Adding a view with an id to the layout
      // means adding a field, a constructor parameter, an assignment, a lookup here and an
      // argument at the constructor call, all in matching order.
      View topPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceholder == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. If the layout's top-level
      // element is not a RelativeLayout, this throws ClassCastException rather than the
      // missing-view error. The arguments are positional and many share a type, so they must stay
      // in the constructor's parameter order. A swap still compiles and silently binds the wrong
      // view to a field.
      return new FragmentAccountSettingsBinding((RelativeLayout) rootView, accountCardInformation,
          accountContainer, accountLabel, accountLogoutButton, accountLogoutButtonImage,
          accountLogoutTitle, appSettingsContainer, appSettingsLabel, appVersion,
          bookmarkedButton, card, cardActionButton, cardBack, cardBackImage,
          cardBottomBarrier, cardDetailsContainer, cardExpiryText, cardExpiryTitle, cardFront,
          cardFrontImage, cardFrontText, cardFrontTextImage, binding_cardGap, cardInfoCardContainer,
          cardInfoCardContainerValues, cardInfoContainer, cardInfoLabel, cardLayout,
          cardLayoutInfo, cardNameText, cardNameTitle, cardNumberContainer, cardNumberText,
          cardNumberTitle, cardPostedText, cardPostedTitle, cardQuickView, cardRenewButton,
          cardSeparatorLine, closeCardLayout, codeLeakButton, codeLeakImage, codeLeakTitle,
          contactLabel, copyCardNumber, debugAmplitudeDeviceIdButton,
          debugAmplitudeDeviceIdContainer, debugAmplitudeDeviceIdImage, debugAmplitudeDeviceIdLabel,
          debugAmplitudeDeviceIdTitle, debugApiLogsButton, debugApiLogsImage, debugApiLogsTitle,
          debugContainer, debugFirebaseToken1Button, debugFirebaseToken1Image,
          debugFirebaseToken2Button, debugFirebaseToken2Image, debugFirebaseToken2Title,
          debugForceCrashButton, debugForceCrashImage, debugForceCrashItem,
          debugForceLogEventButton, debugForceLogEventImage, debugForceLogEventItem, debugLabel,
          debugPrimaryFirebaseToken1Title, debugWhiteLabelButton, debugWhiteLabelImage,
          debugWhiteLabelTitle, fullView, binding_helpMenu, hiddenButton, informationButton,
          informationContainer, informationLabel, legalAndRegulatoryButton, legalContainer,
          legalLabel, marketingPreferencesButton, nameContainerCard, preferencesContainer,
          preferencesLabel, privacyPolicyButton, savingsButton, savingsImage, savingsTitle,
          settingBookmarkImage, settingBookmarkTitle, settingHiddenImage, settingHiddenTitle,
          settingMarketingPreferencesImage, settingMarketingPreferencesTitle, settingPermMobButton,
          settingPermMobImage, settingPermMobTitle, settingPersonalImage, settingPersonalTitle,
          settingPrivacyImage, settingPrivacyTitle, settingRegulatoryImage, settingRegulatoryTitle,
          binding_settingSecurityBadgeView, settingSecurityPrefButton, settingSecurityPrefImage,
          settingSecurityPrefTitle, settingSubscribeImage, settingSubscribeTitle,
          settingTermsImage, settingTermsTitle, settingsScroll, subscribedButton,
          termsConditionsButton, thirdGap, topPlaceholder);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its
    // "package:id/entry" form, for example one ending in ":id/card_gap", so the message names the
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps every field of a returned
    // instance non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

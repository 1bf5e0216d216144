/*
 * Holds typed references to the views of the account settings screen, so a fragment can reach them
 * without findViewById lookups. The static inflate overloads build the view tree from
 * R.layout.fragment_account_settings, and the bind overloads wrap a tree that already exists. Both
 * routes end in ViewDataBinding's own inflate or bind path, which creates the concrete subclass
 * and then runs the protected constructor here. That constructor copies each view reference into a
 * final field exactly once, so callers should only read views from a binding obtained through
 * these factories. The overloads that take a component are deprecated, and the others fill in
 * DataBindingUtil's default component.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for fragment_account_settings.xml: one field per view with an id; the
 * mapper creates the FragmentAccountSettingsBindingImpl subclass from the layout's root tag.
 */
public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {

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

  /**
   * This is only a reference. The text it shows comes from the layout or from callers, because
   * this class declares no variable setters that would update it.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout bookmarkedButton;

  @NonNull
  public final MaterialCardView card;

  /**
   * Typed as MaterialButton rather than Button, so callers can set Material-specific properties
   * such as icons or stroke without a cast; cardRenewButton below has the same type.
   */
  @NonNull
  public final MaterialButton cardActionButton;

  @NonNull
  public final RelativeLayout cardBack;

  @NonNull
  public final ImageView cardBackImage;

  /**
   * Declared as a plain View, so only View methods are available without a cast. thirdGap,
   * topPlaceholder and cardSeparatorLine are typed the same way.
   */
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
   * Typed as IncludedAccountSettingsCardGapBinding rather than as a View. Views inside that
   * included layout are reached through this object's own fields, not through fields of this
   * class.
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

  /**
   * Both this field and card are MaterialCardView, so a mix-up between the two still compiles;
   * check the field name when wiring clicks or visibility.
   */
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

  /**
   * This class only holds the debug views. Nothing here hides or shows them, so their visibility
   * comes from the layout and from callers.
   */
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
   * Another included layout, held as its own binding type, so the help menu's inner views are
   * reached through this object.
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
   * Held as an IncludedBadgeViewBinding rather than a View, so the badge's inner views are read
   * through that binding and not through this class.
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

  /**
   * The NestedScrollView type lets callers scroll the settings content in code, for example
   * smoothScrollTo(0, 0) to return to the top, without a cast.
   */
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
   * Protected, so only subclasses such as the Impl named above create instances. The parameters
   * follow the field order one for one. Many of them share a type, such as TextView, ImageView or
   * LinearLayout, so swapping two arguments would still compile while pointing a field at the
   * wrong view.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCardInformation,
      LinearLayout accountContainer,
      TextView accountLabel,
      LinearLayout accountLogoutButton,
      ImageView accountLogoutButtonImage,
      TextView accountLogoutTitle,
      LinearLayout appSettingsContainer,
      TextView appSettingsLabel,
      TextView appVersion,
      ConstraintLayout bookmarkedButton,
      MaterialCardView card,
      MaterialButton cardActionButton,
      RelativeLayout cardBack,
      ImageView cardBackImage,
      View cardBottomBarrier,
      RelativeLayout cardDetailsContainer,
      TextView cardExpiryText,
      TextView cardExpiryTitle,
      ConstraintLayout cardFront,
      ImageView cardFrontImage,
      TextView cardFrontText,
      ImageView cardFrontTextImage,
      IncludedAccountSettingsCardGapBinding cardGap,
      LinearLayout cardInfoCardContainer,
      LinearLayout cardInfoCardContainerValues,
      RelativeLayout cardInfoContainer,
      TextView cardInfoLabel,
      RelativeLayout cardLayout,
      ImageView cardLayoutInfo,
      TextView cardNameText,
      TextView cardNameTitle,
      LinearLayout cardNumberContainer,
      TextView cardNumberText,
      TextView cardNumberTitle,
      TextView cardPostedText,
      TextView cardPostedTitle,
      MaterialCardView cardQuickView,
      MaterialButton cardRenewButton,
      View cardSeparatorLine,
      ImageView closeCardLayout,
      ConstraintLayout codeLeakButton,
      ImageView codeLeakImage,
      TextView codeLeakTitle,
      TextView contactLabel,
      ImageView copyCardNumber,
      ConstraintLayout debugAmplitudeDeviceIdButton,
      RelativeLayout debugAmplitudeDeviceIdContainer,
      ImageView debugAmplitudeDeviceIdImage,
      TextView debugAmplitudeDeviceIdLabel,
      TextView debugAmplitudeDeviceIdTitle,
      ConstraintLayout debugApiLogsButton,
      ImageView debugApiLogsImage,
      TextView debugApiLogsTitle,
      LinearLayout debugContainer,
      ConstraintLayout debugFirebaseToken1Button,
      ImageView debugFirebaseToken1Image,
      ConstraintLayout debugFirebaseToken2Button,
      ImageView debugFirebaseToken2Image,
      TextView debugFirebaseToken2Title,
      ConstraintLayout debugForceCrashButton,
      ImageView debugForceCrashImage,
      TextView debugForceCrashItem,
      ConstraintLayout debugForceLogEventButton,
      ImageView debugForceLogEventImage,
      TextView debugForceLogEventItem,
      TextView debugLabel,
      TextView debugPrimaryFirebaseToken1Title,
      ConstraintLayout debugWhiteLabelButton,
      ImageView debugWhiteLabelImage,
      TextView debugWhiteLabelTitle,
      MaterialCardView fullView,
      IncludedSettingsHelpMenuBinding helpMenu,
      LinearLayout hiddenButton,
      ConstraintLayout informationButton,
      LinearLayout informationContainer,
      TextView informationLabel,
      LinearLayout legalAndRegulatoryButton,
      LinearLayout legalContainer,
      TextView legalLabel,
      ConstraintLayout marketingPreferencesButton,
      TextView nameContainerCard,
      LinearLayout preferencesContainer,
      TextView preferencesLabel,
      LinearLayout privacyPolicyButton,
      ConstraintLayout savingsButton,
      ImageView savingsImage,
      TextView savingsTitle,
      ImageView settingBookmarkImage,
      TextView settingBookmarkTitle,
      ImageView settingHiddenImage,
      TextView settingHiddenTitle,
      ImageView settingMarketingPreferencesImage,
      TextView settingMarketingPreferencesTitle,
      LinearLayout settingPermMobButton,
      ImageView settingPermMobImage,
      TextView settingPermMobTitle,
      ImageView settingPersonalImage,
      TextView settingPersonalTitle,
      ImageView settingPrivacyImage,
      TextView settingPrivacyTitle,
      ImageView settingRegulatoryImage,
      TextView settingRegulatoryTitle,
      IncludedBadgeViewBinding settingSecurityBadgeView,
      LinearLayout settingSecurityPrefButton,
      ImageView settingSecurityPrefImage,
      TextView settingSecurityPrefTitle,
      ImageView settingSubscribeImage,
      TextView settingSubscribeTitle,
      ImageView settingTermsImage,
      TextView settingTermsTitle,
      NestedScrollView settingsScroll,
      LinearLayout subscribedButton,
      LinearLayout termsConditionsButton,
      View thirdGap,
      View topPlaceholder) {
    // Java requires super to run first. It hands the binding component, the root view and
    // _localFieldCount to ViewDataBinding, which records the root and uses the count to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only copy references. No view is created, measured or changed here, so each
    // view's state is whatever inflation left it in.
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
    // cardGap, helpMenu and settingSecurityBadgeView receive binding objects for included layouts
    // rather than views, so the caller has to build those bindings before calling this
    // constructor.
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
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies the
   * LayoutParams and the caller attaches the view later. A fragment's onCreateView usually passes
   * its container with false.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(). That returns whatever was last set
    // through DataBindingUtil.setDefaultComponent, initially null, so binding adapters follow that
    // app-wide setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload above calls this one, so both versions with a root parameter share
   * this single inflation path.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_account_settings and returns the binding that the
    // data binding mapper creates for that layout. The explicit type argument lets the result come
    // back without a cast.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout params are not resolved against any
   * container. It suits a view that will be added somewhere later or used on its own.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, the same way
    // the three-argument form does for rooted inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false attachToRoot are fixed here. The result is identical to calling
    // the four-argument form with those two values.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate methods, so a binding from bind and one from
    // inflate resolve adapters the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding's protected static bind with this layout's id, and the cast at the
   * return assumes the mapper produced a FragmentAccountSettingsBinding for that id.
   */
  @Deprecated
  public static FragmentAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_account_settings; the mapper picks the binding from its tag.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}

/*
 * Defines the fixed set of analytics event identifiers the app can log and turns each one into a
 * Lumberjack event. Each constant stores nothing beyond itself. toLumberjackEvent passes the
 * constant's name to LumberjackEvents.custom, so the identifier as written in source is the event
 * name. Callers pick a constant and call toLumberjackEvent; no state is shared and no call order
 * is required.
 */
package co.uk.dormefen.androidduo.analytics

import com.dormefen.kmmlumberjack.IEvent
import com.dormefen.kmmlumberjack.LumberjackEvents

/**
 * Renaming any constant changes the string that reaches Lumberjack, while adding a constant needs
 * no other change in this file.
 */
enum class AnalyticsEvent {
    Company, Billboard, FlexibleList, FlexibleItemCompany, FlexibleItemOffer, FlexibleItemURL, Group, Favourites,
    TypeList, TypeItem, Offer, OfferAddSaving, Redeem, NotificationsMessageRead, News, NewsDeeplinkCompany, NewsDeeplinkCategory,
    NewsDeeplinkURL, NewsDeeplinkEmail, SearchByPhrase, SearchByCategory, SearchByCompany, SearchLocation, SearchNearMe,
    Deeplink, PushNotificationURL, PushNotification, PushNotificationsAllowedOnFirstUse, PushNotificationsNotAllowedOnFirstUse,
    DeleteAccountLiveChat, DeleteAccountRaiseTicket, PushNotificationCompany, PushNotificationOffer,
    PushNotificationMessage, PushNotificationNews,
    RegisterBegin, RegisterEnd, RegisterSuccess, RegisterError,
    RegisterAlreadyRegistered, RegisterPurchaseReminder, RegisterToCardRequest, RegisterLaunch, RegisterService,
    RegisterDivision, RegisterPosition, RegisterCounty, RegisterNames, RegisterEmailPassword, RegisterConsent,
    RegisterConsentTermsRead, RegisterConsentPrivacyRead, RegisterConsentEmailNewsletterPolicyRead,
    RegisterReadyToSubmit, RegisterNewsReminderRegisterAndUpdated, RegisterNewsReminderRegisterOnly, RegisterComplete,
    RegisterNewsLetterWithoutPrompt, RegisterNewsLetterWithPrompt, RegisterNewsLetterDeclined, RegisterAbandonChanges,

    /**
     * Not every Gauth flow has Started, Error and Ended constants. InstallOnAnotherDevice has only
     * Started, while OnAnotherDevice has all three as separate constants, so the two log distinct
     * strings.
     */
    GauthEnableAlreadyInstalledOnDeviceStarted, GauthEnableAlreadyInstalledOnDeviceError, GauthEnableAlreadyInstalledOnDeviceEnded,
    GauthEnableInstallOnThisDeviceStarted, GauthEnableInstallOnThisDeviceError, GauthEnableInstallOnThisDeviceEnded,
    GauthEnableInstallOnAnotherDeviceStarted, GauthEnableOnAnotherDeviceEnded, GauthEnableOnAnotherDeviceStarted,
    GauthEnableOnAnotherDeviceError, GauthMobilePhoneMissing, GauthDeleteProcessStarted, GauthDeleteProcessError,
    GauthDeleteProcessEnded, GauthGetCodeProcessStarted, GauthGetCodeProcessError, GauthGetCodeProcessEnded,

    /**
     * Force-delete outcomes use the suffixes Complete and Fail, not the Ended and Error used
     * above, and the logged strings keep those words.
     */
    GauthGetCodeHavingTroublePressed,
    GauthGetCodeContactSupportPressed,
    GauthGetCodeForceDeleteGAuthPressed,
    GauthGetCodeForceDeleteGAuthComplete,
    GauthGetCodeForceDeleteGAuthFail,
    
    /**
     * Letter case is kept exactly, so CardRequestProvideIdImageUploadError logs "Id" while
     * CardRequestProvideIDImageUploaded logs "ID".
     */
    CardRequestSubmitAddressBegin, CardRequestSubmitAddressSuccessful, CardRequestSubmitAddressError, CardRequestSubmitAddressPolicyRead,
    CardRequestProvideIDStarted, CardRequestProvideIDImageUploaded, CardRequestProvideIdImageUploadError,
    CardRequestPaymentMyCouponSuccess, CardRequestPaymentMyCouponError, CardRequestPaymentByApplepaySuccess, CardRequestPaymentByApplepayError,
    CardRequestPaymentByGooglepay, CardRequestPaymentByStripeWeb, CardRequestPaymentByStripeNative,
    CardRequestPaymentByCardError, CardRequestPaymentByGooglePayError, CardRequestPaymentHandlerFailed,
    RenewingError, RenewingSuccess,
    RenewalsTrustedEmailNoLink, RenewalsTrustedEmailLink, RenewalsNoTrustedEmailButTrustedService,
    RenewalsTrustedEmailResent, RenewalsTrustedEmailContinueNotVerified, RenewalsTrustedEmailSuccessPaid,
    RenewalsTrustedEmailSuccessNotPaid, RenewalsNoTrustedEmailOrService,
    RenewalsTrustedServiceUploadIDClick, RenewalsTrustedServiceAddWorkEmailClick, HelpAbout,
    HelpSecurityTips, HelpWhatsNew, HelpEligible, HelpAddYourBusiness, HelpCovenant,
    HelpRenewalInfo, HelpPrepurchaseInfo, HelpWhatIDCanIUse, HelpFrequentlyAskedQuestionsSelected,
    ProfileFrequentlyAskedQuestionsSelected,
    FaqCategorySelected,
    FaqQuestionSelected,
    Logout, LoginError, LoginSuccess, LoginBlocked, LoginResponseIsNil, LoginResponseSuccessIsFalse, LoginResponseDataIsNil,
    ForgotPasswordStarted, ForgotPasswordSuccess, ForgotPasswordError, FlexibleSeeAll, NewsSeeAll, NewsArticle,
    GroupSeeAll, FavouritesSeeAll,
    ProfileShowCard, ReportLostCard, ProfilePasswordChanged, ProfileEmailChanged, ProfileEmailUpdateSuccess,
    ProfileEmailUpdateFail, ProfileMobilePhoneNumberChanged, ProfileCopyCodeMemberID,
    FavouritesSeeAllShortcut,
    DeleteSearchResult,
    MergeCardAccountsSuccess,
    MergeCardAccountsFail,
    UnknownError, HttpError, NetworkError, ClientError, ServerError, UnexpectedError,
    SecureSharedPrefsError,
    CardRequestProvideIDSuccessButHadFailed,
    TransactionReferenceBlankUserId,
    TransactionReferenceBlankCardId,
    FunnelFAQsCreateTicket,
    UserIdNull,
    
    /**
     * The Home and Notification families hold the same twelve suffixes, NotStartExpired through
     * DeleteUpTo1D, while RenewalBannerValid has neither part. A new suffix has to be added to
     * each family separately to keep them paired.
     */
    RenewalBannerHomeNotStartExpired,
    RenewalBannerHomeNotStartUpTo30D,
    RenewalBannerHomeNotStartUpTo15D,
    RenewalBannerHomeNotStartUpTo7D,
    RenewalBannerHomeNotStartUpTo1D,
    RenewalBannerHomeStartedOver335D,
    RenewalBannerHomeStartedOver31D,
    RenewalBannerHomeStartedUpTo31D,
    RenewalBannerHomeStartedUpTo23D,
    RenewalBannerHomeStartedUpTo14D,
    RenewalBannerHomeDeleteUpTo30D,
    RenewalBannerHomeDeleteUpTo1D,
    RenewalBannerValid,
    RenewalBannerNotificationNotStartExpired,
    RenewalBannerNotificationNotStartUpTo30D,
    RenewalBannerNotificationNotStartUpTo15D,
    RenewalBannerNotificationNotStartUpTo7D,
    RenewalBannerNotificationNotStartUpTo1D,
    RenewalBannerNotificationStartedOver335D,
    RenewalBannerNotificationStartedOver31D,
    RenewalBannerNotificationStartedUpTo31D,
    RenewalBannerNotificationStartedUpTo23D,
    RenewalBannerNotificationStartedUpTo14D,
    RenewalBannerNotificationDeleteUpTo30D,
    RenewalBannerNotificationDeleteUpTo1D,

    MarketingConsentAcceptAllPressed,
    MarketingConsentManagePressed,
    MarketingConsentUpdatedPressed,

    MobileNumberDontAskAgain,
    MobileNumberAskAgainLater,

    EventLandingPageClose,
    EventLandingPageContinue,
    EventLandingPageSkip,

    EventInstructionPageClose,
    EventInstructionPageContinue,
    EventInstructionPageSkip,

    /**
     * TEST and VerifyAnalytics go through toLumberjackEvent exactly like every other constant, and
     * nothing in this enum separates them from the rest.
     */
    TEST,
    VerifyAnalytics,
    FirebaseFlagRetrieveError,
    AndroidError,
    BiometricShown,
    UserAPIFailure,
    CognitoAttempt, CognitoSuccess, CognitoFailure, CognitoUILoginStart, CognitoUILoginSuccess, CognitoLoginCanceled,
    CognitoConfiguration, CognitoService, CognitoUnknown, CognitoValidation, CognitoInvalidState, CognitoSessionExpired,
    CognitoSignedOut, CognitoNotAuthorized, CognitoOther, CognitoRefreshToken, CognitoAutoLogin, CognitoHomeRedirect,
    CognitoLoginPageView, WebUIHomePageView,

    /**
     * This group shares most suffixes with the Cognito one but adds IdTokenValidationFailed and
     * NoAuthorizationCode and has no counterparts to CognitoAttempt, CognitoSuccess or
     * CognitoFailure.
     */
    Auth0UILoginStart, Auth0UILoginSuccess, Auth0LoginCanceled, Auth0Configuration, Auth0Service, Auth0Unknown,
    Auth0Validation, Auth0InvalidState, Auth0IdTokenValidationFailed, Auth0SessionExpired, Auth0SignedOut,
    Auth0NoAuthorizationCode, Auth0NotAuthorized, Auth0Other, Auth0RefreshToken, Auth0AutoLogin, Auth0HomeRedirect,
    Auth0LoginPageView,

    /**
     * Snake_case constants are logged in snake_case, so forgotten_password_error becomes
     * custom("forgotten_password_error"), a separate event from ForgotPasswordError.
     */
    forgotten_password_view,
    forgotten_password_email_tap,
    forgotten_password_cta_tap,
    forgotten_password_authcode_view,
    forgotten_password_auth_code_tap,
    forgotten_password_new_password_tap,
    forgotten_password_new_password_submit_cta_tap,
    forgotten_password_error,
    /**
     * Kotlin requires this semicolon after the last constant because the enum declares a member
     * function below it.
     */
    password_reset_success;

    /**
     * Reads name, which is final on Kotlin enum entries, so the logged string stays the declared
     * identifier even if toString were overridden.
     */
    fun toLumberjackEvent(): IEvent {
        return LumberjackEvents.custom(this.name)
    }
}

/*
 * Resolves this app's data-binding requests into concrete ViewDataBinding objects, and answers the
 * reverse and auxiliary lookups that a DataBinderMapper must provide. getDataBinder turns an
 * R.layout id into a small index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the string that layout expects and constructs the matching binding class.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * binding variable id into its name. All three tables are static, filled once in static
 * initializers and only read afterwards, so the methods need no particular call order.
 */
package co.uk.dormefen.androidduo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.databinding.ActivityCardBindingImpl;
import co.uk.dormefen.androidduo.databinding.ActivityFlexiblesBindingImpl;
import co.uk.dormefen.androidduo.databinding.ActivityNewsBindingImpl;
import co.uk.dormefen.androidduo.databinding.ActivitySavingsBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentAccountSettingsBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentCreateSavingBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentDobAppSetupBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentGauthInstallationOptionsBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentGauthInstalledHereBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentInstallGauthElsewhere1BindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentInstallGauthElsewhere2BindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentMarketingConsentInfoBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentMarketingConsentManageBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentNewsBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentOfferDetailsBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentSearchResultsListBindingImpl;
import co.uk.dormefen.androidduo.databinding.FragmentTwoFactorDisableBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedAccountMergeButtonBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBindingSw360dpImpl;
import co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBindingW320dpImpl;
import co.uk.dormefen.androidduo.databinding.IncludedBillboardBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedBillboardItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedCompanyListSearchBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedFlexibleCardRvBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedFlexibleItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedFlexibleLayoutBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedHomeLosengerCardBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedListItemEmptyBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedListItemWithImageBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedLocationSearchListItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedMapCompanyListSearchBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedMapCompanySearchListItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedMapOffersCardRvBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedMessageBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedNewsLayoutBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedOffersListBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationServiceListBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRemovableSearchListItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerHomeSmallBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerLargeBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerNotificationSmallBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerSmallBodyBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSearchCategoriesBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSearchCategoriesFilterBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSearchListItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSearchLosengerCardBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSearchLosengesBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSeeallSliderCardRvBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSettingsHelpMenuBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedSliderCardRvBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedTicketChatMeItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedTicketChatUserItemBindingImpl;
import co.uk.dormefen.androidduo.databinding.IncludedTitledNewsListWhiteBindingImpl;
import co.uk.dormefen.androidduo.databinding.ItemOfferTypeTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, and every method reads the static tables below, so any
 * two instances answer identically. Bindings are only ever created by the single-View overload of
 * getDataBinder; the View[] overload either returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants are dense indexes 1..54 used only as switch labels. They must stay unique and
   * above zero, because 0 is what the lookup table returns for an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYCARD = 1;

  /**
   * Each LAYOUT_ constant is used exactly twice: once as a value in the static block and once as a
   * case label in getDataBinder. Adding a layout needs a new constant, a put in the static block,
   * a case in the switch and a tag entry in InnerLayoutIdLookup, or one of the lookups will not
   * know it.
   */
  private static final int LAYOUT_ACTIVITYFLEXIBLES = 2;

  private static final int LAYOUT_ACTIVITYNEWS = 3;

  private static final int LAYOUT_ACTIVITYSAVINGS = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTCREATESAVING = 6;

  private static final int LAYOUT_FRAGMENTDOBAPPSETUP = 7;

  private static final int LAYOUT_FRAGMENTMARKETINGCONSENTINFO = 8;

  private static final int LAYOUT_FRAGMENTMARKETINGCONSENTMANAGE = 9;

  private static final int LAYOUT_FRAGMENTOFFERDETAILS = 10;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTSLIST = 11;

  private static final int LAYOUT_INCLUDEDACCOUNTMERGEBUTTON = 12;

  /**
   * One index serves three layout folders: default, sw360dp and w320dp. The tag, not the index,
   * chooses among the three binding classes in getDataBinder.
   */
  private static final int LAYOUT_INCLUDEDACCOUNTSETTINGSCARDGAP = 13;

  private static final int LAYOUT_INCLUDEDBILLBOARD = 14;

  private static final int LAYOUT_INCLUDEDBILLBOARDITEM = 15;

  private static final int LAYOUT_INCLUDEDCOMPANYLISTSEARCH = 16;

  private static final int LAYOUT_INCLUDEDFLEXIBLECARDRV = 17;

  private static final int LAYOUT_INCLUDEDFLEXIBLEITEM = 18;

  private static final int LAYOUT_INCLUDEDFLEXIBLELAYOUT = 19;

  /**
   * The home and search Losenger card layouts (indexes 20 and 40) are separate entries, each with
   * its own binding class; a shared word in the name does not share an index.
   */
  private static final int LAYOUT_INCLUDEDHOMELOSENGERCARD = 20;

  private static final int LAYOUT_INCLUDEDLISTITEMEMPTY = 21;

  private static final int LAYOUT_INCLUDEDLISTITEMWITHIMAGE = 22;

  private static final int LAYOUT_INCLUDEDLOCATIONSEARCHLISTITEM = 23;

  private static final int LAYOUT_INCLUDEDMAPCOMPANYLISTSEARCH = 24;

  private static final int LAYOUT_INCLUDEDMAPCOMPANYSEARCHLISTITEM = 25;

  private static final int LAYOUT_INCLUDEDMAPOFFERSCARDRV = 26;

  private static final int LAYOUT_INCLUDEDMESSAGE = 27;

  private static final int LAYOUT_INCLUDEDNEWSITEMSINGLE = 28;

  private static final int LAYOUT_INCLUDEDNEWSLAYOUT = 29;

  private static final int LAYOUT_INCLUDEDOFFERSLIST = 30;

  private static final int LAYOUT_INCLUDEDREGISTRATIONSERVICELIST = 31;

  private static final int LAYOUT_INCLUDEDREMOVABLESEARCHLISTITEM = 32;

  private static final int LAYOUT_INCLUDEDRENEWALBANNERHOMESMALL = 33;

  private static final int LAYOUT_INCLUDEDRENEWALBANNERLARGE = 34;

  private static final int LAYOUT_INCLUDEDRENEWALBANNERNOTIFICATIONSMALL = 35;

  private static final int LAYOUT_INCLUDEDRENEWALBANNERSMALLBODY = 36;

  private static final int LAYOUT_INCLUDEDSEARCHCATEGORIES = 37;

  private static final int LAYOUT_INCLUDEDSEARCHCATEGORIESFILTER = 38;

  private static final int LAYOUT_INCLUDEDSEARCHLISTITEM = 39;

  private static final int LAYOUT_INCLUDEDSEARCHLOSENGERCARD = 40;

  private static final int LAYOUT_INCLUDEDSEARCHLOSENGES = 41;

  private static final int LAYOUT_INCLUDEDSEEALLSLIDERCARDRV = 42;

  private static final int LAYOUT_INCLUDEDSETTINGSHELPMENU = 43;

  private static final int LAYOUT_INCLUDEDSLIDERCARDRV = 44;

  private static final int LAYOUT_INCLUDEDTICKETCHATMEITEM = 45;

  private static final int LAYOUT_INCLUDEDTICKETCHATUSERITEM = 46;

  private static final int LAYOUT_INCLUDEDTITLEDNEWSLISTWHITE = 47;

  private static final int LAYOUT_ITEMOFFERTYPETAG = 48;

  /**
   * Indexes 49 to 53 follow item_offer_type_tag rather than sitting in name order. Switch labels
   * only need to be distinct and positive, so a new layout can take the next free number without
   * renumbering the rest.
   */
  private static final int LAYOUT_FRAGMENTGAUTHINSTALLATIONOPTIONS = 49;

  private static final int LAYOUT_FRAGMENTGAUTHINSTALLEDHERE = 50;

  private static final int LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE1 = 51;

  private static final int LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE2 = 52;

  /**
   * fragment_news (53) and activity_news (3) are different layouts with different resource ids,
   * indexes and binding classes.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 53;

  /**
   * The highest index, 54, equals the number of registered layouts and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP. The two-factor screens (49 to 54) were added after the others.
   */
  private static final int LAYOUT_FRAGMENTTWOFACTORDISABLE = 54;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. SparseIntArray.get
   * returns 0 for a missing key, which is why no constant may be 0. Capacity 54 holds all entries
   * without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // The key is the resource id from R.layout and the value is the index declared above. A second
    // put with the same key would overwrite the first value, so each layout must appear here
    // exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flexibles, LAYOUT_ACTIVITYFLEXIBLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_savings, LAYOUT_ACTIVITYSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_saving, LAYOUT_FRAGMENTCREATESAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dob_app_setup, LAYOUT_FRAGMENTDOBAPPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_consent_info, LAYOUT_FRAGMENTMARKETINGCONSENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_consent_manage, LAYOUT_FRAGMENTMARKETINGCONSENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_details, LAYOUT_FRAGMENTOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_results_list, LAYOUT_FRAGMENTSEARCHRESULTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_account_merge_button, LAYOUT_INCLUDEDACCOUNTMERGEBUTTON);
    // The card-gap layout has one resource id for all of its qualified folders, so this single
    // entry covers the three variants that getDataBinder then tells apart by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_account_settings_card_gap, LAYOUT_INCLUDEDACCOUNTSETTINGSCARDGAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_billboard, LAYOUT_INCLUDEDBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_billboard_item, LAYOUT_INCLUDEDBILLBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_company_list_search, LAYOUT_INCLUDEDCOMPANYLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_flexible_card_rv, LAYOUT_INCLUDEDFLEXIBLECARDRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_flexible_item, LAYOUT_INCLUDEDFLEXIBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_flexible_layout, LAYOUT_INCLUDEDFLEXIBLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_home_losenger_card, LAYOUT_INCLUDEDHOMELOSENGERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_list_item_empty, LAYOUT_INCLUDEDLISTITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_list_item_with_image, LAYOUT_INCLUDEDLISTITEMWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_location_search_list_item, LAYOUT_INCLUDEDLOCATIONSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_map_company_list_search, LAYOUT_INCLUDEDMAPCOMPANYLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_map_company_search_list_item, LAYOUT_INCLUDEDMAPCOMPANYSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_map_offers_card_rv, LAYOUT_INCLUDEDMAPOFFERSCARDRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_message, LAYOUT_INCLUDEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_news_item_single, LAYOUT_INCLUDEDNEWSITEMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_news_layout, LAYOUT_INCLUDEDNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_offers_list, LAYOUT_INCLUDEDOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_registration_service_list, LAYOUT_INCLUDEDREGISTRATIONSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_removable_search_list_item, LAYOUT_INCLUDEDREMOVABLESEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_renewal_banner_home_small, LAYOUT_INCLUDEDRENEWALBANNERHOMESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_renewal_banner_large, LAYOUT_INCLUDEDRENEWALBANNERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_renewal_banner_notification_small, LAYOUT_INCLUDEDRENEWALBANNERNOTIFICATIONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_renewal_banner_small_body, LAYOUT_INCLUDEDRENEWALBANNERSMALLBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_search_categories, LAYOUT_INCLUDEDSEARCHCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_search_categories_filter, LAYOUT_INCLUDEDSEARCHCATEGORIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_search_list_item, LAYOUT_INCLUDEDSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_search_losenger_card, LAYOUT_INCLUDEDSEARCHLOSENGERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_search_losenges, LAYOUT_INCLUDEDSEARCHLOSENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_seeall_slider_card_rv, LAYOUT_INCLUDEDSEEALLSLIDERCARDRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_settings_help_menu, LAYOUT_INCLUDEDSETTINGSHELPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_slider_card_rv, LAYOUT_INCLUDEDSLIDERCARDRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_ticket_chat_me_item, LAYOUT_INCLUDEDTICKETCHATMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_ticket_chat_user_item, LAYOUT_INCLUDEDTICKETCHATUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.included_titled_news_list_white, LAYOUT_INCLUDEDTITLEDNEWSLISTWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_type_tag, LAYOUT_ITEMOFFERTYPETAG);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. With 54 keys a get needs at most about six comparisons.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gauth_installation_options, LAYOUT_FRAGMENTGAUTHINSTALLATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gauth_installed_here, LAYOUT_FRAGMENTGAUTHINSTALLEDHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_gauth_elsewhere_1, LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_gauth_elsewhere_2, LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_factor_disable, LAYOUT_FRAGMENTTWOFACTORDISABLE);
  }

  /**
   * Creates the binding for a single root view. Example: for R.layout.activity_news the lookup
   * yields 3, and case 3 compares the tag with "layout/activity_news_0". On a match it returns a
   * new ActivityNewsBindingImpl built from the component and the view. An id not registered here
   * yields 0, and the method returns null without reading the view. A registered id whose view has
   * a wrong or missing tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and the next check treats that as
    // a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this branch touches view, so the view must be non-null for registered layout ids; for
    // any other id the method never dereferences it.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared as an Object, so a tag of any type can be tested. A
      // tag that equals none of the expected strings ends in that case's exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag is treated as a hard error rather than as an
        // unknown layout, so the caller gets an exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 54 has a case, and every case ends in a return or a throw. Once this
      // switch is entered, the method therefore never reaches the final return null.
      switch(localizedLayoutId) {
        // Case order does not matter for a switch on int constants. Java rejects two case labels
        // with the same constant value at compile time, which enforces that the indexes stay
        // distinct.
        case  LAYOUT_ACTIVITYCARD: {
          // With the literal first, the comparison is simply false when tag is not a String,
          // instead of throwing. The tag must equal the literal exactly, including the folder
          // prefix and the trailing _0.
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          // The received tag is appended by string concatenation, which calls its toString, so the
          // message shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLEXIBLES: {
          if ("layout/activity_flexibles_0".equals(tag)) {
            return new ActivityFlexiblesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flexibles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVINGS: {
          if ("layout/activity_savings_0".equals(tag)) {
            return new ActivitySavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESAVING: {
          if ("layout/fragment_create_saving_0".equals(tag)) {
            return new FragmentCreateSavingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOBAPPSETUP: {
          if ("layout/fragment_dob_app_setup_0".equals(tag)) {
            return new FragmentDobAppSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dob_app_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGCONSENTINFO: {
          if ("layout/fragment_marketing_consent_info_0".equals(tag)) {
            return new FragmentMarketingConsentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_consent_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGCONSENTMANAGE: {
          if ("layout/fragment_marketing_consent_manage_0".equals(tag)) {
            return new FragmentMarketingConsentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_consent_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAILS: {
          if ("layout/fragment_offer_details_0".equals(tag)) {
            return new FragmentOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTSLIST: {
          if ("layout/fragment_search_results_list_0".equals(tag)) {
            return new FragmentSearchResultsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_results_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDACCOUNTMERGEBUTTON: {
          if ("layout/included_account_merge_button_0".equals(tag)) {
            return new IncludedAccountMergeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_account_merge_button is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDACCOUNTSETTINGSCARDGAP: {
          // Each tag names the layout folder the view was inflated from, and each folder has its
          // own binding class. The three literals differ, so at most one test can match, and their
          // order does not change the outcome. Example: a view tagged
          // "layout-w320dp/included_account_settings_card_gap_0" fails this test and gets
          // IncludedAccountSettingsCardGapBindingW320dpImpl from the next one.
          if ("layout-sw360dp/included_account_settings_card_gap_0".equals(tag)) {
            return new IncludedAccountSettingsCardGapBindingSw360dpImpl(component, view);
          }
          if ("layout-w320dp/included_account_settings_card_gap_0".equals(tag)) {
            return new IncludedAccountSettingsCardGapBindingW320dpImpl(component, view);
          }
          // The unqualified default folder is tested last and maps to
          // IncludedAccountSettingsCardGapBindingImpl.
          if ("layout/included_account_settings_card_gap_0".equals(tag)) {
            return new IncludedAccountSettingsCardGapBindingImpl(component, view);
          }
          // Reached only when the tag matches none of the three folders, for example a tag
          // carrying some other folder qualifier.
          throw new IllegalArgumentException("The tag for included_account_settings_card_gap is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDBILLBOARD: {
          if ("layout/included_billboard_0".equals(tag)) {
            return new IncludedBillboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDBILLBOARDITEM: {
          if ("layout/included_billboard_item_0".equals(tag)) {
            return new IncludedBillboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_billboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDCOMPANYLISTSEARCH: {
          if ("layout/included_company_list_search_0".equals(tag)) {
            return new IncludedCompanyListSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_company_list_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDFLEXIBLECARDRV: {
          if ("layout/included_flexible_card_rv_0".equals(tag)) {
            return new IncludedFlexibleCardRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_flexible_card_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDFLEXIBLEITEM: {
          if ("layout/included_flexible_item_0".equals(tag)) {
            return new IncludedFlexibleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_flexible_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDFLEXIBLELAYOUT: {
          if ("layout/included_flexible_layout_0".equals(tag)) {
            return new IncludedFlexibleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_flexible_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDHOMELOSENGERCARD: {
          if ("layout/included_home_losenger_card_0".equals(tag)) {
            return new IncludedHomeLosengerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_home_losenger_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDLISTITEMEMPTY: {
          if ("layout/included_list_item_empty_0".equals(tag)) {
            return new IncludedListItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_list_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDLISTITEMWITHIMAGE: {
          if ("layout/included_list_item_with_image_0".equals(tag)) {
            return new IncludedListItemWithImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_list_item_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDLOCATIONSEARCHLISTITEM: {
          if ("layout/included_location_search_list_item_0".equals(tag)) {
            return new IncludedLocationSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_location_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDMAPCOMPANYLISTSEARCH: {
          if ("layout/included_map_company_list_search_0".equals(tag)) {
            return new IncludedMapCompanyListSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_map_company_list_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDMAPCOMPANYSEARCHLISTITEM: {
          if ("layout/included_map_company_search_list_item_0".equals(tag)) {
            return new IncludedMapCompanySearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_map_company_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDMAPOFFERSCARDRV: {
          if ("layout/included_map_offers_card_rv_0".equals(tag)) {
            return new IncludedMapOffersCardRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_map_offers_card_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDMESSAGE: {
          if ("layout/included_message_0".equals(tag)) {
            return new IncludedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_message is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDNEWSITEMSINGLE: {
          if ("layout/included_news_item_single_0".equals(tag)) {
            return new IncludedNewsItemSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_news_item_single is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDNEWSLAYOUT: {
          if ("layout/included_news_layout_0".equals(tag)) {
            return new IncludedNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDOFFERSLIST: {
          if ("layout/included_offers_list_0".equals(tag)) {
            return new IncludedOffersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_offers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDREGISTRATIONSERVICELIST: {
          if ("layout/included_registration_service_list_0".equals(tag)) {
            return new IncludedRegistrationServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_registration_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDREMOVABLESEARCHLISTITEM: {
          if ("layout/included_removable_search_list_item_0".equals(tag)) {
            return new IncludedRemovableSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_removable_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRENEWALBANNERHOMESMALL: {
          if ("layout/included_renewal_banner_home_small_0".equals(tag)) {
            return new IncludedRenewalBannerHomeSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_renewal_banner_home_small is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRENEWALBANNERLARGE: {
          if ("layout/included_renewal_banner_large_0".equals(tag)) {
            return new IncludedRenewalBannerLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_renewal_banner_large is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRENEWALBANNERNOTIFICATIONSMALL: {
          if ("layout/included_renewal_banner_notification_small_0".equals(tag)) {
            return new IncludedRenewalBannerNotificationSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_renewal_banner_notification_small is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRENEWALBANNERSMALLBODY: {
          if ("layout/included_renewal_banner_small_body_0".equals(tag)) {
            return new IncludedRenewalBannerSmallBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_renewal_banner_small_body is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEARCHCATEGORIES: {
          if ("layout/included_search_categories_0".equals(tag)) {
            return new IncludedSearchCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_search_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEARCHCATEGORIESFILTER: {
          if ("layout/included_search_categories_filter_0".equals(tag)) {
            return new IncludedSearchCategoriesFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_search_categories_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEARCHLISTITEM: {
          if ("layout/included_search_list_item_0".equals(tag)) {
            return new IncludedSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEARCHLOSENGERCARD: {
          if ("layout/included_search_losenger_card_0".equals(tag)) {
            return new IncludedSearchLosengerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_search_losenger_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEARCHLOSENGES: {
          if ("layout/included_search_losenges_0".equals(tag)) {
            return new IncludedSearchLosengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_search_losenges is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSEEALLSLIDERCARDRV: {
          if ("layout/included_seeall_slider_card_rv_0".equals(tag)) {
            return new IncludedSeeallSliderCardRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_seeall_slider_card_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSETTINGSHELPMENU: {
          if ("layout/included_settings_help_menu_0".equals(tag)) {
            return new IncludedSettingsHelpMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_settings_help_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDSLIDERCARDRV: {
          if ("layout/included_slider_card_rv_0".equals(tag)) {
            return new IncludedSliderCardRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_slider_card_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDTICKETCHATMEITEM: {
          if ("layout/included_ticket_chat_me_item_0".equals(tag)) {
            return new IncludedTicketChatMeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_ticket_chat_me_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDTICKETCHATUSERITEM: {
          if ("layout/included_ticket_chat_user_item_0".equals(tag)) {
            return new IncludedTicketChatUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_ticket_chat_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDTITLEDNEWSLISTWHITE: {
          if ("layout/included_titled_news_list_white_0".equals(tag)) {
            return new IncludedTitledNewsListWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for included_titled_news_list_white is invalid. Received: " + tag);
        }
        // This layout's name starts with item_ rather than included_, but it is looked up and
        // bound exactly like the others; the prefix has no effect on this code.
        case  LAYOUT_ITEMOFFERTYPETAG: {
          if ("layout/item_offer_type_tag_0".equals(tag)) {
            return new ItemOfferTypeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_type_tag is invalid. Received: " + tag);
        }
        // Each of these cases, like every other single-folder layout, accepts exactly one tag.
        // Their indexes only have to agree with the values given to the matching puts in the
        // static block.
        case  LAYOUT_FRAGMENTGAUTHINSTALLATIONOPTIONS: {
          if ("layout/fragment_gauth_installation_options_0".equals(tag)) {
            return new FragmentGauthInstallationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gauth_installation_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAUTHINSTALLEDHERE: {
          if ("layout/fragment_gauth_installed_here_0".equals(tag)) {
            return new FragmentGauthInstalledHereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gauth_installed_here is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE1: {
          if ("layout/fragment_install_gauth_elsewhere_1_0".equals(tag)) {
            return new FragmentInstallGauthElsewhere1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_gauth_elsewhere_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALLGAUTHELSEWHERE2: {
          if ("layout/fragment_install_gauth_elsewhere_2_0".equals(tag)) {
            return new FragmentInstallGauthElsewhere2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_gauth_elsewhere_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWOFACTORDISABLE: {
          if ("layout/fragment_two_factor_disable_0".equals(tag)) {
            return new FragmentTwoFactorDisableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_factor_disable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, which means layoutId is not registered in
    // INTERNAL_LAYOUT_ID_LOOKUP. Null then signals that this mapper has no binding for that
    // layout.
    return null;
  }

  /**
   * Overload for a layout given as several root views, where the tag of the first view identifies
   * the layout. It returns null for a null or empty array and for ids not registered here. Because
   * the switch below has no cases, it also returns null for registered ids whose first view has a
   * tag. Its only exception is for a registered id whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The emptiness check runs before views[0] is read, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on a registered layout throws
        // RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Example: both
   * "layout/included_account_settings_card_gap_0" and
   * "layout-sw360dp/included_account_settings_card_gap_0" return
   * R.layout.included_account_settings_card_gap. A null tag, or one not in the table, returns 0,
   * which Android treats as no resource.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, so this check only saves the lookup, and on
    // an early call it also skips initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 56-entry map is built on the first call that gets here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, for example 14 to "news" and 20 to "resultsViewModel".
   * Ids outside 0 to 24 have no entry, and SparseArray.get returns null for them. Like
   * getLayoutId, the first call triggers the static initializer of its holder class, here
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on each call, holding a new instance of the mapper from the
   * androidx base adapters library for the caller to consult alongside this one. Nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable id to name. As a nested static class, it is initialized
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 matches the 25 puts below, ids 0 through 24, so the array does not have to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Ids run consecutively from 0 and follow the names' character order, with "_all" first.
      // Uppercase letters sort before lowercase, which is why "selectMode" (22) comes before
      // "selected" (23).
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "company");
      sKeys.put(3, "companyLogo");
      sKeys.put(4, "companyName");
      sKeys.put(5, "deal");
      sKeys.put(6, "expiry");
      sKeys.put(7, "flexible");
      sKeys.put(8, "followUp");
      sKeys.put(9, "groupItem");
      sKeys.put(10, "info");
      sKeys.put(11, "item");
      sKeys.put(12, "mapOfferData");
      sKeys.put(13, "messageSelect");
      sKeys.put(14, "news");
      sKeys.put(15, "newsItem");
      sKeys.put(16, "newsItem1");
      // The numbered names are separate variables, so "newsItem", "newsItem1", "newsItem2" and
      // "newsItem3" each get their own id, 15 to 18.
      sKeys.put(17, "newsItem2");
      sKeys.put(18, "newsItem3");
      sKeys.put(19, "offer");
      sKeys.put(20, "resultsViewModel");
      sKeys.put(21, "search");
      sKeys.put(22, "selectMode");
      sKeys.put(23, "selected");
      // 24 is the highest id, so a lookup of 25 or of any negative id returns null.
      sKeys.put(24, "type");
    }
  }

  /**
   * Table from tag to resource id, read only by getLayoutId. It runs in the opposite direction to
   * getDataBinder, keyed by the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 56 entries: 54 layouts, plus two extra tags for the qualified card-gap variants. A
     * capacity of 56 gives a 64-bucket table whose default 0.75 load threshold is 48, so filling
     * all 56 grows the table once during class initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Every key here must match, character for character, the literal tested in the
      // corresponding getDataBinder case. Otherwise a tag accepted by one method would be unknown
      // to the other.
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_flexibles_0", R.layout.activity_flexibles);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_savings_0", R.layout.activity_savings);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_create_saving_0", R.layout.fragment_create_saving);
      sKeys.put("layout/fragment_dob_app_setup_0", R.layout.fragment_dob_app_setup);
      sKeys.put("layout/fragment_marketing_consent_info_0", R.layout.fragment_marketing_consent_info);
      sKeys.put("layout/fragment_marketing_consent_manage_0", R.layout.fragment_marketing_consent_manage);
      sKeys.put("layout/fragment_offer_details_0", R.layout.fragment_offer_details);
      sKeys.put("layout/fragment_search_results_list_0", R.layout.fragment_search_results_list);
      sKeys.put("layout/included_account_merge_button_0", R.layout.included_account_merge_button);
      // Three keys map to one value: the sw360dp, w320dp and default tags all resolve to the
      // single card-gap resource id. The map is therefore not one-to-one and cannot be turned back
      // into a tag.
      sKeys.put("layout-sw360dp/included_account_settings_card_gap_0", R.layout.included_account_settings_card_gap);
      sKeys.put("layout-w320dp/included_account_settings_card_gap_0", R.layout.included_account_settings_card_gap);
      sKeys.put("layout/included_account_settings_card_gap_0", R.layout.included_account_settings_card_gap);
      sKeys.put("layout/included_billboard_0", R.layout.included_billboard);
      sKeys.put("layout/included_billboard_item_0", R.layout.included_billboard_item);
      sKeys.put("layout/included_company_list_search_0", R.layout.included_company_list_search);
      sKeys.put("layout/included_flexible_card_rv_0", R.layout.included_flexible_card_rv);
      sKeys.put("layout/included_flexible_item_0", R.layout.included_flexible_item);
      sKeys.put("layout/included_flexible_layout_0", R.layout.included_flexible_layout);
      sKeys.put("layout/included_home_losenger_card_0", R.layout.included_home_losenger_card);
      sKeys.put("layout/included_list_item_empty_0", R.layout.included_list_item_empty);
      sKeys.put("layout/included_list_item_with_image_0", R.layout.included_list_item_with_image);
      sKeys.put("layout/included_location_search_list_item_0", R.layout.included_location_search_list_item);
      sKeys.put("layout/included_map_company_list_search_0", R.layout.included_map_company_list_search);
      sKeys.put("layout/included_map_company_search_list_item_0", R.layout.included_map_company_search_list_item);
      sKeys.put("layout/included_map_offers_card_rv_0", R.layout.included_map_offers_card_rv);
      sKeys.put("layout/included_message_0", R.layout.included_message);
      sKeys.put("layout/included_news_item_single_0", R.layout.included_news_item_single);
      sKeys.put("layout/included_news_layout_0", R.layout.included_news_layout);
      sKeys.put("layout/included_offers_list_0", R.layout.included_offers_list);
      sKeys.put("layout/included_registration_service_list_0", R.layout.included_registration_service_list);
      sKeys.put("layout/included_removable_search_list_item_0", R.layout.included_removable_search_list_item);
      sKeys.put("layout/included_renewal_banner_home_small_0", R.layout.included_renewal_banner_home_small);
      sKeys.put("layout/included_renewal_banner_large_0", R.layout.included_renewal_banner_large);
      sKeys.put("layout/included_renewal_banner_notification_small_0", R.layout.included_renewal_banner_notification_small);
      sKeys.put("layout/included_renewal_banner_small_body_0", R.layout.included_renewal_banner_small_body);
      sKeys.put("layout/included_search_categories_0", R.layout.included_search_categories);
      sKeys.put("layout/included_search_categories_filter_0", R.layout.included_search_categories_filter);
      sKeys.put("layout/included_search_list_item_0", R.layout.included_search_list_item);
      sKeys.put("layout/included_search_losenger_card_0", R.layout.included_search_losenger_card);
      sKeys.put("layout/included_search_losenges_0", R.layout.included_search_losenges);
      sKeys.put("layout/included_seeall_slider_card_rv_0", R.layout.included_seeall_slider_card_rv);
      sKeys.put("layout/included_settings_help_menu_0", R.layout.included_settings_help_menu);
      sKeys.put("layout/included_slider_card_rv_0", R.layout.included_slider_card_rv);
      sKeys.put("layout/included_ticket_chat_me_item_0", R.layout.included_ticket_chat_me_item);
      sKeys.put("layout/included_ticket_chat_user_item_0", R.layout.included_ticket_chat_user_item);
      sKeys.put("layout/included_titled_news_list_white_0", R.layout.included_titled_news_list_white);
      sKeys.put("layout/item_offer_type_tag_0", R.layout.item_offer_type_tag);
      // These entries follow the same order as the static block above, though a HashMap does not
      // depend on insertion order.
      sKeys.put("layout/fragment_gauth_installation_options_0", R.layout.fragment_gauth_installation_options);
      sKeys.put("layout/fragment_gauth_installed_here_0", R.layout.fragment_gauth_installed_here);
      sKeys.put("layout/fragment_install_gauth_elsewhere_1_0", R.layout.fragment_install_gauth_elsewhere_1);
      sKeys.put("layout/fragment_install_gauth_elsewhere_2_0", R.layout.fragment_install_gauth_elsewhere_2);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      // After this put the map holds 56 keys but only 54 distinct values.
      sKeys.put("layout/fragment_two_factor_disable_0", R.layout.fragment_two_factor_disable);
    }
  }
}

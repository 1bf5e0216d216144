/*
 * Abstract data binding for the included_settings_help_menu layout, exposing fifteen views with
 * ids as final fields. It does not look views up itself: inflation goes through
 * ViewDataBinding.inflateInternal and wrapping through ViewDataBinding's static bind, which return
 * the generated subclass cast to this type. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated component-taking twin, so both paths end
 * in the same library call with the same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_settings_help_menu.xml: one field per view with an id; the
 * mapper creates the IncludedSettingsHelpMenuBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedSettingsHelpMenuBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contactButton;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final ImageView settingContactImage;

  @NonNull
  public final LinearLayout settingFaqButton;

  @NonNull
  public final ImageView settingFaqImage;

  @NonNull
  public final TextView settingFaqTitle;

  @NonNull
  public final LinearLayout settingLiveChatButton;

  @NonNull
  public final ImageView settingLiveChatImage;

  /**
   * settingLiveChatOffline and settingLiveChatOnline are bound as two separate TextViews; nothing
   * in this class chooses between them.
   */
  @NonNull
  public final TextView settingLiveChatOffline;

  @NonNull
  public final TextView settingLiveChatOnline;

  @NonNull
  public final TextView settingLiveChatTitle;

  @NonNull
  public final TextView settingTicketNewTitle;

  @NonNull
  public final ImageView settingTicketOldImage;

  @NonNull
  public final TextView settingTicketOldTitle;

  @NonNull
  public final LinearLayout ticketsButton;

  /**
   * Runs only from a subclass constructor since the class is abstract, and it receives views the
   * subclass has already located. _localFieldCount goes to ViewDataBinding, which uses it for
   * tracking the binding's observable local fields.
   */
  protected IncludedSettingsHelpMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactButton,
      LinearLayout contactContainer,
      ImageView settingContactImage,
      LinearLayout settingFaqButton,
      ImageView settingFaqImage,
      TextView settingFaqTitle,
      LinearLayout settingLiveChatButton,
      ImageView settingLiveChatImage,
      TextView settingLiveChatOffline,
      TextView settingLiveChatOnline,
      TextView settingLiveChatTitle,
      TextView settingTicketNewTitle,
      ImageView settingTicketOldImage,
      TextView settingTicketOldTitle,
      LinearLayout ticketsButton) {
    // The superclass must be set up before the view fields are assigned, as Java requires super to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactButton = contactButton;
    this.contactContainer = contactContainer;
    this.settingContactImage = settingContactImage;
    this.settingFaqButton = settingFaqButton;
    this.settingFaqImage = settingFaqImage;
    this.settingFaqTitle = settingFaqTitle;
    this.settingLiveChatButton = settingLiveChatButton;
    this.settingLiveChatImage = settingLiveChatImage;
    this.settingLiveChatOffline = settingLiveChatOffline;
    this.settingLiveChatOnline = settingLiveChatOnline;
    this.settingLiveChatTitle = settingLiveChatTitle;
    this.settingTicketNewTitle = settingTicketNewTitle;
    this.settingTicketOldImage = settingTicketOldImage;
    this.settingTicketOldTitle = settingTicketOldTitle;
    this.ticketsButton = ticketsButton;
  }

  @NonNull
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on each call and defers to the four-argument overload, so both
    // behave the same apart from the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates included_settings_help_menu with the given parent and attach flag,
    // then returns the binding created for the new root.
    return ViewDataBinding.<IncludedSettingsHelpMenuBinding>inflateInternal(inflater, R.layout.included_settings_help_menu, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false, so the root gets
    // no layout params from a parent and must be added by the caller.
    return ViewDataBinding.<IncludedSettingsHelpMenuBinding>inflateInternal(inflater, R.layout.included_settings_help_menu, null, false, component);
  }

  public static IncludedSettingsHelpMenuBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, supplying the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSettingsHelpMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_settings_help_menu; the mapper picks the binding from its tag.
    return (IncludedSettingsHelpMenuBinding)bind(component, view, R.layout.included_settings_help_menu);
  }
}

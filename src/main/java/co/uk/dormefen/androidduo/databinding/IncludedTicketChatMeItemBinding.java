/*
 * Abstract data binding for the included_ticket_chat_me_item layout, exposing a MaterialCardView
 * and two TextViews for a message's card, date and text. Construction is left to the generated
 * subclass: inflate routes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding's static bind, both keyed by this layout id. The non-deprecated overloads only
 * add DataBindingUtil.getDefaultComponent() and call the deprecated ones, so every path reaches
 * the same library calls.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for included_ticket_chat_me_item.xml: one field per view with an id; the
 * mapper creates the IncludedTicketChatMeItemBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedTicketChatMeItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView messageCard;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  /**
   * Reached from the generated subclass with views it has already found. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track for this layout.
   */
  protected IncludedTicketChatMeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView messageCard,
      TextView messageDate,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCard = messageCard;
    this.messageDate = messageDate;
    this.messageText = messageText;
  }

  @NonNull
  public static IncludedTicketChatMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTicketChatMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, optionally attaching, and
    // returns the binding for the new root cast to this type.
    return ViewDataBinding.<IncludedTicketChatMeItemBinding>inflateInternal(inflater, R.layout.included_ticket_chat_me_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedTicketChatMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTicketChatMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<IncludedTicketChatMeItemBinding>inflateInternal(inflater, R.layout.included_ticket_chat_me_item, null, false, component);
  }

  public static IncludedTicketChatMeItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedTicketChatMeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_ticket_chat_me_item; the mapper picks the binding from its tag.
    return (IncludedTicketChatMeItemBinding)bind(component, view, R.layout.included_ticket_chat_me_item);
  }
}

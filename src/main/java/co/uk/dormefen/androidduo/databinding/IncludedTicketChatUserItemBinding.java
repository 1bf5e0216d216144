/*
 * Base type for bindings of included_ticket_chat_user_item; it declares no fields or variables and
 * only offers factory methods. The inflate paths, with a parent or without one, each end in
 * inflateInternal for the same layout id. bind maps an already inflated root back to its binding
 * through the mapper. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_ticket_chat_user_item.xml, a row with no views of its own.
 */
public abstract class IncludedTicketChatUserItemBinding extends ViewDataBinding {

  protected IncludedTicketChatUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludedTicketChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTicketChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, and the returned binding is still the one
    // for the row's own root view.
    return ViewDataBinding.<IncludedTicketChatUserItemBinding>inflateInternal(inflater, R.layout.included_ticket_chat_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedTicketChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTicketChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout_ attributes have no parent to read them and are
    // ignored until the row is added somewhere.
    return ViewDataBinding.<IncludedTicketChatUserItemBinding>inflateInternal(inflater, R.layout.included_ticket_chat_user_item, null, false, component);
  }

  public static IncludedTicketChatUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedTicketChatUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_ticket_chat_user_item; the mapper picks the binding from its tag.
    return (IncludedTicketChatUserItemBinding)bind(component, view, R.layout.included_ticket_chat_user_item);
  }
}

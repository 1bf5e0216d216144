/*
 * Binds one nullable Type to a single TextView tag, setting its text from the type's name, its
 * text color, and its background tint on API 21 and above. setType only records the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the flags under the
 * lock and applies all three properties together. With no observable field or included layout,
 * onFieldChange never reports a change and the static include and id tables are null.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.globaldatas.login.ResTypesKt;

@SuppressWarnings("unchecked")
public class ItemOfferTypeTagBindingImpl extends ItemOfferTypeTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts and no id-only views, mapBindings fills a single slot, the root
    // TextView.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemOfferTypeTagBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 is the number of binding slots: only index 0, the root TextView offerTypeTag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemOfferTypeTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.offerTypeTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; together with type's bit 0x1 it forms the 0x3 mask tested
        // in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 24 is accepted; any other id leaves state unchanged and returns false.
    boolean variableSet = true;
    // variable id of type
    if (24 == variableId) {
      setType((co.uk.dormefen.networkv4.globaldatas.login.Type) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable co.uk.dormefen.networkv4.globaldatas.login.Type Type) {
    // Stores the value, marks bit 0x1, notifies observers of property 24 and schedules
    // executeBindings, so the TextView changes on the later pass.
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since this binding observes no fields.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.uk.dormefen.networkv4.globaldatas.login.Type type = mType;
    int colorAccentGetColorColorColorAccentColorWhiteBuildSdkIntInt21 = 0;
    int colorWhiteTypeInt20ColorAccentTypeInt21ColorWhiteTypeInt20Typ = 0;
    co.uk.dormefen.networkv4.utils.FilteredString typeName = null;
    java.lang.String typeNameAsString = null;
    boolean typeJavaLangObjectNull = false;
    java.lang.String textViewAndroidStringTypeNameAsString1Type20 = null;

    // Runs when type was set (0x1) or after invalidateAll (0x2); for example, flags of 0x2 & 0x3
    // give 0x2, so the first pass refreshes every property.
    if ((dirtyFlags & 0x3L) != 0) {
      // read type == null
      typeJavaLangObjectNull = (type) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        // A null type sets 0x8, 0x20 and 0x80, and a non-null type sets 0x4, 0x10 and 0x40; only
        // 0x40 is tested later, to gate the name read.
        if(typeJavaLangObjectNull) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }


        // read type == null ? null : @color/colorAccent
        colorAccentGetColorColorColorAccentColorWhiteBuildSdkIntInt21 = ((typeJavaLangObjectNull) ? (0) : (getColorFromResource(offerTypeTag, R.color.colorAccent)));
        // read type == null ? null : textColorRef
        colorWhiteTypeInt20ColorAccentTypeInt21ColorWhiteTypeInt20Typ = ((typeJavaLangObjectNull) ? (0) : (ResTypesKt.getTextColorRef()));
    }
    // Bit 0x40 is set only in the non-null branch, so the name is read only for a non-null type; a
    // null name leaves the text null.
    if ((dirtyFlags & 0x40L) != 0) {

        if (type != null) {
            // read type.name
            typeName = type.getName();
        }
        if (typeName != null) {
            // read type.name.asString()
            typeNameAsString = typeName.getAsString();
        }
    }
    // For a null type, the text is null and both colors stay 0, so the text color and tint become
    // the int 0; otherwise, the text color comes from ResTypesKt.getTextColorRef().
    if ((dirtyFlags & 0x3L) != 0) {

        // read type == null ? null : type.name.asString()
        textViewAndroidStringTypeNameAsString1Type20 = ((typeJavaLangObjectNull) ? (null) : (typeNameAsString));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTypeTag, textViewAndroidStringTypeNameAsString1Type20);
      this.offerTypeTag.setTextColor(colorWhiteTypeInt20ColorAccentTypeInt21ColorWhiteTypeInt20Typ);
      // setBackgroundTintList exists only from API 21, so older devices keep their untinted
      // background.
      if(getBuildSdkInt() >= 21) {
      // Wraps the single color in a ColorStateList so the tint applies in every view state.
      this.offerTypeTag.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorAccentGetColorColorColorAccentColorWhiteBuildSdkIntInt21));
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): null
      flags 2-7 (0x4L-0x80L): branches of type == null
      flag 6 (0x40L): type.name.asString()
    flag mapping end*/
}

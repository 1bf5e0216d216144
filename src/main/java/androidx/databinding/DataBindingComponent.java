package androidx.databinding;

/**
 * The data binding compiler generates this interface into the app, with one getter per class that
 * holds instance binding adapters; databinding-runtime refers to it but does not ship it. The
 * app's binding adapters (uiutils/BindingUtils.kt) are top-level functions, i.e. static, so the
 * interface has no getters.
 */
public interface DataBindingComponent {
}

package co.uk.dormefen.androidduo.uiutils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's Glide entry point, in place of the API that Glide's annotation processor generates
 * (no processor runs in this build). Requests go through {@link Glide#with(Context)} with the
 * app's default options from GlideModuleBLC.kt applied.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context).applyDefaultRequestOptions(GlideModuleBLCKt.getDEFAULT_OPTIONS());
  }
}

package co.uk.dormefen.androidduo.utils;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * The parts of a Context that services read (strings, resources, intents), so they can be used
 * without holding a Context; {@code ContextApiWrapper} implements it.
 */
public interface ContextApiProvider {

    String getString(@StringRes int resId);

    String getString(@StringRes int resId, Object... formatArgs);

    String[] getStringArray(@ArrayRes int resId);

    Resources getResources();

    String getPackageName();

    <T> Intent makeIntent(Class<T> clazz);

    <T> Intent makeIntent(Class<T> clazz, @Nullable Bundle bundle);
}

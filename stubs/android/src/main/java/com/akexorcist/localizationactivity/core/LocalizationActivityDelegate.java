// Stand-in for the akexorcist localization helper: the activity delegate that applies the chosen language.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the chosen language in shared preferences, makes it the default locale, gives
 * the activity contexts and resources in that language, and recreates the activity when it changes.
 */
public class LocalizationActivityDelegate {
    private static final String PREFERENCES = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    private Locale currentLanguage;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    public void onCreate() {
        currentLanguage = getLanguage(activity);
    }

    /** Recreates the activity when the language was changed elsewhere while it was in the background. */
    public void onResume(Context context) {
        if (currentLanguage != null && !currentLanguage.equals(getLanguage(context))) {
            activity.recreate();
        }
    }

    public Context attachBaseContext(Context context) {
        currentLanguage = getLanguage(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        apply(config, currentLanguage);
        return context.createConfigurationContext(config);
    }

    public Context getApplicationContext(Context applicationContext) {
        Configuration config = new Configuration(applicationContext.getResources().getConfiguration());
        apply(config, getLanguage(applicationContext));
        return applicationContext.createConfigurationContext(config);
    }

    public Resources getResources(Resources resources) {
        Locale locale = currentLanguage;
        Configuration config = resources.getConfiguration();
        if (locale != null && !locale.equals(config.getLocales().get(0))) {
            apply(config, locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void setLanguage(Context context, String language) {
        setLanguage(context, new Locale(language));
    }

    public void setLanguage(Context context, Locale locale) {
        if (locale.equals(getLanguage(context))) {
            return;
        }
        for (OnLocaleChangedListener listener : listeners) {
            listener.onBeforeLocaleChanged();
        }
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        currentLanguage = locale;
        // In this stub listeners hear onAfterLocaleChanged before the activity is recreated,
        // whereas the library sends it only once the recreated activity resumes.
        for (OnLocaleChangedListener listener : listeners) {
            listener.onAfterLocaleChanged();
        }
        activity.recreate();
    }

    /** The saved language, else the device's default. */
    public Locale getLanguage(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    private static void apply(Configuration config, Locale locale) {
        Locale.setDefault(locale);
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
    }

    private static SharedPreferences preferences(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

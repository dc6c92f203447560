package com.nortevik.wms.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app language at run time.
 */
public class LanguageHelper {

    /**
     * Applies the language code (e.g. "en", "es") to the activity's and the application's
     * resources and makes it the default locale. An empty or null code changes nothing. Views
     * already inflated keep their text; strings read afterwards use the new language.
     */
    public static void setAppLocale(String language, Activity activity) {
        if (language == null || language.isEmpty() || activity == null) return;

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        update(activity.getResources(), locale);
        if (activity.getApplicationContext() != null) {
            update(activity.getApplicationContext().getResources(), locale);
        }
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

package com.dranofen.newmosalsalatiiiiii.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageTool {

    /**
     * Applies the saved language ("en" or "ar") to the context's resources, before its views are
     * made, and with withApplication to the application's too.
     */
    public static void initLanguage(Context context, boolean withApplication) {
        Locale locale = new Locale(getLanguage());
        apply(context, locale);
        if (withApplication) {
            apply(context.getApplicationContext(), locale);
        }
    }

    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language Setting saved, else the device's.
     */
    public static String getLanguage() {
        if (DataSave.getInstance().isKeyExists("LANGUAGE")) {
            return DataSave.getInstance().getString("LANGUAGE");
        }
        return Locale.getDefault().getLanguage();
    }
}

package modele;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the chosen interface language in SharedPreferences and gives contexts whose
 * configuration uses it.
 */
public class LocaleHelper
{
    private static final String PREFERENCES = "LocaleHelper";
    private static final String SELECTED_LANGUAGE = "language";

    /**
     * Applies the stored language, or the device's one when none is stored yet.
     */
    public static Context onAttach(Context context)
    {
        return onAttach(context, Locale.getDefault().getLanguage());
    }

    public static Context onAttach(Context context, String defaultLanguage)
    {
        String language = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(SELECTED_LANGUAGE, defaultLanguage);
        return withLocale(context, language);
    }

    /**
     * Stores the language code and returns a context whose resources use it.
     */
    public static Context setLocale(Context context, String language)
    {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SELECTED_LANGUAGE, language).apply();
        return withLocale(context, language);
    }

    /**
     * Returns a context whose resources use the language code, without storing it.
     */
    private static Context withLocale(Context context, String language)
    {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}

/*
 * Switches the app's language at runtime: updateResources stores the language code through
 * GlobalPreferences, makes it the default Locale, then writes it into the given context's resource
 * configuration.
 */
package com.fenbetia.services.data.utlits

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.fenbetia.services.data.preferences.GlobalPreferences
import java.util.Locale

object LocaleHelper {
    fun updateResources(context: Context, lang: String) {
        val preference: GlobalPreferences by lazy {
            GlobalPreferences(context)
        }
        preference.saveLang(lang)
        val locale = Locale(lang)
        // Changes the process-wide default, so later Locale.getDefault() users, such as date or
        // number formatting, see the new language.
        Locale.setDefault(locale)
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            // Layout direction follows the locale, so a right-to-left language also mirrors
            // layouts.
            configuration.setLayoutDirection(locale)
            Resources(resources.assets, resources.displayMetrics, configuration)
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}

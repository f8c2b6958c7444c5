/*
 * Exposes the application context globally and loads string resources in the language stored in
 * GlobalPreferences.
 */
package com.fenbetia.services.data.application

import android.content.Context
import android.content.res.Configuration
import com.fenbetia.services.data.preferences.GlobalPreferences
import java.util.Locale

fun getContext(): Context {
    return App.instance.applicationContext
}

fun getStringByLocal(id: Int): String {
    val globalPreferences by lazy { GlobalPreferences(getContext()) }
    val configuration =
        Configuration(getContext().resources.configuration) //You can use app context here
    // With no saved language, the copied configuration keeps its current locale, so the default
    // resources are used.
    if (globalPreferences.lang != null)
        configuration.setLocale(Locale(globalPreferences.lang!!))

    return getContext().createConfigurationContext(configuration).resources.getString(id)
}

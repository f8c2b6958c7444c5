/*
 * Persists app settings in the private NWRS_Data SharedPreferences file: UI language, login flag,
 * the logged-in user serialized as JSON with Gson, and Firebase token state. Getters read the
 * prefs on each access, so they see values right after apply. Writes go through one editor created
 * in the constructor, each followed by apply(), which updates memory at once and saves to disk
 * asynchronously.
 */
package com.fenbetia.services.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject

class GlobalPreferences {
    var context: Context
    private val prefsName = "NWRS_Data"
    private val langKey = "Language"
    private val loginStatusKey = "LoginStatus"
    private val userDataKey = "USER_DATA"
    private val isFireBaseTokenUpdatedKey = "isFireBaseTokenUpdatedKey"
    private val fireBaseTokenKey = "FireBaseToken"
    private val prefs: SharedPreferences
    private val prefsEditor: SharedPreferences.Editor

    constructor(context: Context) {
        this.context = context
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefsEditor = prefs.edit()
    }

    /**
     * Removes user data, login status and both Firebase entries; the saved language survives.
     */
    fun clearData() {
        clearUserData()
        removeLoginStatus()
        clearFireBaseData()
    }

/*  Language Data  */

    fun saveLang(l: String) {
        // save data
        prefsEditor.putString(langKey, l)
        prefsEditor.apply()
    }

    val lang: String?
        get() = prefs.getString(langKey, null)

/*  Login Status Data  */

    fun saveLoginStatus(b: Boolean) {
        // save data
        prefsEditor.putBoolean(loginStatusKey, b)
        prefsEditor.apply()
    }

    /**
     * Returns false when nothing has been saved or after clearData removed the key.
     */
    val loginStatus: Boolean
        get() = prefs.getBoolean(loginStatusKey, false)

    private fun removeLoginStatus() {
        prefsEditor.remove(loginStatusKey)
        prefsEditor.apply()
    }

    /*  Profile Data  */

    fun saveUserData(userDataObject: UserDataObject) {
        // save data
        prefsEditor.putString(userDataKey, Gson().toJson(userDataObject).toString())
        prefsEditor.apply()
    }

    /**
     * Gson returns null for a null string, so this is null until saveUserData runs; each read
     * parses a new object, so edits to it persist only through saveUserData.
     */
    val userData: UserDataObject?
        get() = Gson().fromJson(prefs.getString(userDataKey, null), UserDataObject::class.java)

    private fun clearUserData() {
        prefsEditor.remove(userDataKey)
        prefsEditor.apply()
    }

    /*  FireBase Data */

    fun isFireBaseTokenUpdate(updated: Boolean) {
        // save data
        prefsEditor.putBoolean(isFireBaseTokenUpdatedKey, updated)
        prefsEditor.apply()
    }

    val fireBaseTokenUpdated: Boolean
        get() = prefs.getBoolean(isFireBaseTokenUpdatedKey, false)

    fun saveFireBaseToken(token: String) {
        // save data
        prefsEditor.putString(fireBaseTokenKey, token)
        prefsEditor.apply()
    }

    /**
     * Null when no token has been saved or after clearData.
     */
    fun getFireBaseToken(): String? {
        return prefs.getString(fireBaseTokenKey, null)
    }

    private fun clearFireBaseData() {
        prefsEditor.remove(isFireBaseTokenUpdatedKey)
        prefsEditor.remove(fireBaseTokenKey)
        prefsEditor.apply()
    }

}

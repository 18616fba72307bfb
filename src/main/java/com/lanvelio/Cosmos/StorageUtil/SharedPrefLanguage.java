/*
 * Stores three single strings in private SharedPreferences: a flag name, a language request tag
 * and an e-mail string, each in a file of its own. Saves write synchronously with commit, and
 * getters fall back to fixed defaults when nothing was saved.
 */
package com.lanvelio.Cosmos.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefLanguage {

    /**
     * File and key strings must stay exactly as written, or values saved under them are no longer
     * found.
     */
    public static final String PREFS_NAME_FlagName = "FlagName";
    public static final String PREFS_KEY_FlagName = "AOP_PREFS_FlagName";

    // Save flag name
    public void saveFlagName(Context context, String flagName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_FlagName,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_FlagName, flagName); //3
        editor.commit();
    }

    // get flag name
    public String getFlagName(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_FlagName,
                context.MODE_PRIVATE); //1
        // Returns "UK" until saveFlagName has stored something else.
        return settings.getString(PREFS_KEY_FlagName, "UK"); //2
    }

    /**
     * The spelling in these strings is part of the stored data; correcting it would orphan values
     * already saved.
     */
    public static final String PREFS_NAME_LangaugeRequest = "LangaugeRequest";
    public static final String PREFS_KEY_LangaugeRequest = "AOP_PREFS_LangaugeRequest";

    // Save language request
    public void saveLanguageRequest(Context context, String languageTag) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_LangaugeRequest,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_LangaugeRequest, languageTag); //3
        // Saving null removes the key, so getLanguageRequest returns to "en-US".
        editor.commit();
    }

    // get language request
    public String getLanguageRequest(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_LangaugeRequest,
                context.MODE_PRIVATE); //1
        // The fallback "en-US" is the same tag DataResponse sends as its fixed Accept-Language
        // header.
        return settings.getString(PREFS_KEY_LangaugeRequest, "en-US"); //2
    }

    public void saveUserName(Context context, String mailName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        // Uses the literal "forgot_email" both as the file name and as the key.
        settings = context.getSharedPreferences("forgot_email",
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString("forgot_email", mailName); //3
        editor.commit();
    }

    // get userName
    public String getUserName(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences("forgot_email",
                context.MODE_PRIVATE); //1
        // Returns an empty string when no address has been saved.
        return settings.getString("forgot_email", ""); //2
    }

}

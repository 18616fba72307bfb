/*
 * Persists up to ten hospital names and ten hospital IDs in Android SharedPreferences, one private
 * preference file per value, each file holding a single string key. Save methods write with
 * commit. Getters fall back to a localized prompt string for names and to "0" for IDs. Clear
 * methods wipe a whole file, so the matching getter returns its fallback again. The name and the
 * ID of one slot live in separate files, so writing or clearing one never touches the other, and
 * the class keeps no state: every call reopens its file from the given context.
 */
package com.lanvelio.Cosmos.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelio.Cosmos.R;

/**
 * No fields, so a fresh instance per call behaves exactly like a shared one.
 */
public class SharedPrefHospitalDetails {

    /**
     * The file name and the key for slot 1's name; renaming either leaves values saved earlier
     * under the old strings unread, and the getter falls back to its default.
     */
    public static final String PREFS_NAME_HospitalName1 = "HospitalName1";
    public static final String PREFS_KEY_HospitalName1 = "AOP_PREFS_HospitalName1";

    // Save Hospital 1
    public void saveHName1(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        // getSharedPreferences creates the file on first use; later calls with the same name
        // return the same shared instance, so reads right after a save see it.
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName1,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName1, hospitalName); //3
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // dropped, so a failed write is not reported to the caller.
        editor.commit();
    }

    // get Hospital 1
    public String getHName1(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName1,
                context.MODE_PRIVATE); //1
        // The fallback is looked up from resources on each read, so an unsaved slot shows the
        // prompt in the current locale; a caller cannot tell an unsaved slot from one saved with
        // that same text.
        return settings.getString(PREFS_KEY_HospitalName1, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * IDs are kept in files apart from the names, so saveHName1 and clearHP1 leave slot 1's ID as
     * it was.
     */
    public static final String PREFS_NAME_HospitalNameID1 = "HospitalNameID1";
    public static final String PREFS_KEY_HospitalNameID1 = "AOP_PREFS_HospitalNameID1";

    // Save Hospital 1 id
    public void saveHNameID1(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID1,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        // Passing null here removes the key, after which getHNameID1 returns "0" as if nothing had
        // been saved.
        editor.putString(PREFS_KEY_HospitalNameID1, NameID); //3
        editor.commit();
    }

    // get Hospital 1 id
    public String getHNameID1(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID1,
                context.MODE_PRIVATE); //1
        // IDs are stored as strings; a caller that parses them as numbers gets 0 for an empty
        // slot, e.g. Integer.parseInt("0").
        return settings.getString(PREFS_KEY_HospitalNameID1, "0"); //2
    }

    /**
     * Slot 2's ID uses the same pattern as slot 1, with the digit 2 in both the file and key
     * names.
     */
    public static final String PREFS_NAME_HospitalNameID2 = "HospitalNameID2";
    public static final String PREFS_KEY_HospitalNameID2 = "AOP_PREFS_HospitalNameID2";

    // Save Hospital 2 id
    public void saveHNameID2(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID2,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID2, NameID); //3
        // Writing "45" here and then reading with getHNameID2 gives "45" until saveHNameID2 writes
        // again or clearHPID2 runs.
        editor.commit();
    }

    // get Hospital 2 id
    public String getHNameID2(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID2,
                context.MODE_PRIVATE); //1
        // Returns "0" on a fresh install or after clearHPID2.
        return settings.getString(PREFS_KEY_HospitalNameID2, "0"); //2
    }

    /**
     * Slot 2's name, kept in its own file apart from slot 2's ID above.
     */
    public static final String PREFS_NAME_HospitalName2 = "HospitalName2";
    public static final String PREFS_KEY_HospitalName2 = "AOP_PREFS_HospitalName2";

    // Save Hospital 2
    public void saveHName2(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName2,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName2, hospitalName); //3
        // Each save replaces the one stored value; there is no history per slot.
        editor.commit();
    }

    // get Hospital 2
    public String getHName2(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName2,
                context.MODE_PRIVATE); //1
        // Falls back to the same prompt string as every other name slot.
        return settings.getString(PREFS_KEY_HospitalName2, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 3's name file and key; these strings must stay unchanged for stored values to stay
     * readable.
     */
    public static final String PREFS_NAME_HospitalName3 = "HospitalName3";
    public static final String PREFS_KEY_HospitalName3 = "AOP_PREFS_HospitalName3";

    // Save Hospital 3
    public void saveHName3(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName3,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName3, hospitalName); //3
        // A null name removes the key, so getHName3 goes back to the prompt string.
        editor.commit();
    }

    // get Hospital 3
    public String getHName3(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName3,
                context.MODE_PRIVATE); //1
        // Once clearHP3 has run, this returns the prompt again.
        return settings.getString(PREFS_KEY_HospitalName3, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 3's ID, stored apart from slot 3's name.
     */
    public static final String PREFS_NAME_HospitalNameID3 = "HospitalNameID3";
    public static final String PREFS_KEY_HospitalNameID3 = "AOP_PREFS_HospitalNameID3";

    // Save Hospital 3 id
    public void saveHNameID3(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID3,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID3, NameID); //3
        // Synchronous disk write; calling it on the main thread blocks until the file is written.
        editor.commit();
    }

    // get Hospital 3 id
    public String getHNameID3(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID3,
                context.MODE_PRIVATE); //1
        // For example, after saveHNameID3(ctx, "12") this returns "12"; after clearHPID3 it
        // returns "0".
        return settings.getString(PREFS_KEY_HospitalNameID3, "0"); //2
    }

    /**
     * IDs 4 to 10 follow the same file and key pattern, and each slot's number appears in both
     * strings.
     */
    public static final String PREFS_NAME_HospitalNameID4 = "HospitalNameID4";
    public static final String PREFS_KEY_HospitalNameID4 = "AOP_PREFS_HospitalNameID4";

    // Save Hospital 4 id
    public void saveHNameID4(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID4,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID4, NameID); //3
        // Saving an ID for slot 4 does not need slots 1 to 3 to be filled; every slot is
        // independent.
        editor.commit();
    }

    // get Hospital 4 id
    public String getHNameID4(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID4,
                context.MODE_PRIVATE); //1
        // Returns "0" for an unsaved slot, the same as every other ID getter.
        return settings.getString(PREFS_KEY_HospitalNameID4, "0"); //2
    }

    /**
     * Slot 5's ID file and key.
     */
    public static final String PREFS_NAME_HospitalNameID5 = "HospitalNameID5";
    public static final String PREFS_KEY_HospitalNameID5 = "AOP_PREFS_HospitalNameID5";

    // Save Hospital 5 id
    public void saveHNameID5(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID5,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID5, NameID); //3
        // An empty string is stored as given and read back as empty, not as "0"; only a missing
        // key yields "0".
        editor.commit();
    }

    // get Hospital 5 id
    public String getHNameID5(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID5,
                context.MODE_PRIVATE); //1
        // Reads only the file for slot 5, so other slots never affect this result.
        return settings.getString(PREFS_KEY_HospitalNameID5, "0"); //2
    }

    /**
     * Slot 6's ID file and key.
     */
    public static final String PREFS_NAME_HospitalNameID6 = "HospitalNameID6";
    public static final String PREFS_KEY_HospitalNameID6 = "AOP_PREFS_HospitalNameID6";

    // Save Hospital 6 id
    public void saveHNameID6(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID6,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID6, NameID); //3
        // Overwrites any earlier slot 6 ID.
        editor.commit();
    }

    // get Hospital 6 id
    public String getHNameID6(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID6,
                context.MODE_PRIVATE); //1
        // Returns "0" until saveHNameID6 has written a non-null value.
        return settings.getString(PREFS_KEY_HospitalNameID6, "0"); //2
    }

    /**
     * Slot 7's ID file and key.
     */
    public static final String PREFS_NAME_HospitalNameID7 = "HospitalNameID7";
    public static final String PREFS_KEY_HospitalNameID7 = "AOP_PREFS_HospitalNameID7";

    // Save Hospital 7 id
    public void saveHNameID7(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID7,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID7, NameID); //3
        // Like the other saves, reopens the file by name instead of keeping a handle between
        // calls.
        editor.commit();
    }

    // get Hospital 7 id
    public String getHNameID7(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID7,
                context.MODE_PRIVATE); //1
        // Returns "0" when unset.
        return settings.getString(PREFS_KEY_HospitalNameID7, "0"); //2
    }

    /**
     * Slot 8's ID file and key.
     */
    public static final String PREFS_NAME_HospitalNameID8 = "HospitalNameID8";
    public static final String PREFS_KEY_HospitalNameID8 = "AOP_PREFS_HospitalNameID8";

    // Save Hospital 8 id
    public void saveHNameID8(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID8,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID8, NameID); //3
        // Writes just slot 8's ID; slot 8's name is saved through saveHName8.
        editor.commit();
    }

    // get Hospital 8 id
    public String getHNameID8(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID8,
                context.MODE_PRIVATE); //1
        // Returns "0" when unset or cleared.
        return settings.getString(PREFS_KEY_HospitalNameID8, "0"); //2
    }

    /**
     * Slot 9's ID file and key.
     */
    public static final String PREFS_NAME_HospitalNameID9 = "HospitalNameID9";
    public static final String PREFS_KEY_HospitalNameID9 = "AOP_PREFS_HospitalNameID9";

    // Save Hospital 9 id
    public void saveHNameID9(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID9,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID9, NameID); //3
        // Stores the value verbatim; no trimming or check that it is numeric.
        editor.commit();
    }

    // get Hospital 9 id
    public String getHNameID9(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID9,
                context.MODE_PRIVATE); //1
        // Returns "0" when unset.
        return settings.getString(PREFS_KEY_HospitalNameID9, "0"); //2
    }

    /**
     * Slot 10's ID, the highest slot; there is no slot 11, so an eleventh value needs new members.
     */
    public static final String PREFS_NAME_HospitalNameID10 = "HospitalNameID10";
    public static final String PREFS_KEY_HospitalNameID10 = "AOP_PREFS_HospitalNameID10";

    // Save Hospital 10 id
    public void saveHNameID10(Context context, String NameID) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID10,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalNameID10, NameID); //3
        // Replaces any earlier slot 10 ID.
        editor.commit();
    }

    // get Hospital 10 id
    public String getHNameID10(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalNameID10,
                context.MODE_PRIVATE); //1
        // Returns "0" when unset or after clearHPID10.
        return settings.getString(PREFS_KEY_HospitalNameID10, "0"); //2
    }

    /**
     * Names 4 to 10 follow the same pattern as names 1 to 3.
     */
    public static final String PREFS_NAME_HospitalName4 = "HospitalName4";
    public static final String PREFS_KEY_HospitalName4 = "AOP_PREFS_HospitalName4";

    // Save Hospital 4
    public void saveHName4(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName4,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName4, hospitalName); //3
        // Slot 4's name is stored apart from slot 4's ID.
        editor.commit();
    }

    // get Hospital 4
    public String getHName4(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName4,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName4, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 5's name file and key.
     */
    public static final String PREFS_NAME_HospitalName5 = "HospitalName5";
    public static final String PREFS_KEY_HospitalName5 = "AOP_PREFS_HospitalName5";

    // Save Hospital 5
    public void saveHName5(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName5,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName5, hospitalName); //3
        // A null name removes the key and restores the prompt fallback.
        editor.commit();
    }

    // get Hospital 5
    public String getHName5(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName5,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName5, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 6's name file and key.
     */
    public static final String PREFS_NAME_HospitalName6 = "HospitalName6";
    public static final String PREFS_KEY_HospitalName6 = "AOP_PREFS_HospitalName6";

    // Save Hospital 6
    public void saveHName6(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName6,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName6, hospitalName); //3
        // Synchronous write of slot 6's name.
        editor.commit();
    }

    // get Hospital 6
    public String getHName6(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName6,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName6, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 7's name file and key.
     */
    public static final String PREFS_NAME_HospitalName7 = "HospitalName7";
    public static final String PREFS_KEY_HospitalName7 = "AOP_PREFS_HospitalName7";

    // Save Hospital 7
    public void saveHName7(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName7,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName7, hospitalName); //3
        // Overwrites any earlier slot 7 name.
        editor.commit();
    }

    // get Hospital 7
    public String getHName7(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName7,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset or cleared.
        return settings.getString(PREFS_KEY_HospitalName7, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 8's name file and key.
     */
    public static final String PREFS_NAME_HospitalName8 = "HospitalName8";
    public static final String PREFS_KEY_HospitalName8 = "AOP_PREFS_HospitalName8";

    // Save Hospital 8
    public void saveHName8(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName8,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName8, hospitalName); //3
        // Writes only slot 8's name file.
        editor.commit();
    }

    // get Hospital 8
    public String getHName8(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName8,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName8, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 9's name file and key.
     */
    public static final String PREFS_NAME_HospitalName9 = "HospitalName9";
    public static final String PREFS_KEY_HospitalName9 = "AOP_PREFS_HospitalName9";

    // Save Hospital 9
    public void saveHName9(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName9,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName9, hospitalName); //3
        // Stores the name exactly as passed.
        editor.commit();
    }

    // get Hospital 9
    public String getHName9(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName9,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName9, context.getResources().getString(R.string.enterhospitalname)); //2
    }

    /**
     * Slot 10's name file and key.
     */
    public static final String PREFS_NAME_HospitalName10 = "HospitalName10";
    public static final String PREFS_KEY_HospitalName10 = "AOP_PREFS_HospitalName10";

    // Save Hospital 10
    public void saveHName10(Context context, String hospitalName) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME_HospitalName10,
                context.MODE_PRIVATE); //1
        editor = settings.edit(); //2
        editor.putString(PREFS_KEY_HospitalName10, hospitalName); //3
        // Synchronous write of slot 10's name.
        editor.commit();
    }

    // get Hospital 10
    public String getHName10(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME_HospitalName10,
                context.MODE_PRIVATE); //1
        // Prompt fallback when unset.
        return settings.getString(PREFS_KEY_HospitalName10, context.getResources().getString(R.string.enterhospitalname)); //2
    }


    /**
     * Clears the whole file for slot 1's name; since it holds only that key, getHName1 then
     * returns the prompt. Slot 1's ID stays until clearHPID1 runs.
     */
    public void clearHP1(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // clear removes every key in this file; it can act this broadly only because each file
        // holds a single value.
        editor.clear();
        // commit applies the clear synchronously before the method returns.
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 2's name only.
     */
    public void clearHP2(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 3's name only.
     */
    public void clearHP3(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName3, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 4's name only.
     */
    public void clearHP4(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName4, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 5's name only.
     */
    public void clearHP5(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName5, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 6's name only.
     */
    public void clearHP6(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName6, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 7's name only.
     */
    public void clearHP7(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName7, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 8's name only.
     */
    public void clearHP8(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName8, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 9's name only.
     */
    public void clearHP9(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName9, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 10's name only; emptying every name takes all ten clearHP calls.
     */
    public void clearHP10(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalName10, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }



    /**
     * Clears slot 1's ID file, so getHNameID1 returns "0" again; slot 1's name is untouched.
     */
    public void clearHPID1(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 2's ID to the "0" fallback.
     */
    public void clearHPID2(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 3's ID to the "0" fallback.
     */
    public void clearHPID3(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID3, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 4's ID to the "0" fallback.
     */
    public void clearHPID4(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID4, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 5's ID to the "0" fallback.
     */
    public void clearHPID5(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID5, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 6's ID to the "0" fallback.
     */
    public void clearHPID6(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID6, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 7's ID to the "0" fallback.
     */
    public void clearHPID7(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID7, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 8's ID to the "0" fallback.
     */
    public void clearHPID8(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID8, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 9's ID to the "0" fallback.
     */
    public void clearHPID9(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID9, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets slot 10's ID; wiping a whole slot needs both clearHP10 and clearHPID10.
     */
    public void clearHPID10(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME_HospitalNameID10, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
}

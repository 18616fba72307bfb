/*
 * Persists up to ten reason choices, each split into a text slot and an ID slot, in Android
 * SharedPreferences. Every slot has its own private preference file holding a single key, so slot
 * N's text (file ReasonN) and ID (file ReasonIDN) are saved, read and cleared separately. Save
 * methods write one key synchronously with commit. Text getters fall back to the localized
 * selectreason string and ID getters to "0" when a key is absent, either before any save or after
 * a clear. Instances hold no state, so any instance given a Context reaches the same stored data.
 */
package com.lanvelio.Cosmos.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelio.Cosmos.R;

public class SharedPrefReason {
    /**
     * ID slot constants: each NAME is a preference file name and each KEY is the one key stored in
     * that file, giving ten independent ID slots numbered 1 to 10.
     */
    public static final String PREFS_NAME_ReasonID1 = "ReasonID1";
    public static final String PREFS_KEY_ReasonID1 = "AOP_PREFS_ReasonID1";
    public static final String PREFS_NAME_ReasonID2 = "ReasonID2";
    public static final String PREFS_KEY_ReasonID2 = "AOP_PREFS_ReasonID2";
    public static final String PREFS_NAME_ReasonID3 = "ReasonID3";
    public static final String PREFS_KEY_ReasonID3 = "AOP_PREFS_ReasonID3";
    public static final String PREFS_NAME_ReasonID4 = "ReasonID4";
    public static final String PREFS_KEY_ReasonID4 = "AOP_PREFS_ReasonID4";
    public static final String PREFS_NAME_ReasonID5 = "ReasonID5";
    public static final String PREFS_KEY_ReasonID5 = "AOP_PREFS_ReasonID5";
    public static final String PREFS_NAME_ReasonID6 = "ReasonID6";
    public static final String PREFS_KEY_ReasonID6 = "AOP_PREFS_ReasonID6";
    public static final String PREFS_NAME_ReasonID7 = "ReasonID7";
    public static final String PREFS_KEY_ReasonID7 = "AOP_PREFS_ReasonID7";
    public static final String PREFS_NAME_ReasonID8 = "ReasonID8";
    public static final String PREFS_KEY_ReasonID8 = "AOP_PREFS_ReasonID8";
    public static final String PREFS_NAME_ReasonID9 = "ReasonID9";
    public static final String PREFS_KEY_ReasonID9 = "AOP_PREFS_ReasonID9";
    public static final String PREFS_NAME_ReasonID10 = "ReasonID10";
    public static final String PREFS_KEY_ReasonID10 = "AOP_PREFS_ReasonID10";

    /**
     * Text slot constants, paired by number with the ID slots above; slot N's text and slot N's ID
     * live in two different files, so writing or clearing one never touches the other.
     */
    public static final String PREFS_NAME_Reason1 = "Reason1";
    public static final String PREFS_KEY_Reason1 = "AOP_PREFS_Reason1";
    public static final String PREFS_NAME_Reason2 = "Reason2";
    public static final String PREFS_KEY_Reason2 = "AOP_PREFS_Reason2";
    public static final String PREFS_NAME_Reason3 = "Reason3";
    public static final String PREFS_KEY_Reason3 = "AOP_PREFS_Reason3";
    public static final String PREFS_NAME_Reason4 = "Reason4";
    public static final String PREFS_KEY_Reason4= "AOP_PREFS_Reason4";
    public static final String PREFS_NAME_Reason5 = "Reason5";
    public static final String PREFS_KEY_Reason5 = "AOP_PREFS_Reason5";
    public static final String PREFS_NAME_Reason6 = "Reason6";
    public static final String PREFS_KEY_Reason6 = "AOP_PREFS_Reason6";
    public static final String PREFS_NAME_Reason7 = "Reason7";
    public static final String PREFS_KEY_Reason7 = "AOP_PREFS_Reason7";
    public static final String PREFS_NAME_Reason8 = "Reason8";
    public static final String PREFS_KEY_Reason8 = "AOP_PREFS_Reason8";
    public static final String PREFS_NAME_Reason9 = "Reason9";
    /**
     * This key string equals the one used for ID slot 9, but it is only ever read and written
     * inside the Reason9 file, so slot 9's text and ID do not overwrite each other; changing the
     * string would leave text already saved under it unreadable.
     */
    public static final String PREFS_KEY_Reason9 = "AOP_PREFS_ReasonID9";
    public static final String PREFS_NAME_Reason10 = "Reason10";
    public static final String PREFS_KEY_Reason10 = "AOP_PREFS_Reason10";

    /**
     * Holds no fields, so instances are interchangeable; every method reads or writes through the
     * Context it receives.
     */
    public SharedPrefReason()
    {
        super();
    }

    //============================Reason=========================

    public void saveReason1(Context context, String Reason) {
        // Writes slot 1's text; each call replaces the previous value rather than keeping any
        // history.
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // MODE_PRIVATE limits the file to this app; getSharedPreferences creates the file on first
        // access, so no setup call is needed before saving.
        settings = context.getSharedPreferences(PREFS_NAME_Reason1,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        // Passing null for Reason removes the key, after which getReason1 falls back to its
        // default string.
        editor.putString(PREFS_KEY_Reason1, Reason);
        // commit writes to storage before returning, so a read straight after sees the new value;
        // it runs on the calling thread and its boolean result is not checked.
        editor.commit();
    }

    /**
     * Reads slot 1's text; with nothing saved, or after clearR1 has emptied the file, the key is
     * absent and the default string comes back instead.
     */
    public String getReason1(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason1,
                Context.MODE_PRIVATE);

        // The default is fetched from resources on every call, so it follows the current locale; a
        // caller can compare the result with R.string.selectreason to detect an unset slot.
        Reason = settings.getString(PREFS_KEY_Reason1,context.getResources().getString(R.string.selectreason));

        return Reason;

    }

    /**
     * Stores slot 1's ID apart from its text, so saving one leaves the other as it was; keeping a
     * slot's text and ID in step takes both save calls.
     */
    public void saveReasonID1(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID1,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID1, Reason);
        editor.commit();
    }

    /**
     * Returns the ID as a String, not a number; a caller that needs an integer has to parse it.
     */
    public String getReasonID1(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID1,
                Context.MODE_PRIVATE);

        // "0" is the unset value here and in the other nine ID getters, so a stored "0" reads the
        // same as no selection.
        Reason = settings.getString(PREFS_KEY_ReasonID1,"0");

        return Reason;

    }

    /**
     * Same pattern as slot 1, one committed key in the ReasonID2 file: for example,
     * saveReasonID2(ctx, "14") makes getReasonID2 return "14".
     */
    public void saveReasonID2(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID2,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID2, Reason);
        editor.commit();
    }

    /**
     * Returns "0" until saveReasonID2 has run, and again after clearRID2 empties the file.
     */
    public String getReasonID2(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID2,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID2,"0");

        return Reason;

    }

    /**
     * Writes slot 2's text only; ReasonID2 is left alone, so text and ID can diverge if only one
     * of them is saved.
     */
    public void saveReason2(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason2,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason2, Reason);
        editor.commit();
    }

    /**
     * Returns slot 2's text, or the selectreason string when the Reason2 file has no key.
     */
    public String getReason2(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason2,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason2,context.getResources().getString(R.string.selectreason));

        return Reason;

    }

    /**
     * Slot 3 text writer; like every writer here it blocks for the disk write, so frequent calls
     * on the main thread add delay.
     */
    public void saveReason3(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason3,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason3, Reason);
        editor.commit();
    }

    /**
     * Reads slot 3's text, with the localized selectreason string as the fallback.
     */
    public String getReason3(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason3,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason3,context.getResources().getString(R.string.selectreason));

        return Reason;

    }

    /**
     * Slot 3 ID writer; each ID slot's file is named ReasonID followed by its number.
     */
    public void saveReasonID3(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID3,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID3, Reason);
        editor.commit();
    }

    /**
     * Reads slot 3's ID, returning "0" when it is unset.
     */
    public String getReasonID3(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID3,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID3,"0");

        return Reason;

    }

    /**
     * Slot 4 ID writer; ID slots 4 to 10 appear before text slots 4 to 10, but it is the file
     * names, not the method order, that tie a slot's text and ID together.
     */
    public void saveReasonID4(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID4,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID4, Reason);
        editor.commit();
    }

    /**
     * Reads slot 4's ID, or "0" if none was saved.
     */
    public String getReasonID4(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID4,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID4,"0");

        return Reason;

    }

    /**
     * Slot 5 ID writer; it overwrites any earlier slot 5 ID.
     */
    public void saveReasonID5(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID5,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID5, Reason);
        editor.commit();
    }

    /**
     * Reads slot 5's ID; the result is "0" when the ReasonID5 file holds no key.
     */
    public String getReasonID5(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID5,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID5,"0");

        return Reason;

    }

    /**
     * Slot 6 ID writer; a null ID removes the key, so getReasonID6 then returns "0".
     */
    public void saveReasonID6(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID6,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID6, Reason);
        editor.commit();
    }

    /**
     * Reads slot 6's ID; it returns "0" after clearRID6.
     */
    public String getReasonID6(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID6,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID6,"0");

        return Reason;

    }

    /**
     * Slot 7 ID writer; because commit is synchronous, the value is already on disk when this
     * returns.
     */
    public void saveReasonID7(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID7,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID7, Reason);
        editor.commit();
    }

    /**
     * Reads slot 7's ID, returning "0" when unset.
     */
    public String getReasonID7(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID7,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID7,"0");

        return Reason;

    }


    /**
     * Slot 8 ID writer, targeting the ReasonID8 file.
     */
    public void saveReasonID8(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID8,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID8, Reason);
        editor.commit();
    }

    /**
     * Reads slot 8's ID: after saveReasonID8(ctx, "3") it yields "3", and after clearRID8 it
     * yields "0".
     */
    public String getReasonID8(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID8,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID8,"0");

        return Reason;

    }

    /**
     * Slot 9 ID writer; its file is separate from Reason9 even though both use the same key
     * string.
     */
    public void saveReasonID9(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID9,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID9, Reason);
        editor.commit();
    }

    /**
     * Reads slot 9's ID, defaulting to "0".
     */
    public String getReasonID9(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID9,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID9,"0");

        return Reason;

    }

    /**
     * Slot 10 ID writer, the highest ID slot this class defines.
     */
    public void saveReasonID10(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID10,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_ReasonID10, Reason);
        editor.commit();
    }

    /**
     * Reads slot 10's ID, defaulting to "0".
     */
    public String getReasonID10(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID10,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_ReasonID10,"0");

        return Reason;

    }

    /**
     * Slot 4 text writer, stored in the Reason4 file apart from ReasonID4.
     */
    public void saveReason4(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason4,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason4, Reason);
        editor.commit();
    }

    /**
     * Reads slot 4's text, or the selectreason string when it is unset.
     */
    public String getReason4(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason4,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason4,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 5 text writer; a later call replaces the stored text.
     */
    public void saveReason5(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason5,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason5, Reason);
        editor.commit();
    }

    /**
     * Reads slot 5's text; the fallback applies both before any save and after clearR5.
     */
    public String getReason5(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason5,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason5,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 6 text writer.
     */
    public void saveReason6(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason6,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason6, Reason);
        editor.commit();
    }

    /**
     * Reads slot 6's text, falling back to the selectreason string.
     */
    public String getReason6(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason6,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason6,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 7 text writer; it does not update ReasonID7.
     */
    public void saveReason7(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason7,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason7, Reason);
        editor.commit();
    }

    /**
     * Reads slot 7's text, with the localized selectreason fallback.
     */
    public String getReason7(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason7,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason7,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 8 text writer.
     */
    public void saveReason8(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason8,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason8, Reason);
        editor.commit();
    }

    /**
     * Reads slot 8's text, or the selectreason string when it is unset.
     */
    public String getReason8(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason8,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason8,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 9 text writer; it stores under the key constant declared for text slot 9, inside the
     * Reason9 file.
     */
    public void saveReason9(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason9,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason9, Reason);
        editor.commit();
    }

    /**
     * Reads slot 9's text from the Reason9 file, using the same key the writer uses, so saved
     * values round-trip.
     */
    public String getReason9(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason9,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason9,context.getResources().getString(R.string.selectreason));

        return Reason;

    }
    /**
     * Slot 10 text writer, the last text slot.
     */
    public void saveReason10(Context context, String Reason) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason10,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Reason10, Reason);
        editor.commit();
    }

    /**
     * Reads slot 10's text, falling back to the selectreason string.
     */
    public String getReason10(Context context) {

        SharedPreferences settings;
        String Reason;

        settings = context.getSharedPreferences(PREFS_NAME_Reason10,
                Context.MODE_PRIVATE);

        Reason = settings.getString(PREFS_KEY_Reason10,context.getResources().getString(R.string.selectreason));

        return Reason;

    }

    /**
     * Empties the Reason1 file, so getReason1 returns its default again; slot 1's ID stays until
     * clearRID1 is called.
     */
    public void clearR1(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason1, Context.MODE_PRIVATE);
        editor = settings.edit();
        // clear removes every key in this file, not just PREFS_KEY_Reason1, which is safe here
        // only because each file holds that one key.
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 2's text to its default; ReasonID2 is kept.
     */
    public void clearR2(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason2, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 3's text; slot 3's ID is untouched.
     */
    public void clearR3(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason3, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 4's text by emptying the Reason4 file.
     */
    public void clearR4(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason4, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 5's text by emptying the Reason5 file.
     */
    public void clearR5(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason5, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 6's text by emptying the Reason6 file.
     */
    public void clearR6(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason6, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 7's text by emptying the Reason7 file.
     */
    public void clearR7(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason7, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 8's text by emptying the Reason8 file.
     */
    public void clearR8(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason8, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 9's text; the ReasonID9 file is a different file and keeps its value.
     */
    public void clearR9(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason9, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 10's text by emptying the Reason10 file.
     */
    public void clearR10(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Reason10, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Empties ReasonID1, so getReasonID1 reads "0" again while slot 1's text stays as saved.
     */
    public void clearRID1(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID1, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 2's ID to "0"; resetting a whole slot takes this call plus clearR2.
     */
    public void clearRID2(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID2, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 3's ID to "0".
     */
    public void clearRID3(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID3, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 4's ID to "0".
     */
    public void clearRID4(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID4, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 5's ID to "0".
     */
    public void clearRID5(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID5, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 6's ID to "0".
     */
    public void clearRID6(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID6, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 7's ID to "0".
     */
    public void clearRID7(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID7, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 8's ID to "0".
     */
    public void clearRID8(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID8, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 9's ID to "0", leaving Reason9 intact.
     */
    public void clearRID9(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID9, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets slot 10's ID to "0"; clearing all ten slots takes twenty calls, one for each text
     * file and one for each ID file.
     */
    public void clearRID10(Context context)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_ReasonID10, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

}

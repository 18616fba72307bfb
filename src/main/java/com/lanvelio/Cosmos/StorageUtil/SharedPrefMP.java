/*
 * Keeps twenty independent string slots in Android SharedPreferences, ten MP slots and ten MPID
 * slots, each in its own private preferences file holding one key. Callers write a slot with its
 * save method, read it back with the matching get method, and wipe it with the matching clear
 * method. Every call looks the file up again through the supplied Context, so the class keeps no
 * state between calls. MP slots fall back to the selectreason string resource when nothing is
 * stored, and MPID slots fall back to the text "0". Writes and clears are committed synchronously
 * before the method returns.
 */
package com.lanvelio.Cosmos.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelio.Cosmos.R;

/**
 * Instances have no fields of their own. Only the static name and key constants below decide where
 * each value lives, so any instance, or a fresh one per call, reads and writes the same data.
 */
public class SharedPrefMP {
    /**
     * Each slot is addressed by a pair: the NAME picks the preferences file and the KEY picks the
     * entry inside it. Changing either string after values have been saved makes the getter look
     * somewhere new, so the old values are no longer read and the fallback comes back instead.
     */
    public static final String PREFS_NAME_MP1 = "MP1";
    public static final String PREFS_KEY_MP1 = "AOP_PREFS_MP1";

    /**
     * MPID slots use the same two-string scheme as MP slots, but their getters fall back to the
     * text "0" rather than to a resource string.
     */
    public static final String PREFS_NAME_MPID1 = "MPID1";
    public static final String PREFS_KEY_MPID1 = "AOP_PREFS_MPID1";

    public static final String PREFS_NAME_MPID2 = "MPID2";
    public static final String PREFS_KEY_MPID2 = "AOP_PREFS_MPID2";

    public static final String PREFS_NAME_MP2 = "MP2";
    public static final String PREFS_KEY_MP2 = "AOP_PREFS_MP2";

    public static final String PREFS_NAME_MP3 = "MP3";
    public static final String PREFS_KEY_MP3 = "AOP_PREFS_MP3";

    public static final String PREFS_NAME_MPID3 = "MPID3";
    public static final String PREFS_KEY_MPID3 = "AOP_PREFS_MPID3";

    public static final String PREFS_NAME_MPID4 = "MPID4";
    public static final String PREFS_KEY_MPID4 = "AOP_PREFS_MPID4";

    public static final String PREFS_NAME_MPID5 = "MPID5";
    public static final String PREFS_KEY_MPID5 = "AOP_PREFS_MPID5";

    public static final String PREFS_NAME_MPID6 = "MPID6";
    public static final String PREFS_KEY_MPID6 = "AOP_PREFS_MPID6";

    public static final String PREFS_NAME_MPID7 = "MPID7";
    public static final String PREFS_KEY_MPID7 = "AOP_PREFS_MPID7";

    public static final String PREFS_NAME_MPID8 = "MPID8";
    public static final String PREFS_KEY_MPID8 = "AOP_PREFS_MPID8";

    public static final String PREFS_NAME_MPID9 = "MPID9";
    public static final String PREFS_KEY_MPID9 = "AOP_PREFS_MPID9";

    public static final String PREFS_NAME_MPID10 = "MPID10";
    public static final String PREFS_KEY_MPID10 = "AOP_PREFS_MPID10";

    public static final String PREFS_NAME_MP4 = "MP4";
    public static final String PREFS_KEY_MP4 = "AOP_PREFS_MP4";

    public static final String PREFS_NAME_MP5 = "MP5";
    public static final String PREFS_KEY_MP5 = "AOP_PREFS_MP5";

    public static final String PREFS_NAME_MP6 = "MP6";
    public static final String PREFS_KEY_MP6 = "AOP_PREFS_MP6";

    public static final String PREFS_NAME_MP7 = "MP7";
    public static final String PREFS_KEY_MP7 = "AOP_PREFS_MP7";

    public static final String PREFS_NAME_MP8 = "MP8";
    public static final String PREFS_KEY_MP8 = "AOP_PREFS_MP8";

    public static final String PREFS_NAME_MP9 = "MP9";
    /**
     * This key text equals PREFS_KEY_MPID9, but the two entries stay apart because they live in
     * different files, MP9 and MPID9. A lookup has to match both the file name and the key.
     */
    public static final String PREFS_KEY_MP9 = "AOP_PREFS_MPID9";

    public static final String PREFS_NAME_MP10 = "MP10";
    public static final String PREFS_KEY_MP10 = "AOP_PREFS_MP10";

    /**
     * Nothing is set up here. Each method takes a Context instead, so the object can be created
     * before any Context is available.
     */
    public SharedPrefMP() {
        super();
    }


    //save a string value in pref
    public void saveMP1(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // getSharedPreferences returns the same cached object for a given name within a process,
        // so fetching it on every save only loads the file from disk the first time.
        settings = context.getSharedPreferences(PREFS_NAME_MP1, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        // Passing null as text makes putString behave like remove. The next getMP1 then returns
        // its fallback instead of null.
        editor.putString(PREFS_KEY_MP1, text); //3

        // commit writes to disk on the calling thread and returns only when done. Its true/false
        // result is dropped, so the caller never hears about a failed write.
        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP1(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP1, Context.MODE_PRIVATE); //1
        // The fallback is resolved from resources on every call, even when a value is stored,
        // because the argument is evaluated before getString runs. With nothing stored, the result
        // is the selectreason text for the Context's current configuration, so a language change
        // alters what an empty slot returns.
        text = settings.getString(PREFS_KEY_MP1,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID1(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Only file MPID1 is touched here. The MP1 file and every other slot keep their values, so
        // saving one slot never resets another.
        settings = context.getSharedPreferences(PREFS_NAME_MPID1, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID1, text); //3

        // Once commit returns, a getMPID1 call through any Context of the same app sees the new
        // text.
        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID1(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID1, Context.MODE_PRIVATE); //1
        // Example: before any save this returns "0"; after saveMPID1(context, "17") it returns
        // "17"; after clearMPID1 it returns "0" again. The value is text, so a caller that needs a
        // number must parse it.
        text = settings.getString(PREFS_KEY_MPID1,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID2(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Same steps as saveMPID1, using the MPID2 file. A null text leaves the slot empty, so
        // getMPID2 then answers "0".
        settings = context.getSharedPreferences(PREFS_NAME_MPID2, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID2, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID2(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID2, Context.MODE_PRIVATE); //1
        // The "0" fallback is shared by all MPID getters, so a stored "0" and an empty slot look
        // the same to callers.
        text = settings.getString(PREFS_KEY_MPID2,"0"); //2

        return text;
    }

    /**
     * The text is stored exactly as given, and that includes an empty string, which getMP2 then
     * returns instead of the fallback.
     */
    public void saveMP2(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP2, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP2, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP2(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP2, Context.MODE_PRIVATE); //1
        // Example: unsaved, this yields the selectreason text; after saveMP2(context, "") it
        // yields "" because the key now exists.
        text = settings.getString(PREFS_KEY_MP2,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * Saving again with new text replaces the one entry in file MP3 rather than adding a second
     * one.
     */
    public void saveMP3(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP3, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP3, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP3(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP3, Context.MODE_PRIVATE); //1
        // getString expects a String under this key. If some other code had put a different type
        // there, it would throw ClassCastException instead of returning the fallback.
        text = settings.getString(PREFS_KEY_MP3,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID3(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Separate file MPID3, so this write cannot disturb the MP3 slot saved just above.
        settings = context.getSharedPreferences(PREFS_NAME_MPID3, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID3, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID3(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID3, Context.MODE_PRIVATE); //1
        // An empty MPID3 slot reads as "0". Callers cannot tell it apart from a saved "0" without
        // clearing it first.
        text = settings.getString(PREFS_KEY_MPID3,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID4(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // The slot is picked only by the two MPID4 constants; the Context just supplies the file
        // lookup.
        settings = context.getSharedPreferences(PREFS_NAME_MPID4, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID4, text); //3

        // This write blocks until the file is on disk, so calling it on the UI thread makes that
        // thread wait for file I/O.
        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID4(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID4, Context.MODE_PRIVATE); //1
        // Returns the last committed text, or "0" if nothing was saved or clearMPID4 ran since.
        text = settings.getString(PREFS_KEY_MPID4,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID5(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // MODE_PRIVATE files belong to the app, not to a component, so an Activity Context and the
        // application Context both reach the same MPID5 file.
        settings = context.getSharedPreferences(PREFS_NAME_MPID5, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID5, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID5(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID5, Context.MODE_PRIVATE); //1
        // Reads the entry that saveMPID5 wrote under PREFS_KEY_MPID5; no other slot's save changes
        // this result.
        text = settings.getString(PREFS_KEY_MPID5,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID6(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Same pattern as the earlier MPID savers, using the MPID6 file and key pair.
        settings = context.getSharedPreferences(PREFS_NAME_MPID6, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID6, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID6(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID6, Context.MODE_PRIVATE); //1
        // Example: after saveMPID6(context, null) the key is gone, so this returns "0".
        text = settings.getString(PREFS_KEY_MPID6,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID7(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Every call opens its own Editor, so writes to MPID7 are not batched with writes to any
        // other slot.
        settings = context.getSharedPreferences(PREFS_NAME_MPID7, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID7, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID7(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID7, Context.MODE_PRIVATE); //1
        // Without a prior saveMPID7 this yields "0".
        text = settings.getString(PREFS_KEY_MPID7,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID8(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Writes only file MPID8; an earlier failed commit on another slot does not affect this
        // one.
        settings = context.getSharedPreferences(PREFS_NAME_MPID8, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID8, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID8(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID8, Context.MODE_PRIVATE); //1
        // Returns stored text or "0"; nothing here checks that the text is numeric.
        text = settings.getString(PREFS_KEY_MPID8,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID9(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // Uses PREFS_KEY_MPID9 inside file MPID9. MP9 uses the same key text in a different file.
        settings = context.getSharedPreferences(PREFS_NAME_MPID9, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID9, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID9(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID9, Context.MODE_PRIVATE); //1
        // Only the MPID9 file is read, so values saved through saveMP9 are never returned here.
        text = settings.getString(PREFS_KEY_MPID9,"0"); //2

        return text;
    }

    //save a string value in pref
    public void saveMPID10(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // The last of the MPID savers, using the MPID10 pair.
        settings = context.getSharedPreferences(PREFS_NAME_MPID10, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MPID10, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMPID10(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MPID10, Context.MODE_PRIVATE); //1
        // Example: saveMPID10(context, "5") followed by this call yields "5"; with no save it
        // yields "0".
        text = settings.getString(PREFS_KEY_MPID10,"0"); //2

        return text;
    }
    /**
     * Saving MP4 and MP5 one after the other means two separate synchronous disk writes, one per
     * file.
     */
    public void saveMP4(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP4, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP4, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP4(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP4, Context.MODE_PRIVATE); //1
        // The fallback is the same resource text as for every other MP slot, so empty MP slots all
        // read alike.
        text = settings.getString(PREFS_KEY_MP4,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * Stores into file MP5 only. Passing null removes the entry, so getMP5 goes back to the
     * fallback.
     */
    public void saveMP5(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP5, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP5, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP5(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP5, Context.MODE_PRIVATE); //1
        // The stored value wins whenever the key exists, even if it happens to equal the fallback
        // text.
        text = settings.getString(PREFS_KEY_MP5,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * Same steps as the other MP savers, using the MP6 file and key.
     */
    public void saveMP6(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP6, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP6, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP6(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP6, Context.MODE_PRIVATE); //1
        // Without a saved value, the result follows the resource text, which can differ between
        // locales.
        text = settings.getString(PREFS_KEY_MP6,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * A repeated save of the same text still performs a full synchronous commit.
     */
    public void saveMP7(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP7, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP7, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP7(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP7, Context.MODE_PRIVATE); //1
        // Reads file MP7 only, with the selectreason fallback.
        text = settings.getString(PREFS_KEY_MP7,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * Uses the MP8 pair; no other method in the class writes that file.
     */
    public void saveMP8(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP8, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP8, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP8(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP8, Context.MODE_PRIVATE); //1
        // Returns the committed MP8 text, or the resource fallback when none is stored.
        text = settings.getString(PREFS_KEY_MP8,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * Writes file MP9 under a key whose text matches PREFS_KEY_MPID9; the different file name
     * keeps the two entries apart.
     */
    public void saveMP9(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP9, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP9, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP9(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP9, Context.MODE_PRIVATE); //1
        // Only file MP9 is consulted, so saveMPID9 never changes what this returns.
        text = settings.getString(PREFS_KEY_MP9,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }

    /**
     * The last MP saver, using the MP10 pair.
     */
    public void saveMP10(Context context, String text) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_MP10, Context.MODE_PRIVATE); //1
        editor = settings.edit(); //2

        editor.putString(PREFS_KEY_MP10, text); //3

        editor.commit(); //4
    }

    //retrieve a string value from pref
    public String getMP10(Context context) {
        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREFS_NAME_MP10, Context.MODE_PRIVATE); //1
        // Example: before saveMP10 this returns the selectreason text; after saveMP10(context,
        // "x") it returns "x".
        text = settings.getString(PREFS_KEY_MP10,context.getResources().getString(R.string.selectreason)); //2

        return text;
    }
    /**
     * Removes every entry in file MP1, not only PREFS_KEY_MP1, so anything else kept in that file
     * is lost too. Afterwards getMP1 returns the selectreason fallback again.
     */
    public void clearMP1(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear wipes the file's existing contents; with no puts in the same editor, the file ends
        // up empty.
        editor.clear();
        // The synchronous commit puts the removal on disk before the next step runs.
        editor.commit();
        editor.apply();
    }
    /**
     * Empties file MP2; any saved text in the MPID files stays as it was.
     */
    public void clearMP2(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * After this, getMP3 returns the fallback until saveMP3 runs again.
     */
    public void clearMP3(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP3, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Clears file MP4 through its own Editor; no other slot is touched.
     */
    public void clearMP4(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP4, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Empties file MP5; calling it on a slot that is already empty just commits an empty file
     * again.
     */
    public void clearMP5(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP5, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * After clearing, getMP6 falls back to the selectreason text.
     */
    public void clearMP6(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP6, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets only the MP7 slot.
     */
    public void clearMP7(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP7, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets only the MP8 slot.
     */
    public void clearMP8(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP8, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Empties file MP9; the MPID9 entry that shares the key text stays, since it lives in another
     * file.
     */
    public void clearMP9(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP9, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Resets only the MP10 slot; there is no single call that clears every slot.
     */
    public void clearMP10(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MP10, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }


    /**
     * Empties file MPID1, after which getMPID1 answers "0" until the next save.
     */
    public void clearMPID1(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
    /**
     * Clearing MP slots never reaches MPID files; each MPID slot has its own clear method like
     * this one.
     */
    public void clearMPID2(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Afterwards getMPID3 returns "0".
     */
    public void clearMPID3(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID3, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Removes everything in file MPID4, so getMPID4 falls back to "0".
     */
    public void clearMPID4(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID4, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Resets only the MPID5 file.
     */
    public void clearMPID5(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID5, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }


    /**
     * Resets only the MPID6 file.
     */
    public void clearMPID6(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID6, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }


    /**
     * Resets only the MPID7 file.
     */
    public void clearMPID7(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID7, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }


    /**
     * Resets only the MPID8 file.
     */
    public void clearMPID8(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID8, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Empties file MPID9 only; saved MP9 text survives.
     */
    public void clearMPID9(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID9, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * The last clear method. After it runs, getMPID10 returns "0".
     */
    public void clearMPID10(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_MPID10, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }
}

/*
 * Stores up to ten diagnosis strings, each in its own private SharedPreferences file holding one
 * key, in the same way as the reason text slots. Each save writes its key synchronously with
 * commit. Each getter returns the saved text or, when the key is absent, the localized
 * selectreason string, the same fallback the reason text slots use. Slots are independent: writing
 * one leaves the other nine unchanged. No method here clears a slot; saving null removes its key,
 * after which the getter returns the default.
 */
package com.lanvelio.Cosmos.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelio.Cosmos.R;

public class SharedPrefReasonDiognosis {
    /**
     * Ten file/key pairs, one per diagnosis slot; slot N's file is DiognosisN and holds only its
     * KEY.
     */
    public static final String PREFS_NAME_Diognosis1 = "Diognosis1";
    public static final String PREFS_KEY_Diognosis1 = "AOP_PREFS_Diognosis1";
    public static final String PREFS_NAME_Diognosis2 = "Diognosis2";
    public static final String PREFS_KEY_Diognosis2 = "AOP_PREFS_Diognosis2";
    public static final String PREFS_NAME_Diognosis3 = "Diognosis3";
    public static final String PREFS_KEY_Diognosis3 = "AOP_PREFS_Diognosis3";
    public static final String PREFS_NAME_Diognosis4 = "Diognosis4";
    public static final String PREFS_KEY_Diognosis4= "AOP_PREFS_Diognosis4";
    public static final String PREFS_NAME_Diognosis5 = "Diognosis5";
    public static final String PREFS_KEY_Diognosis5 = "AOP_PREFS_Diognosis5";
    public static final String PREFS_NAME_Diognosis6 = "Diognosis6";
    public static final String PREFS_KEY_Diognosis6 = "AOP_PREFS_Diognosis6";
    public static final String PREFS_NAME_Diognosis7 = "Diognosis7";
    public static final String PREFS_KEY_Diognosis7 = "AOP_PREFS_Diognosis7";
    public static final String PREFS_NAME_Diognosis8 = "Diognosis8";
    public static final String PREFS_KEY_Diognosis8 = "AOP_PREFS_Diognosis8";
    public static final String PREFS_NAME_Diognosis9 = "Diognosis9";
    public static final String PREFS_KEY_Diognosis9 = "AOP_PREFS_Diognosis9";
    public static final String PREFS_NAME_Diognosis10 = "Diognosis10";
    public static final String PREFS_KEY_Diognosis10 = "AOP_PREFS_Diognosis10";

    /**
     * No state to initialise; every method works only through the Context it is passed.
     */
    public SharedPrefReasonDiognosis()
    {
        super();
    }

    /**
     * Writes diagnosis slot 1, replacing any earlier value; a null value removes the key.
     */
    public void saveDiognosis1(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis1,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis1, Diognosis);
        // commit blocks until the value is persisted; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Returns slot 1's diagnosis, or the selectreason resource string when nothing has been saved.
     */
    public String getDiognosis1(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis1,
                Context.MODE_PRIVATE);

        // The fallback is fetched on each call, so it follows the current locale and matches the
        // default of the reason text getters.
        Diognosis = settings.getString(PREFS_KEY_Diognosis1,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 2 into the Diognosis2 file.
     */
    public void saveDiognosis2(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis2,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis2, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 2, falling back to the selectreason string.
     */
    public String getDiognosis2(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis2,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis2,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 3; the call blocks on the calling thread until the write finishes.
     */
    public void saveDiognosis3(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis3,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis3, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 3, falling back to the selectreason string.
     */
    public String getDiognosis3(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis3,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis3,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }

    /**
     * Writes diagnosis slot 4 into the Diognosis4 file.
     */
    public void saveDiognosis4(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis4,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis4, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 4: after saveDiognosis4(ctx, "x") it returns "x", and before any save it returns
     * the default.
     */
    public String getDiognosis4(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis4,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis4,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 5.
     */
    public void saveDiognosis5(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis5,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis5, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 5, falling back to the selectreason string.
     */
    public String getDiognosis5(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis5,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis5,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 6.
     */
    public void saveDiognosis6(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis6,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis6, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 6, falling back to the selectreason string.
     */
    public String getDiognosis6(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis6,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis6,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }

    /**
     * Writes diagnosis slot 7.
     */
    public void saveDiognosis7(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis7,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis7, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 7, falling back to the selectreason string.
     */
    public String getDiognosis7(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis7,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis7,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }

    /**
     * Writes diagnosis slot 8.
     */
    public void saveDiognosis8(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis8,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis8, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 8, falling back to the selectreason string.
     */
    public String getDiognosis8(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis8,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis8,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 9; unlike reason slot 9, its key string matches its own slot name.
     */
    public void saveDiognosis9(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis9,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis9, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 9, falling back to the selectreason string.
     */
    public String getDiognosis9(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis9,
                Context.MODE_PRIVATE);

        Diognosis = settings.getString(PREFS_KEY_Diognosis9,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }
    /**
     * Writes diagnosis slot 10, the highest slot this class defines.
     */
    public void saveDiognosis10(Context context, String Diognosis) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis10,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(PREFS_KEY_Diognosis10, Diognosis);
        editor.commit();
    }

    /**
     * Reads slot 10, the last slot, falling back to the selectreason string.
     */
    public String getDiognosis10(Context context) {

        SharedPreferences settings;
        String Diognosis;

        settings = context.getSharedPreferences(PREFS_NAME_Diognosis10,
                Context.MODE_PRIVATE);

        // A slot emptied by saving null also lands here on the default, so an empty slot and one
        // never written read alike.
        Diognosis = settings.getString(PREFS_KEY_Diognosis10,context.getResources().getString(R.string.selectreason));

        return Diognosis;

    }

}

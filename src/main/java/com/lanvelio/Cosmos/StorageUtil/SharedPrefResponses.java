/*
 * Stores many unrelated app values as strings in Android SharedPreferences and reads them back,
 * each with a fixed fallback. The values include login state, tokens, cached server responses,
 * selected IDs and display flags. Each value has its own preferences file, named by a short
 * constant, and that file holds one key: the same name with "AOP_PREFS_" in front. A save method
 * writes the string with a synchronous commit, and the matching get method returns the stored
 * string or a default chosen for that value. The class keeps no instance state, so every instance
 * and every Context of the app reach the same stored data. The clear methods empty one whole file,
 * so the matching getter returns its default again.
 */
package com.lanvelio.Cosmos.StorageUtil;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelio.Cosmos.R;

/**
 * Methods come in pairs. saveX(context, value) writes one string, getX(context) reads it back, and
 * a few clearX(context) methods reset a value. A saver and its getter must use the same file
 * constant and the same key constant; if they differ, the getter finds nothing and returns its
 * default on every call. Nothing here validates or converts values. Flags, counts and coordinates
 * are all stored as text, so callers compare strings such as "true" and parse numbers themselves.
 */
public class SharedPrefResponses {

    /**
     * Each value is described by two constants. The bare name is used as the SharedPreferences
     * file name, and the "AOP_PREFS_" form is the single key inside that file. For this pair the
     * file is "IsLogin" and the key is "AOP_PREFS_IsLogin". Changing either string points the
     * methods at a new file or key, so values already saved on a device would no longer be found
     * and the getter would return its default.
     */
    public static final String PREFS_NAME_IsLogin = "IsLogin";
    public static final String PREFS_KEY_IsLogin = "AOP_PREFS_" + PREFS_NAME_IsLogin;

    /**
     * Backs saveEmailID/getEmailID in file "EmailID". The IDFP pair further down is a separate
     * file, so writing one of these values leaves the other unchanged.
     */
    public static final String PREFS_NAME_EmailID = "EmailID";
    public static final String PREFS_KEY_EmailID = "AOP_PREFS_" + PREFS_NAME_EmailID;

    /**
     * Backs saveOTP/getOTP in file "GeneratedOTP". The OTPFP and isCheckedOTP values live in their
     * own files, so overwriting this one does not affect them.
     */
    public static final String PREFS_NAME_GeneratedOTP = "GeneratedOTP";
    public static final String PREFS_KEY_GeneratedOTP = "AOP_PREFS_" + PREFS_NAME_GeneratedOTP;

    /**
     * MainToken and LoginToken are two independent slots in two files; saving one token never
     * changes what the getter for the other returns.
     */
    public static final String PREFS_NAME_MainToken = "MainToken";
    public static final String PREFS_KEY_MainToken = "AOP_PREFS_" + PREFS_NAME_MainToken;

    /**
     * Lati and Longi are stored apart from the Lat and Lng pair below. They use different files
     * and different fallbacks: getlati and getLongi return "NA", while getLat and getLng return
     * "1.1000". A value saved with saveLat is therefore never returned by getlati.
     */
    public static final String PREFS_NAME_Lati = "Lati";
    public static final String PREFS_KEY_Lati = "AOP_PREFS_" + PREFS_NAME_Lati;

    public static final String PREFS_NAME_Longi = "Longi";
    public static final String PREFS_KEY_Longi = "AOP_PREFS_" + PREFS_NAME_Longi;

    public static final String PREFS_NAME_LoginToken = "LoginToken";
    public static final String PREFS_KEY_LoginToken = "AOP_PREFS_" + PREFS_NAME_LoginToken;

    /**
     * Whole server responses such as this one are cached as raw strings. Nothing in this class
     * parses them, so a getter returns exactly the text its saver was given.
     */
    public static final String PREFS_NAME_LoginResponse = "LoginResponse";
    public static final String PREFS_KEY_LoginResponse = "AOP_PREFS_" + PREFS_NAME_LoginResponse;

    public static final String PREFS_NAME_OTPResponse = "OTPResponse";
    public static final String PREFS_KEY_OTPResponse = "AOP_PREFS_" + PREFS_NAME_OTPResponse;

    /**
     * This name breaks the PREFS_NAME_ pattern but uses the same scheme: file "Page", key
     * "AOP_PREFS_Page". clearPage empties this file.
     */
    public static final String PREFS_Page = "Page";
    public static final String PREFS_KEY_Page = "AOP_PREFS_" + PREFS_Page;

    public static final String PREFS_NAME_FindDrResponse = "FindDrResponse";
    public static final String PREFS_KEY_FindDrResponse = "AOP_PREFS_" + PREFS_NAME_FindDrResponse;

    /**
     * Backs saveNextPageVal/getNextPageVal. The method names do not match the constant name, so
     * search for the constant when tracing where this value is used.
     */
    public static final String PREFS_NAME_DataforNextPage = "DataforNextPage";
    public static final String PREFS_KEY_DataforNextPage = "AOP_PREFS_" + PREFS_NAME_DataforNextPage;

    public static final String PREFS_NAME_Lat = "Lat";
    public static final String PREFS_KEY_Lat = "AOP_PREFS_" + PREFS_NAME_Lat;

    public static final String PREFS_NAME_Lng = "Lng";
    public static final String PREFS_KEY_Lng = "AOP_PREFS_" + PREFS_NAME_Lng;

    /**
     * IsPopupenable and Popupenabletext are two separate files. Both getters fall back to the text
     * "2" when nothing has been saved.
     */
    public static final String PREFS_NAME_IsPopupenable = "IsPopupenable";
    public static final String PREFS_KEY_IsPopupenable = "AOP_PREFS_" + PREFS_NAME_IsPopupenable;

    public static final String PREFS_NAME_Popupenabletext = "Popupenabletext";
    public static final String PREFS_KEY_Popupenabletext = "AOP_PREFS_" + PREFS_NAME_Popupenabletext;

    public static final String PREFS_NAME_UserName = "UserName";
    public static final String PREFS_KEY_UserName = "AOP_PREFS_" + PREFS_NAME_UserName;

    public static final String PREFS_NAME_Password = "Password";
    public static final String PREFS_KEY_Password = "AOP_PREFS_" + PREFS_NAME_Password;


    /**
     * From here on the constants drop the NAME_ infix, as in PREFS_isTNCChecked and
     * PREFS_KEY_isTNCChecked. The file-and-key scheme does not change.
     */
    public static final String PREFS_isTNCChecked = "isTNCChecked";
    public static final String PREFS_KEY_isTNCChecked = "AOP_PREFS_" + PREFS_isTNCChecked;

    /**
     * getTimeout returns the text "30 Minutes" while nothing has been saved. The value is free
     * text, so a caller that needs a number must extract it from the string.
     */
    public static final String PREFS_TimeoutTime = "TimeoutTime";
    public static final String PREFS_KEY_TimeoutTime = "AOP_PREFS_" + PREFS_TimeoutTime;

    /**
     * getWelcomeURL falls back to a fixed URL literal passed to getString. A saved value replaces
     * that literal in every later read of this file.
     */
    public static final String PREFS_WelcomeURL = "WelcomeURL";
    public static final String PREFS_KEY_WelcomeURL = "AOP_PREFS_" + PREFS_WelcomeURL;

    public static final String PREFS_ClaimLimitMessage = "ClaimLimitMessage";
    public static final String PREFS_KEY_ClaimLimitMessage = "AOP_PREFS_" + PREFS_ClaimLimitMessage;

    /**
     * The DrGoP values span three files: the response (DrGoPResponse), the chosen ID (DrGoPID) and
     * the chosen display name (DrGoPSelectName). clearGoPID and clearGoPDrName reset the ID and
     * the name independently of each other and of the response.
     */
    public static final String PREFS_DrGoPResponse = "DrGoPResponse";
    public static final String PREFS_KEY_DrGoPResponse = "AOP_PREFS_" + PREFS_DrGoPResponse;

    public static final String PREFS_DrGoPID = "DrGoPID";
    /**
     * The key constant is spelled with a capital "OP", but its value is "AOP_PREFS_DrGoPID"
     * because it is built from PREFS_DrGoPID.
     */
    public static final String PREFS_KEY_DrGOPID = "AOP_PREFS_" + PREFS_DrGoPID;

    public static final String PREFS_DrGoPSelectName = "DrGoPSelectName";
    /**
     * This key constant's name differs from its file constant, but its value is
     * "AOP_PREFS_DrGoPSelectName", so saveDRGoPName and getDRGoPName both reach the same key.
     */
    public static final String PREFS_KEY_DrSelectName = "AOP_PREFS_" + PREFS_DrGoPSelectName;

    public static final String PREFS_ShowRequestGOPID = "ShowRequestGOPID";
    public static final String PREFS_KEY_ShowRequestGOPID = "AOP_PREFS_" + PREFS_ShowRequestGOPID;

    /**
     * The stored strings keep the capital P in "HosPital". The method names spell Hospital
     * normally, but the file and key must stay exactly as written to reach data already on a
     * device.
     */
    public static final String PREFS_ShowRequestHosPitalResponse = "ShowRequestHosPitalResponse";
    public static final String PREFS_KEY_ShowRequestHosPitalResponse = "AOP_PREFS_" + PREFS_ShowRequestHosPitalResponse;

    /**
     * The bare name here is "Reason", not "ReasonResponse". The file is therefore "Reason" and the
     * key is "AOP_PREFS_Reason", even though the methods are saveReasonResponse and
     * getReasonResponse.
     */
    public static final String PREFS_ReasonResponse = "Reason";
    public static final String PREFS_KEY_ReasonResponse = "AOP_PREFS_" + PREFS_ReasonResponse;

    public static final String PREFS_ProviderID = "ProviderID";
    public static final String PREFS_KEY_ProviderID = "AOP_PREFS_" + PREFS_ProviderID;

    /**
     * The file name is all lower case, "claimid", while the methods are saveClaimID and
     * getClaimID. Preference file names are matched exactly, so the spelling here is what locates
     * the data.
     */
    public static final String PREFS_claimid = "claimid";
    public static final String PREFS_KEY_claimid = "AOP_PREFS_" + PREFS_claimid;

    /**
     * getLoadOnce returns "NA" until a value is saved. clearloadOnce empties this file and so
     * returns it to that state.
     */
    public static final String PREFS_loadOnce = "loadOnce";
    public static final String PREFS_KEY_loadOnce = "AOP_PREFS_" + PREFS_loadOnce;

    public static final String PREFS_SpecialityID = "SpecialityID";
    public static final String PREFS_KEY_SpecialityID = "AOP_PREFS_" + PREFS_SpecialityID;

    /**
     * getProvider falls back to the text "Medical Facility" rather than "NA", so callers always
     * receive a displayable string.
     */
    public static final String PREFS_Provider = "Provider";
    public static final String PREFS_KEY_Provider = "AOP_PREFS_" + PREFS_Provider;

    public static final String PREFS_MPResponse = "MPResponse";
    public static final String PREFS_KEY_MPResponse = "AOP_PREFS_" + PREFS_MPResponse;

    public static final String PREFS_AddressDetails = "AddressDetails";
    public static final String PREFS_KEY_AddressDetails = "AOP_PREFS_" + PREFS_AddressDetails;

    public static final String PREFS_NoteEN = "NoteEN";
    public static final String PREFS_KEY_NoteEN = "AOP_PREFS_" + PREFS_NoteEN;

    public static final String PREFS_NoteFR = "NoteFR";
    public static final String PREFS_KEY_NoteFR = "AOP_PREFS_" + PREFS_NoteFR;

    public static final String PREFS_isCheckedOTP = "isCheckedOTP";
    public static final String PREFS_KEY_isCheckedOTP = "AOP_PREFS_" + PREFS_isCheckedOTP;

    /**
     * The file is named "name". getName falls back to the text "false", not "NA", when no value
     * has been saved.
     */
    public static final String PREFS_name = "name";
    public static final String PREFS_KEY_name = "AOP_PREFS_" + PREFS_name;

    public static final String PREFS_FirstTimeLogin = "FirstTimeLogin";
    public static final String PREFS_KEY_FirstTimeLogin = "AOP_PREFS_" + PREFS_FirstTimeLogin;

    /**
     * OTPFP backs saveOTPFP/getOTPFP, and IDFP below backs saveEmailIDFP/getEmailIDFP. Both are
     * separate from the GeneratedOTP and EmailID files above.
     */
    public static final String PREFS_OTPFP = "OTPFP";
    public static final String PREFS_KEY_OTPFP = "AOP_PREFS_" + PREFS_OTPFP;

    public static final String PREFS_IDFP = "IDFP";
    public static final String PREFS_KEY_IDFP = "AOP_PREFS_" + PREFS_IDFP;

    public static final String PREFS_BenefitResp = "BenefitResp";
    public static final String PREFS_KEY_BenefitResp = "AOP_PREFS_" + PREFS_BenefitResp;

    public static final String PREFS_ForceMemberresetPass = "ForceMemberresetPass";
    public static final String PREFS_KEY_ForceMemberresetPass = "AOP_PREFS_" + PREFS_ForceMemberresetPass;

    /**
     * Backs saveCId/getCId. The getter falls back to the text "false".
     */
    public static final String PREFS_CID = "CID";
    public static final String PREFS_KEY_CID = "AOP_PREFS_" + PREFS_CID;

    public static final String PREFS_Contactno = "Contactno";
    public static final String PREFS_KEY_Contactno = "AOP_PREFS_" + PREFS_Contactno;

    public static final String PREFS_Edit = "Edit";
    public static final String PREFS_KEY_Edit = "AOP_PREFS_" + PREFS_Edit;

    /**
     * The MultipoliciesResponse and MultipoliciesID values are separate files with different
     * fallbacks: "12" for the response and "NA" for the ID.
     */
    public static final String PREFS_MultipoliciesResponse= "MultipoliciesResponse";
    public static final String PREFS_KEY_MultipoliciesResponse = "AOP_PREFS_" + PREFS_MultipoliciesResponse;

    public static final String PREFS_MultipoliciesID= "MultipoliciesID";
    public static final String PREFS_KEY_MultipoliciesID = "AOP_PREFS_" + PREFS_MultipoliciesID;

    /**
     * ISClaim, ISGoP, ISPremium, SHOWMENU and ISIDCard all fall back to the text "true", so they
     * read as on until "false" is saved. ISDentalCard falls back to "1" instead.
     */
    public static final String PREFS_ISClaim= "ISClaim";
    public static final String PREFS_KEY_ISClaim = "AOP_PREFS_" + PREFS_ISClaim;

    public static final String PREFS_ISGoP= "ISGoP";
    public static final String PREFS_KEY_ISGoP = "AOP_PREFS_" + PREFS_ISGoP;

    /**
     * getErrorMessageClaim returns an empty string when nothing has been saved, not "NA" or "0" as
     * most getters here do.
     */
    public static final String PREFS_SaveErrorMessageClaims= "SaveErrorMessageClaims";
    public static final String PREFS_KEY_SaveErrorMessageClaims = "AOP_PREFS_" + PREFS_SaveErrorMessageClaims;

    public static final String PREFS_EOBMissingStatus= "EOBMissingStatus";
    public static final String PREFS_KEY_EOBMissingStatus = "AOP_PREFS_" + PREFS_EOBMissingStatus;

    public static final String PREFS_ISPremium= "ISPremium";
    public static final String PREFS_KEY_ISPremium = "AOP_PREFS_" + PREFS_ISPremium;

    public static final String PREFS_SHOWMENU= "SHOWMENU";
    public static final String PREFS_KEY_SHOWMENU = "AOP_PREFS_" + PREFS_SHOWMENU;

    public static final String PREFS_ISIDCard= "ISIDCard";
    public static final String PREFS_KEY_ISIDCard= "AOP_PREFS_" + PREFS_ISIDCard;

    public static final String PREFS_ISDentalCard= "ISDentalCard";
    public static final String PREFS_KEY_ISDentalCard= "AOP_PREFS_" + PREFS_ISDentalCard;

    // PREFS_ClaimStatus
    public static final String PREFS_ClaimStatus= "ClaimStatus";
    /**
     * ClaimStatus and ClaimMissingStatus are two files. Both getters return "0" when unset, so the
     * two values can be reset or overwritten independently.
     */
    public static final String PREFS_KEY_ClaimStatus= "AOP_PREFS_" + PREFS_ClaimStatus;

    // PREFS_ClaimMissingStatus
    public static final String PREFS_ClaimMissingStatus= "ClaimMissingStatus";
    public static final String PREFS_KEY_ClaimMissingStatus= "AOP_PREFS_" + PREFS_ClaimMissingStatus;

    // PREFS_InvoiceName
    public static final String PREFS_InvoiceName= "InvoiceName";
    /**
     * saveInvoiceName and getInvoiceName are not next to each other in the class; the
     * ClaimMissingStatus pair sits between them. Both still use this same file and key.
     */
    public static final String PREFS_KEY_InvoiceName= "AOP_PREFS_" + PREFS_InvoiceName;

    // PREFS_ClaimDetailsResponse
    public static final String PREFS_ClaimDetailsResponse= "ClaimDetailsResponse";
    /**
     * Backs saveClaimDetailsResponse/getClaimDetailsResponse. The cached response is stored as
     * text and falls back to "0".
     */
    public static final String PREFS_KEY_ClaimDetailsResponse= "AOP_PREFS_" + PREFS_ClaimDetailsResponse;

    //InvoiceID
    public static final String PREFS_InvoiceID= "InvoiceID";
    public static final String PREFS_KEY_InvoiceID= "AOP_PREFS_" + PREFS_InvoiceID;

    // PREFS_ProviderName
    public static final String PREFS_ProviderName= "ProviderName";
    public static final String PREFS_KEY_ProviderName = "AOP_PREFS_" + PREFS_ProviderName;

    /**
     * clearMissingDOCJSON empties the "MissingDocArray" file. That removes every key stored in it,
     * including one stored under this key constant.
     */
    public static final String PREFS_MissingDocArray= "MissingDocArray";
    public static final String PREFS_KEY_MissingDocArray = "AOP_PREFS_" + PREFS_MissingDocArray;


    //PREFS_EOBTopicResponse

    public static final String PREFS_EOBTopicResponse= "EOBTopicResponse";
    /**
     * Backs saveTopicResponse/getTopicResponse. It is a different file from PREFS_Topic below, so
     * saving a topic does not replace the cached topic response.
     */
    public static final String PREFS_KEY_EOBTopicResponse= "AOP_PREFS_" + PREFS_EOBTopicResponse;

    //PREFS_FeedBack

    public static final String PREFS_FeedBack= "FeedBack";
    public static final String PREFS_KEY_FeedBack= "AOP_PREFS_" + PREFS_FeedBack;

    //PREFS_MessageStatus

    public static final String PREFS_MessageStatus= "MessageStatus";
    /**
     * Backs saveMessageStatus/getMessageStatus. The getter falls back to "0".
     */
    public static final String PREFS_KEY_MessageStatus= "AOP_PREFS_" + PREFS_MessageStatus;

    public static final String PREFS_Topic= "Topic";
    /**
     * Topic and SubTopic are separate files. Both getters fall back to "0", so an unset topic and
     * a topic saved as "0" read the same.
     */
    public static final String PREFS_KEY_Topic= "AOP_PREFS_" + PREFS_Topic;

    public static final String PREFS_SubTopic= "SubTopic";
    public static final String PREFS_KEY_SubTopic= "AOP_PREFS_" + PREFS_SubTopic;


    //PREFS_FullName

    public static final String PREFS_FullName= "FullName";
    /**
     * FullName and ShortName are separate files. Both fall back to "0" rather than an empty name.
     */
    public static final String PREFS_KEY_FullName= "AOP_PREFS_" + PREFS_FullName;
    //PREFS_ShortName

    public static final String PREFS_ShortName= "ShortName";
    public static final String PREFS_KEY_ShortName= "AOP_PREFS_" + PREFS_ShortName;

//Conv

    public static final String PREFS_Conv= "Conv";
    /**
     * Backs saveConv/getConv. The value is kept as text with fallback "0".
     */
    public static final String PREFS_KEY_Conv= "AOP_PREFS_" + PREFS_Conv;

//ResponseRply

    public static final String PREFS_ResponseRply= "ResponseRply";
    /**
     * getRespRply falls back to the text "[{}]", not "0" or "NA".
     */
    public static final String PREFS_KEY_ResponseRply= "AOP_PREFS_" + PREFS_ResponseRply;


    //ResponseRplyLen
    public static final String PREFS_ResponseRplyLen= "ResponseRplyLen";
    /**
     * getRespRplyLength falls back to "100", the only getter here whose default is that number.
     */
    public static final String PREFS_KEY_ResponseRplyLen= "AOP_PREFS_" + PREFS_ResponseRplyLen;

    //Particular ref id.
    // ParticularRef

    public static final String PREFS_ParticularRef= "ParticularRef";
    /**
     * Backs saveParticularRef/getParticularRef. The getter falls back to "0".
     */
    public static final String PREFS_KEY_ParticularRef= "AOP_PREFS_" + PREFS_ParticularRef;


    //MessageListIndex
    public static final String PREFS_MessageListIndex= "MessageListIndex";
    /**
     * The message-list index is kept as text in its own file. Its fallback, "0", is the same as
     * the message list's fallback.
     */
    public static final String PREFS_KEY_MessageListIndex= "AOP_PREFS_" + PREFS_MessageListIndex;

    //Message list
    public static final String PREFS_MessageListResponse= "MessageListResponse";
    /**
     * Backs saveMessageListResponse/getMessageListResponse. The whole list response is cached as
     * one string.
     */
    public static final String PREFS_KEY_MessageListResponse= "AOP_PREFS_" + PREFS_MessageListResponse;

    // PREFS_EOBResponse

    public static final String PREFS_EOBResponse= "EOBResponse";
    /**
     * Backs saveClaimResponse/getClaimResponse; the method names do not use the constant's name.
     * The getter falls back to "0".
     */
    public static final String PREFS_KEY_EOBResponse= "AOP_PREFS_" + PREFS_EOBResponse;

    //PREFS_SaveCombined

    public static final String PREFS_SaveCombined= "SaveCombined";
    /**
     * Backs saveCombined/getCombined. Its fallback is an empty string.
     */
    public static final String PREFS_KEY_SaveCombined= "AOP_PREFS_" + PREFS_SaveCombined;


    public static final String PREFS_FlagLimit= "FlagLimit";
    /**
     * Backs saveFlagLimit/getFlagLimit, and clearFlagLimit empties this file. Reads fall back to
     * "all".
     */
    public static final String PREFS_KEY_FlagLimit= "AOP_PREFS_" + PREFS_FlagLimit;

    ///------------------------------------------------//
    public void saveCombined(Context context, String Combined) {
        // Opens the "SaveCombined" file in MODE_PRIVATE, so it is private to this app, and writes
        // the string under the file's only key. commit() writes to disk before it returns and
        // blocks the calling thread until then. Its boolean result is dropped, so the caller is
        // not told whether the write succeeded. Passing null makes putString act as a removal,
        // after which getCombined returns its default.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SaveCombined, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_SaveCombined, Combined);
        edit.commit();
    }

    public String getCombined(Context context) {
        String Combined = "";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SaveCombined, MODE_PRIVATE);
        // The second argument to getString is returned when the file has no such key; here it is
        // an empty string. Once saveCombined has stored, say, "a|b", every later call returns
        // "a|b" until another save replaces it.
        Combined = userDetails.getString(PREFS_KEY_SaveCombined, "");
        return Combined;
    }
///------------------------------------------------//

    ///------------------------------------------------//
    public void saveFlagLimit(Context context, String val) {
        // Stores the limit as text under "AOP_PREFS_FlagLimit". Because clearFlagLimit empties the
        // whole file, this key is the only thing it removes.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FlagLimit, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_FlagLimit, val);
        edit.commit();
    }

    public String getFlagLimit(Context context) {
        String result = "";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FlagLimit, MODE_PRIVATE);
        // Falls back to "all" rather than an empty string. Example: saveFlagLimit(ctx, "5") makes
        // this return "5"; after clearFlagLimit(ctx) it returns "all" again.
        result = userDetails.getString(PREFS_KEY_FlagLimit, "all");
        return result;
    }
///------------------------------------------------//

    ///------------------------------------------------//
    public void saveErrorMessageClaim(Context context, String SaveErrorMessageClaims) {
        // Uses the same write path as every saver here: one private file, one key and a
        // synchronous commit. Saving an empty string stores that empty string, while saving null
        // removes the key.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SaveErrorMessageClaims, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_SaveErrorMessageClaims, SaveErrorMessageClaims);
        edit.commit();
    }

    public String getErrorMessageClaim(Context context) {
        String SaveErrorMessageClaims = "";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SaveErrorMessageClaims, MODE_PRIVATE);
        // Returns the stored message, or an empty string when none has been saved. The result is
        // never null, because getString returns either a stored String or this non-null default.
        SaveErrorMessageClaims = userDetails.getString(PREFS_KEY_SaveErrorMessageClaims, "");
        return SaveErrorMessageClaims;
    }
///------------------------------------------------//

    ///------------------------------------------------//
    public void saveClaimResponse(Context context, String EOBResponse) {
        // Writes to the file named by PREFS_EOBResponse even though the method is named
        // saveClaimResponse. getClaimResponse reads the same file, so the pair stays consistent.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_EOBResponse, EOBResponse);
        edit.commit();
    }

    public String getClaimResponse(Context context) {
        String EOBResponse = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBResponse, MODE_PRIVATE);
        // Returns "0" until a response has been saved. A caller that parses the result as JSON
        // receives "0" on first use, which is neither a JSON object nor an array.
        EOBResponse = userDetails.getString(PREFS_KEY_EOBResponse, "0");
        return EOBResponse;
    }
///------------------------------------------------//

    ///------------------------------------------------//
    public void saveMessageListResponse(Context context, String MessageListResponse) {
        // Stores the message list exactly as given, with no size check. The full string is
        // rewritten to the preferences file on every commit.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageListResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MessageListResponse, MessageListResponse);
        edit.commit();
    }

    public String getMessageListResponse(Context context) {
        String MessageListResponse = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageListResponse, MODE_PRIVATE);
        // Falls back to "0", the same text getMessageListIndex uses. A caller cannot tell an unset
        // list from one saved as "0" by the value alone.
        MessageListResponse = userDetails.getString(PREFS_KEY_MessageListResponse, "0");
        return MessageListResponse;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveMessageListIndex(Context context, String MessageListIndex) {
        // The index is kept as text. A caller holding an int must convert it before saving, for
        // example String.valueOf(3) gives "3".
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageListIndex, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MessageListIndex, MessageListIndex);
        edit.commit();
    }

    public String getMessageListIndex(Context context) {
        String MessageListIndex = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageListIndex, MODE_PRIVATE);
        // Unset reads give "0", which Integer.parseInt turns into 0. If a non-numeric string is
        // saved here, that same parse throws NumberFormatException.
        MessageListIndex = userDetails.getString(PREFS_KEY_MessageListIndex, "0");
        return MessageListIndex;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveParticularRef(Context context, String ParticularRef) {
        // Overwrites any earlier reference in the "ParticularRef" file. Only the latest saved
        // value is kept.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ParticularRef, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ParticularRef, ParticularRef);
        edit.commit();
    }

    public String getParticularRef(Context context) {
        String ParticularRef = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ParticularRef, MODE_PRIVATE);
        // Returns the saved reference, or "0" when none exists or after a save with null has
        // removed the key.
        ParticularRef = userDetails.getString(PREFS_KEY_ParticularRef, "0");
        return ParticularRef;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveRespRplyLength(Context context, String ResponseRplyLen) {
        // Saves the length as text in the "ResponseRplyLen" file. No check ensures that it is
        // numeric.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ResponseRplyLen, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ResponseRplyLen, ResponseRplyLen);
        edit.commit();
    }

    public String getRespRplyLength(Context context) {
        String ResponseRplyLen = "100";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ResponseRplyLen, MODE_PRIVATE);
        // Unlike most getters here, the fallback is "100". A caller that runs the result through
        // Integer.parseInt gets 100 until a length has been saved; after saveRespRplyLength(ctx,
        // "250") it gets 250.
        ResponseRplyLen = userDetails.getString(PREFS_KEY_ResponseRplyLen, "100");
        return ResponseRplyLen;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveRespRply(Context context, String ResponseRply) {
        // Stores the reply payload in the "ResponseRply" file under a single key. Each save
        // replaces the previous payload entirely.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ResponseRply, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ResponseRply, ResponseRply);
        edit.commit();
    }

    public String getRespRply(Context context) {
        String ResponseRply = "[{}]";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ResponseRply, MODE_PRIVATE);
        // The fallback is the text "[{}]". Code that parses the result as a JSON array before
        // anything has been saved gets one element, an empty object, rather than a parse error.
        ResponseRply = userDetails.getString(PREFS_KEY_ResponseRply, "[{}]");
        return ResponseRply;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveConv(Context context, String Conv) {
        // Writes the value to the "Conv" file and commits it synchronously.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Conv, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Conv, Conv);
        edit.commit();
    }

    public String getConv(Context context) {
        String Conv = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Conv, MODE_PRIVATE);
        // Returns the saved text, or "0" when the "Conv" file has no key.
        Conv = userDetails.getString(PREFS_KEY_Conv, "0");
        return Conv;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveShortName(Context context, String ShortName) {
        // Stores the short name in its own file, separate from the full name. Saving one never
        // changes the other.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShortName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ShortName, ShortName);
        edit.commit();
    }

    public String getShortName(Context context) {
        String ShortName = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShortName, MODE_PRIVATE);
        // Returns "0" when no short name has been saved, so callers showing the name see "0"
        // rather than a blank.
        ShortName = userDetails.getString(PREFS_KEY_ShortName, "0");
        return ShortName;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveFullName(Context context, String FullName) {
        // Stores the full name in the "FullName" file, overwriting any earlier value.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FullName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_FullName, FullName);
        edit.commit();
    }

    public String getFullName(Context context) {
        String FullName = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FullName, MODE_PRIVATE);
        // Returns the saved full name, or "0" while unset.
        FullName = userDetails.getString(PREFS_KEY_FullName, "0");
        return FullName;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveSubTopic(Context context, String SubTopic) {
        // Writes the subtopic under "AOP_PREFS_SubTopic" and commits before returning.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SubTopic, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_SubTopic, SubTopic);
        edit.commit();
    }

    public String getSubTopic(Context context) {
        String SubTopic = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SubTopic, MODE_PRIVATE);
        // Falls back to "0". Saving a topic through saveTopic does not change what this returns,
        // because the topic uses a different file.
        SubTopic = userDetails.getString(PREFS_KEY_SubTopic, "0");
        return SubTopic;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveTopic(Context context, String Topic) {
        // Writes the topic to the "Topic" file. The cached topic response from saveTopicResponse
        // is kept elsewhere.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Topic, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Topic, Topic);
        edit.commit();
    }

    public String getTopic(Context context) {
        String Topic = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Topic, MODE_PRIVATE);
        // Returns the saved topic, or "0" when none has been saved.
        Topic = userDetails.getString(PREFS_KEY_Topic, "0");
        return Topic;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveMessageStatus(Context context, String MessageStatus) {
        // Stores the message status text in its own file. Saving null removes it, and reads then
        // return the default.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageStatus, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MessageStatus, MessageStatus);
        edit.commit();
    }

    public String getMessageStatus(Context context) {
        String MessageStatus = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MessageStatus, MODE_PRIVATE);
        // Returns "0" until a status is saved. Example: after saveMessageStatus(ctx, "read") it
        // returns "read".
        MessageStatus = userDetails.getString(PREFS_KEY_MessageStatus, "0");
        return MessageStatus;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveFeedback(Context context, String FeedBack) {
        // Writes the feedback text to the "FeedBack" file with a blocking commit.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FeedBack, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_FeedBack, FeedBack);
        edit.commit();
    }

    public String getFeedback(Context context) {
        String FeedBack = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FeedBack, MODE_PRIVATE);
        // Returns the saved feedback, or "0" when the key is absent.
        FeedBack = userDetails.getString(PREFS_KEY_FeedBack, "0");
        return FeedBack;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveTopicResponse(Context context, String EOBTopicResponse) {
        // Saves into the file named by PREFS_EOBTopicResponse even though the method is named
        // saveTopicResponse. getTopicResponse reads the same file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBTopicResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_EOBTopicResponse, EOBTopicResponse);
        edit.commit();
    }

    public String getTopicResponse(Context context) {
        String EOBTopicResponse = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBTopicResponse, MODE_PRIVATE);
        // Returns the cached topic response, or "0" when nothing is cached.
        EOBTopicResponse = userDetails.getString(PREFS_KEY_EOBTopicResponse, "0");
        return EOBTopicResponse;
    }
    ///------------------------------------------------//




    public void clearMissingDOCJSON(Context context) {
        // Opens the "MissingDocArray" file so that every key in it can be cleared, whichever code
        // stored them.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MissingDocArray, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // clear() marks every key in this file for removal, not just one key. The removal takes
        // effect when the edit is committed.
        edit.clear();
        edit.commit();
        edit.apply();
    }







    ///------------------------------------------------//
    public void saveProviderName(Context context, String ProviderName) {
        // Stores the provider name in its own file, separate from the "Provider" and "ProviderID"
        // files.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ProviderName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ProviderName, ProviderName);
        edit.commit();
    }

    public String getProviderName(Context context) {
        String ProviderName = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ProviderName, MODE_PRIVATE);
        // Returns the saved provider name, or "0" when none exists.
        ProviderName = userDetails.getString(PREFS_KEY_ProviderName, "0");
        return ProviderName;
    }
    ///------------------------------------------------//



    ///------------------------------------------------//
    public void saveClaimDetailsResponse(Context context, String ClaimDetailsResponse) {
        // Caches the claim details response as a single string. Each save replaces the previous
        // response.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimDetailsResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ClaimDetailsResponse, ClaimDetailsResponse);
        edit.commit();
    }

    public String getClaimDetailsResponse(Context context) {
        String ClaimDetailsResponse = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimDetailsResponse, MODE_PRIVATE);
        // Returns "0" before any claim details have been cached.
        ClaimDetailsResponse = userDetails.getString(PREFS_KEY_ClaimDetailsResponse, "0");
        return ClaimDetailsResponse;
    }
    ///------------------------------------------------//





    ///------------------------------------------------//
    public void saveInvoiceName(Context context, String InvoiceName) {
        // Writes the invoice name to the "InvoiceName" file. getInvoiceName, further down, reads
        // it back.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_InvoiceName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_InvoiceName, InvoiceName);
        edit.commit();
    }


    ///------------------------------------------------//
    public void saveClaimMissingStatus(Context context, String ClaimMissingStatus) {
        // Stores the missing-status text in the "ClaimMissingStatus" file. It is independent of
        // the "EOBMissingStatus" file used by saveEOBMissingStatus.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimMissingStatus, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ClaimMissingStatus, ClaimMissingStatus);
        edit.commit();
    }

    public String getClaimMissingStatus(Context context) {
        String ClaimMissingStatus= "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimMissingStatus, MODE_PRIVATE);
        // Returns the saved status, or "0" when nothing has been saved.
        ClaimMissingStatus= userDetails.getString(PREFS_KEY_ClaimMissingStatus, "0");
        return ClaimMissingStatus;
    }
    ///------------------------------------------------//



    public String getInvoiceName(Context context) {
        // Reads from the same file and key that saveInvoiceName writes. The fallback is "0".
        String InvoiceName= "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_InvoiceName, MODE_PRIVATE);
        InvoiceName= userDetails.getString(PREFS_KEY_InvoiceName, "0");
        return InvoiceName;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveClaimStatus(Context context, String ClaimStatus) {
        // Saves the claim status as text under "AOP_PREFS_ClaimStatus".
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimStatus, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ClaimStatus, ClaimStatus);
        edit.commit();
    }

    public String getClaimStatus(Context context) {
        String ClaimStatus= "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimStatus, MODE_PRIVATE);
        // Returns "0" while no status is stored, which is the same fallback as
        // getClaimMissingStatus.
        ClaimStatus= userDetails.getString(PREFS_KEY_ClaimStatus, "0");
        return ClaimStatus;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveDentalCard(Context context, String DentalCard) {
        // Stores the dental-card setting as text. The getter's fallback is "1", not "true", so
        // callers should compare against the exact strings they save.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISDentalCard, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ISDentalCard, DentalCard);
        edit.commit();
    }

    public String getDentalCard(Context context) {
        String DentalCard = "1";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISDentalCard, MODE_PRIVATE);
        // Returns "1" when unset. For example, after saveDentalCard(ctx, "0") it returns "0".
        DentalCard = userDetails.getString(PREFS_KEY_ISDentalCard, "1");
        return DentalCard;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveIsPopupenable(Context context, String Flag) {
        // Saves the popup flag as text in the "IsPopupenable" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_IsPopupenable, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_IsPopupenable, Flag);
        edit.commit();
    }

    public String getIsPopupenable(Context context) {
        String Flag = "2";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_IsPopupenable, MODE_PRIVATE);
        // Falls back to "2" when the flag has never been saved, so callers receive "2" as well as
        // any value they stored themselves.
        Flag = userDetails.getString(PREFS_KEY_IsPopupenable, "2");
        return Flag;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveIsPopupenableText(Context context, String Flag) {
        // Writes the popup text to the "Popupenabletext" file. The parameter is named Flag, but
        // any string can be stored here.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Popupenabletext, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Popupenabletext, Flag);
        edit.commit();
    }

    public String getIsPopupenableText(Context context) {
        String Flag = "2";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Popupenabletext, MODE_PRIVATE);
        // Also falls back to "2", the same default as getIsPopupenable, even though this value
        // holds text.
        Flag = userDetails.getString(PREFS_KEY_Popupenabletext, "2");
        return Flag;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveIDCard(Context context, String IDCard) {
        // Stores the ID-card setting as text in the "ISIDCard" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISIDCard, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ISIDCard, IDCard);
        edit.commit();
    }

    public String getIDCard(Context context) {
        String IDCard = "true";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISIDCard, MODE_PRIVATE);
        // Returns "true" when unset, so Boolean.parseBoolean on the result gives true until
        // "false" is saved.
        IDCard = userDetails.getString(PREFS_KEY_ISIDCard, "true");
        return IDCard;
    }
    ///------------------------------------------------//

    public void saveShowMenu(Context context, String showMenu) {
        // Writes the menu setting to the "SHOWMENU" file with a synchronous commit.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SHOWMENU, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_SHOWMENU, showMenu);
        edit.commit();
    }

    public String getShowMenu(Context context) {
        String showMenu = "true";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SHOWMENU, MODE_PRIVATE);
        // Returns "true" when nothing has been saved. Any other saved text, such as "no", is
        // returned unchanged rather than mapped to "false".
        showMenu = userDetails.getString(PREFS_KEY_SHOWMENU, "true");
        return showMenu;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveISPremium(Context context, String Premium) {
        // Stores the premium setting as text in the "ISPremium" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISPremium, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ISPremium, Premium);
        edit.commit();
    }

    public String getISPremium(Context context) {
        String  Premium = "true";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISPremium, MODE_PRIVATE);
        // Falls back to "true". After saveISPremium(ctx, "false") it returns "false".
        Premium = userDetails.getString(PREFS_KEY_ISPremium, "true");
        return Premium;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveEOBMissingStatus(Context context, String EOBMissingStatus) {
        // Saves the EOB missing status to its own file, separate from ClaimMissingStatus.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBMissingStatus, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_EOBMissingStatus, EOBMissingStatus);
        edit.commit();
    }

    public String getEOBMissingStatus(Context context) {
        String  EOBMissingStatus= "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_EOBMissingStatus, MODE_PRIVATE);
        // Returns "0" when unset.
        EOBMissingStatus= userDetails.getString(PREFS_KEY_EOBMissingStatus, "0");
        return EOBMissingStatus;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveISGoP(Context context, String ISGoP) {
        // Writes the GoP setting to the "ISGoP" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISGoP, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ISGoP, ISGoP);
        edit.commit();
    }

    public String getISGoP(Context context) {
        String  ISGoP = "true";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISGoP, MODE_PRIVATE);
        // Returns "true" until a different value is saved.
        ISGoP = userDetails.getString(PREFS_KEY_ISGoP, "true");
        return ISGoP;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveISClaim(Context context, String ISClaim) {
        // Stores the claim setting as text in the "ISClaim" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISClaim, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ISClaim, ISClaim);
        edit.commit();
    }

    public String getISClaim(Context context) {
        String  ISClaim = "true";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ISClaim, MODE_PRIVATE);
        // Falls back to "true". Like the other boolean-style values here, the result is a String,
        // not a boolean.
        ISClaim = userDetails.getString(PREFS_KEY_ISClaim, "true");
        return ISClaim;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveMultipoliciesID(Context context, String MultipoliciesID) {
        // Saves the selected multi-policy ID as text.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MultipoliciesID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MultipoliciesID, MultipoliciesID);
        edit.commit();
    }

    public String getMultipoliciesID(Context context) {
        String  MultipoliciesID = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MultipoliciesID, MODE_PRIVATE);
        // Returns "NA" when no ID has been saved.
        MultipoliciesID = userDetails.getString(PREFS_KEY_MultipoliciesID, "NA");
        return MultipoliciesID;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveMultipoliciesResponse(Context context, String Response) {
        // Caches the multi-policy response string in the "MultipoliciesResponse" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MultipoliciesResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MultipoliciesResponse, Response);
        edit.commit();
    }

    public String getMultipoliciesResponse(Context context) {
        String  Response = "12";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MultipoliciesResponse, MODE_PRIVATE);
        // Falls back to the text "12", a default shared only with getEdit.
        Response = userDetails.getString(PREFS_KEY_MultipoliciesResponse, "12");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveEdit(Context context, String Response) {
        // Writes the value to the "Edit" file. The parameter is named Response, but any string is
        // accepted.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Edit, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Edit, Response);
        edit.commit();
    }

    public String getEdit(Context context) {
        String  Response = "12";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Edit, MODE_PRIVATE);
        // Returns "12" while unset, the same fallback as getMultipoliciesResponse.
        Response = userDetails.getString(PREFS_KEY_Edit, "12");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveContactno(Context context, String Response) {
        // Stores the contact number as text, so leading zeros and a "+" sign are kept exactly as
        // given.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Contactno, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Contactno, Response);
        edit.commit();
    }

    public String getContactno(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Contactno, MODE_PRIVATE);
        // Returns "NA" when no contact number has been saved.
        Response = userDetails.getString(PREFS_KEY_Contactno, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveCId(Context context, String Response) {
        // Saves the value into the "CID" file under "AOP_PREFS_CID".
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_CID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_CID, Response);
        edit.commit();
    }

    public String getCId(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_CID, MODE_PRIVATE);
        // Falls back to the text "false", so callers cannot tell an unset value from one saved as
        // "false".
        Response = userDetails.getString(PREFS_KEY_CID, "false");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveForceMemberresetPass(Context context, String Response) {
        // Writes the force-reset setting as text to its own file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ForceMemberresetPass, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ForceMemberresetPass, Response);
        edit.commit();
    }

    public String getForceMemberresetPass(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ForceMemberresetPass, MODE_PRIVATE);
        // Returns "false" until another value is saved, so a stored "true" is the only way this
        // reads as set.
        Response = userDetails.getString(PREFS_KEY_ForceMemberresetPass, "false");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveBenefitResponse(Context context, String Response) {
        // Caches the benefit response string in the "BenefitResp" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_BenefitResp, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_BenefitResp, Response);
        edit.commit();
    }

    public String getBenefitResponse(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_BenefitResp, MODE_PRIVATE);
        // Returns "NA" when no benefit response has been cached.
        Response = userDetails.getString(PREFS_KEY_BenefitResp, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveEmailIDFP(Context context, String Response) {
        // Writes to the "IDFP" file, not to the "EmailID" file that saveEmailID uses.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_IDFP, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_IDFP, Response);
        edit.commit();
    }

    public String getEmailIDFP(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_IDFP, MODE_PRIVATE);
        // Returns the saved value, or "NA" when none exists.
        Response = userDetails.getString(PREFS_KEY_IDFP, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveOTPFP(Context context, String Response) {
        // Stores the value as text in the "OTPFP" file, separate from the "GeneratedOTP" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_OTPFP, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_OTPFP, Response);
        edit.commit();
    }

    public String getOTPFP(Context context) {
        String  Response = "001";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_OTPFP, MODE_PRIVATE);
        // Falls back to "001". Because the value is a String, the leading zeros survive;
        // Integer.parseInt on it would give 1.
        Response = userDetails.getString(PREFS_KEY_OTPFP, "001");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveFirstTimeLogin(Context context, String Response) {
        // Saves the first-login setting as text.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FirstTimeLogin, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_FirstTimeLogin, Response);
        edit.commit();
    }

    public String getFirstTimeLogin(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FirstTimeLogin, MODE_PRIVATE);
        // Returns "false" when nothing has been saved.
        Response = userDetails.getString(PREFS_KEY_FirstTimeLogin, "false");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveName(Context context, String Response) {
        // Writes to the file literally named "name", which is separate from the "UserName",
        // "FullName" and "ShortName" files.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_name, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_name, Response);
        edit.commit();
    }

    public String getName(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_name, MODE_PRIVATE);
        // Falls back to "false" rather than a name-like value, so display code receives "false"
        // before any save.
        Response = userDetails.getString(PREFS_KEY_name, "false");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveisCheckedOTP(Context context, String Response) {
        // Stores the OTP-checked setting as text in its own file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_isCheckedOTP, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_isCheckedOTP, Response);
        edit.commit();
    }

    public String getisCheckedOTP(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_isCheckedOTP, MODE_PRIVATE);
        // Returns "false" until a value is saved.
        Response = userDetails.getString(PREFS_KEY_isCheckedOTP, "false");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveNoteEN(Context context, String Response) {
        // Saves the English note text to the "NoteEN" file. The French note is kept separately.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NoteEN, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_NoteEN, Response);
        edit.commit();
    }

    public String getNoteEN(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NoteEN, MODE_PRIVATE);
        // Returns "NA" when no English note has been saved.
        Response = userDetails.getString(PREFS_KEY_NoteEN, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveNoteFR(Context context, String Response) {
        // Saves the French note text to the "NoteFR" file, independent of the English note.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NoteFR, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_NoteFR, Response);
        edit.commit();
    }

    public String getNoteFR(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NoteFR, MODE_PRIVATE);
        // Returns "NA" when no French note has been saved.
        Response = userDetails.getString(PREFS_KEY_NoteFR, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveAddressDetails(Context context, String Response) {
        // Stores the address details as one string. Any structure inside it is up to the caller.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_AddressDetails, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_AddressDetails, Response);
        edit.commit();
    }

    public String getAddressDetails(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_AddressDetails, MODE_PRIVATE);
        // Returns "NA" when no address details are stored.
        Response = userDetails.getString(PREFS_KEY_AddressDetails, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveMPResponse(Context context, String Response) {
        // Caches the value in the "MPResponse" file, overwriting any earlier one.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MPResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MPResponse, Response);
        edit.commit();
    }

    public String getMPResponse(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_MPResponse, MODE_PRIVATE);
        // Returns "NA" before anything has been cached.
        Response = userDetails.getString(PREFS_KEY_MPResponse, "NA");
        return Response;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveProvider(Context context, String Response) {
        // Writes the provider text to the "Provider" file, separate from ProviderID and
        // ProviderName.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Provider, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Provider, Response);
        edit.commit();
    }

    public String getProvider(Context context) {
        String  Response = "Medical Facility";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Provider, MODE_PRIVATE);
        // Falls back to "Medical Facility", so an unset provider still reads as that text.
        Response = userDetails.getString(PREFS_KEY_Provider, "Medical Facility");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveSpecialityID(Context context, String Response) {
        // Stores the speciality ID as text.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SpecialityID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_SpecialityID, Response);
        edit.commit();
    }

    public String getSpecialityID(Context context) {
        String  Response = "0";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_SpecialityID, MODE_PRIVATE);
        // Returns "0" when unset. Integer.parseInt on it gives 0.
        Response = userDetails.getString(PREFS_KEY_SpecialityID, "0");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveLoadOnce(Context context, String Response) {
        // Writes to the "loadOnce" file. clearloadOnce removes it.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_loadOnce, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_loadOnce, Response);
        edit.commit();
    }

    public String getLoadOnce(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_loadOnce, MODE_PRIVATE);
        // Returns "NA" before any save and again after clearloadOnce has emptied the file.
        Response = userDetails.getString(PREFS_KEY_loadOnce, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveClaimID(Context context, String Response) {
        // Saves the claim ID as text in the "claimid" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_claimid, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_claimid, Response);
        edit.commit();
    }

    public String getClaimID(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_claimid, MODE_PRIVATE);
        // Returns "NA" when no claim ID has been saved.
        Response = userDetails.getString(PREFS_KEY_claimid, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveProviderID(Context context, String Response) {
        // Stores the provider ID in its own file, separate from the provider text and name.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ProviderID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ProviderID, Response);
        edit.commit();
    }

    public String getProviderID(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ProviderID, MODE_PRIVATE);
        // Returns "NA" until an ID is saved.
        Response = userDetails.getString(PREFS_KEY_ProviderID, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveReasonResponse(Context context, String Response) {
        // Writes to the "Reason" file under "AOP_PREFS_Reason", following the constants rather
        // than the method name.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ReasonResponse  , MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ReasonResponse  , Response);
        edit.commit();
    }

    public String getReasonResponse(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ReasonResponse  , MODE_PRIVATE);
        // Reads the same "Reason" file and key. Returns "NA" when unset.
        Response = userDetails.getString(PREFS_KEY_ReasonResponse  , "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveShowRequestHospitalResponse(Context context, String Response) {
        // Caches the hospital response in the "ShowRequestHosPitalResponse" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShowRequestHosPitalResponse , MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ShowRequestHosPitalResponse , Response);
        edit.commit();
    }

    public String getShowRequestHospitalResponse(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShowRequestHosPitalResponse, MODE_PRIVATE);
        // Returns "NA" when no response has been cached.
        Response = userDetails.getString(PREFS_KEY_ShowRequestHosPitalResponse , "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveShowRequestGOPID(Context context, String Response) {
        // Saves the GoP ID for the show-request flow. It is separate from the DrGoPID file, so
        // clearGoPID does not remove it.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShowRequestGOPID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ShowRequestGOPID, Response);
        edit.commit();
    }

    public String getShowRequestGOPID(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ShowRequestGOPID, MODE_PRIVATE);
        // Returns "NA" when no ID has been saved.
        Response = userDetails.getString(PREFS_KEY_ShowRequestGOPID, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveDRGoPID(Context context, String Response) {
        // Writes the chosen GoP ID to the "DrGoPID" file. clearGoPID empties that file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_DrGOPID, Response);
        edit.commit();
    }

    public String getDRGoPID(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPID, MODE_PRIVATE);
        // Returns "NA" before any save and again after clearGoPID.
        Response = userDetails.getString(PREFS_KEY_DrGOPID, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveDRGoPName(Context context, String Response) {
        // Stores the chosen display name in the "DrGoPSelectName" file. clearGoPDrName empties
        // that file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPSelectName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_DrSelectName, Response);
        edit.commit();
    }

    public String getDRGoPName(Context context) {
        String  Response;
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPSelectName, MODE_PRIVATE);
        // The fallback is read from the string resource selectmf through the given context. It is
        // therefore resolved on every call, even when a name is stored, and it follows that
        // context's locale. After clearGoPDrName this returns the resource text rather than a
        // fixed literal.
        Response = userDetails.getString(PREFS_KEY_DrSelectName, context.getResources().getString(R.string.selectmf));
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveDRGoP(Context context, String Response) {
        // Caches the DrGoP response string, overwriting any earlier one.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_DrGoPResponse, Response);
        edit.commit();
    }

    public String getDRGoP(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPResponse, MODE_PRIVATE);
        // Returns "NA" when no response has been cached.
        Response = userDetails.getString(PREFS_KEY_DrGoPResponse, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveClaimLimitMessage(Context context, String Response) {
        // Stores the claim-limit message text in its own file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimLimitMessage, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_ClaimLimitMessage, Response);
        edit.commit();
    }

    public String getClaimLimitMessage(Context context) {
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_ClaimLimitMessage, MODE_PRIVATE);
        // Returns "NA" when no message has been saved.
        Response = userDetails.getString(PREFS_KEY_ClaimLimitMessage, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveWelcomeURL(Context context, String Response) {
        // Saves the welcome URL as text. A stored value takes precedence over the built-in
        // fallback from then on.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_WelcomeURL, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_WelcomeURL, Response);
        edit.commit();
    }

    public String getWelcomeURL(Context context) {
        String  Response = "https://staging.example/welcomeapi/WelcomeEn";

        SharedPreferences userDetails = context.getSharedPreferences(PREFS_WelcomeURL, MODE_PRIVATE);
        // When the key is absent, the literal passed here is returned. Changing the built-in
        // fallback means changing this argument.
        Response = userDetails.getString(PREFS_KEY_WelcomeURL,
                "https://staging.example/welcomeapi/WelcomeEn");
        return Response;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveTimeout(Context context, String Response) {
        // Saves the timeout as free text in the "TimeoutTime" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_TimeoutTime, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_TimeoutTime, Response);
        edit.commit();
    }

    public String getTimeout(Context context) {
        String  Response = "30 Minutes";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_TimeoutTime, MODE_PRIVATE);
        // Falls back to "30 Minutes", text that includes a unit word, so a plain Integer.parseInt
        // on the result throws NumberFormatException.
        Response = userDetails.getString(PREFS_KEY_TimeoutTime, "30 Minutes");
        return Response;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveisTNCChecked(Context context, String Response) {
        // Stores the terms-accepted setting as text.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_isTNCChecked, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_isTNCChecked, Response);
        edit.commit();
    }

    public String getisTNCChecked(Context context) {
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_isTNCChecked, MODE_PRIVATE);
        // Returns "false" until a value is saved.
        Response = userDetails.getString(PREFS_KEY_isTNCChecked, "false");
        return Response;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveIsLogin(Context context, String Response) {
        // Writes the login state as text, typically the string form of a flag, to the "IsLogin"
        // file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_IsLogin, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_IsLogin, Response);
        edit.commit();
    }

    public String getIsLogin(Context context){
        String  Response = "false";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_IsLogin, MODE_PRIVATE);
        // Returns "false" when unset. For example, after saveIsLogin(ctx, "true") it returns
        // "true" and Boolean.parseBoolean on it gives true.
        Response = userDetails.getString(PREFS_KEY_IsLogin, "false");
        return Response;
    }
    ///------------------------------------------------//
    ///------------------------------------------------//
    public void saveLat(Context context, String Response) {
        // Saves the latitude as text in the "Lat" file, separate from the "Lati" file used by
        // saveLati.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lat, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Lat, Response);
        edit.commit();
    }

    public String getLat(Context context){
        String  Response = "1.1000";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lat, MODE_PRIVATE);
        // Falls back to "1.1000". Double.parseDouble on it gives 1.1.
        Response = userDetails.getString(PREFS_KEY_Lat, "1.1000");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveLng(Context context, String Response) {
        // Saves the longitude as text in the "Lng" file, separate from the "Longi" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lng, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Lng, Response);
        edit.commit();
    }

    public String getLng(Context context){
        String  Response = "1.1000";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lng, MODE_PRIVATE);
        // Falls back to "1.1000", the same text as getLat.
        Response = userDetails.getString(PREFS_KEY_Lng, "1.1000");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveUserName(Context context, String Response) {
        // Stores the user name under "AOP_PREFS_UserName".
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_UserName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_UserName, Response);
        edit.commit();
    }

    public String getUserName(Context context){
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_UserName, MODE_PRIVATE);
        // Returns "NA" when no user name is stored, so a saved name that is literally "NA" reads
        // the same as an unset one.
        Response = userDetails.getString(PREFS_KEY_UserName, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void savePassword(Context context, String Response) {
        // Writes the given string under "AOP_PREFS_Password" with a blocking commit.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Password, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Password, Response);
        edit.commit();
    }

    public String getPassword(Context context){
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Password, MODE_PRIVATE);
        // Returns "NA" when nothing has been saved.
        Response = userDetails.getString(PREFS_KEY_Password, "NA");
        return Response;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveLongi(Context context, String Response) {
        // Saves to the "Longi" file, which is separate from the "Lng" file behind getLng.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Longi, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Longi, Response);
        edit.commit();
    }

    public String getLongi(Context context){
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Longi, MODE_PRIVATE);
        // Falls back to "NA", unlike getLng's "1.1000", so Double.parseDouble on an unset value
        // throws NumberFormatException.
        Response = userDetails.getString(PREFS_KEY_Longi, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveLati(Context context, String Response) {
        // Saves to the "Lati" file. getlati reads it back.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lati, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Lati, Response);
        edit.commit();
    }

    public String getlati(Context context){
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_Lati, MODE_PRIVATE);
        // Falls back to "NA". Values saved through saveLat are never returned here.
        Response = userDetails.getString(PREFS_KEY_Lati, "NA");
        return Response;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveNextPageVal(Context context, String Response) {
        // Stores data passed between screens as one string in the "DataforNextPage" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_DataforNextPage, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_DataforNextPage, Response);
        edit.commit();
    }

    public String getNextPageVal(Context context){
        String  Response = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_DataforNextPage, MODE_PRIVATE);
        // Returns "NA" when nothing has been stored.
        Response = userDetails.getString(PREFS_KEY_DataforNextPage, "NA");
        return Response;
    }
    ///------------------------------------------------//



    ///------------------------------------------------//
    public void saveDrResponse(Context context, String Resp) {
        // Caches the find-doctor response in the "FindDrResponse" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_FindDrResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_FindDrResponse, Resp);
        edit.commit();
    }

    public String getDrResponse(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_FindDrResponse, MODE_PRIVATE);
        // Returns "NA" when no response has been cached.
        Resp = userDetails.getString(PREFS_KEY_FindDrResponse, "NA");
        return Resp;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveLoginToken(Context context, String Resp) {
        // Saves the login token to its own file. The main token is unaffected.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_LoginToken, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_LoginToken, Resp);
        edit.commit();
    }

    public String getLoginToken(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_LoginToken, MODE_PRIVATE);
        // Returns "NA" when no login token is stored.
        Resp = userDetails.getString(PREFS_KEY_LoginToken, "NA");
        return Resp;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveEmailID(Context context, String Resp) {
        // Saves the e-mail ID to the "EmailID" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_EmailID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_EmailID, Resp);
        edit.commit();
    }

    public String getEmailID(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_EmailID, MODE_PRIVATE);
        // Returns "NA" when no e-mail ID has been saved.
        Resp = userDetails.getString(PREFS_KEY_EmailID, "NA");
        return Resp;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveOTP(Context context, String Resp) {
        // Stores the OTP text in the "GeneratedOTP" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_GeneratedOTP, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_GeneratedOTP, Resp);
        edit.commit();
    }

    public String getOTP(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_GeneratedOTP, MODE_PRIVATE);
        // Returns "NA" when no OTP has been stored. This differs from getOTPFP, whose fallback is
        // "001".
        Resp = userDetails.getString(PREFS_KEY_GeneratedOTP, "NA");
        return Resp;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveMainToken(Context context, String Resp) {
        // Saves the main token to its own file. The login token is unaffected.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_MainToken, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_MainToken, Resp);
        edit.commit();
    }

    public String getMainToken(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_MainToken, MODE_PRIVATE);
        // Returns "NA" when no main token is stored.
        Resp = userDetails.getString(PREFS_KEY_MainToken, "NA");
        return Resp;
    }
    ///------------------------------------------------//


    ///------------------------------------------------//
    public void saveLoginResponse(Context context, String Resp) {
        // Caches the login response as one string.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_LoginResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_LoginResponse, Resp);
        edit.commit();
    }

    public String getLoginResponse(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_LoginResponse, MODE_PRIVATE);
        // Returns "NA" before any login response has been cached.
        Resp = userDetails.getString(PREFS_KEY_LoginResponse, "NA");
        return Resp;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void saveOTPResponse(Context context, String Resp) {
        // Caches the OTP response string.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_OTPResponse, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_OTPResponse, Resp);
        edit.commit();
    }

    public String getOTPResponse(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_NAME_OTPResponse, MODE_PRIVATE);
        // Returns "NA" when no OTP response has been cached.
        Resp = userDetails.getString(PREFS_KEY_OTPResponse, "NA");
        return Resp;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void savePage(Context context, String Resp) {
        // Writes the page value to the "Page" file. clearPage removes it.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Page, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(PREFS_KEY_Page, Resp);
        edit.commit();
    }

    public String getPage(Context context){
        String  Resp = "NA";
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Page, MODE_PRIVATE);
        // Returns "NA" before any save and after clearPage.
        Resp = userDetails.getString(PREFS_KEY_Page, "NA");
        return Resp;
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void clearPage(Context context) {
        // Opens the "Page" file so that its contents can be removed.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_Page, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Removing every key in the "Page" file drops "AOP_PREFS_Page", so getPage returns "NA"
        // again.
        edit.clear();
        edit.commit();
        edit.apply();
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void clearGoPID(Context context) {
        // Opens the "DrGoPID" file. It is separate from the ShowRequestGOPID file, which this
        // method leaves alone.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPID, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Empties the file, so getDRGoPID falls back to "NA".
        edit.clear();
        edit.commit();
        edit.apply();
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void clearGoPDrName(Context context) {
        // Opens the "DrGoPSelectName" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_DrGoPSelectName, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Empties the file, so getDRGoPName returns the selectmf resource string again.
        edit.clear();
        edit.commit();
        edit.apply();
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void clearloadOnce(Context context) {
        // Opens the "loadOnce" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_loadOnce, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Empties the file, so getLoadOnce returns "NA" until saveLoadOnce is called again.
        edit.clear();
        edit.commit();
        edit.apply();
    }
    ///------------------------------------------------//

    ///------------------------------------------------//
    public void clearFlagLimit(Context context) {
        // Opens the "FlagLimit" file.
        SharedPreferences userDetails = context.getSharedPreferences(PREFS_FlagLimit, MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Empties the file, so getFlagLimit returns "all" again rather than the last saved limit.
        edit.clear();
        edit.commit();
        edit.apply();
    }
    ///------------------------------------------------//




}

/*
 * Keeps the app's local SQLite data. onCreate builds twenty-two tables, and onUpgrade drops them
 * all and runs onCreate again when an older schema version is opened. Insert methods each fill one
 * table from positional arguments and return the new row key. Get methods turn matching rows back
 * into model objects, count methods report how many rows a SELECT * returns, and the drop...
 * methods empty tables with DELETE. Writers and readers meet only through shared table and column
 * strings, so a key such as PatientID, Page, claimid, GoPID or isDeleted must be stored exactly as
 * a later query will pass it.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvelio.Cosmos.ViewModel.MessageList;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper opens cosmos_db on first use. It chooses onCreate for a file with no schema and
 * onUpgrade for a file at a lower version. Every method here reaches the data through
 * getWritableDatabase or getReadableDatabase on this helper, so the helper instance is the only
 * route into the tables it defines.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 5;
    /**
     * Name of the database file in the app's database directory. A different name makes the helper
     * create a separate, empty database and leaves the file under the old name as it was.
     */
    private static final String DATABASE_NAME = "cosmos_db";



    /**
     * Nothing is opened here. Passing null as the factory selects the default cursor type, and the
     * file is created or upgraded only when a method first asks for a database. The insert, list
     * and clearing methods close the connection after their work, and the next call on the helper
     * opens it again.
     */
    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Every column apart from the key is TEXT, so amounts, dates and all other values are
        // stored and read back as strings, and any arithmetic or date ordering has to happen in
        // callers after reading. Among the ten numbered slot tables, only invoiceOne has the
        // Comments column, which sits right after imagePath.
        String CREATE_INVOICEONE_TABLE = "CREATE TABLE invoiceOne(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "Comments TEXT,DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        // CREATE TABLE is used without IF NOT EXISTS, so each statement throws if its table
        // already exists. onCreate must therefore run only on a database without these tables.
        // onUpgrade meets that condition by dropping every table before it calls onCreate.
        db.execSQL(CREATE_INVOICEONE_TABLE);

        // invoiceTwo to invoiceTen share one column list. Their 25-argument insert methods and
        // their readers name these columns one by one. A column added to one of these nine strings
        // must also be added to that table's insert method and readers, and it reaches existing
        // files only through a DATABASE_VERSION raise.
        String CREATE_INVOICETWO_TABLE = "CREATE TABLE invoiceTwo(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICETWO_TABLE);

        String CREATE_INVOICETHREE_TABLE = "CREATE TABLE invoiceThree(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICETHREE_TABLE);

        String CREATE_INVOICEFOUR_TABLE = "CREATE TABLE invoiceFour(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICEFOUR_TABLE);

        String CREATE_INVOICEFIVE_TABLE = "CREATE TABLE invoiceFive(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICEFIVE_TABLE);

        String CREATE_INVOICESIX_TABLE = "CREATE TABLE invoiceSix(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICESIX_TABLE);

        String CREATE_INVOICESEVEN_TABLE = "CREATE TABLE invoiceSeven(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICESEVEN_TABLE);

        String CREATE_INVOICEEIGHT_TABLE = "CREATE TABLE invoiceEight(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICEEIGHT_TABLE);

        String CREATE_INVOICENINE_TABLE = "CREATE TABLE invoiceNine(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICENINE_TABLE);

        String CREATE_INVOICETEN_TABLE = "CREATE TABLE invoiceTen(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT,NOD TEXT,Image2 TEXT,Image3 TEXT )";
        db.execSQL(CREATE_INVOICETEN_TABLE);
        // invoiceMain holds only a key and an InvoiceName. insertMainInvoiceDetails fills it,
        // getMainInvoiceDetails lists it and getMainVoiceCount counts it. No clearing method in
        // this class empties it, so names accumulate until an upgrade rebuilds the schema.
        String CREATE_INVOICEMAIN_TABLE = "CREATE TABLE invoiceMain(id INTEGER PRIMARY KEY AUTOINCREMENT,InvoiceName TEXT )";
        db.execSQL(CREATE_INVOICEMAIN_TABLE);



        // Column order here follows the argument order of insertaAllRequestGoPDetails, with DOA
        // first and MedTwo last. GoPID has no index or UNIQUE constraint, so several requests may
        // share one GoPID. The GoPID count and list methods then count or return all of them
        // together.
        String CREATE_REQUESTGOP_TABLE = "CREATE TABLE requestGoP(id INTEGER PRIMARY KEY AUTOINCREMENT,DOA TEXT," +
                "DOD TEXT,CountryHospitalization TEXT,CityHospitalization TEXT,NameMedicalFacility TEXT," +
                "FacilityContactNo TEXT,FacilityEmail TEXT,DoctorName TEXT,DoctorContactNo TEXT," +
                "DoctorEmail TEXT,TEC TEXT,imagePath TEXT,Comments TEXT,GoPID TEXT,MedOne TEXT,MedTwo TEXT )";
        db.execSQL(CREATE_REQUESTGOP_TABLE);

        // gopBenef is the first of six lookup tables built with the same three text columns,
        // BenefName, BenefID and Page. The others are medProvider, medicalProcedure,
        // findaDrSpeciality, countryList and benefit. Each is written by one insertaAll method
        // taking (name, id1, page) and read by a get method that matches BenefName and Page
        // together and returns only the key and BenefID. BenefName and Page therefore act as the
        // lookup key and BenefID as the stored answer.
        String CREATE_GOPBENef_TABLE = "CREATE TABLE gopBenef(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_GOPBENef_TABLE);

        // medProvider has the same shape as gopBenef. insertaAllMedProviderDetails writes it and
        // getAllMedProvider reads it. No count method in this class queries it.
        String CREATE_MEDPROVIDER_TABLE = "CREATE TABLE medProvider(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_MEDPROVIDER_TABLE);

        // SubmitInvoice repeats the invoiceOne columns, Comments included, and adds isDeleted,
        // InvoiceName and Image4. isDeleted is a TEXT flag with no default value. A row stored
        // with a null isDeleted is returned by neither SubmitInvoice list method, because SQL NULL
        // never equals a bound string.
        String CREATE_MAINVOICE_TABLE = "CREATE TABLE SubmitInvoice(id INTEGER PRIMARY KEY AUTOINCREMENT,PatientName TEXT,PatientID TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT,DoctorName TEXT," +
                "DoctorSpeciality TEXT,FutureGoP TEXT,GoPNumber TEXT,NHScience TEXT,CountryName TEXT,CityName TEXT,imagePath TEXT," +
                "Comments TEXT,DNameOthers TEXT,DSpeciality TEXT,ReasonOthers TEXT,MPOthers TEXT,HospitalNameOthers TEXT," +
                "NOD TEXT,Image2 TEXT,Image3 TEXT,isDeleted TEXT,InvoiceName TEXT,Image4 TEXT )";
        db.execSQL(CREATE_MAINVOICE_TABLE);

        // medicalProcedure is written by insertaAllClaimsDetails and listed by getAllClaimDetails.
        // getSpeciality, getDiagnosis, getDoctorDetails and getMedProcedure all count it per Page
        // with the same query, so the Page value decides which entries are counted, not the method
        // chosen.
        String CREATE_MEDProcedure_TABLE = "CREATE TABLE medicalProcedure(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_MEDProcedure_TABLE);

        // findaDrSpeciality is written only by insertaAllProviderSpeciality and read only by
        // getAllFindDrSpeciality, which matches on BenefName and Page.
        String CREATE_FInDaDrSpeCiality_TABLE = "CREATE TABLE findaDrSpeciality(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_FInDaDrSpeCiality_TABLE);


        // countryList is written by insertaAllCountryDetails and listed by getAllCountryDetails.
        // getCountCountry counts it per Page without looking at BenefName.
        String CREATE_Country_TABLE = "CREATE TABLE countryList(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_Country_TABLE);

        // The benefit table is separate from gopBenef despite the similar names.
        // insertaAllBenefitDetails writes here and getAllBenefitDetails reads here. No method in
        // this class empties any of the six lookup tables, so their rows disappear only when
        // onUpgrade rebuilds the schema.
        String CREATE_Benefit_TABLE = "CREATE TABLE benefit(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName TEXT," +
                "BenefID TEXT," +
                "Page TEXT )";
        db.execSQL(CREATE_Benefit_TABLE);

        // claimandinvoices has its own column set. It has invoiceid and claimid instead of
        // PatientID, a lower-case patientName, Image1 where the slot tables have imagePath, no GoP
        // or Others columns, and two OriginalExpense columns after Comments. claimid is the
        // grouping value that ties one claim's invoices together.
        String CREATE_invoices_TABLE= "CREATE TABLE claimandinvoices(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "invoiceid TEXT,claimid TEXT," +
                "patientName TEXT,DOS TEXT,Amount TEXT," +
                "Currency TEXT,SelectBenifit TEXT,SelectReason TEXT,MedicalProcedure TEXT,HospitalName TEXT," +
                "DoctorName TEXT,DoctorSpeciality TEXT,NHScience TEXT," +
                "CountryName TEXT,CityName TEXT,NOD TEXT,Image1 TEXT,Image2 TEXT,Image3 TEXT,Comments TEXT," +
                "OriginalExpense TEXT,OriginalExpenseCurrencyCode TEXT )";
        db.execSQL(CREATE_invoices_TABLE);

        // messageList stores one row per message, with every value as text. getAllMessageList
        // returns the rows newest first by key, and dropTableMessageList empties the table so a
        // fresh set can be stored.
        String CREATE_MESSAGELIST_TABLE = "CREATE TABLE messageList(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "MsgRefNo TEXT,SentOn TEXT," +
                "Status TEXT,Topic TEXT,SubTopic TEXT," +
                "MsgConcern TEXT,NameInitial TEXT,FullName TEXT," +
                "IsActionRequired TEXT,FeedbackFlag TEXT )";
        db.execSQL(CREATE_MESSAGELIST_TABLE);

        // name and telephone are each UNIQUE, so storing a provider whose name or telephone is
        // already present is refused and the earlier row stays. insertaAllDoctorListDetails then
        // gets -1 back from insert. SQLite lets several rows hold NULL in a UNIQUE column, so rows
        // without a telephone do not clash on it. stopD is the only INTEGER column and is what
        // getAllDoctorList filters on, while distance sits beside it as text.
        String CREATE_DOCTORLIST_TABLE = "CREATE TABLE doctorList(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT UNIQUE," +
                "providerType TEXT," +
                "specialityName TEXT," +
                "fullAddress TEXT," +
                "telephone TEXT UNIQUE," +
                "email TEXT," +
                "openingHours TEXT," +
                "latitude TEXT," +
                "longitude TEXT," +
                "distance TEXT," +
                "startD TEXT," +
                "stopD INTEGER )";
        db.execSQL(CREATE_DOCTORLIST_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS invoiceOne");
        // IF EXISTS lets the upgrade run even when an older file never had a given table.
        // oldVersion and newVersion are not consulted, so every upgrade, from any earlier version,
        // ends with the same freshly created, empty tables. The platform runs onUpgrade inside a
        // transaction, so if any statement here or in onCreate throws, the drops are rolled back
        // and the old tables remain.
        db.execSQL("DROP TABLE IF EXISTS invoiceTwo");
        db.execSQL("DROP TABLE IF EXISTS invoiceThree");
        db.execSQL("DROP TABLE IF EXISTS invoiceFour");
        db.execSQL("DROP TABLE IF EXISTS invoiceFive");
        db.execSQL("DROP TABLE IF EXISTS invoiceSix");
        db.execSQL("DROP TABLE IF EXISTS invoiceSeven");
        db.execSQL("DROP TABLE IF EXISTS invoiceEight");
        db.execSQL("DROP TABLE IF EXISTS invoiceNine");
        db.execSQL("DROP TABLE IF EXISTS invoiceTen");
        db.execSQL("DROP TABLE IF EXISTS invoiceMain");
        db.execSQL("DROP TABLE IF EXISTS requestGoP");
        db.execSQL("DROP TABLE IF EXISTS gopBenef");
        db.execSQL("DROP TABLE IF EXISTS medProvider");
        db.execSQL("DROP TABLE IF EXISTS SubmitInvoice");
        db.execSQL("DROP TABLE IF EXISTS medicalProcedure");
        db.execSQL("DROP TABLE IF EXISTS findaDrSpeciality");
        db.execSQL("DROP TABLE IF EXISTS countryList");
        db.execSQL("DROP TABLE IF EXISTS benefit");
        db.execSQL("DROP TABLE IF EXISTS claimandinvoices");
        db.execSQL("DROP TABLE IF EXISTS messageList");
        // Every table created in onCreate needs a DROP line in this list. A table added to
        // onCreate without one would still exist when onCreate runs again. Its plain CREATE TABLE
        // would then throw and fail the whole upgrade.
        db.execSQL("DROP TABLE IF EXISTS doctorList");

        // Create tables again
        onCreate(db);


    }


    /**
     * Inserting a main invoice
     */

    public long insertMainInvoiceDetails(String name)
    {

        // insert returns the new key or -1 when the insert fails. AUTOINCREMENT makes each new key
        // larger than any key this table has ever issued, even after rows are deleted. The key is
        // taken before close, so the caller receives it even though the connection is shut
        // afterwards.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("InvoiceName", name);

        long id = db.insert("invoiceMain", null, values);
        // After close the helper no longer holds an open database. The next getWritableDatabase or
        // getReadableDatabase call on this helper opens it again, so closing here does not stop
        // later calls from working; it only adds an open to each call.
        db.close(); // Close database connection
        return id;
    }

    /**
     * Writes a medicalProcedure row, which getAllClaimDetails reads back. For example, inserting
     * ("Knee", "12", "2") and then calling getAllClaimDetails("Knee", "2") yields one item whose
     * BenefID is "12". No UNIQUE constraint applies, so repeating the same call adds a second row,
     * and the same lookup then yields two items.
     */
    public long insertaAllClaimsDetails(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("medicalProcedure", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * Parameters are matched to columns by name rather than position. Distance is the eighth
     * argument but is stored in distance after latitude and longitude, and stopD, the only int,
     * goes to the INTEGER column. Because name and telephone are UNIQUE, a duplicate makes insert
     * return -1 rather than throw, so only the returned value tells whether the provider was
     * stored.
     */
    public long insertaAllDoctorListDetails(String name, String PType, String SName, String fullAddress, String Tel, String Mail, String openingHours,
                                            String Distance, String latitude, String longitude, String startD, int stopD)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("providerType", PType);
        values.put("specialityName", SName);
        values.put("fullAddress", fullAddress);
        values.put("telephone", Tel);
        values.put("email", Mail);
        values.put("openingHours", openingHours);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("distance", Distance);
        values.put("startD", startD);
        // stopD is put as an int, so the column holds a number that the ranges in getAllDoctorList
        // compare numerically. startD is kept as text and plays no part in those filters.
        values.put("stopD", stopD);

        long id = db.insert("doctorList", null, values);
        db.close(); // Close database connection
        return id;

    }
    
    /**
     * Each range is measured from zero, so every wider choice includes the narrower ones. A
     * provider with stopD 15 is returned for "10-20" and "20-50" but not for "0-10" or "all".
     * "+50" is strict, so stopD 50 appears only under "20-50". id must not be null, because equals
     * is called on it first.
     */
    public List<DoctorList> getAllDoctorList(String id) {
        List<DoctorList> doctorLists = new ArrayList<>();
        doctorLists.clear();

        // Unknown ranges fall back to the 0-10 query
        String selectQuery = "SELECT * FROM doctorList WHERE stopD BETWEEN '0' AND '10'";
        if(id.equals("all")|| id.equals("0-10")) {
            // The bounds are quoted text, but stopD has INTEGER affinity, so SQLite converts '0'
            // and '10' to numbers before comparing. BETWEEN is inclusive at both ends, which gives
            // stopD from 0 to 10 numerically rather than a string range in which '9' would sort
            // after '10'.
            selectQuery = "SELECT * FROM doctorList WHERE stopD BETWEEN '0' AND '10'";

        }else if(id.equals("10-20")) {
            selectQuery = "SELECT * FROM doctorList WHERE stopD BETWEEN '0' AND '20'";

        }else if(id.equals("20-50")) {
            selectQuery = "SELECT * FROM doctorList WHERE stopD BETWEEN '0' AND '50'";

        }else if(id.equals("+50")) {
            // Only stopD strictly greater than 50 is returned, with no upper limit however large
            // the value is.
            selectQuery = "SELECT * FROM doctorList WHERE stopD > 50 ";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // No selection arguments are passed because the chosen query has no ? marks. The bounds
        // are already written into one of the fixed strings picked above, so no caller text
        // reaches the SQL.
        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty result. The do-while body then never runs, and the
        // method returns an empty list rather than null.
        if (c.moveToFirst()) {
            do {
                DoctorList td = new DoctorList();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setName(c.getString(c.getColumnIndex("name")));
                td.setProviderType(c.getString(c.getColumnIndex("providerType")));
                td.setSpecialityName(c.getString(c.getColumnIndex("specialityName")));
                td.setFullAddress(c.getString(c.getColumnIndex("fullAddress")));
                td.setTelephone(c.getString(c.getColumnIndex("telephone")));
                td.setEmail(c.getString(c.getColumnIndex("email")));
                td.setLatitude(c.getString(c.getColumnIndex("latitude")));
                td.setLongitude(c.getString(c.getColumnIndex("longitude")));
                td.setOpeningHours(c.getString(c.getColumnIndex("openingHours")));
                td.setDistance(c.getString(c.getColumnIndex("distance")));
                td.setStartD(c.getString(c.getColumnIndex("startD")));
                // stopD is the one field read with getInt, matching its INTEGER column. Every
                // other value, latitude and longitude included, comes back as the string that was
                // stored.
                td.setStopD(c.getInt(c.getColumnIndex("stopD")));


                // adding to list
                doctorLists.add(td);
            } while (c.moveToNext());
        }
        // The list is built completely before the cursor and then the connection are closed. The
        // returned objects hold plain values and need neither afterwards.
        c.close();
        db.close();
        return doctorLists;
    }

    /**
     * Empties the doctor list, so a search lists only its own providers.
     */
    public void dropTableDoctorList()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // DELETE without WHERE removes every row but keeps the table. AUTOINCREMENT keeps its
            // counter, so new rows continue from the highest key ever issued instead of restarting
            // at 1. Because any exception is caught, including one raised while opening the
            // database, the caller cannot tell whether the rows are gone.
            db.execSQL(" delete from doctorList");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Count the doctor list
     */
    public int getDoctorlist()
    {
        int count = 0;

        try
        {
            // Counts by fetching every row with SELECT * and asking the cursor for its size. An
            // empty table and a failed query give the same result, so a 0 alone does not show
            // which one happened.
            String countQuery = "SELECT  * FROM doctorList";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * Stores one countryList row. getAllCountryDetails finds it again through the same name and
     * page, and getCountCountry includes it in the count for that page.
     */
    public long insertaAllCountryDetails(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("countryList", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * Writes the benefit table, not gopBenef, which insertaAllBenefDetails fills. The table named
     * in the insert call decides whether getAllBenefitDetails or getAllBenef sees the row.
     */
    public long insertaAllBenefitDetails(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("benefit", null, values);
        db.close(); // Close database connection
        return id;
    }



    /**
     * Arguments are stored by position. 1 goes to invoiceid, 2 to claimid, 3 to patientName,
     * 4 to DOS, 5 to Amount and 6 to Currency. 16 goes to NOD, 17 to 19 to
     * Image1 to Image3, and 20 to Comments. The last two go to OriginalExpense and
     * OriginalExpenseCurrencyCode. The second argument is the key that getCountAllInvoices and
     * getAllCalimsAndInvoices filter on.
     */
    public long insertaAllInvoicesDetails(String invoiceid, String claimid, String patientName, String dos,
                                                 String amount, String currency,  String selectBenifit, String selectReason, String medicalProcedure,
                                                 String hospitalName, String doctorName, String doctorSpeciality, String nhScience, String countryName,
                                                 String cityName, String nod, String image1, String image2, String image3,
                                                 String comments, String originalExpense, String originalExpenseCurrencyCode)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Any argument may be null, in which case ContentValues stores SQL NULL in that column. A
        // null claimid makes the row unreachable through the claimid count and list, because both
        // compare with = and NULL matches no bound value.
        values.put("invoiceid", invoiceid);
        values.put("claimid", claimid);
        values.put("patientName", patientName);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("NOD", nod);
        values.put("Image1", image1);
        values.put("Image2", image2);
        values.put("Image3", image3);
        values.put("Comments", comments);
        values.put("OriginalExpense", originalExpense);
        values.put("OriginalExpenseCurrencyCode", originalExpenseCurrencyCode);

        // insert returns -1 when SQLite refuses the row. claimandinvoices has no UNIQUE column, so
        // storing the same invoice twice succeeds and raises that claim's count by two.
        long id5 = db.insert("claimandinvoices", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills findaDrSpeciality. The three arguments land in BenefName, BenefID and Page in that
     * order, and getAllFindDrSpeciality needs the first and third again to find the row.
     */
    public long insertaAllProviderSpeciality(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("findaDrSpeciality", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * Fills gopBenef, which getAllBenef lists by name and page and getCountProvider counts by page
     * alone. A row added here therefore raises that page's count by one whatever its name.
     */
    public long insertaAllBenefDetails(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("gopBenef", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * Fills medProvider. getAllMedProvider, called with the same name and page, is the only way
     * back to the BenefID stored here.
     */
    public long insertaAllMedProviderDetails(String name, String id1, String page)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("BenefName", name);
        values.put("BenefID", id1);
        values.put("Page", page);

        long id = db.insert("medProvider", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * The arguments map by position. Arguments 1 to 25 fill the same columns as
     * insertaAllInvoiceTwoDetails: the 17th is imagePath, the 23rd is NOD, the 24th Image2 and the
     * 25th Image3. The 26th is stored as isDeleted, the 27th as InvoiceName and
     * the 28th as Image4. Comments is never written here, so it stays NULL for rows added by this
     * method. Whatever string is passed as the 26th argument is what getAllSubmitInvoiceDetails
     * must later be given to find the row.
     */
    public long insertaAllSubmitInvoiceDetails(String patientName, String patientID, String dos, String amount,
                                          String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                          String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                          String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                          String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                          String  image3, String  isDeleted, String invoiceName, String image4)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);
        // isDeleted is stored exactly as given, and updateDelete later overwrites it by
        // InvoiceName. The list methods compare it by plain, case-sensitive string equality, so
        // "Y" and "y" are different states.
        values.put("isDeleted", isDeleted);
        // InvoiceName carries no UNIQUE constraint. Two submissions stored under one name cannot
        // be told apart by updateDelete and always share the same isDeleted value after it runs.
        values.put("InvoiceName", invoiceName);
        values.put("Image4", image4);



        long id5 = db.insert("SubmitInvoice", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Arguments map by position. The 3rd is stored as DOS, the 17th as imagePath,
     * the 18th as DNameOthers, the 23rd as NOD, and the 24th and 25th as
     * Image2 and Image3. invoiceTwo has no Comments column, so there is no argument for it.
     */
    public long insertaAllInvoiceTwoDetails(String patientName, String patientID, String dos, String amount,
                                        String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                        String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                        String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                        String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                        String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);

        // Returns the invoiceTwo row key or -1. PatientID, the second argument, is what
        // getINVoice2CountByPID counts and getAllInvoiceTwoDetailsByProviderPID lists by, so a row
        // stored with a different id string is not found by lookups for that patient.
        long id5 = db.insert("invoiceTwo", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * The arguments map to columns by position. The third argument is
     * stored as DOS, and the fourth as Amount. This is the only slot insert with 26
     * arguments. The 18th argument goes to Comments, so every later argument lands one column
     * further on than in insertaAllInvoiceTwoDetails. Passing the 25-argument order here would
     * shift DNameOthers into Comments and so on down to Image3.
     */
    public long insertaAllInvoiceOneDetails(String patientName, String patientID, String dos, String amount,
                                      String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                      String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                      String countryName, String cityName, String imagePath, String comments, String dNameOthers,
                                      String dSpeciality, String reasonOthers, String mpOthers, String hospitalNameOthers, String nod,
                                      String  image2, String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("Comments", comments);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        // getAllInvoiceOneDetails and getAllInvoiceOneDetailsByProviderPID read back every column
        // written here, Comments included. dropTables and dropTableSeeAllClaims are the two
        // methods that remove these rows.
        long id5 = db.insert("invoiceOne", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Uses the same 25-argument layout as insertaAllInvoiceTwoDetails, written to invoiceThree.
     * PatientID, the second argument, is what getINVoice3CountByPID counts and
     * getAllInvoiceThreeDetailsByProviderPID selects on. dropTables is the only method in this
     * class that empties this table.
     */
    public long insertaAllInvoiceThreeDetails(String patientName, String patientID, String dos, String amount,
                                          String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                          String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                          String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                          String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                          String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceThree", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills invoiceFour with the same mapping. getAllInvoiceFourDetails, the unfiltered list, does
     * not copy imagePath, NOD, Image2 or Image3 back, while getAllInvoiceFourDetailsByProviderPID
     * does. Callers that need the image paths must use the PatientID reader.
     */
    public long insertaAllInvoiceFourDetails(String patientName, String patientID, String dos, String amount,
                                             String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                             String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                             String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                             String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                             String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceFour", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills invoiceFive with the same 25-column mapping. Rows come back through
     * getAllInvoiceFiveDetailsByProviderPID and are counted by getINVoic5CountByPID. No clearing
     * method in this class touches invoiceFive, so its rows last until onUpgrade rebuilds the
     * schema.
     */
    public long insertaAllInvoiceFiveDetails(String patientName, String patientID, String dos, String amount,
                                             String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                             String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                             String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                             String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                             String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceFive", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills invoiceSix. getINVoic6CountByPID is the highest-numbered per-slot count, so for slots
     * seven to ten the size of the PatientID list is the only way to learn how many rows a patient
     * has.
     */
    public long insertaAllInvoiceSixDetails(String patientName, String patientID, String dos, String amount,
                                            String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                            String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                            String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                            String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                            String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceSix", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills invoiceSeven. getAllInvoiceSevenDetailsByProviderPID is its only reader, and, as for
     * slots five to ten, no clearing method in this class removes its rows.
     */
    public long insertaAllInvoiceSevenDetails(String patientName, String patientID, String dos, String amount,
                                              String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                              String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                              String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                              String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                              String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceSeven", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Each slot table is queried on its own. For example, a row stored here for PatientID "P1" is
     * returned by getAllInvoiceEightDetailsByProviderPID("P1") but by no other slot's reader. The
     * slot a caller writes to must therefore be the one it later reads from.
     */
    public long insertaAllInvoiceEightDetails(String patientName, String patientID, String dos, String amount,
                                              String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                              String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                              String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                              String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                              String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceEight", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * All 25 parameters are strings, so swapping two neighbouring arguments compiles without
     * complaint and stores each value under the other's column. For example, passing DNameOthers
     * before imagePath puts the path text in DNameOthers.
     */
    public long insertaAllInvoiceNineDetails(String patientName, String patientID, String dos, String amount,
                                             String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                             String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                             String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                             String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                             String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceNine", null, values);
        db.close(); // Close database connection
        return id5;
    }

    /**
     * Fills invoiceTen, the last slot table. Its rows are read only through
     * getAllInvoiceTenDetailsByProviderPID, and with no count or clearing method for this slot,
     * they stay until a schema rebuild.
     */
    public long insertaAllInvoiceTenDetails(String patientName, String patientID, String dos, String amount,
                                            String currency, String selectBenifit,  String selectReason, String medicalProcedure, String hospitalName,
                                            String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String nhScience,
                                            String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality,
                                            String reasonOthers, String mpOthers, String hospitalNameOthers, String nod, String image2,
                                            String  image3)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("PatientName", patientName);
        values.put("PatientID", patientID);
        values.put("DOS", dos);
        values.put("Amount", amount);
        values.put("Currency", currency);
        values.put("SelectBenifit", selectBenifit);
        values.put("SelectReason", selectReason);
        values.put("MedicalProcedure", medicalProcedure);
        values.put("HospitalName", hospitalName);
        values.put("DoctorName", doctorName);
        values.put("DoctorSpeciality", doctorSpeciality);
        values.put("FutureGoP", futureGoP);
        values.put("GoPNumber", goPNumber);
        values.put("NHScience", nhScience);
        values.put("CountryName", countryName);
        values.put("CityName", cityName);
        values.put("imagePath", imagePath);
        values.put("DNameOthers", dNameOthers);
        values.put("DSpeciality", dSpeciality);
        values.put("ReasonOthers", reasonOthers);
        values.put("MPOthers", mpOthers);
        values.put("HospitalNameOthers", hospitalNameOthers);
        values.put("NOD", nod);
        values.put("Image2", image2);
        values.put("Image3", image3);



        long id5 = db.insert("invoiceTen", null, values);
        db.close(); // Close database connection
        return id5;
    }


    /**
     * Arguments are stored by position, from DOA through MedTwo in table order. The 12th
     * is imagePath, the 13th is Comments and the 14th is GoPID. GoPID is
     * the value that getRequestGoPByPID and getAllRequestGoPDetailsByProviderPID match, so it must
     * be passed 14th.
     */
    public long insertaAllRequestGoPDetails(String doa, String dod, String countryHospitalization, String cityHospitalization,
                                       String nameMedicalFacility, String facilityContactNo,  String facilityEmail, String doctorName, String doctorContactNo,
                                       String doctorEmail, String tec, String imagePath, String comments, String goPID,
                                       String medOne, String medTwo)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("DOA", doa);
        values.put("DOD", dod);
        values.put("CountryHospitalization", countryHospitalization);
        values.put("CityHospitalization", cityHospitalization);
        values.put("NameMedicalFacility", nameMedicalFacility);
        values.put("FacilityContactNo", facilityContactNo);
        values.put("FacilityEmail", facilityEmail);
        values.put("DoctorName", doctorName);
        values.put("DoctorContactNo", doctorContactNo);
        values.put("DoctorEmail", doctorEmail);
        values.put("TEC", tec);
        values.put("imagePath", imagePath);
        values.put("Comments", comments);
        values.put("GoPID", goPID);
        values.put("MedOne", medOne);
        values.put("MedTwo", medTwo);

        // Returns the requestGoP row key or -1. getRequestGoP counts every request and
        // getAllRequestGoPDetailsByProvider lists every request, whatever the GoPID, while
        // dropTableSeeAllGOP removes them all at once.
        long id5 = db.insert("requestGoP", null, values);
        db.close(); // Close database connection
        return id5;
    }



    /**
     * GOP Benef
     *
     * */

    public List<GOPBenef> getAllBenef(String name, String page) {
        List<GOPBenef> gopBenefList = new ArrayList<>();

        // The two bound values replace the ? marks in order, name for BenefName and page for Page.
        // They are bound rather than joined into the SQL, so quotes inside them are compared as
        // plain text. Both must match exactly, letter case included, for a row to be returned.
        String selectQuery = "SELECT * FROM gopBenef WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null argument into the text "null". A null name therefore looks
        // for rows whose BenefName is that four-letter text and never matches a SQL NULL value.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                GOPBenef td = new GOPBenef();
                td.setId(c.getInt(c.getColumnIndex("id")));
                // Only the key and BenefID are copied into each GOPBenef. BenefName and Page are
                // not, because every returned row carries exactly the name and page that were
                // passed in.
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                gopBenefList.add(td);
            } while (c.moveToNext());
        }
        // The cursor is closed before the connection, after every BenefID has been copied into the
        // list, so nothing returned depends on either.
        c.close();
        db.close();
        return gopBenefList;
    }


    /**
     * Reads medicalProcedure, the table insertaAllClaimsDetails writes, using the same
     * name-and-page match as getAllBenef. There is no ORDER BY, so the items come in whatever
     * order SQLite yields the rows.
     */
    public List<MedProcedure> getAllClaimDetails(String name, String page) {
        List<MedProcedure> medProcedureList = new ArrayList<>();

        String selectQuery = "SELECT * FROM medicalProcedure WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                MedProcedure td = new MedProcedure();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                medProcedureList.add(td);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return medProcedureList;
    }
    

    /**
     * Looks up findaDrSpeciality by name and page. An empty list means nothing was stored for that
     * exact pair, while several items mean the same pair was inserted more than once.
     */
    public List<FindDoctorSpeciality> getAllFindDrSpeciality(String name, String page) {
        List<FindDoctorSpeciality> findDoctorSpecialityList = new ArrayList<>();

        String selectQuery = "SELECT * FROM findaDrSpeciality WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                FindDoctorSpeciality td = new FindDoctorSpeciality();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                findDoctorSpecialityList.add(td);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return findDoctorSpecialityList;
    }

    /**
     * Looks up medProvider by name and page the same way. Each MedProvider carries only the row
     * key and the stored BenefID.
     */
    public List<MedProvider> getAllMedProvider(String name, String page) {
        List<MedProvider> medProviderList = new ArrayList<>();

        String selectQuery = "SELECT * FROM medProvider WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                MedProvider td = new MedProvider();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                medProviderList.add(td);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return medProviderList;
    }

    /**
     * Looks up countryList by name and page. getCountCountry counts the same table by page alone,
     * so its number can exceed the size of any single list returned here.
     */
    public List<CountryList> getAllCountryDetails(String name, String page) {
        List<CountryList> countryLists = new ArrayList<>();

        String selectQuery = "SELECT * FROM countryList WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                CountryList td = new CountryList();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                countryLists.add(td);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return countryLists;
    }

    /**
     * Looks up the benefit table, which only insertaAllBenefitDetails fills. Rows written by
     * insertaAllBenefDetails sit in gopBenef and are not found here.
     */
    public List<Benefit> getAllBenefitDetails(String name, String page) {
        List<Benefit> benefitList = new ArrayList<>();

        String selectQuery = "SELECT * FROM benefit WHERE BenefName = ? AND Page = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(page)});

        if (c.moveToFirst()) {
            do {
                Benefit td = new Benefit();
                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setBenefID(c.getString(c.getColumnIndex("BenefID")));

                // adding to list
                benefitList.add(td);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return benefitList;
    }





    /**
     * Count the Main Invoices
     */
    public int getMainVoiceCount()
    {
        int count = 0;

        try
        {
            // Counts every invoiceMain row, the same rows getMainInvoiceDetails lists. Each
            // successful insertMainInvoiceDetails call raises it by one, and only an upgrade
            // empties the table again.
            String countQuery = "SELECT  * FROM invoiceMain";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * Count the INVoice 1
     */
    public int getINVoice1Count()
    {
        int count = 0;

        try
        {
            // Counts invoiceOne rows for every patient. getINVoice1CountByPID below narrows the
            // same count to one PatientID.
            String countQuery = "SELECT  * FROM invoiceOne";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoice1CountByPID(String id)
    {
        int count = 0;

        try
        {
            // For example, with two invoiceOne rows for PatientID "A" and one for "B", passing "A"
            // gives 2 and "C" gives 0. The match is exact, so "a" also gives 0.
            String countQuery = "SELECT  * FROM invoiceOne WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoice2CountByPID(String id)
    {
        int count = 0;

        try
        {
            // Per-patient count for invoiceTwo. For the same id it equals the size of the list
            // from getAllInvoiceTwoDetailsByProviderPID, as both use the same WHERE clause.
            String countQuery = "SELECT  * FROM invoiceTwo WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoice3CountByPID(String id)
    {
        int count = 0;

        try
        {
            // Per-patient count for invoiceThree, sharing its WHERE clause with
            // getAllInvoiceThreeDetailsByProviderPID.
            String countQuery = "SELECT  * FROM invoiceThree WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoice4CountByPID(String id)
    {
        int count = 0;

        try
        {
            // Per-patient count for invoiceFour, sharing its WHERE clause with
            // getAllInvoiceFourDetailsByProviderPID.
            String countQuery = "SELECT  * FROM invoiceFour WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoic5CountByPID(String id)
    {
        int count = 0;

        try
        {
            // Per-patient count for invoiceFive, which matches
            // getAllInvoiceFiveDetailsByProviderPID row for row when nothing changes between the
            // two calls.
            String countQuery = "SELECT  * FROM invoiceFive WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getINVoic6CountByPID(String id)
    {
        int count = 0;

        try
        {
            // Per-patient count for invoiceSix, the last slot that has a count method.
            String countQuery = "SELECT  * FROM invoiceSix WHERE PatientID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }


    /**
     * Count the Speciality
     */
    public int getSpeciality(String id)
    {
        int count = 0;

        try
        {
            // Filters medicalProcedure on Page alone and ignores BenefName, so it counts every
            // entry stored under that page, whatever names they carry.
            String countQuery = "SELECT  * FROM medicalProcedure WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * Drop Message List
     */
    public void dropTableMessageList()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes every message but keeps the table. Keys keep rising under AUTOINCREMENT, so
            // messages stored afterwards still get higher keys and getAllMessageList keeps listing
            // them first.
            db.execSQL(" delete from messageList");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Inserting Message List
     */
    public long insertaAllMessageListDetails(String msgRefNo, String sentOn, String status, String topic, String subTopic, String msgConcern, String nameInitial, String fullName, String isActionRequired, String feedbackFlag) {
        // Arguments map in order to MsgRefNo through FeedbackFlag. Nothing prevents the same
        // MsgRefNo from being stored twice, so storing a list again without calling
        // dropTableMessageList first leaves each message in the table twice.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("MsgRefNo", msgRefNo);
        values.put("SentOn", sentOn);
        values.put("Status", status);
        values.put("Topic", topic);
        values.put("SubTopic", subTopic);
        values.put("MsgConcern", msgConcern);
        values.put("NameInitial", nameInitial);
        values.put("FullName", fullName);
        values.put("IsActionRequired", isActionRequired);
        values.put("FeedbackFlag", feedbackFlag);
        long id = db.insert("messageList", null, values);
        db.close(); // Close database connection
        return id;
    }

    /**
     * Count the Message List
     */
    public int getMessageCount()
    {
        int count = 0;

        try
        {
            // Counts all messageList rows. The figure equals the size of getAllMessageList's
            // result when no insert or delete runs between the two calls.
            String countQuery = "SELECT  * FROM messageList";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * All messagelist details. From cursor to List
     */
    public List<MessageList> getAllMessageList()
    {
        List<MessageList> messageLists = new ArrayList<>();

        // ORDER BY id DESC puts the most recently inserted message first, because AUTOINCREMENT
        // keys only grow. With keys 1, 2 and 3 the list is 3, 2, 1, so insertion order decides the
        // position, not SentOn.
        String selectQuery = "SELECT  * FROM messageList ORDER BY id DESC ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // An empty messageList makes moveToFirst return false, so the loop is skipped and an empty
        // list is returned.
        if (c.moveToFirst())
        {
            do
            {
                MessageList td = new MessageList();

                td.setId(c.getInt(c.getColumnIndex("id")));
                td.setMsgRefNo(c.getString(c.getColumnIndex("MsgRefNo")));
                td.setSentOn(c.getString(c.getColumnIndex("SentOn")));
                td.setStatus(c.getString(c.getColumnIndex("Status")));
                td.setTopic(c.getString(c.getColumnIndex("Topic")));
                td.setSubTopic(c.getString(c.getColumnIndex("SubTopic")));
                td.setMsgConcern(c.getString(c.getColumnIndex("MsgConcern")));
                td.setNameInitial(c.getString(c.getColumnIndex("NameInitial")));
                td.setFullName(c.getString(c.getColumnIndex("FullName")));
                td.setIsActionRequired(c.getString(c.getColumnIndex("IsActionRequired")));
                td.setFeedbackFlag(c.getString(c.getColumnIndex("FeedbackFlag")));

                // adding to list
                messageLists.add(td);
            } while (c.moveToNext());
        }
        // Closing happens only after the loop has copied every message, so the list stays usable
        // once the connection is shut.
        c.close();
        db.close();
        return messageLists;
    }

    /**
     * count the diagnosis
     */
    public int getDiagnosis(String id)
    {
        int count = 0;

        try
        {
            // Runs the same query as getSpeciality. Which entries are counted depends only on the
            // page string passed in.
            String countQuery = "SELECT  * FROM medicalProcedure WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * count the Doctor Details
     */
    public int getDoctorDetails(String id)
    {
        int count = 0;

        try
        {
            // Runs the same medicalProcedure count by Page as getSpeciality and getDiagnosis, so
            // the result for a given page is identical whichever of them is called.
            String countQuery = "SELECT  * FROM medicalProcedure WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * count the med proced
     */
    public int getMedProcedure(String id)
    {
        int count = 0;

        try
        {
            // This is the fourth method with this exact medicalProcedure query. All four return
            // the same number for the same page argument.
            String countQuery = "SELECT  * FROM medicalProcedure WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * Count the GOp
     */
    public int getRequestGoP()
    {
        int count = 0;

        try
        {
            // Counts every requestGoP row regardless of GoPID. getRequestGoPByPID gives the count
            // for one GoPID.
            String countQuery = "SELECT  * FROM requestGoP";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    public int getCountAllInvoices(String id)
    {
        int count = 0;

        try
        {
            // Counts the invoices of one claim by claimid. For the same id it matches the size of
            // the list from getAllCalimsAndInvoices, since both use the same WHERE clause.
            String countQuery = "SELECT  * FROM claimandinvoices WHERE claimid = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    public int getRequestGoPByPID(String id)
    {
        int count = 0;

        try
        {
            // Counts requests sharing one GoPID. GoPID is not unique, so a value stored three
            // times gives 3 here and three items from getAllRequestGoPDetailsByProviderPID.
            String countQuery = "SELECT  * FROM requestGoP WHERE GoPID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }
    public int getCountProvider(String id)
    {
        int count = 0;

        try
        {
            // Counts gopBenef rows for one page, ignoring BenefName. The medProvider table is not
            // consulted.
            String countQuery = "SELECT  * FROM gopBenef WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    public int getCountCountry(String id)
    {
        int count = 0;

        try
        {
            // Counts countryList rows for one page across all names. A page with several names
            // stored counts each of them.
            String countQuery = "SELECT  * FROM countryList WHERE Page = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            // count stays 0 on failure
        }
        return count;
    }

    /**
     * Every SubmitInvoice row whose InvoiceName equals the second argument gets the first argument
     * as its isDeleted value, so rows sharing a name change together. The method returns true only
     * when at least one row matched.
     */
    public boolean updateDelete(String isDeleted, String invoiceno1)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues args = new ContentValues();
        // args holds only isDeleted, so the update changes that one column and leaves the invoice
        // data in every matched row as it was.
        args.put("isDeleted", isDeleted);
        // invoiceno1 is bound as a string, so the match is exact and case-sensitive. "INV1" does
        // not flag a row named "inv1".
        return db.update("SubmitInvoice", args, "InvoiceName=?", new String[]{invoiceno1}) > 0;
    }


    public void dropTables()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empties invoiceOne to invoiceFour in that order, while invoiceFive to invoiceTen keep
        // their rows. There is no try/catch here, so an exception reaches the caller, and tables
        // already emptied before it stay empty.
        db.execSQL(" delete from invoiceOne");
        db.execSQL(" delete from invoiceTwo");
        db.execSQL(" delete from invoiceThree");
        db.execSQL(" delete from invoiceFour");
        db.close();
    }

    public void dropTableSubmitClaim()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes every SubmitInvoice row whatever its isDeleted value, whereas updateDelete
            // only changes the flag and keeps the rows.
            db.execSQL(" delete from SubmitInvoice");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }

    public void dropTableSeeAllClaims()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Clears invoiceOne alone. dropTables clears it too, along with slots two to four.
            db.execSQL(" delete from invoiceOne");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }

    public void dropTableSeeAllClaimsandInvoices()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes every claimandinvoices row for all claims at once. There is no per-claimid
            // delete in this class.
            db.execSQL(" delete from claimandinvoices");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }
    public void dropTableSeeAllGOP()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes every requestGoP row regardless of GoPID. Keys keep rising afterwards
            // because of AUTOINCREMENT.
            db.execSQL(" delete from requestGoP");
            db.close();
        } catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Unlike getAllSubmitInvoiceDetails, this reader also fills imagePath, Image2, Image3, NOD and
     * Image4 on each item. Neither reader copies Comments, isDeleted or InvoiceName, so those
     * values are not set from the row.
     */
    public List<SubmitInvoice> getAllDynamicSubmitInvoiceDetails(String isdeleted)
    {
        List<SubmitInvoice> submitInvoiceList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM SubmitInvoice WHERE isDeleted = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // For example, with three rows flagged "0", "0" and "1", passing "0" returns two items and
        // passing "1" returns one. The flag is bound as a string, so it must match the stored text
        // exactly.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(isdeleted)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                SubmitInvoice submitInvoice = new SubmitInvoice();
                submitInvoice.setId(cursor.getInt(cursor.getColumnIndex("id")));
                submitInvoice.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                submitInvoice.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                submitInvoice.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                submitInvoice.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                submitInvoice.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                submitInvoice.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                submitInvoice.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                submitInvoice.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                submitInvoice.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                submitInvoice.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                submitInvoice.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                submitInvoice.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                submitInvoice.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                submitInvoice.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                submitInvoice.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                submitInvoice.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                submitInvoice.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                submitInvoice.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                submitInvoice.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                submitInvoice.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                submitInvoice.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                submitInvoice.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                submitInvoice.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                submitInvoice.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));
                submitInvoice.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                // Image4 exists only in SubmitInvoice and is read only by this method.
                submitInvoice.setImage4(cursor.getString(cursor.getColumnIndex("Image4")));

                // Adding submitInvoice to list
                submitInvoiceList.add(submitInvoice);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return submitInvoice list
        return submitInvoiceList;
    }


    /**
     * Selects the same rows as getAllDynamicSubmitInvoiceDetails for a given flag but copies only
     * the fields up to HospitalNameOthers. The image paths and NOD are not set from the row.
     */
    public List<SubmitInvoice> getAllSubmitInvoiceDetails(String isdeleted)
    {
        List<SubmitInvoice> submitInvoiceList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM SubmitInvoice WHERE isDeleted = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(isdeleted)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                SubmitInvoice submitInvoice = new SubmitInvoice();
                submitInvoice.setId(cursor.getInt(cursor.getColumnIndex("id")));
                submitInvoice.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                submitInvoice.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                submitInvoice.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                submitInvoice.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                submitInvoice.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                submitInvoice.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                submitInvoice.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                submitInvoice.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                submitInvoice.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                submitInvoice.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                submitInvoice.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                submitInvoice.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                submitInvoice.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                submitInvoice.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                submitInvoice.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                submitInvoice.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                submitInvoice.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                submitInvoice.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                submitInvoice.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                submitInvoice.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                submitInvoice.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));

                // Adding submitInvoice to list
                submitInvoiceList.add(submitInvoice);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return submitInvoice list
        return submitInvoiceList;
    }

    /**
     * Lists every invoiceMain row with just its key and InvoiceName. The list is empty, not null,
     * when nothing has been stored.
     */
    public List<MainInvoice> getMainInvoiceDetails()
    {
        List<MainInvoice> mainInvoiceList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceMain";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                MainInvoice mainInvoice = new MainInvoice();
                mainInvoice.setId(cursor.getInt(cursor.getColumnIndex("id")));
                mainInvoice.setInvoiceName(cursor.getString(cursor.getColumnIndex("InvoiceName")));

                // Adding mainInvoice to list
                mainInvoiceList.add(mainInvoice);
            } while (cursor.moveToNext());
        }
        db.close();

        // return mainInvoice list
        return mainInvoiceList;
    }

    /**
     * Reads every invoiceOne row for all patients and copies every column, passing Comments to
     * setComment. invoiceOne is the only slot table whose readers have a comment to copy.
     */
    public List<Invoice1> getAllInvoiceOneDetails()
    {
        List<Invoice1> invoice1List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceOne";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice1 invoice1 = new Invoice1();
                invoice1.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice1.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice1.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice1.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice1.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice1.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice1.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice1.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice1.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice1.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice1.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice1.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice1.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice1.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice1.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice1.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice1.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice1.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice1.setComment(cursor.getString(cursor.getColumnIndex("Comments")));
                invoice1.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice1.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice1.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice1.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice1.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice1.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice1.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice1.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice1 to list
                invoice1List.add(invoice1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice1 list
        return invoice1List;
    }

    /**
     * Lists all invoiceTwo rows but stops after HospitalNameOthers. imagePath, NOD, Image2 and
     * Image3 are stored yet not copied here, whereas getAllInvoiceTwoDetailsByProviderPID copies
     * them.
     */
    public List<Invoice2> getAllInvoiceTwoDetails()
    {
        List<Invoice2> invoice2List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceTwo";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice2 invoice2 = new Invoice2();
                invoice2.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice2.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice2.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice2.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice2.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice2.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice2.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice2.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice2.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice2.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice2.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice2.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice2.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice2.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice2.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice2.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice2.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice2.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice2.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice2.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice2.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice2.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));

                // Adding invoice2 to list
                invoice2List.add(invoice2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice2 list
        return invoice2List;
    }


    /**
     * Uses the same partial mapping as getAllInvoiceTwoDetails, for invoiceThree, so the returned
     * items carry no image paths or NOD.
     */
    public List<Invoice3> getAllInvoiceThreeDetails()
    {
        List<Invoice3> invoice3List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceThree";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice3 invoice3 = new Invoice3();
                invoice3.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice3.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice3.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice3.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice3.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice3.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice3.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice3.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice3.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice3.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice3.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice3.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice3.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice3.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice3.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice3.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice3.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice3.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice3.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice3.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice3.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice3.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));

                // Adding invoice3 to list
                invoice3List.add(invoice3);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice3 list
        return invoice3List;
    }


    /**
     * Uses the same partial mapping for invoiceFour. This is the last slot with an unfiltered list
     * method, so slots five to ten can be listed only per PatientID.
     */
    public List<Invoice4> getAllInvoiceFourDetails()
    {
        List<Invoice4> invoice4List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceFour";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice4 invoice4 = new Invoice4();
                invoice4.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice4.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice4.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice4.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice4.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice4.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice4.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice4.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice4.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice4.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice4.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice4.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice4.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice4.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice4.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice4.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice4.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice4.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice4.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice4.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice4.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice4.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));

                // Adding invoice4 to list
                invoice4List.add(invoice4);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice4 list
        return invoice4List;
    }

    /**
     * Filters invoiceOne on the PatientID column, the second argument of
     * insertaAllInvoiceOneDetails. It copies the same full set of fields as
     * getAllInvoiceOneDetails.
     */
    public List<Invoice1> getAllInvoiceOneDetailsByProviderPID(String id)
    {
        List<Invoice1> invoice1List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceOne WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice1 invoice1 = new Invoice1();
                invoice1.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice1.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice1.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice1.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice1.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice1.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice1.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice1.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice1.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice1.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice1.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice1.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice1.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice1.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice1.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice1.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice1.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice1.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice1.setComment(cursor.getString(cursor.getColumnIndex("Comments")));
                invoice1.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice1.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice1.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice1.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice1.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice1.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice1.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice1.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice1 to list
                invoice1List.add(invoice1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice1 list
        return invoice1List;
    }

    /**
     * Unlike the unfiltered invoiceTwo list, this copies every stored field, imagePath, NOD,
     * Image2 and Image3 included, for the rows of one PatientID.
     */
    public List<Invoice2> getAllInvoiceTwoDetailsByProviderPID(String id)
    {
        List<Invoice2> invoice2List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceTwo WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice2 invoice2 = new Invoice2();
                invoice2.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice2.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice2.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice2.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice2.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice2.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice2.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice2.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice2.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice2.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice2.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice2.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice2.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice2.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice2.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice2.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice2.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice2.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice2.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice2.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice2.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice2.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice2.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice2.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice2.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice2.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice2 to list
                invoice2List.add(invoice2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice2 list
        return invoice2List;
    }


    /**
     * Full mapping of invoiceThree rows for one PatientID. getINVoice3CountByPID reports how many
     * items this returns.
     */
    public List<Invoice3> getAllInvoiceThreeDetailsByProviderPID(String id)
    {
        List<Invoice3> invoice3List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceThree WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice3 invoice3 = new Invoice3();
                invoice3.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice3.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice3.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice3.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice3.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice3.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice3.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice3.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice3.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice3.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice3.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice3.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice3.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice3.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice3.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice3.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice3.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice3.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice3.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice3.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice3.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice3.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice3.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice3.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice3.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice3.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice3 to list
                invoice3List.add(invoice3);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice3 list
        return invoice3List;
    }

    /**
     * Full mapping of invoiceFour rows for one PatientID. The list and getINVoice4CountByPID share
     * their WHERE clause.
     */
    public List<Invoice4> getAllInvoiceFourDetailsByProviderPID(String id)
    {
        List<Invoice4> invoice4List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceFour WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice4 invoice4 = new Invoice4();
                invoice4.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice4.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice4.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice4.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice4.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice4.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice4.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice4.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice4.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice4.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice4.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice4.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice4.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice4.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice4.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice4.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice4.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice4.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice4.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice4.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice4.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice4.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice4.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice4.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice4.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice4.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice4 to list
                invoice4List.add(invoice4);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice4 list
        return invoice4List;
    }

    /**
     * Reads invoiceFive for one PatientID with the full 25-field mapping. There is no unfiltered
     * invoiceFive reader, so a patient id is needed to see any of these rows.
     */
    public List<Invoice5> getAllInvoiceFiveDetailsByProviderPID(String id)
    {
        List<Invoice5> invoice5List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceFive WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice5 invoice5 = new Invoice5();
                invoice5.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice5.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice5.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice5.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice5.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice5.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice5.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice5.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice5.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice5.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice5.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice5.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice5.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice5.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice5.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice5.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice5.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice5.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice5.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice5.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice5.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice5.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice5.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice5.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice5.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice5.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice5 to list
                invoice5List.add(invoice5);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice5 list
        return invoice5List;
    }

    /**
     * Reads invoiceSix for one PatientID. Its size matches getINVoic6CountByPID for the same id.
     */
    public List<Invoice6> getAllInvoiceSixDetailsByProviderPID(String id)
    {
        List<Invoice6> invoice6List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceSix WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice6 invoice6 = new Invoice6();
                invoice6.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice6.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice6.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice6.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice6.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice6.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice6.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice6.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice6.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice6.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice6.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice6.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice6.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice6.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice6.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice6.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice6.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice6.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice6.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice6.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice6.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice6.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice6.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice6.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice6.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice6.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice6 to list
                invoice6List.add(invoice6);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice6 list
        return invoice6List;
    }

    /**
     * Reads invoiceSeven for one PatientID. From this slot on there is no count method, so the
     * size of the returned list serves as the count.
     */
    public List<Invoice7> getAllInvoiceSevenDetailsByProviderPID(String id)
    {
        List<Invoice7> invoice7List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceSeven WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice7 invoice7 = new Invoice7();
                invoice7.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice7.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice7.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice7.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice7.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice7.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice7.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice7.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice7.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice7.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice7.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice7.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice7.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice7.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice7.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice7.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice7.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice7.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice7.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice7.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice7.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice7.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice7.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice7.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice7.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice7.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice7 to list
                invoice7List.add(invoice7);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice7 list
        return invoice7List;
    }

    /**
     * Reads invoiceEight for one PatientID. An id with no rows gives an empty list, because
     * moveToFirst fails and the loop is skipped.
     */
    public List<Invoice8> getAllInvoiceEightDetailsByProviderPID(String id)
    {
        List<Invoice8> invoice8List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceEight WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice8 invoice8 = new Invoice8();
                invoice8.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice8.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice8.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice8.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice8.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice8.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice8.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice8.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice8.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice8.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice8.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice8.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice8.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice8.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice8.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice8.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice8.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice8.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice8.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice8.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice8.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice8.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice8.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice8.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice8.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice8.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice8 to list
                invoice8List.add(invoice8);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice8 list
        return invoice8List;
    }

    /**
     * Reads invoiceNine for one PatientID, copying Image2 and Image3 from their columns after NOD
     * along with the rest of the row.
     */
    public List<Invoice9> getAllInvoiceNineDetailsByProviderPID(String id)
    {
        List<Invoice9> invoice9List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceNine WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice9 invoice9 = new Invoice9();
                invoice9.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice9.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice9.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice9.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice9.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice9.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice9.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice9.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice9.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice9.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice9.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice9.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice9.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice9.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice9.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice9.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice9.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice9.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice9.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice9.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice9.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice9.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice9.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice9.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice9.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice9.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice9 to list
                invoice9List.add(invoice9);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice9 list
        return invoice9List;
    }

    /**
     * Reads invoiceTen, the last slot table, for one PatientID, with the same full mapping as the
     * other PatientID readers.
     */
    public List<Invoice10> getAllInvoiceTenDetailsByProviderPID(String id)
    {
        List<Invoice10> invoice10List = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM invoiceTen WHERE PatientID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                Invoice10 invoice10 = new Invoice10();
                invoice10.setId(cursor.getInt(cursor.getColumnIndex("id")));
                invoice10.setPatientName(cursor.getString(cursor.getColumnIndex("PatientName")));
                invoice10.setPatientID(cursor.getString(cursor.getColumnIndex("PatientID")));
                invoice10.setDOS(cursor.getString(cursor.getColumnIndex("DOS")));
                invoice10.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                invoice10.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                invoice10.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                invoice10.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                invoice10.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                invoice10.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                invoice10.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                invoice10.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                invoice10.setFutureGoP(cursor.getString(cursor.getColumnIndex("FutureGoP")));
                invoice10.setGoPNumber(cursor.getString(cursor.getColumnIndex("GoPNumber")));
                invoice10.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                invoice10.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                invoice10.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                invoice10.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                invoice10.setDNameOthers(cursor.getString(cursor.getColumnIndex("DNameOthers")));
                invoice10.setDSpeciality(cursor.getString(cursor.getColumnIndex("DSpeciality")));
                invoice10.setReasonOthers(cursor.getString(cursor.getColumnIndex("ReasonOthers")));
                invoice10.setMPOthers(cursor.getString(cursor.getColumnIndex("MPOthers")));
                invoice10.setHospitalNameOthers(cursor.getString(cursor.getColumnIndex("HospitalNameOthers")));
                invoice10.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                invoice10.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                invoice10.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));

                // Adding invoice10 to list
                invoice10List.add(invoice10);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return invoice10 list
        return invoice10List;
    }


    /**
     * Filters requestGoP on GoPID and copies every column of each row, Comments and imagePath
     * included. Several items come back when several requests were stored with one GoPID.
     */
    public List<RequestGoP> getAllRequestGoPDetailsByProviderPID(String id)
    {
        List<RequestGoP> requestGoPList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM requestGoP WHERE GoPID = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                RequestGoP requestGoP = new RequestGoP();
                requestGoP.setId(cursor.getInt(cursor.getColumnIndex("id")));
                requestGoP.setDOA(cursor.getString(cursor.getColumnIndex("DOA")));
                requestGoP.setDOD(cursor.getString(cursor.getColumnIndex("DOD")));
                requestGoP.setCountryHospitalization(cursor.getString(cursor.getColumnIndex("CountryHospitalization")));
                requestGoP.setCityHospitalization(cursor.getString(cursor.getColumnIndex("CityHospitalization")));
                requestGoP.setNameMedicalFacility(cursor.getString(cursor.getColumnIndex("NameMedicalFacility")));
                requestGoP.setFacilityContactNo(cursor.getString(cursor.getColumnIndex("FacilityContactNo")));
                requestGoP.setFacilityEmail(cursor.getString(cursor.getColumnIndex("FacilityEmail")));
                requestGoP.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                requestGoP.setDoctorContactNo(cursor.getString(cursor.getColumnIndex("DoctorContactNo")));
                requestGoP.setDoctorEmail(cursor.getString(cursor.getColumnIndex("DoctorEmail")));
                requestGoP.setTEC(cursor.getString(cursor.getColumnIndex("TEC")));
                requestGoP.setComments(cursor.getString(cursor.getColumnIndex("Comments")));
                requestGoP.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                requestGoP.setGoPID(cursor.getString(cursor.getColumnIndex("GoPID")));
                requestGoP.setMedOne(cursor.getString(cursor.getColumnIndex("MedOne")));
                requestGoP.setMedTwo(cursor.getString(cursor.getColumnIndex("MedTwo")));
                // Adding requestGoP to list
                requestGoPList.add(requestGoP);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return requestGoP list
        return requestGoPList;
    }


    /**
     * Uses the same field mapping as the GoPID-filtered reader but has no WHERE clause, so it
     * returns every stored request. Its size matches getRequestGoP.
     */
    public List<RequestGoP> getAllRequestGoPDetailsByProvider()
    {
        List<RequestGoP> requestGoPList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM requestGoP";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                RequestGoP requestGoP = new RequestGoP();
                requestGoP.setId(cursor.getInt(cursor.getColumnIndex("id")));
                requestGoP.setDOA(cursor.getString(cursor.getColumnIndex("DOA")));
                requestGoP.setDOD(cursor.getString(cursor.getColumnIndex("DOD")));
                requestGoP.setCountryHospitalization(cursor.getString(cursor.getColumnIndex("CountryHospitalization")));
                requestGoP.setCityHospitalization(cursor.getString(cursor.getColumnIndex("CityHospitalization")));
                requestGoP.setNameMedicalFacility(cursor.getString(cursor.getColumnIndex("NameMedicalFacility")));
                requestGoP.setFacilityContactNo(cursor.getString(cursor.getColumnIndex("FacilityContactNo")));
                requestGoP.setFacilityEmail(cursor.getString(cursor.getColumnIndex("FacilityEmail")));
                requestGoP.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                requestGoP.setDoctorContactNo(cursor.getString(cursor.getColumnIndex("DoctorContactNo")));
                requestGoP.setDoctorEmail(cursor.getString(cursor.getColumnIndex("DoctorEmail")));
                requestGoP.setTEC(cursor.getString(cursor.getColumnIndex("TEC")));
                requestGoP.setComments(cursor.getString(cursor.getColumnIndex("Comments")));
                requestGoP.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                requestGoP.setGoPID(cursor.getString(cursor.getColumnIndex("GoPID")));
                requestGoP.setMedOne(cursor.getString(cursor.getColumnIndex("MedOne")));
                requestGoP.setMedTwo(cursor.getString(cursor.getColumnIndex("MedTwo")));
                // Adding requestGoP to list
                requestGoPList.add(requestGoP);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return requestGoP list
        return requestGoPList;
    }


    /**
     * Lists one claim's invoices by claimid. For a claimid with two stored invoices the list has
     * two ClaimAndInvoices items, and getCountAllInvoices with that id returns 2.
     */
    public List<ClaimAndInvoices> getAllCalimsAndInvoices(String id)
    {
        List<ClaimAndInvoices> claimAndInvoicesList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM claimandinvoices WHERE claimid = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                ClaimAndInvoices claimAndInvoices = new ClaimAndInvoices();
                claimAndInvoices.setId(cursor.getInt(cursor.getColumnIndex("id")));
                claimAndInvoices.setInvoiceID(cursor.getString(cursor.getColumnIndex("invoiceid")));
                claimAndInvoices.setClaimID(cursor.getString(cursor.getColumnIndex("claimid")));
                claimAndInvoices.setPatientName(cursor.getString(cursor.getColumnIndex("patientName")));
                claimAndInvoices.setDos(cursor.getString(cursor.getColumnIndex("DOS")));
                claimAndInvoices.setAmount(cursor.getString(cursor.getColumnIndex("Amount")));
                claimAndInvoices.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                claimAndInvoices.setSelectBenifit(cursor.getString(cursor.getColumnIndex("SelectBenifit")));
                claimAndInvoices.setSelectReason(cursor.getString(cursor.getColumnIndex("SelectReason")));
                claimAndInvoices.setMedicalProcedure(cursor.getString(cursor.getColumnIndex("MedicalProcedure")));
                claimAndInvoices.setHospitalName(cursor.getString(cursor.getColumnIndex("HospitalName")));
                claimAndInvoices.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")));
                claimAndInvoices.setDoctorSpeciality(cursor.getString(cursor.getColumnIndex("DoctorSpeciality")));
                claimAndInvoices.setNHScience(cursor.getString(cursor.getColumnIndex("NHScience")));
                claimAndInvoices.setCountryName(cursor.getString(cursor.getColumnIndex("CountryName")));
                claimAndInvoices.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                claimAndInvoices.setNOD(cursor.getString(cursor.getColumnIndex("NOD")));
                // Image1 is passed to setImagePath, so the first image of a claim row is exposed
                // under the same property that imagePath fills for the slot tables. Image2 and
                // Image3 keep their own setters.
                claimAndInvoices.setImagePath(cursor.getString(cursor.getColumnIndex("Image1")));
                claimAndInvoices.setImage2(cursor.getString(cursor.getColumnIndex("Image2")));
                claimAndInvoices.setImage3(cursor.getString(cursor.getColumnIndex("Image3")));
                claimAndInvoices.setComment(cursor.getString(cursor.getColumnIndex("Comments")));
                claimAndInvoices.setOriginalExpense(cursor.getString(cursor.getColumnIndex("OriginalExpense")));
                claimAndInvoices.setOriginalExpenseCurrencyCode(cursor.getString(cursor.getColumnIndex("OriginalExpenseCurrencyCode")));

                // Adding claimAndInvoices to list
                claimAndInvoicesList.add(claimAndInvoices);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return claimAndInvoices list
        return claimAndInvoicesList;
    }
}

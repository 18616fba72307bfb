/*
 * Plain data holder for one doctor row, built with the empty constructor and filled through its
 * setters, with no logic of its own. Fields whose setter is never called keep null, or 0 for the
 * two ints, so readers should expect null text for any column the loader skipped.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

/**
 * One row of the "doctorList" table, filled column by column by DatabaseHelper.getAllDoctorList.
 * distance holds the text "area/km" as stored, and stopD the whole kilometres the range filters
 * compare.
 */
public class DoctorList {

    /**
     * The table's row id, set by the loader.
     */
    private int id;
    private String name;
    private String providerType;
    private String specialityName;
    private String fullAddress;
    private String telephone;
    private String email;
    /**
     * Coordinates are kept as text, as read from the table; any use as numbers must parse them
     * first.
     */
    private String latitude;
    private String longitude;
    private String openingHours;
    private String distance;
    private String startD;
    /**
     * Unlike the other columns, this one is an int, so range checks need no parsing.
     */
    private int stopD;

    /**
     * The empty constructor lets the loader create the object first and then set each column one
     * by one.
     */
    public DoctorList() {

    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStartD(String startD) {
        this.startD = startD;
    }

    public void setStopD(int stopD) {
        this.stopD = stopD;
    }
}

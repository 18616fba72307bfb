package com.lanvelio.Cosmos.ViewModel;

/**
 * One provider row of DoctorsListAdapter, built from a DoctorList row. locate is "area/km":
 * the adapter splits it on '/' and needs both parts.
 */
public class Doctors {
    private String name;
    private String providerType;
    private String speciality;
    private String address;
    private String tel;
    private String email;
    private String openingHrs;
    private String locate;
    private String lat;
    private String lng;

    public Doctors(String name, String providerType, String speciality, String address, String tel,
                   String email, String openingHrs, String locate, String lat, String lng) {
        this.name = name;
        this.providerType = providerType;
        this.speciality = speciality;
        this.address = address;
        this.tel = tel;
        this.email = email;
        this.openingHrs = openingHrs;
        this.locate = locate;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getOpeningHrs() {
        return openingHrs;
    }

    public String getLocate() {
        return locate;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

/*
 * Stand-in for CountryCodePicker's Country (com.rilixtech), which is not served here. One entry
 * of the picker's list: ISO code, calling code and name; handed to OnCountryChangeListener.
 */
package com.rilixtech;

public class Country {

    private final String iso;
    private final String phoneCode;
    private final String name;

    public Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}

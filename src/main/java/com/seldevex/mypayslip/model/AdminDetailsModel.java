/*
 * Reply for the admin lookup: name, mobile number and email, shown on the contact screen.
 */
package com.seldevex.mypayslip.model;

public class AdminDetailsModel {
    private String name, mobileNo, email;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }
}

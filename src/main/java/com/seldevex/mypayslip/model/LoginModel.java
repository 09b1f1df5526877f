/*
 * Sign-in reply: status decides success, message is shown otherwise, and data carries the mobile
 * number.
 */
package com.seldevex.mypayslip.model;

public class LoginModel {
    private String status, message;
    private LoginDataModel data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginDataModel getData() {
        return data;
    }
}

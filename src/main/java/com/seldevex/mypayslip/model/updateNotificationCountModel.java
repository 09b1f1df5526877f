/*
 * Reply carrying only a message string, read through getMessage.
 */
package com.seldevex.mypayslip.model;

public class updateNotificationCountModel {
    private String message;

    public String getMessage() {
        return message;
    }
}

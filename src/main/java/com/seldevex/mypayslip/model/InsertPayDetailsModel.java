/*
 * Reply holding a single status string, exposed through getStatus.
 */
package com.seldevex.mypayslip.model;

public class InsertPayDetailsModel {
    private String status;

    public String getStatus() {
        return status;
    }
}

/*
 * Reply holding a single message string, exposed through getMessage.
 */
package com.seldevex.mypayslip.model;

public class DeleteIndividualsNotiModel {
    private String message;

    public String getMessage() {
        return message;
    }
}

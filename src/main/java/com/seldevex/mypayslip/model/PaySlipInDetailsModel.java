/*
 * One entry of the pay-slip detail reply, with the seven fields the detail screen displays; every
 * value, amounts included, is a string shown as received.
 */
package com.seldevex.mypayslip.model;

public class PaySlipInDetailsModel {
    private String month, year, employeeName, designation, grossPayment, totalDeduction, netPay;

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getGrossPayment() {
        return grossPayment;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public String getNetPay() {
        return netPay;
    }
}

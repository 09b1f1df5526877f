/*
 * Holds one pay slip as returned by the list request: identifiers, period, office, employee and
 * designation, then the earnings, the deductions and the totals, all as strings. Getters expose
 * the values read-only, and the Parcelable part lets a slip travel inside an Intent or Bundle. The
 * Parcel constructor and writeToParcel must list every field in the same order, because a Parcel
 * stores values by position, not by name.
 */
package com.seldevex.mypayslip.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySlipModel implements Parcelable {
    /**
     * Thirty-seven fields, every one a String, so amounts such as basicPay or netPay are kept as
     * the text received and nothing here adds them up.
     */
    private String id, admin_id, month, year, cluster_office_name, office_school_name, employeeName, gpfNumber,
            designation, matrixLevel, basicPay, da, hra, ta, dcps, fa_allowance, email, other_allowance,
            grossPayment, fa_deduction, revenueStamp, pf, pt, gis, DCPS_amt, lic, society, society_one,
            society_two, society_three, society_four, bank_deduction, incomeTax, accidentalInsurance, other_deduction, totalDeduction, netPay;

    /**
     * There are no setters; in this class only the Parcel constructor assigns the fields.
     */
    public String getId() {
        return id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getCluster_office_name() {
        return cluster_office_name;
    }

    public String getOffice_school_name() {
        return office_school_name;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getGpfNumber() {
        return gpfNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMatrixLevel() {
        return matrixLevel;
    }

    public String getBasicPay() {
        return basicPay;
    }

    public String getDa() {
        return da;
    }

    public String getHra() {
        return hra;
    }

    public String getTa() {
        return ta;
    }

    public String getDcps() {
        return dcps;
    }

    public String getFa_allowance() {
        return fa_allowance;
    }

    public String getEmail() {
        return email;
    }

    public String getOther_allowance() {
        return other_allowance;
    }

    public String getGrossPayment() {
        return grossPayment;
    }

    public String getFa_deduction() {
        return fa_deduction;
    }

    public String getRevenueStamp() {
        return revenueStamp;
    }

    public String getPf() {
        return pf;
    }

    public String getPt() {
        return pt;
    }

    public String getGis() {
        return gis;
    }

    public String getDCPS_amt() {
        return DCPS_amt;
    }

    public String getLic() {
        return lic;
    }

    public String getSociety() {
        return society;
    }

    public String getSociety_one() {
        return society_one;
    }

    public String getSociety_two() {
        return society_two;
    }

    public String getSociety_three() {
        return society_three;
    }

    public String getSociety_four() {
        return society_four;
    }

    public String getBank_deduction() {
        return bank_deduction;
    }

    public String getIncomeTax() {
        return incomeTax;
    }

    public String getAccidentalInsurance() {
        return accidentalInsurance;
    }

    public String getOther_deduction() {
        return other_deduction;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public String getNetPay() {
        return netPay;
    }

    /**
     * Rebuilds a slip by reading 37 strings in declaration order, matching writeToParcel one for
     * one. If month and year were swapped in just one of the two methods, a slip with month
     * "April" and year "2021" would come back with month "2021" and year "April"; a new field must
     * go at the same position in both.
     */
    protected PaySlipModel(Parcel in) {
        // readString gives back null where writeString was given null, so absent values survive
        // the round trip.
        id = in.readString();
        admin_id = in.readString();
        month = in.readString();
        year = in.readString();
        cluster_office_name = in.readString();
        office_school_name = in.readString();
        employeeName = in.readString();
        gpfNumber = in.readString();
        designation = in.readString();
        matrixLevel = in.readString();
        basicPay = in.readString();
        da = in.readString();
        hra = in.readString();
        ta = in.readString();
        dcps = in.readString();
        fa_allowance = in.readString();
        email = in.readString();
        other_allowance = in.readString();
        grossPayment = in.readString();
        fa_deduction = in.readString();
        revenueStamp = in.readString();
        pf = in.readString();
        pt = in.readString();
        gis = in.readString();
        DCPS_amt = in.readString();
        lic = in.readString();
        society = in.readString();
        society_one = in.readString();
        society_two = in.readString();
        society_three = in.readString();
        society_four = in.readString();
        bank_deduction = in.readString();
        incomeTax = in.readString();
        accidentalInsurance = in.readString();
        other_deduction = in.readString();
        totalDeduction = in.readString();
        netPay = in.readString();
    }

    /**
     * The Parcelable contract needs this public static CREATOR field; the platform uses it to
     * rebuild slips from a Parcel and to create arrays of them.
     */
    public static final Creator<PaySlipModel> CREATOR = new Creator<PaySlipModel>() {
        @Override
        public PaySlipModel createFromParcel(Parcel in) {
            return new PaySlipModel(in);
        }

        @Override
        public PaySlipModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new PaySlipModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors, which holds since every field is a
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 37 fields in the order the Parcel constructor reads them; flags are not
        // consulted because strings need no special handling.
        dest.writeString(id);
        dest.writeString(admin_id);
        dest.writeString(month);
        dest.writeString(year);
        dest.writeString(cluster_office_name);
        dest.writeString(office_school_name);
        dest.writeString(employeeName);
        dest.writeString(gpfNumber);
        dest.writeString(designation);
        dest.writeString(matrixLevel);
        dest.writeString(basicPay);
        dest.writeString(da);
        dest.writeString(hra);
        dest.writeString(ta);
        dest.writeString(dcps);
        dest.writeString(fa_allowance);
        dest.writeString(email);
        dest.writeString(other_allowance);
        dest.writeString(grossPayment);
        dest.writeString(fa_deduction);
        dest.writeString(revenueStamp);
        dest.writeString(pf);
        dest.writeString(pt);
        dest.writeString(gis);
        dest.writeString(DCPS_amt);
        dest.writeString(lic);
        dest.writeString(society);
        dest.writeString(society_one);
        dest.writeString(society_two);
        dest.writeString(society_three);
        dest.writeString(society_four);
        dest.writeString(bank_deduction);
        dest.writeString(incomeTax);
        dest.writeString(accidentalInsurance);
        dest.writeString(other_deduction);
        dest.writeString(totalDeduction);
        // netPay is last in both methods; a field appended after it must also be read after netPay
        // in the constructor.
        dest.writeString(netPay);
    }
}

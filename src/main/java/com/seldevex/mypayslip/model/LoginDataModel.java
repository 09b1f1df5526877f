/*
 * Holds an employee's account and pay data as strings. It carries login and identity values such
 * as mobileNo, password, otp, employeeID and admin_id, the fcm_token, bank and accountNo, office
 * and designation details, month, year and created_date. It also holds most of the pay and
 * deduction items kept by IncomeTaxModel. Every field is a private String with its own getter and
 * setter, with no validation, defaults or derived values, so any field never set reads as null.
 * Unlike IncomeTaxModel it does not implement Cloneable, so copying one means setting each field
 * by hand.
 */
package com.seldevex.mypayslip.model;

public class LoginDataModel {
    /**
     * basicPay, da and the other amounts are text. Totals such as grossPayment are stored exactly
     * as given and are never recomputed from their parts here.
     */
    private String mobileNo,gpfNumber,designation,matrixLevel,basicPay,da,hra,ta,other_allowance;
    /**
     * Compared with IncomeTaxModel, this list adds password and bank but lacks other_deduction and
     * bank_deduction. A caller moving values between the two models has no target for those
     * fields.
     */
    private String grossPayment,fa_allowance,payAfterFaDeduction,revenueStamp,gpf,pt,DCPS_amt,gis,lic,society,
            otherDetails,incomeTax,accidentalInsurance,totalDeduction,netPay,
            password,employeeName,dcps,fa_deduction,pf,bank;
    /**
     * Stored as an unparsed string, so this class neither checks nor converts its format.
     */
    private String created_date;
    private String cluster_office_name;
    private String accountNo;
    private String month;
    private String year;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String cluster_office_code;
    /**
     * id and employeeID are separate values with separate setters, so filling one leaves the other
     * null.
     */
    private String id;
    private String employeeID;
    private String otp;
    private String admin_id;
    /**
     * Shares its name with the fcm_token key that updateFcmCode sends, just as mobileNo matches
     * the key most AddProductsClient calls use.
     */
    private String fcm_token;

    public String getOffice_school_name() {
        return office_school_name;
    }

    public void setOffice_school_name(String office_school_name) {
        this.office_school_name = office_school_name;
    }

    /**
     * Declared after its accessors; field order in the class body has no effect.
     */
    private String office_school_name;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    /**
     * Kept apart from gpf below, each with its own accessor pair.
     */
    public String getGpfNumber() {
        return gpfNumber;
    }

    public void setGpfNumber(String gpfNumber) {
        this.gpfNumber = gpfNumber;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getMatrixLevel() {
        return matrixLevel;
    }

    public void setMatrixLevel(String matrixLevel) {
        this.matrixLevel = matrixLevel;
    }

    public String getBasicPay() {
        return basicPay;
    }

    public void setBasicPay(String basicPay) {
        this.basicPay = basicPay;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da;
    }
    public String getHra() {
        return hra;
    }

    public void setHra(String hra) {
        this.hra = hra;
    }

    public String getTa() {
        return ta;
    }

    public void setTa(String ta) {
        this.ta = ta;
    }


    public String getGrossPayment() {
        return grossPayment;
    }

    public void setGrossPayment(String grossPayment) {
        this.grossPayment = grossPayment;
    }

    public String getCluster_office_name() {
        return cluster_office_name;
    }

    public void setCluster_office_name(String cluster_office_name) {
        this.cluster_office_name = cluster_office_name;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }
    public String getOther_allowance() {
        return other_allowance;
    }

    public void setOther_allowance(String other_allowance) {
        this.other_allowance = other_allowance;
    }

    public String getFa_allowance() {
        return fa_allowance;
    }

    public void setFa_allowance(String fa_allowance) {
        this.fa_allowance = fa_allowance;
    }
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCluster_office_code() {
        return cluster_office_code;
    }

    public void setCluster_office_code(String cluster_office_code) {
        this.cluster_office_code = cluster_office_code;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDcps() {
        return dcps;
    }

    public void setDcps(String dcps) {
        this.dcps = dcps;
    }

    public String getFa_deduction() {
        return fa_deduction;
    }

    public void setFa_deduction(String fa_deduction) {
        this.fa_deduction = fa_deduction;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    /**
     * DCPS_amt and dcps are distinct fields despite the similar names, and each setter writes only
     * its own.
     */
    public String getDCPS_amt() {
        return DCPS_amt;
    }

    public void setDCPS_amt(String DCPS_amt) {
        this.DCPS_amt = DCPS_amt;
    }
    /**
     * Holds bank, where IncomeTaxModel has bank_deduction. The two models do not share this field.
     */
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    /**
     * No key in insertPayDetailsData carries this value, so it is held here but not sent by that
     * call.
     */
    public String getPayAfterFaDeduction() {
        return payAfterFaDeduction;
    }

    public void setPayAfterFaDeduction(String payAfterFaDeduction) {
        this.payAfterFaDeduction = payAfterFaDeduction;
    }

    public String getRevenueStamp() {
        return revenueStamp;
    }

    public void setRevenueStamp(String revenueStamp) {
        this.revenueStamp = revenueStamp;
    }

    public String getGpf() {
        return gpf;
    }

    public void setGpf(String gpf) {
        this.gpf = gpf;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }
    public String getGis() {
        return gis;
    }

    public void setGis(String gis) {
        this.gis = gis;
    }

    public String getLic() {
        return lic;
    }

    public void setLic(String lic) {
        this.lic = lic;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getIncomeTax() {
        return incomeTax;
    }

    public void setIncomeTax(String incomeTax) {
        this.incomeTax = incomeTax;
    }

    public String getAccidentalInsurance() {
        return accidentalInsurance;
    }

    public void setAccidentalInsurance(String accidentalInsurance) {
        this.accidentalInsurance = accidentalInsurance;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(String totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public String getNetPay() {
        return netPay;
    }

    public void setNetPay(String netPay) {
        this.netPay = netPay;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}

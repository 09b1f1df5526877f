/*
 * Declares the form-encoded POST requests the app sends to its .php endpoints for sign-in, mobile
 * and password checks, payslip upload, payment transactions, queries, tax statements, token
 * updates, offers, documents and notifications. Retrofit turns each method into an HTTP call. The
 * path is resolved against the base URL of whichever Retrofit instance builds the proxy, and each
 * @Field goes out as one form key. Every method returns an unexecuted Call, so nothing is sent
 * until the caller runs execute or enqueue, and a Call can run only once. The reply body is
 * converted into the declared model or list.
 */
package com.seldevex.mypayslip.interfaces;

import com.seldevex.mypayslip.model.AdminDetailsModel;
import com.seldevex.mypayslip.model.CheckMobilemodel;
import com.seldevex.mypayslip.model.DeleteIndividualsNotiModel;
import com.seldevex.mypayslip.model.IncomeTaxModel;
import com.seldevex.mypayslip.model.InsertPayDetailsModel;
import com.seldevex.mypayslip.model.LoginModel;
import com.seldevex.mypayslip.model.NotificationModel;
import com.seldevex.mypayslip.model.OffersModel;
import com.seldevex.mypayslip.model.PackageDetailsModel;
import com.seldevex.mypayslip.model.PaymentTypemodel;
import com.seldevex.mypayslip.model.RaiseQueryModel;
import com.seldevex.mypayslip.model.UnreadNotificationCountModel;
import com.seldevex.mypayslip.model.UpdateFcmModel;
import com.seldevex.mypayslip.model.UsefuleDocumentsModel;
import com.seldevex.mypayslip.model.checkUserPaymentStatusmodel;
import com.seldevex.mypayslip.model.updateNotificationCountModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddProductsClient {
    /**
     * Sends the phone number under the key mob_no, while most calls here use mobileNo. Each key
     * string must match what its endpoint reads, so the keys are not interchangeable between
     * methods.
     */
    @FormUrlEncoded
    @POST("employeeLogin.php")
    Call<LoginModel> userLogin(@Field("mob_no") String mobno,
                                 @Field("password") String password
    );
    @FormUrlEncoded
    @POST("checkUserPaymentStatus.php")
    Call<checkUserPaymentStatusmodel> checkUserPaymentStatus(@Field("mobileNo") String mobileNo
    );

    /**
     * The Java parameter is named adminMobNo, but its value still goes out under the mobileNo key.
     */
    @FormUrlEncoded
    @POST("getAdminDetails.php")
    Call<AdminDetailsModel> getAdminDetails(
            @Field("mobileNo") String adminMobNo
    );

    @FormUrlEncoded
    @POST("checkMobile.php")
    Call<CheckMobilemodel> checkMobile(
            @Field("mobileNo") String mobileNo
    );
    /**
     * Shares CheckMobilemodel as its reply type with checkMobile, so both results are read through
     * the same model.
     */
    @FormUrlEncoded
    @POST("change_password.php")
    Call<CheckMobilemodel> chagePassword(@Field("mobileNo") String mobileno,
                                      @Field("password") String password);



    @FormUrlEncoded
    @POST("insertUserData.php")
    Call<InsertPayDetailsModel> insertPayDetailsData(@Field("added_id") String added_id,
                                                     @Field("mobileNo") String mobileNo,
                                                     @Field("month") String month,
                                                     @Field("year") String year,
                                                     @Field("cluster_office_code") String cluster_office_code,
                                                     @Field("cluster_office_name") String cluster_office_name,
                                                     @Field("special_allowance") String special_allowance,
                                                     @Field("employeeName") String employeeName,
                                                     @Field("designation") String designation,
                                                     @Field("office_school_name") String office_school_name,
                                                     @Field("gpf") String gpf,
                                                     @Field("matrixLevel") String matrixLevel,
                                                     @Field("basicPay") String basicPay,
                                                     @Field("da") String da,
                                                     @Field("hra") String hra,
                                                     @Field("ta") String ta,
                                                     @Field("dcps") String dcps,
                                                     @Field("other_allowance") String other_allowance,
                                                     @Field("fa_allowance") String fa_allowance,
                                                     @Field("grossPayment") String grossPayment,
                                                     @Field("fa_deduction") String fa_deduction,
                                                     @Field("revenueStamp") String revenueStamp,
                                                     @Field("pf") String pf,
                                                     @Field("pt") String pt,
                                                     @Field("gis") String gis,
                                                     @Field("DCPS_amt") String DCPS_amt,
                                                     @Field("lic") String lic,
                                                     @Field("society") String society,
                                                     @Field("other_deduction") String other_deduction,
                                                     @Field("bank_deduction") String bank_deduction,
                                                     @Field("incomeTax") String incomeTax,
                                                     @Field("accidentalInsurance") String accidentalInsurance,
                                                     @Field("totalDeduction") String totalDeduction,
                                                     @Field("netPay") String netPay,
                                                     @Field("society_one") String society_one,
                                                     @Field("society_two") String society_two,
                                                     @Field("society_three") String society_three,
                                                     @Field("society_four") String society_four);

    /**
     * The package_name argument is sent under the key type. The amount is text, so an amount of
     * 199 is passed as "199".
     */
    @FormUrlEncoded
    @POST("insertTransaction.php")
    Call<PackageDetailsModel> sentDataforTransaction(@Field("mobileNo") String mobileNo,
                                                     @Field("type") String package_name,
                                                     @Field("amount") String amount,
                                                     @Field("order_id") String order_Id,
                                                     @Field("transaction_id") String transactionId,
                                                     @Field("transaction_status") String transactionStatus);
    /**
     * Uses the same mobileNo, order_id, transaction_id and transaction_status keys as
     * sentDataforTransaction and the same PackageDetailsModel reply, but sends no type or amount.
     */
    @FormUrlEncoded
    @POST("updateTransaction.php")
    Call<PackageDetailsModel> sentTransactionStatus(@Field("mobileNo") String mobileNo,
                                                    @Field("order_id") String order_Id,
                                                    @Field("transaction_id") String transactionId,
                                                    @Field("transaction_status") String transactionStatus);

    /**
     * Sends five keys (employeeID, name, mobileNo, admin_id and comment), and none is checked
     * before sending.
     */
    @FormUrlEncoded
    @POST("insertQuery.php")
    Call<RaiseQueryModel> sendQuery(
            @Field("employeeID") String employeeID,
            @Field("name") String name,
            @Field("mobileNo") String mobileNo,
            @Field("admin_id") String admin_id,
            @Field("comment") String comment
    );

    /**
     * Uses mobile_no with an underscore, unlike the mobileNo key elsewhere, and sends the year
     * alongside it. The reply is converted into a list with one IncomeTaxModel per element.
     */
    @FormUrlEncoded
    @POST("getIncomeTaxDetails.php")
    Call<ArrayList<IncomeTaxModel>> getIncomeTAxStatement(
            @Field("mobile_no") String mobile_no,
            @Field("year") String year
    );

    /**
     * Pairs the token sent as fcm_token with the mobileNo that names the account.
     */
    @FormUrlEncoded
    @POST("updateFcmToken.php")
    Call<UpdateFcmModel> updateFcmCode(
            @Field("mobileNo") String mobileNo,
            @Field("fcm_token") String fcm_token
    );


    @FormUrlEncoded
    @POST("getOffers.php")
    Call<OffersModel> getOffers(
            @Field("mob_no") String mob_no
    );

    /**
     * The single argument goes out under type, and the reply is one PaymentTypemodel rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("getPaymentConfiguration.php")
    Call<PaymentTypemodel> paymentType(
            @Field("type") String type
    );


    @FormUrlEncoded
    @POST("getAllDocuments.php")
    Call<ArrayList<UsefuleDocumentsModel>> getUsefulDocuments(
            @Field("admin_id") String admin_id
    );

    /**
     * Although the Java parameter is called mob_no, it is sent under mobileNo, not the mob_no key
     * that getOffers uses.
     */
    @FormUrlEncoded
    @POST("getEmployeeNotification.php")
    Call<ArrayList<NotificationModel>> getDailyNotification(
            @Field("mobileNo") String mob_no
    );
    @FormUrlEncoded
    @POST("getUnreadCount.php")
    Call<UnreadNotificationCountModel> getUnreadCount(
            @Field("mobileNo") String mob_no
    );

    /**
     * status, recordId and count all travel as strings, so a count of 0 is sent as "0". recordId
     * is camel case here, while deleteIndividuals sends record_id.
     */
    @FormUrlEncoded
    @POST("updateNotificationcount.php")
    Call<updateNotificationCountModel> updateUnreadCount(
            @Field("status") String status,
            @Field("recordId") String recordId,
            @Field("count") String count
    );
    /**
     * Removes a single record selected by record_id. deleteAll selects by mobileNo instead, and
     * both replies share DeleteIndividualsNotiModel.
     */
    @FormUrlEncoded
    @POST("deleteNotification.php")
    Call<DeleteIndividualsNotiModel> deleteIndividuals(
            @Field("record_id") String key
    );
    @FormUrlEncoded
    @POST("deletemultiplenotification.php")
    Call<DeleteIndividualsNotiModel> deleteAll(
            @Field("mobileNo") String mobileNo
    );
}

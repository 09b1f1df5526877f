/*
 * Holds the app's backend settings: a lazily built Retrofit client on Url.BASE_URL with a Gson
 * converter, the key strings for request parameters, and full endpoint URLs. The endpoint strings
 * join ServiceType's own BASE_URL literal to a script name, so they do not follow Url.BASE_URL or
 * its system property, while getApiClient does.
 */
package com.seldevex.mypayslip.classes;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AndyConstants {

    /**
     * Retrofit requires a base URL that ends in "/"; getApiClient uses Url.BASE_URL, the one
     * setting for the backend address.
     */
    public static final String BASE_URL = "https://backend.example/webservices/";
    /**
     * Shared by every getApiClient caller. It is public and not final, so setting it to null makes
     * the next call build a new client.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getApiClient() {
        // The client is built only on the first call, and later calls return that same instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Url.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Key strings for request parameters. For example, the mobile number goes under "mob_no" and
     * the payment status under "payment_status".
     */
    public class Params {
        public static final String EMAILID="emailID";
        public static final String MOBILENO="mob_no";
        public static final String FIRSTNAME="firstName";
        public static final String LASTNAME="lastName";

        public static final String PASSWORD="password";
        public static final String OTP="otp";
        public static final String ID="id";
        public static final String paymentStatus="payment_status";
    }

    /**
     * Absolute endpoint URLs built by compile-time string concatenation. For example, USERLOGIN is
     * this BASE_URL followed by "employeeLogin.php".
     */
    public class ServiceType {
        public static final String BASE_URL = "https://backend.example/webservices/";
        public static final String USERLOGIN= BASE_URL+"employeeLogin.php";
        public static final String FIRSTIMAGE= BASE_URL+"getOffers.php";
        public static final String GETALLDOCUMET= BASE_URL+"getAllDocuments.php";
        public static final String CHECKMOBILE= BASE_URL+"checkMobile.php";
        public static final String GETINCOMETAX= BASE_URL+"getIncomeTaxDetails.php";
        public static final String GETDAILYNOTIFICATION= BASE_URL+"getEmployeeNotification.php";
        public static final String DELETEALLNOTIFICATION= BASE_URL+"deletemultiplenotification.php";
        public static final String DELETEINDIVIDUALS= BASE_URL+"deleteNotification.php";
        public static final String RAISEQUERY= BASE_URL+"insertQuery.php";
        public static final String ADIMNCoNTACT= BASE_URL+"getAdminDetails.php";
        public static final String CHANEPASSWORD= BASE_URL+"change_password.php";
        public static final String UNREADNOTIFICATION= BASE_URL+"getUnreadCount.php";
        public static final String UPDATEUNREADNOTIFICATION= BASE_URL+"updateNotificationcount.php";
        public static final String ADDPAYDETAILS= BASE_URL+"insertUserData.php";
        public static final String PAYMENTTYPES= BASE_URL+"getPaymentConfiguration.php";
        public static final String INSERTDATAPAY= BASE_URL+"insertTransaction.php";
        public static final String TRANSACTIONSTATUS= BASE_URL+"updateTransaction.php";
        public static final String CHECKUSERPAYMENTSTATUS= BASE_URL+"checkUserPaymentStatus.php";
        public static final String UPDATEFCMCODE= BASE_URL+"updateFcmToken.php";

        /**
         * The host root without the "webservices/" path, kept apart from the endpoint base.
         */
        public static final String IMAGE_URL = "https://backend.example/";

    }
}

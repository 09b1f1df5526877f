/*
 * Declares more form-encoded Retrofit POST calls: payslip lists by employee id and year,
 * registration, detailed payslip records, raised-query lists and admin logos. Each returns an
 * unexecuted Call whose body is converted to the declared model or list.
 */
package com.seldevex.mypayslip.interfaces;

import com.seldevex.mypayslip.model.LogoModel;
import com.seldevex.mypayslip.model.PaySlipInDetailsModel;
import com.seldevex.mypayslip.model.PaySlipModel;
import com.seldevex.mypayslip.model.RegistrationModel;
import com.seldevex.mypayslip.model.ViewQueryModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetProductsByIdClient {
  /**
   * The key is spelled empoyeeID, and getPaySlipinDetails and getQueryList send that same key
   * string, so all three must stay in step with what their endpoints read.
   */
  @FormUrlEncoded
  @POST("getEmployeeDetails.php")
  Call<ArrayList<PaySlipModel>> getPaySlip(@Field("empoyeeID") String employeeID, @Field("year") String year);


    @FormUrlEncoded
    @POST("employeeRegistration.php")
    Call<RegistrationModel> registration(
                                         @Field("username") String username,
                                         @Field("mobileNo") String mobileNo,
                                         @Field("password") String password
    );

    @FormUrlEncoded
    @POST("getEmpRecoed.php")
    Call<ArrayList<PaySlipInDetailsModel>> getPaySlipinDetails(@Field("empoyeeID") String employeeID);

    @FormUrlEncoded
    @POST("getQueryList.php")
    Call<ArrayList<ViewQueryModel>> getQueryList(@Field("empoyeeID") String employeeID);

    @FormUrlEncoded
    @POST("getAdminLogo.php")
    Call<ArrayList<LogoModel>> getAdminlogo(
            @Field("admin_id") String admin_id
    );
}

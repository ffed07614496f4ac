/*
 * Declares each server endpoint for Retrofit, which builds the implementation that BasePresenter
 * obtains through AppClient. The paths have no leading slash, so they resolve beneath the base URL
 * ending in "/"; a leading slash would drop any path part of that base. GETs send their map as
 * query parameters and POSTs send it as form fields. Each call returns a cold Observable that
 * sends its request only when subscribed.
 */
package com.jalberia.laila_employee.utils.rxjava;

import com.jalberia.laila_employee.mvp.model.BalanceModel;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.DeviceUuidModel;
import com.jalberia.laila_employee.mvp.model.LoginCompanyModel;
import com.jalberia.laila_employee.mvp.model.LoginModel;
import com.jalberia.laila_employee.mvp.model.PerformanceModel;
import com.jalberia.laila_employee.mvp.model.StatusModel;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.laila_employee.mvp.model.WithDrawPayMentModel;
import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's API. Every map holds the default parameters, and the token where the caller took
 * getDefaultParamsUseToken.
 */
public interface ApiStores {
    @FormUrlEncoded
    @POST("api/rider/login")
    Observable<LoginModel> login(@FieldMap Map<String, String> map);

    @GET("api/rider/loginCode")
    Observable<ArrayList<LoginCompanyModel>> loginCode(@QueryMap Map<String, String> map);

    @GET("api/rider/account")
    Observable<UserModel> getAccount(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/status")
    Observable<StatusModel> setStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v1/locations")
    Observable<ResponseBody> updateLocation(@Field("company_code") String company_code,
                                            @Field("employee_id") String employee_id,
                                            @Field("device_id") String device_id,
                                            @Field("latitude") double latitude,
                                            @Field("longitude") double longitude,
                                            @Field("collect_time") long collect_time);

    @FormUrlEncoded
    @POST("api/rider/deviceTokens")
    Observable<DeviceUuidModel> deviceTokens(@FieldMap Map<String, String> map);

    /**
     * Methods returning ResponseBody skip Gson, so the caller only learns the status unless it
     * reads the body itself.
     */
    @FormUrlEncoded
    @POST("api/rider/deviceTokens/{id}")
    Observable<ResponseBody> deviceTokensBend(@Path("id") String id, @FieldMap Map<String, String> map);

    @GET("api/rider/orders")
    Observable<ArrayList<BillModel>> getOrders(@QueryMap Map<String, String> map);

    /**
     * Retrofit URL-encodes {id}, so an id containing "/" is sent as %2F instead of adding a path
     * segment.
     */
    @GET("api/rider/orders/{id}")
    Observable<BillModel> getOrderDetail(@Path("id") String id, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/orders/{id}")
    Observable<ResponseBody> actionOrders(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * The answer is a JSON array of plain strings.
     */
    @GET("api/rider/suggestions")
    Observable<ArrayList<String>> getSuggestions(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/orders/{id}/feedback")
    Observable<ResponseBody> submitFeedback(@Path("id") String id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/logout")
    Observable<ResponseBody> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/password")
    Observable<ResponseBody> modifyPwd(@FieldMap Map<String, String> map);

    /**
     * Like forgetPwd and updateLocation, this path is under api/v1 instead of api/rider.
     */
    @GET("api/v1/forgot/validationCode")
    Observable<ResponseBody> getForgotVarCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v1/forgot")
    Observable<ResponseBody> forgetPwd(@FieldMap Map<String, String> map);

    /**
     * The answer is a single object whose amount Gson reads into BalanceModel.
     */
    @GET("api/rider/balance")
    Observable<BalanceModel> getBanance(@QueryMap Map<String, String> map);

    @GET("api/rider/performance")
    Observable<PerformanceModel> getPerformance(@QueryMap Map<String, String> map);

    @GET("api/rider/withdrawals/orders")
    Observable<ArrayList<BillModel>> getCanWithdrawalOrders(@QueryMap Map<String, String> map);

    /**
     * Gson reads each array item into the base WithDrawalsModel, approveContent included, not into
     * WithDrawalsHistory.
     */
    @GET("api/rider/withdrawals")
    Observable<ArrayList<WithDrawalsModel>> getWithdrawalsList(@QueryMap Map<String, String> map);

    /**
     * Orders of one withdrawal id, in the same BillModel form as getOrders.
     */
    @GET("api/rider/withdrawals/{id}/orders")
    Observable<ArrayList<BillModel>> getWithdrawalsDetail(@Path("id") String id, @QueryMap Map<String, String> map);

    @GET("api/rider/withdrawals/account")
    Observable<WithDrawPayMentModel> getWithdrawalAccount(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/withdrawals/account")
    Observable<ResponseBody> saveWithdrawalAccount(@FieldMap Map<String, String> map);

    /**
     * Separate from getForgotVarCode: this one is under api/rider, the other under api/v1/forgot.
     */
    @GET("api/rider/validationCode")
    Observable<ResponseBody> getVarCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rider/withdrawals")
    Observable<ResponseBody> doWithdrawals(@FieldMap Map<String, String> map);
}

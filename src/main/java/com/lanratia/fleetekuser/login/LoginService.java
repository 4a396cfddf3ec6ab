/*
 * Declares the Retrofit calls of the login flow. Each call takes its full endpoint URL through
 * @Url. The first two calls post a RequestBody that the caller builds, and fetchClientConfig posts
 * a form-encoded clientid field.
 */
package com.lanratia.fleetekuser.login;

import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.otp.ValidateOtpResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LoginService {

    @POST
    Call<ValidateOtpResponse> validateOtp(@Url String url, @Body RequestBody body);

    @POST
    Call<LoginActivity.LoginResponse> login(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> fetchClientConfig(@Url String url, @Field("clientid") String clientId);


}

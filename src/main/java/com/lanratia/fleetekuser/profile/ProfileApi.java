/*
 * Retrofit interface that POSTs a form with the fields emplCode and IMEI to a full URL given on
 * each call and returns a ProfileApiResponse.
 */
package com.lanratia.fleetekuser.profile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProfileApi {
    @FormUrlEncoded
    @POST
    Call<ProfileApiResponse> requestProfile(
            @Url String url,
            @Field(value = "emplCode") String empId,
            @Field (value = "IMEI") String IMEI);
}

/*
 * Retrofit call that posts emplCode and IMEI as form fields to a caller-given URL and parses the
 * reply into DashboardApiResponse.
 */
package com.lanratia.fleetekuser.dashboard;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DashboardApi {
    @FormUrlEncoded
    @POST
    Call<DashboardApiResponse> fetchDashboard(
            @Url String url,
            @Field("emplCode") String emplCode,
            @Field("IMEI") String imei
    );
}

/*
 * Declares the trip-related HTTP calls as a Retrofit interface, so no request code lives here:
 * Retrofit builds each call from the annotations. Every method is a POST whose full address comes
 * from the @Url argument at call time, and all but uploadTripData send their arguments as
 * form-encoded pairs keyed by @Field. Each method returns an unstarted Call that sends nothing
 * until execute or enqueue, and one Call can be executed only once. Every form call carries the
 * emplCode and IMEI pair, and TripRequestID is added for actions on a single trip.
 */
package com.lanratia.fleetekuser.trip;

import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.trip_request.EmpListResponse;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Url;

public interface TripApi {

    // 1. Fetch Pending Trip Request List
    @FormUrlEncoded
    @POST
    Call<PendingTripApiResponse> fetchTripList(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei
    );

    // 2. Update Trip Action
    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> updateTripAction(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId,
            @Field("Action") Integer action
    );
    /**
     * Reports that a trip was received, sending the allotment id, the received date and time as
     * strings already formatted by the caller, and a Lat/Long pair; non-String values go out as
     * their toString text, and a null argument is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> confirmTripReceipt(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId,
            @Field("allotID") Integer allotId,
            @Field("RecvdDt") String receivedDate,
            @Field("RecvdTm") String receivedTime,
            @Field("Lat") Double latitude,
            @Field("Long") Double longitude
    );

    // 3. Get Single Trip Request Status
    @FormUrlEncoded
    @POST
    Call<CompletedTripDetailsApiResponse> getTripRequestStatus(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId
    );

    /**
     * Sends the same three fields as getTripRequestStatus but parses the body into
     * PendingTripDetailsResponse.
     */
    @FormUrlEncoded
    @POST
    Call<PendingTripDetailsResponse> getPendingTripDetails(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode, @Field("IMEI") String imei, @Field("TripRequestID") Integer tripRequestId
    );


    // 4. Submit Driver Feedback
    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> submitDriverFeedback(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId,
            @Field("RecType") Integer recType,
            @Field("driverID") String driverId,
            @Field("gadiNumb") String gadiNumb,
            @Field("comentOrReson") String comment,
            @Field("RateOrResonID") Integer rateOrResId
    );

    /**
     * Sends the same eight form keys as submitDriverFeedback; its errorType parameter travels
     * under the RecType key.
     */
    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> submitTripFeedback(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId,
            @Field("RecType") Integer errorType,
            @Field("driverID") String driverId,
            @Field("gadiNumb") String gadiNumb,
            @Field("comentOrReson") String comment,
            @Field("RateOrResonID") Integer rateOrResId
    );

    /**
     * Sends the feedback calls' fields without driverID and gadiNumb; the key spellings must match
     * the server's exactly.
     */
    @FormUrlEncoded
    @POST
    Call<CommonApiResponse> submitTripComment(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String empCode,
            @Field("IMEI") String imei,
            @Field("TripRequestID") Integer tripRequestId,
            @Field("RecType") Integer errorType,
            @Field("comentOrReson") String comment,
            @Field("RateOrResonID") Integer rateOrResId
    );

    /**
     * Not form-encoded: the caller's RequestBody is sent as the body, and its own media type sets
     * the Content-Type.
     */
    @POST
    Call<CommonApiResponse> uploadTripData(@Url String url, @Body RequestBody requestBody);

    /**
     * Sends the same request as fetchTripList, but the reply is parsed as EmpListResponse.
     */
    @FormUrlEncoded
    @POST
    Call<EmpListResponse> fetchTripRequests(
            @Url String url, // Full API URL passed dynamically
            @Field("emplCode") String emplCode,
            @Field("IMEI") String imei
    );

}

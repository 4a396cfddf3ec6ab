/*
 * Holds a response carrying a list of trips that Gson parses from JSON, alongside the sessActv,
 * message and status values. Gson creates it through the no-argument constructor and then fills
 * each field whose key is present, so absent keys stay null.
 */
package com.lanratia.fleetekuser.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingTripApiResponse {
    /**
     * The key is "TripList" with a capital T and Gson matches it case-sensitively; when it is
     * absent the field is null, not an empty list, so callers of getTripList must check for null.
     */
    @Expose
    @SerializedName("TripList")
    private final List<TripListItem> tripList;
    @Expose
    @SerializedName("sessActv")
    private final Boolean sessActv;
    @Expose
    @SerializedName("message")
    private final String message;
    @Expose
    @SerializedName("status")
    private final Boolean status;


    public PendingTripApiResponse() { this(null,null,null,null); }

    public PendingTripApiResponse(List<TripListItem> tripList, Boolean sessActv, String message, Boolean status) {
        this.tripList = tripList;
        this.sessActv = sessActv;
        this.message = message;
        this.status = status;
    }

    public final Boolean getSessActv() {
        return sessActv;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final List<TripListItem> getTripList() {
        return tripList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingTripApiResponse)) {
            return false;
        }
        PendingTripApiResponse other = (PendingTripApiResponse) o;
        // List equality compares elements pairwise in order, so the same trips in a different
        // order make two responses unequal.
        return Intrinsics.areEqual(tripList, other.tripList) && Intrinsics.areEqual(sessActv, other.sessActv)
                && Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(status, other.status);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with a multiplier of 31 as in the other response class; a response
        // with every field null hashes to 0.
        int result = tripList != null ? tripList.hashCode() : 0;
        result = result * 31 + (sessActv != null ? sessActv.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        result = result * 31 + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PendingTripApiResponse(tripList=" + tripList + ", sessActv=" + sessActv + ", message=" + message + ", status=" + status + ")";
    }
}

/*
 * Holds one row of a trip list as parsed from JSON: the request id, a status code, pickup and drop
 * points, and start and end dates and times as raw strings. Gson fills the fields by their
 * @SerializedName keys, starting from the no-arg constructor so that absent keys stay null, and
 * the object does not change afterwards. equals and hashCode cover the same eight fields, so equal
 * items hash alike.
 */
package com.lanratia.fleetekuser.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so equals never has to handle subclasses.
 */
public final class TripListItem {
    @Expose
    @SerializedName("tripRequestID")
    private final Integer tripRequestID;

    @Expose
    @SerializedName("status")
    private final Integer status;

    @Expose
    @SerializedName("tripPickPt")
    private final String tripPickPt;

    @Expose
    @SerializedName("tripFromDt")
    private final String tripFromDt;

    @Expose
    @SerializedName("tripFromTm")
    private final String tripFromTm;

    @Expose
    @SerializedName("tripToDt")
    private final String tripToDt;

    @Expose
    @SerializedName("tripToTm")
    private final String tripToTm;

    @Expose
    @SerializedName("tripDropPt")
    private final String tripDropPt;

    /**
     * The positional order here (drop point first, status last) differs from the field
     * declarations, and the first five parameters are all Strings, so passing two of them in
     * swapped order still compiles.
     */
    public TripListItem(String tripDropPt,String tripToTm,String tripPickPt,String tripFromTm,String tripFromDt,
                        Integer tripRequestID,String tripToDt, Integer status){
        this.tripRequestID = tripRequestID;

        this.tripPickPt = tripPickPt;
        this.tripFromTm= tripFromTm;
        this.tripDropPt = tripDropPt;

        this.tripFromDt = tripFromDt;
        this.tripToDt= tripToDt;
        this.tripToTm = tripToTm;

        this.status = status;
    }

/**
 * Leaves all eight fields null, the same as the masked constructor with mask 255.
 */
public TripListItem() {
    this(null, null, null, null, null, null, null, null);
}

    public final String getTripDropPt() {
        return this.tripDropPt;
    }

    public final String getTripFromDt() {
        return this.tripFromDt;
    }

    public final String getTripFromTm() {
        return this.tripFromTm;
    }

    public final String getTripPickPt() {
        return this.tripPickPt;
    }

    public final Integer getTripRequestID() {
        return this.tripRequestID;
    }

    /**
     * Integer code read from the status key; toString prints it under the label tripStatus.
     */
    public final Integer getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "TripListItem(tripDropPt=" + this.tripDropPt + ", tripToTm=" + this.tripToTm + ", tripPickPt=" + this.tripPickPt + ", tripFromTm=" + this.tripFromTm + ", tripFromDt=" + this.tripFromDt + ", tripRequestID=" + this.tripRequestID + ", tripToDt=" + this.tripToDt + ", tripStatus=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in constructor order, with 0 for each null: with only tripRequestID
        // = 7 and status = 1 set, the result is 7 * 31 * 31 + 1 = 6728, since two fields follow
        // tripRequestID.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (this.tripDropPt != null ? this.tripDropPt.hashCode() : 0) + (this.tripToTm != null ? this.tripToTm.hashCode() : 0)) + (this.tripPickPt != null ? this.tripPickPt.hashCode() : 0)) + (this.tripFromTm != null ? this.tripFromTm.hashCode() : 0)) + (this.tripFromDt != null ? this.tripFromDt.hashCode() : 0)) + (this.tripRequestID != null ? this.tripRequestID.hashCode() : 0)) + (this.tripToDt != null ? this.tripToDt.hashCode() : 0)) + (this.status != null ? this.status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TripListItem) {
                TripListItem that = (TripListItem)other;
                // Checks tripToDt before tripRequestID, unlike the hash order, but the set of
                // eight fields is the same, so equal items still hash alike; the && chain stops at
                // the first mismatch, using null-safe Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.tripDropPt, that.tripDropPt) && Intrinsics.areEqual(this.tripToTm, that.tripToTm) && Intrinsics.areEqual(this.tripPickPt, that.tripPickPt) && Intrinsics.areEqual(this.tripFromTm, that.tripFromTm) && Intrinsics.areEqual(this.tripFromDt, that.tripFromDt) && Intrinsics.areEqual(this.tripToDt, that.tripToDt) && Intrinsics.areEqual(this.tripRequestID, that.tripRequestID) && Intrinsics.areEqual(this.status, that.status)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    // Each bit set in mask replaces the matching argument with null.
    public TripListItem(String tripDropPt, String tripToTm, String tripPickPt, String tripFromTm, String tripFromDt, Integer tripRequestID, String tripToDt, Integer status, int mask, DefaultConstructorMarker marker) {
        // Mask bits run from 1 for tripDropPt to 128 for status, so mask 5 (1 + 4) nulls
        // tripDropPt and tripPickPt; marker is never read.
        this((mask & 1) != 0 ? null : tripDropPt, (mask & 2) != 0 ? null : tripToTm, (mask & 4) != 0 ? null : tripPickPt, (mask & 8) != 0 ? null : tripFromTm, (mask & 16) != 0 ? null : tripFromDt, (mask & 32) != 0 ? null : tripRequestID, (mask & 64) != 0 ? null : tripToDt, (mask & 128) != 0 ? null : status);
    }
}

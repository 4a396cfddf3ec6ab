/*
 * Holds one trip record that Gson parses from JSON, with each field bound to the key in its
 * @SerializedName, and exposes part of it through getters. Gson builds an instance with the
 * no-argument constructor, which sets all thirty fields to null. It then writes each field whose
 * key is present in the JSON, so a key missing from the payload leaves its field null. The fields
 * are final and have no setters, so an instance does not change after parsing. equals, hashCode
 * and toString all cover the same thirty fields in the same order.
 */
package com.lanratia.fleetekuser.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the instanceof test in equals only ever matches this exact class and equality
 * stays symmetric.
 */
public final class CompletedTripDetailsApiResponse {
    @Expose
    @SerializedName("gadiClass")
    private final String gadiClass;
    @Expose
    @SerializedName("tripDropPt")
    private final String tripDropPt;
    @Expose
    @SerializedName("tripPickPt")
    private final String tripPickPt;
    /**
     * Boxed Integer, so a missing rating stays null instead of becoming 0; callers of getRating
     * must handle null before unboxing.
     */
    @Expose
    @SerializedName("rating")
    private final Integer rating;
    @Expose
    @SerializedName("emplMobNo")
    private final String emplMobNo;
    @Expose
    @SerializedName("tripFromTm")
    private final String tripFromTm;
    @Expose
    @SerializedName("trDropAlert")
    private final String trDropAlert;
    @Expose
    @SerializedName("gadiType")
    private final String gadiType;
    @Expose
    @SerializedName("tripToTm")
    private final String tripToTm;
    /**
     * Boolean rather than boolean, so a key absent from the JSON reads as null, not false; testing
     * it directly in an if would throw NullPointerException.
     */
    @Expose
    @SerializedName("sessActv")
    private final Boolean sessActv;
    @Expose
    @SerializedName("emplName")
    private final String emplName;
    @Expose
    @SerializedName("tripFromDt")
    private final String tripFromDt;
    @Expose
    @SerializedName("tripWay")
    private final String tripWay;
    @Expose
    @SerializedName("gadiGoodsType")
    private final Integer gadiGoodsType;
    @Expose
    @SerializedName("tripPriority")
    private final Boolean tripPriority;
    @Expose
    @SerializedName("trPickAlert")
    private final String trPickAlert;
    @Expose
    @SerializedName("message")
    private final String message;
    @Expose
    @SerializedName("tripType")
    private final String tripType;
    @Expose
    @SerializedName("tripRequestForID")
    private final String tripRequestForID;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a map for an object, a list for an array, or null.
     */
    @Expose
    @SerializedName("tripCommentlocal")
    private final Object tripCommentlocal;
    @Expose
    @SerializedName("gadiBuiltType")
    private final String gadiBuiltType;
    /**
     * The JSON key starts with a capital R while the field does not; Gson matches keys
     * case-sensitively, so the annotation must stay "RecType" or this field is left null.
     */
    @Expose
    @SerializedName("RecType")
    private final Integer recType;
    @Expose
    @SerializedName("comment")
    private final String comment;
    @Expose
    @SerializedName("gadiNumb")
    private final String gadiNumb;
    @Expose
    @SerializedName("tripRequestID")
    private final Integer tripRequestID;
    @Expose
    @SerializedName("tripToDt")
    private final String tripToDt;
    @Expose
    @SerializedName("tripRqstCapacity")
    private final String tripRqstCapacity;
    @Expose
    @SerializedName("emplCode")
    private final String emplCode;
    @Expose
    @SerializedName("status")
    private final Boolean status;
    @Expose
    @SerializedName("tripStatus")
    private final Integer tripStatus;

    /**
     * Passes null for all thirty parameters; because Gson uses this constructor, keys absent from
     * the JSON end up null rather than defaults such as 0 or false.
     */
    public CompletedTripDetailsApiResponse() { this(null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null); }

    /**
     * Parameters follow field declaration order; adding a field means updating this signature, the
     * null call above, equals, hashCode and toString together, or the field drops out of
     * comparison and printing.
     */
    public CompletedTripDetailsApiResponse(String gadiClass, String tripDropPt, String tripPickPt, Integer rating, String emplMobNo, String tripFromTm,
                                           String trDropAlert, String gadiType, String tripToTm, Boolean sessActv, String emplName, String tripFromDt, String tripWay,
                                           Integer gadiGoodsType, Boolean tripPriority, String trPickAlert, String message, String tripType, String tripRequestForID,
                                           Object tripCommentlocal, String gadiBuiltType, Integer recType, String comment, String gadiNumb, Integer tripRequestID,
                                           String tripToDt, String tripRqstCapacity, String emplCode, Boolean status, Integer tripStatus) {
        this.gadiClass = gadiClass;
        this.tripDropPt = tripDropPt;
        this.tripPickPt = tripPickPt;
        this.rating = rating;
        this.emplMobNo = emplMobNo;
        this.tripFromTm = tripFromTm;
        this.trDropAlert = trDropAlert;
        this.gadiType = gadiType;
        this.tripToTm = tripToTm;
        this.sessActv = sessActv;
        this.emplName = emplName;
        this.tripFromDt = tripFromDt;
        this.tripWay = tripWay;
        this.gadiGoodsType = gadiGoodsType;
        this.tripPriority = tripPriority;
        this.trPickAlert = trPickAlert;
        this.message = message;
        this.tripType = tripType;
        this.tripRequestForID = tripRequestForID;
        this.tripCommentlocal = tripCommentlocal;
        this.gadiBuiltType = gadiBuiltType;
        this.recType = recType;
        this.comment = comment;
        this.gadiNumb = gadiNumb;
        this.tripRequestID = tripRequestID;
        this.tripToDt = tripToDt;
        this.tripRqstCapacity = tripRqstCapacity;
        this.emplCode = emplCode;
        this.status = status;
        this.tripStatus = tripStatus;
    }

    /**
     * Only fifteen of the thirty fields have getters; the rest, such as emplMobNo or
     * tripRequestID, are read in this class only by equals, hashCode and toString.
     */
    public final String getEmplCode() { return emplCode; }
    public final String getEmplName() { return emplName; }
    public final String getGadiClass() { return gadiClass; }
    public final String getGadiNumb() { return gadiNumb; }
    public final Integer getRating() { return rating; }

    @Override
    public boolean equals(Object o) {
        // The same reference skips all thirty field comparisons.
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for a null reference.
        if (!(o instanceof CompletedTripDetailsApiResponse)) {
            return false;
        }
        CompletedTripDetailsApiResponse other = (CompletedTripDetailsApiResponse) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a field set on one side and null on the other makes the objects unequal; the
        // && chain stops at the first differing field.
        return Intrinsics.areEqual(gadiClass, other.gadiClass) && Intrinsics.areEqual(tripDropPt, other.tripDropPt)
                && Intrinsics.areEqual(tripPickPt, other.tripPickPt) && Intrinsics.areEqual(rating, other.rating)
                && Intrinsics.areEqual(emplMobNo, other.emplMobNo) && Intrinsics.areEqual(tripFromTm, other.tripFromTm)
                && Intrinsics.areEqual(trDropAlert, other.trDropAlert) && Intrinsics.areEqual(gadiType, other.gadiType)
                && Intrinsics.areEqual(tripToTm, other.tripToTm) && Intrinsics.areEqual(sessActv, other.sessActv)
                && Intrinsics.areEqual(emplName, other.emplName) && Intrinsics.areEqual(tripFromDt, other.tripFromDt)
                && Intrinsics.areEqual(tripWay, other.tripWay) && Intrinsics.areEqual(gadiGoodsType, other.gadiGoodsType)
                && Intrinsics.areEqual(tripPriority, other.tripPriority) && Intrinsics.areEqual(trPickAlert, other.trPickAlert)
                && Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(tripType, other.tripType)
                && Intrinsics.areEqual(tripRequestForID, other.tripRequestForID)
                && Intrinsics.areEqual(tripCommentlocal, other.tripCommentlocal)
                && Intrinsics.areEqual(gadiBuiltType, other.gadiBuiltType) && Intrinsics.areEqual(recType, other.recType)
                && Intrinsics.areEqual(comment, other.comment) && Intrinsics.areEqual(gadiNumb, other.gadiNumb)
                && Intrinsics.areEqual(tripRequestID, other.tripRequestID) && Intrinsics.areEqual(tripToDt, other.tripToDt)
                && Intrinsics.areEqual(tripRqstCapacity, other.tripRqstCapacity) && Intrinsics.areEqual(emplCode, other.emplCode)
                && Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(tripStatus, other.tripStatus);
    }

    public final Integer getRecType() { return recType; }
    public final Boolean getSessActv() { return sessActv; }
    public final Boolean getStatus() { return status; }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, then for each later field multiplies by 31 and adds
        // that field's hash, with null adding 0; int overflow wraps without error. For example, if
        // only tripStatus is 2 and every other field is null, each step keeps 0 and the result is
        // 2.
        int result = gadiClass != null ? gadiClass.hashCode() : 0;
        result = result * 31 + (tripDropPt != null ? tripDropPt.hashCode() : 0);
        result = result * 31 + (tripPickPt != null ? tripPickPt.hashCode() : 0);
        result = result * 31 + (rating != null ? rating.hashCode() : 0);
        result = result * 31 + (emplMobNo != null ? emplMobNo.hashCode() : 0);
        result = result * 31 + (tripFromTm != null ? tripFromTm.hashCode() : 0);
        result = result * 31 + (trDropAlert != null ? trDropAlert.hashCode() : 0);
        result = result * 31 + (gadiType != null ? gadiType.hashCode() : 0);
        result = result * 31 + (tripToTm != null ? tripToTm.hashCode() : 0);
        result = result * 31 + (sessActv != null ? sessActv.hashCode() : 0);
        result = result * 31 + (emplName != null ? emplName.hashCode() : 0);
        result = result * 31 + (tripFromDt != null ? tripFromDt.hashCode() : 0);
        result = result * 31 + (tripWay != null ? tripWay.hashCode() : 0);
        result = result * 31 + (gadiGoodsType != null ? gadiGoodsType.hashCode() : 0);
        result = result * 31 + (tripPriority != null ? tripPriority.hashCode() : 0);
        result = result * 31 + (trPickAlert != null ? trPickAlert.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        result = result * 31 + (tripType != null ? tripType.hashCode() : 0);
        result = result * 31 + (tripRequestForID != null ? tripRequestForID.hashCode() : 0);
        result = result * 31 + (tripCommentlocal != null ? tripCommentlocal.hashCode() : 0);
        result = result * 31 + (gadiBuiltType != null ? gadiBuiltType.hashCode() : 0);
        result = result * 31 + (recType != null ? recType.hashCode() : 0);
        result = result * 31 + (comment != null ? comment.hashCode() : 0);
        result = result * 31 + (gadiNumb != null ? gadiNumb.hashCode() : 0);
        result = result * 31 + (tripRequestID != null ? tripRequestID.hashCode() : 0);
        result = result * 31 + (tripToDt != null ? tripToDt.hashCode() : 0);
        result = result * 31 + (tripRqstCapacity != null ? tripRqstCapacity.hashCode() : 0);
        result = result * 31 + (emplCode != null ? emplCode.hashCode() : 0);
        result = result * 31 + (status != null ? status.hashCode() : 0);
        result = result * 31 + (tripStatus != null ? tripStatus.hashCode() : 0);
        return result;
    }

    /**
     * The dates and times come back as the raw Strings from the JSON, unparsed, so any formatting
     * or comparison is left to the caller.
     */
    public final String getTripDropPt() { return tripDropPt; }
    public final String getTripFromDt() { return tripFromDt; }
    public final String getTripFromTm() { return tripFromTm; }
    public final String getTripPickPt() { return tripPickPt; }
    public final Integer getTripStatus() { return tripStatus; }
    public final String getTripToDt() { return tripToDt; }
    public final String getTripToTm() { return tripToTm; }

    @Override
    public String toString() {
        // Prints every field as name=value; a null field appears as the text null, because string
        // concatenation converts null that way.
        return "CompletedTripDetailsApiResponse(gadiClass=" + this.gadiClass  + ", tripDropPt=" + this.tripDropPt +
                ", tripPickPt=" + this.tripPickPt + ", rating=" + this.rating + ", emplMobNo=" + this.emplMobNo +
                ", tripFromTm=" + this.tripFromTm + ", trDropAlert=" + this.trDropAlert + ", gadiType=" + this.gadiType + ", tripToTm=" + this.tripToTm +
                ", sessActv=" + this.sessActv + ", emplName=" + this.emplName + ", tripFromDt=" + this.tripFromDt + ", tripWay=" + this.tripWay +
                ", gadiGoodsType=" + this.gadiGoodsType + ", tripPriority=" + this.tripPriority + ", trPickAlert=" + this.trPickAlert + ", message=" + this.message +
                ", tripType=" + this.tripType + ", tripRequestForID=" + this.tripRequestForID + ", tripCommentlocal=" + this.tripCommentlocal + ", gadiBuiltType=" + this.gadiBuiltType +
                ", recType=" + this.recType + ", comment=" + this.comment + ", gadiNumb=" + this.gadiNumb + ", tripRequestID=" + this.tripRequestID + ", tripToDt=" + this.tripToDt +
                ", tripRqstCapacity=" + this.tripRqstCapacity + ", emplCode=" + this.emplCode + ", status=" + this.status + ", tripStatus=" + tripStatus + ")";
    }
}

/*
 * Holds one pending trip's details as parsed from a JSON response; TripApi.getPendingTripDetails
 * declares this type as its result. Gson maps each JSON key named in @SerializedName onto the
 * field below it, starting from the no-arg constructor, so any key absent from the response leaves
 * its field null. After construction the object never changes: getters read single fields, while
 * equals, hashCode and toString all cover the same 31 fields in the constructor's parameter order,
 * so instances with equal values compare equal and hash alike.
 */
package com.lanratia.fleetekuser.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the instanceof check in equals never meets a subclass and equality stays
 * symmetric. Every field has a boxed or reference type, so a JSON null or a missing key shows up
 * as Java null rather than 0 or false, and callers must null-check before unboxing.
 */
public final class PendingTripDetailsResponse {
  @Expose
  @SerializedName("tripType")
  private final String tripType;

  /**
   * Integer id, unlike the String tripRequestForID; a missing key leaves null here rather than 0.
   */
  @Expose
  @SerializedName("tripRequestID")
  private final Integer tripRequestID;

  /**
   * Three states: true, false, or null when the key is absent or JSON null; unboxing it directly
   * throws NullPointerException on null.
   */
  @Expose
  @SerializedName("tripPriority")
  private final Boolean tripPriority;

  @Expose
  @SerializedName("gadiBuiltType")
  private final String gadiBuiltType;

  @Expose
  @SerializedName("trPickAlert")
  private final String trPickAlert;

  @Expose
  @SerializedName("emplName")
  private final String emplName;

  @Expose
  @SerializedName("emplCode")
  private final String emplCode;

  @Expose
  @SerializedName("emplMobNo")
  private final String emplMobNo;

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
  @SerializedName("message")
  private final String message;

  @Expose
  @SerializedName("tripDropPt")
  private final String tripDropPt;

  @Expose
  @SerializedName("tripPickPt")
  private final String tripPickPt;

  @Expose
  @SerializedName("tripStatus")
  private final Integer tripStatus;

  @Expose
  @SerializedName("allotID")
  private final Integer allotID;

  @Expose
  @SerializedName("gadiType")
  private final String gadiType;

  @Expose
  @SerializedName("tripWay")
  private final String tripWay;

  @Expose
  @SerializedName("gadiGoodsType")
  private final Integer gadiGoodsType;

  /**
   * The field name differs from its JSON key gadiNumb, so renaming the field changes nothing on
   * the wire, but the annotation value must keep matching the server's key.
   */
  @Expose
  @SerializedName("gadiNumb")
  private final String gadiNumber;

  @Expose
  @SerializedName("gadiClass")
  private final String gadiClass;

  @Expose
  @SerializedName("rating")
  private final Integer rating;

  @Expose
  @SerializedName("trDropAlert")
  private final String trDropAlert;

  @Expose
  @SerializedName("sessActv")
  private final Boolean sessActv;

  /**
   * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a number
   * gives Double, an object gives a map and an array gives a list, and callers must check the
   * runtime type before casting.
   */
  @Expose
  @SerializedName("tripCommentlocal")
  private final Object tripCommentlocal;

  /**
   * The JSON key starts with a capital R, unlike the field; key matching is case-sensitive, so a
   * lowercase recType key would not fill this field.
   */
  @Expose
  @SerializedName("RecType")
  private final Integer recType;

  /**
   * Also typed Object, so the same runtime-type rule as tripCommentlocal applies.
   */
  @Expose
  @SerializedName("comment")
  private final Object comment;

  @Expose
  @SerializedName("status")
  private final Boolean status;

  @Expose
  @SerializedName("tripRqstCapacity")
  private final String tripRqstCapacity;

  /**
   * Held as a String even though tripRequestID is an Integer; Gson reads a numeric JSON value here
   * as its text.
   */
  @Expose
  @SerializedName("tripRequestForID")
  private final String tripRequestForID;


  /**
   * Arguments are positional, in an order unlike the field declarations, and many neighbouring
   * parameters share a type, so swapping two Strings compiles without error; callers must follow
   * this exact order of 31 values. Nothing is validated: each argument, null or not, is stored by
   * reference as given.
   */
  public PendingTripDetailsResponse(String gadiClass,String tripDropPt,String tripPickPt,Integer rating,String tripFromTm,
                                    String gadiNumber, String emplName, String trDropAlert, String gadiType,
                                    String tripToTm, Boolean sessActv, String tripFromDt, String tripWay,
                                    Integer gadiGoodsType, Boolean tripPriority, String trPickAlert, String message,
                                    String tripType, String tripRequestForID, Object tripCommentlocal,
                                    String gadiBuiltType, Integer recType, Object comment, Integer tripRequestID,
                                    String tripToDt, String tripRqstCapacity, String emplCode, String emplMobNo,
                                    Boolean status, Integer tripStatus, Integer allotID){
    this.gadiClass = gadiClass;
    this.tripDropPt = tripDropPt;

    this.tripPickPt = tripPickPt;

    this.rating = rating;

    this.tripFromTm = tripFromTm;
    this.gadiNumber = gadiNumber;
    this.emplName = emplName;
    this.trDropAlert = trDropAlert;
    this.gadiType = gadiType;
    this.tripToTm = tripToTm;
    this.sessActv = sessActv;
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
    this.tripRequestID = tripRequestID;
    this.tripToDt = tripToDt;
    this.tripRqstCapacity = tripRqstCapacity;
    this.emplCode = emplCode;
    this.emplMobNo = emplMobNo;
    this.status = status;
    this.tripStatus = tripStatus;
    this.allotID = allotID;
  }

  /**
   * Delegates with 31 nulls, the same result as the masked constructor with mask 2147483647, where
   * all 31 low bits are set.
   */
  public PendingTripDetailsResponse() {
    this(null, null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null,
            null, null, null, null, null, null, null, null);
  }

  /**
   * Returns null when the response had no allotID; the type matches the Integer allotID form field
   * of TripApi.confirmTripReceipt.
   */
  public final Integer getAllotID() {
    return this.allotID;
  }

  public final String getEmplCode() {
    return this.emplCode;
  }

  public final String getEmplMobNo() {
    return this.emplMobNo;
  }

  public final String getEmplName() {
    return this.emplName;
  }

  public final String getGadiBuiltType() {
    return this.gadiBuiltType;
  }

  public final String getGadiClass() {
    return this.gadiClass;
  }

  /**
   * Returns the value read from the gadiNumb key, the same key that TripApi's two feedback calls
   * send.
   */
  public final String getGadiNumber() {
    return this.gadiNumber;
  }

  public final String getGadiType() {
    return this.gadiType;
  }

  public final String getMessage() {
    return this.message;
  }

  /**
   * Boxed Boolean where null means the key was missing, so using it directly as an if condition
   * throws NullPointerException on unboxing; Boolean.TRUE.equals(getSessActv()) treats null as
   * false.
   */
  public final Boolean getSessActv() {
    return this.sessActv;
  }

  public final Boolean getStatus() {
    return this.status;
  }

  public final String getTrDropAlert() {
    return this.trDropAlert;
  }

  public final String getTrPickAlert() {
    return this.trPickAlert;
  }

  public final String getTripDropPt() {
    return this.tripDropPt;
  }

  /**
   * Dates and times arrive as separate strings with no parsing here, so their format is whatever
   * the server sends, and joining tripFromDt with tripFromTm is left to callers.
   */
  public final String getTripFromDt() {
    return this.tripFromDt;
  }

  public final String getTripFromTm() {
    return this.tripFromTm;
  }

  public final String getTripPickPt() {
    return this.tripPickPt;
  }

  public final Boolean getTripPriority() {
    return this.tripPriority;
  }

  public final String getTripRqstCapacity() {
    return this.tripRqstCapacity;
  }

  /**
   * Integer code kept apart from the Boolean status field; null when absent.
   */
  public final Integer getTripStatus() {
    return this.tripStatus;
  }

  public final String getTripToDt() {
    return this.tripToDt;
  }

  public final String getTripToTm() {
    return this.tripToTm;
  }

  public final String getTripType() {
    return this.tripType;
  }

  public final String getTripWay() {
    return this.tripWay;
  }

  @Override
  public String toString() {
    // Builds the text by concatenation, printing null fields as the word null and Object fields
    // through their own toString; the label starts with PendingTripDetailsApiResponse, and the
    // fields follow the constructor's parameter order, not the declaration order.
    return "PendingTripDetailsApiResponse(gadiClass=" + this.gadiClass + ", tripDropPt=" + this.tripDropPt + ", tripPickPt=" + this.tripPickPt + ", rating=" + this.rating + ", tripFromTm=" + this.tripFromTm + ", gadiNumber=" + this.gadiNumber + ", emplName=" + this.emplName + ", trDropAlert=" + this.trDropAlert + ", gadiType=" + this.gadiType + ", tripToTm=" + this.tripToTm + ", sessActv=" + this.sessActv + ", tripFromDt=" + this.tripFromDt + ", tripWay=" + this.tripWay + ", gadiGoodsType=" + this.gadiGoodsType + ", tripPriority=" + this.tripPriority + ", trPickAlert=" + this.trPickAlert + ", message=" + this.message + ", tripType=" + this.tripType + ", tripRequestForID=" + this.tripRequestForID + ", tripCommentlocal=" + this.tripCommentlocal + ", gadiBuiltType=" + this.gadiBuiltType + ", recType=" + this.recType + ", comment=" + this.comment + ", tripRequestID=" + this.tripRequestID + ", tripToDt=" + this.tripToDt + ", tripRqstCapacity=" + this.tripRqstCapacity + ", emplCode=" + this.emplCode + ", emplMobNo=" + this.emplMobNo + ", status=" + this.status + ", tripStatus=" + this.tripStatus + ", allotID=" + this.allotID + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields in constructor order as h = h * 31 + fieldHash, with 0 for null, so each
    // field's hash is multiplied by 31 raised to the number of fields after it, and int overflow
    // wraps silently. For example, with only tripStatus = 2 and allotID = 1 set, the result is 2 *
    // 31 + 1 = 63; with every field null it is 0. It uses the same 31 fields as equals, which
    // keeps equal objects hashing alike.
    return ((((( ((((( ((((( ((((( ((((( ((((( ((((( ((((( ((((( ((((( ((((( ((((
            (this.gadiClass != null ? gadiClass.hashCode() : 0) * 31) +
            (this.tripDropPt != null ? tripDropPt.hashCode() : 0)) * 31) +
            (this.tripPickPt != null ? tripPickPt.hashCode() : 0)) * 31) +
            (this.rating != null ? rating.hashCode() : 0)) * 31) +
            (this.tripFromTm != null ? this.tripFromTm.hashCode() : 0)) * 31) +
            (this.gadiNumber != null ? this.gadiNumber.hashCode() : 0)) * 31) +
            (this.emplName != null ? this.emplName.hashCode() : 0)) * 31) +
            (this.trDropAlert != null ? this.trDropAlert.hashCode() : 0)) * 31) +
            (this.gadiType != null ? this.gadiType.hashCode() : 0)) * 31) +
            (this.tripToTm != null ? this.tripToTm.hashCode() : 0)) * 31) +
            (this.sessActv != null ? this.sessActv.hashCode() : 0)) * 31) +
            (this.tripFromDt != null ? this.tripFromDt.hashCode() : 0)) * 31) +
            (this.tripWay != null ? this.tripWay.hashCode() : 0)) * 31) +
            (this.gadiGoodsType != null ? this.gadiGoodsType.hashCode() : 0)) * 31) +
            (this.tripPriority != null ? this.tripPriority.hashCode() : 0)) * 31) +
            (this.trPickAlert != null ? this.trPickAlert.hashCode() : 0)) * 31) +
            (this.message != null ? this.message.hashCode() : 0)) * 31) +
            (this.tripType != null ? this.tripType.hashCode() : 0)) * 31) +
            (this.tripRequestForID != null ? this.tripRequestForID.hashCode() : 0)) * 31) +
            (this.tripCommentlocal != null ? this.tripCommentlocal.hashCode() : 0)) * 31) +
            (this.gadiBuiltType != null ? this.gadiBuiltType.hashCode() : 0)) * 31) +
            (this.recType != null ? this.recType.hashCode() : 0)) * 31) +
            (this.comment != null ? this.comment.hashCode() : 0)) * 31) +
            (this.tripRequestID != null ? this.tripRequestID.hashCode() : 0)) * 31) +
            (this.tripToDt != null ? this.tripToDt.hashCode() : 0)) * 31) +
            (this.tripRqstCapacity != null ? this.tripRqstCapacity.hashCode() : 0)) * 31) +
            (this.emplCode != null ? this.emplCode.hashCode() : 0)) * 31) +
            (this.emplMobNo != null ? this.emplMobNo.hashCode() : 0)) * 31) +
            (this.status != null ? this.status.hashCode() : 0)) * 31) +
            (this.tripStatus != null ? this.tripStatus.hashCode() : 0)) * 31) +
            (this.allotID != null ? this.allotID.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    // When both refer to the same object, this falls through to return true without comparing any
    // fields.
    if (this != other) {
      // A null argument or one of another type fails instanceof and returns false.
      if (other instanceof PendingTripDetailsResponse) {
        PendingTripDetailsResponse that = (PendingTripDetailsResponse)other;
        // Fields are compared one by one with Kotlin's null-safe Intrinsics.areEqual (two nulls
        // are equal, null against a value is not), returning false at the first mismatch; a field
        // added to or removed from the class must change here and in hashCode together.
        if (!Intrinsics.areEqual(this.gadiClass, that.gadiClass)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripDropPt, that.tripDropPt)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripPickPt, that.tripPickPt)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.rating, that.rating)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripFromTm, that.tripFromTm)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.gadiNumber, that.gadiNumber)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.emplName, that.emplName)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.trDropAlert, that.trDropAlert)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.gadiType, that.gadiType)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripToTm, that.tripToTm)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.sessActv, that.sessActv)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripFromDt, that.tripFromDt)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripWay, that.tripWay)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.gadiGoodsType, that.gadiGoodsType)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripPriority, that.tripPriority)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.trPickAlert, that.trPickAlert)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.message, that.message)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripType, that.tripType)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripRequestForID, that.tripRequestForID)) {
          return false;
        }

        // Object-typed fields compare through the runtime type's equals, so a comment parsed as
        // the Double 5.0 is not equal to one parsed as the String "5.0".
        if (!Intrinsics.areEqual(this.tripCommentlocal, that.tripCommentlocal)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.gadiBuiltType, that.gadiBuiltType)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.recType, that.recType)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.comment, that.comment)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripRequestID, that.tripRequestID)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripToDt, that.tripToDt)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripRqstCapacity, that.tripRqstCapacity)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.emplCode, that.emplCode)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.emplMobNo, that.emplMobNo)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.status, that.status)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.tripStatus, that.tripStatus)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.allotID, that.allotID)) {
          return false;
        }
      } else {
        return false;
      }
    }

    // Reached either on identity or after all 31 comparisons have passed.
    return true;
  }

  // Each bit set in mask replaces the matching argument with null.
  public PendingTripDetailsResponse(String gadiClass,String tripDropPt,String tripPickPt,Integer rating,String tripFromTm,
                                    String gadiNumber, String emplName, String trDropAlert, String gadiType,
                                    String tripToTm, Boolean sessActv, String tripFromDt, String tripWay,
                                    Integer gadiGoodsType, Boolean tripPriority, String trPickAlert, String message,
                                    String tripType, String tripRequestForID, Object tripCommentlocal,
                                    String gadiBuiltType, Integer recType, Object comment, Integer tripRequestID,
                                    String tripToDt, String tripRqstCapacity, String emplCode, String emplMobNo,Boolean status,
                                    Integer tripStatus, Integer allotID, int mask, DefaultConstructorMarker marker) {
    // Bit n nulls the nth constructor argument, from bit 0 (1) for gadiClass to bit 30
    // (1073741824) for allotID, so all 31 fields fit in a positive int; for example mask 3 nulls
    // gadiClass and tripDropPt. marker is never read.
    this((mask & 1) != 0? null: gadiClass,(mask & 2) != 0? null: tripDropPt,(mask & 4) !=0? null: tripPickPt, (mask & 8) != 0 ? null : rating,
            (mask & 16) != 0? null: tripFromTm, (mask & 32) != 0? null: gadiNumber,
            (mask & 64) != 0? null: emplName, (mask & 128) != 0? null: trDropAlert ,
            (mask & 256) != 0? null: gadiType, (mask & 512) != 0? null: tripToTm ,
            (mask & 1024) != 0? null: sessActv, (mask & 2048) != 0? null: tripFromDt,
            (mask & 4096) != 0? null: tripWay, (mask & 8192) != 0? null: gadiGoodsType,
            (mask & 16384) != 0? null: tripPriority, (mask & 32768) != 0? null: trPickAlert,
            (mask & 65536) != 0? null: message, (mask & 131072) != 0? null: tripType,
            (mask & 262144) != 0? null: tripRequestForID, (mask & 524288) != 0? null: tripCommentlocal,
            (mask & 1048576) != 0? null: gadiBuiltType, (mask & 2097152) != 0? null: recType,
            (mask & 4194304) != 0? null: comment, (mask & 8388608) != 0? null: tripRequestID,
            (mask & 16777216) != 0? null: tripToDt, (mask & 33554432) != 0? null: tripRqstCapacity,
            (mask & 67108864) != 0? null: emplCode, (mask & 134217728) != 0? null: emplMobNo,
            (mask & 268435456) != 0? null: status, (mask & 536870912) != 0? null: tripStatus,
            (mask & 1073741824) != 0? null: allotID);
  }
}

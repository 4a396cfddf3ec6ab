/*
 * Immutable body of a trip request with 24 fields. Each field is written under the exact key named
 * by @SerializedName, and @Expose keeps it when Gson filters by exposure. The constructor only
 * assigns its arguments, and nothing here checks or formats them. Only some fields have getters,
 * so the rest are read only when Gson serializes the object.
 */
package com.lanratia.fleetekuser.trip_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request Model for TripRequestAdd: Gson writes it as the JSON body, each field under its key.
 */
public final class TripRequestData {
    /**
     * The many id fields are boxed Integers, so any of them may be null. Gson's default leaves
     * null fields out of the JSON instead of writing them as null.
     */
    @Expose
    @SerializedName("vehClassID")
    private final Integer vehicleClassId;

    /**
     * A Boolean rather than boolean, so leaving it unset drops the key instead of sending false.
     */
    @Expose
    @SerializedName("highPriority")
    private final Boolean highPriority;

    @Expose
    @SerializedName("dropPlace")
    private final String dropPlace;

    @Expose
    @SerializedName("vehRemarks")
    private final String vehicleRemarks;

    @Expose
    @SerializedName("pickUpAlertID")
    private final Integer pickUpAlertId;

    @Expose
    @SerializedName("pickUpPlace")
    private final String pickUpPlace;

    @Expose
    @SerializedName("emplCode")
    private final Integer emplCode;

    /**
     * The key is upper-case IMEI, unlike the camelCase keys around it. ServerConfig documents that
     * the device id is sent under this name.
     */
    @Expose
    @SerializedName("IMEI")
    private final String imei;

    /**
     * Dates and times travel as the strings given here, and no formatting or validation happens in
     * this class.
     */
    @Expose
    @SerializedName("fromTime")
    private final String fromTime;

    @Expose
    @SerializedName("dropAlertID")
    private final Integer dropAlertId;

    @Expose
    @SerializedName("vehTypeID")
    private final Integer vehicleTypeId;

    @Expose
    @SerializedName("tripTypeID")
    private final Integer tripTypeId;

    @Expose
    @SerializedName("toTime")
    private final String toTime;

    /**
     * empID and emplCode are separate keys, so setting one does not fill the other.
     */
    @Expose
    @SerializedName("empID")
    private final Integer empId;

    @Expose
    @SerializedName("priorityComment")
    private final String priorityComment;

    @Expose
    @SerializedName("remarks")
    private final String remarks;

    @Expose
    @SerializedName("bodyTypeID")
    private final Integer bodyTypeId;

    @Expose
    @SerializedName("otherPlace")
    private final String otherPlace;

    @Expose
    @SerializedName("fromDate")
    private final String fromDate;

    @Expose
    @SerializedName("tripWayID")
    private final Integer tripWayId;

    @Expose
    @SerializedName("toDate")
    private final String toDate;

    /**
     * A String, so Gson writes it quoted, as "4" rather than 4.
     */
    @Expose
    @SerializedName("capacity")
    private final String capacity;

    @Expose
    @SerializedName("reqBy")
    private final Integer requestedBy;

    /**
     * This key starts with a capital T, and JSON keys are case-sensitive, so the spelling has to
     * stay exactly as written.
     */
    @Expose
    @SerializedName("TripRequestID")
    private final Integer tripRequestId;

    /**
     * The parameters follow the field order. Many neighbours share a type, such as the Integer
     * ids, so swapping two of them still compiles and sends each value under the other's key.
     */
    public TripRequestData(Integer vehicleClassId, Boolean highPriority, String dropPlace, String vehicleRemarks, Integer pickUpAlertId, String pickUpPlace, Integer emplCode, String imei, String fromTime, Integer dropAlertId, Integer vehicleTypeId, Integer tripTypeId, String toTime, Integer empId, String priorityComment, String remarks, Integer bodyTypeId, String otherPlace, String fromDate, Integer tripWayId, String toDate, String capacity, Integer requestedBy, Integer tripRequestId) {
        this.vehicleClassId = vehicleClassId;
        this.highPriority = highPriority;
        this.dropPlace = dropPlace;
        this.vehicleRemarks = vehicleRemarks;
        this.pickUpAlertId = pickUpAlertId;
        this.pickUpPlace = pickUpPlace;
        this.emplCode = emplCode;
        this.imei = imei;
        this.fromTime = fromTime;
        this.dropAlertId = dropAlertId;
        this.vehicleTypeId = vehicleTypeId;
        this.tripTypeId = tripTypeId;
        this.toTime = toTime;
        this.empId = empId;
        this.priorityComment = priorityComment;
        this.remarks = remarks;
        this.bodyTypeId = bodyTypeId;
        this.otherPlace = otherPlace;
        this.fromDate = fromDate;
        this.tripWayId = tripWayId;
        this.toDate = toDate;
        this.capacity = capacity;
        this.requestedBy = requestedBy;
        this.tripRequestId = tripRequestId;
    }

    public final Integer getVehicleClassId() {
        return vehicleClassId;
    }

    public final String getDropPlace() {
        return dropPlace;
    }

    public final Integer getPickUpAlertId() {
        return pickUpAlertId;
    }

    public final String getPickUpPlace() {
        return pickUpPlace;
    }

    public final String getFromTime() {
        return fromTime;
    }

    public final Integer getDropAlertId() {
        return dropAlertId;
    }

    public final Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public final Integer getTripTypeId() {
        return tripTypeId;
    }

    public final String getToTime() {
        return toTime;
    }

    public final Integer getEmpId() {
        return empId;
    }

    public final Integer getBodyTypeId() {
        return bodyTypeId;
    }

    public final String getFromDate() {
        return fromDate;
    }

    public final Integer getTripWayId() {
        return tripWayId;
    }

    public final String getToDate() {
        return toDate;
    }

    public final String getCapacity() {
        return capacity;
    }
}

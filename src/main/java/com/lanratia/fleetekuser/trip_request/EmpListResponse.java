/*
 * Holds one server reply as read from JSON by Gson: an employee category, an employee list, a
 * destination list, a session-active flag, a message and a status flag. Every field is final and
 * starts null through the no-argument constructor until Gson fills it. Getters expose the two
 * lists, sessActv and status. emplCategory and message appear only in equals, hashCode and
 * toString. The getters return the held list objects themselves, so changes made to their items,
 * such as selection flags, show through this reply.
 */
package com.lanratia.fleetekuser.trip_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class models a response for Employee List
 *
 * This class consists of six fields:
 * emplCategory, empList (id/name pairs), destList, sessActv, message, status
 */
public final class EmpListResponse {

    @Expose
    @SerializedName(value = "emplCategory")
    private final Integer emplCategory;

    @Expose
    @SerializedName(value = "empList")
    private final List<EmpListItem> empList;

    @Expose
    @SerializedName(value = "destList")
    private final List<DestinationItem> destList;

    /**
     * These fields are boxed, so a reply that omits sessActv or status leaves it null rather than
     * false. Callers must allow for null here.
     */
    @Expose
    @SerializedName(value = "sessActv")
    private  final Boolean sessActv;

    @Expose
    @SerializedName(value = "message")
    private final String message;

    @Expose
    @SerializedName(value = "status")
    private final Boolean status;

    /**
     * Gives Gson a no-argument constructor. Every field starts null and stays null for any key the
     * JSON lacks.
     */
    public EmpListResponse() {
        this(null, null, null, null, null, null);
    }

    public EmpListResponse(Integer emplCategory,
                           List<EmpListItem> empList,
                           List<DestinationItem> destList,
                           Boolean sessActv, String message, Boolean status) {
        this.emplCategory = emplCategory;
        this.empList = empList;
        this.destList = destList;
        this.sessActv = sessActv;
        this.message = message;
        this.status = status;
    }

    public List<DestinationItem> getDestList() {
        return destList;
    }

    public List<EmpListItem> getEmpList() {
        return empList;
    }

    public Boolean getSessActv() {
        return sessActv;
    }

    public Boolean getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof EmpListResponse))
            return false;

        EmpListResponse empListResponse = (EmpListResponse) other;
        // The lists are compared item by item through each item's equals, which includes the
        // selected flag. Two replies with the same server data become unequal once a selection is
        // made in one of them.
        if (Intrinsics.areEqual(this.emplCategory, empListResponse.emplCategory) &&
                Intrinsics.areEqual(this.empList, empListResponse.empList) &&
                Intrinsics.areEqual(this.destList, empListResponse.destList) &&
                Intrinsics.areEqual(this.sessActv, empListResponse.sessActv) &&
                Intrinsics.areEqual(this.message, empListResponse.message) &&
                Intrinsics.areEqual(this.status, empListResponse.status))
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over all six fields, with 0 for null. A list's hash
        // is built from its items' hashes, so this value also changes when a selection flag
        // changes.
        int result = this.emplCategory != null ? this.emplCategory.hashCode() : 0;
        result = 31 * result + (this.empList != null ? this.empList.hashCode() : 0);
        result = 31 * result + (this.destList != null ? this.destList.hashCode() : 0);
        result = 31 * result + (this.sessActv != null ? this.sessActv.hashCode() : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmpListResponse(emplCategory=" + this.emplCategory + ", empList=" + this.empList +
                ", destList=" + this.destList + ", sessActv=" + this.sessActv + ", message=" +
                this.message + ", status=" + this.status + ')';
    }
}

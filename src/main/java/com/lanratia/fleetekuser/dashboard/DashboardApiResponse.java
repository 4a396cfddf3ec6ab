/*
 * Gson-mapped dashboard reply holding pending, approved, to-approve, notification and upcoming
 * counts plus session and status flags, each bound to the JSON key in its SerializedName. The
 * fields have no setters and are read only through getters.
 */
package com.lanratia.fleetekuser.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DashboardApiResponse {

    /**
     * Every count and flag is a primitive, so a key missing from the JSON leaves 0 or false, which
     * reads the same as a real zero or false.
     */
    @Expose
    @SerializedName("Pendcnt")
    private int pendingCount;

    @Expose
    @SerializedName("ApprCnt")
    private int approvedCount;

    @Expose
    @SerializedName("toApprvCnt")
    private int toApproveCount;

    @Expose
    @SerializedName("NotifiCnt")
    private int notifiCount;

    @Expose
    @SerializedName("sessActv")
    private boolean sessionActive;

    /**
     * message has no getter and surfaces only through toString.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("UpcomCnt")
    private int upcomingCount;

    public final int getApprovedCount() {
        return approvedCount;
    }

    public final int getNotifiCount() {
        return notifiCount;
    }

    public final int getPendingCount() {
        return pendingCount;
    }

    public final int getToApproveCount() {
        return toApproveCount;
    }

    public final int getUpcomingCount() {
        return upcomingCount;
    }

    public final boolean getSessionActive() {
        return sessionActive;
    }

    public final boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Each label is the JSON key with its first letter lowercased, for example Pendcnt becomes
        // pendcnt.
        return "DashboardApiResponse{pendcnt = '" + this.pendingCount + "',apprCnt = '" + this.approvedCount + "',toApprvCnt = '" + this.toApproveCount + "',notifiCnt = '" + this.notifiCount + "',sessActv = '" + this.sessionActive + "',message = '" + this.message + "',status = '" + this.status + "',upcomCnt = '" + this.upcomingCount + "'}";
    }
}

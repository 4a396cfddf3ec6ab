/*
 * Wraps the profile endpoint's reply: the employee record, a session-active flag, a message and a
 * status flag, each tied to its JSON key. ProfileActivity treats status true as success and
 * sessActv false as an expired session. Like EmpInfo, it builds its no-arg instance through a mask
 * constructor, and equals, hashCode and toString cover all four fields.
 */
package com.lanratia.fleetekuser.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileApiResponse {
    @Expose
    @SerializedName("empInfo")
    private final EmpInfo empInfo;
    @Expose
    @SerializedName("sessActv")
    private final Boolean sessionActive;
    @Expose
    @SerializedName("message")
    private final String message;
    @Expose
    @SerializedName("status")
    private final Boolean status;

    /**
     * Mask 15 sets bits 0 to 3, so all four fields take their defaults: empInfo becomes a new
     * all-default EmpInfo rather than null, and the other three become null. When Gson builds the
     * object through this constructor, a reply without an empInfo key still yields a non-null
     * empInfo.
     */
    public ProfileApiResponse() {
        this (null, null, null, null, 15, null);
    }

    public ProfileApiResponse(EmpInfo empInfo, Boolean sessionActive, String message, Boolean status) {
        this.empInfo = empInfo;
        this.sessionActive = sessionActive;
        this.message = message;
        this.status = status;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ProfileApiResponse(EmpInfo empInfo, Boolean sessionActive, String message, Boolean status, int mask, DefaultConstructorMarker marker) {
        // The inner EmpInfo call passes 536870911, which sets the bits for all 29 fields, so the
        // result matches what new EmpInfo() produces.
        this ((mask & 1) != 0 ? new EmpInfo (null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870911, null) : empInfo, (mask & 2) != 0 ? null : sessionActive, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : status);
    }

    public final EmpInfo getEmpInfo() {
        return this.empInfo;
    }

    public final Boolean getSessionActive() {
        return this.sessionActive;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileApiResponse) {
                ProfileApiResponse that = (ProfileApiResponse) other;
                if (Intrinsics.areEqual (this.empInfo, that.empInfo) && Intrinsics.areEqual (this.sessionActive, that.sessionActive) && Intrinsics.areEqual (this.message, that.message) && Intrinsics.areEqual (this.status, that.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-based fold as EmpInfo over four fields, with null counted as 0 and the
     * nested empInfo contributing its full hash. For example, with only status set to true, the
     * result is Boolean.TRUE.hashCode(), which is 1231.
     */
    public int hashCode() {
        EmpInfo empInfo2 = this.empInfo;
        int result = 0;
        int result2 = (empInfo2 != null ? empInfo2.hashCode () : 0) * 31;
        Boolean bool = this.sessionActive;
        int result3 = (result2 + (bool != null ? bool.hashCode () : 0)) * 31;
        String str = this.message;
        int result4 = (result3 + (str != null ? str.hashCode () : 0)) * 31;
        Boolean bool2 = this.status;
        if (bool2 != null) {
            result = bool2.hashCode ();
        }
        return result4 + result;
    }

    /**
     * Labels are exactly the JSON keys, and the nested empInfo prints through its own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder ();
        sb.append ("ProfileApiResponse(empInfo=");
        sb.append (this.empInfo);
        sb.append (", ");
        sb.append ("sessActv=");
        sb.append (this.sessionActive);
        sb.append (", ");
        sb.append ("message=");
        sb.append (this.message);
        sb.append (", ");
        sb.append ("status=");
        sb.append (this.status);
        sb.append (")");
        return sb.toString ();
    }
}

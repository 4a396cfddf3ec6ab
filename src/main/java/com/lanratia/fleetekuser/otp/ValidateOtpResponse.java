/*
 * Gson-filled reply to OTP validation carrying the employee's code and category, a status and
 * message, showMap and updateLocation flags, and updateDistance and updateTime numbers. The fields
 * have no setters and are read only through getters.
 */
package com.lanratia.fleetekuser.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ValidateOtpResponse {
    /**
     * Every field is boxed, so a key absent from the JSON stays null; callers must check before
     * unboxing, for example when using getStatus() in an if.
     */
    @Expose
    @SerializedName("emplCategory")
    private Integer emplCategory;

    @Expose
    @SerializedName("emplCode")
    private String emplCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("showMap")
    private Boolean showMap;

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("updateDistance")
    private Integer updateDistance;

    @Expose
    @SerializedName("updateLocation")
    private Boolean updateLocation;

    @Expose
    @SerializedName("updateTime")
    private Integer updateTime;

    public final String getEmplCode() {
        return emplCode;
    }

    public final Integer getEmplCategory() {
        return emplCategory;
    }

    public final String getMessage() {
        return message;
    }

    public final Boolean getShowMap() {
        return showMap;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final Integer getUpdateDistance() {
        return updateDistance;
    }

    public final Boolean getUpdateLocation() {
        return updateLocation;
    }

    public final Integer getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        // Labels emplCode as empID and emplCategory as empType, so logged names differ from the
        // JSON keys.
        return "ValidateOtpResponse(empID=" +emplCode+ ", empType=" +emplCategory +", message=" +message+ ", showMap=" +showMap+ ", status=" +status+ ", updateDistance=" +updateDistance+ ", updateLocation=" +updateLocation+ ", updateTime=" +updateTime+ ")";
    }
}

/*
 * Immutable request body for OTP validation, serialized by Gson under the keys fcm_key, MobNum and
 * OTP, with value-based equality over all three fields.
 */
package com.lanratia.fleetekuser.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description: Request Model for Validate OTP api
 */
public final class ValidateOtpModel {

    @SerializedName("fcm_key")
    @Expose
    private final String fcmKey;

    @SerializedName("MobNum")
    @Expose
    private final String mobNum;

    @Expose
    @SerializedName("OTP")
    private final Integer otp;

    public ValidateOtpModel(String fcmKey, String mobNum, Integer otp) {
        this.fcmKey = fcmKey;
        this.mobNum = mobNum;
        this.otp = otp;
    }

    /**
     * Leaves all three fields null.
     */
    public ValidateOtpModel() {
        this(null, null,null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidateOtpModel)) return false;

        ValidateOtpModel that = (ValidateOtpModel) other;
        // Nulls compare equal to nulls, so two no-arg instances are equal.
        return (Intrinsics.areEqual(this.fcmKey, that.fcmKey) && Intrinsics.areEqual(this.mobNum, that.mobNum) && Intrinsics.areEqual(this.otp, that.otp));
    }

    @Override
    public int hashCode() {
        // Matches equals field for field; for example fcmKey and mobNum null with otp 5 gives 31 *
        // (31 * 0 + 0) + 5 = 5.
        int result = (fcmKey != null ? fcmKey.hashCode() : 0);
        result = 31 * result + (mobNum != null ? mobNum.hashCode() : 0);
        result = 31 * result + (otp != null ? otp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ValidateOtpModel(fcmKey=" + fcmKey + ", mobNum=" + mobNum + ", oTP=" + otp + ")";
    }
}

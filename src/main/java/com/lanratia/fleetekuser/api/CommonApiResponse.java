/*
 * A Gson model of a common server reply with four nullable fields: the session flag from sessActv,
 * message, status and app_url. Equality, hashing and toString cover all four fields. A missing
 * JSON key leaves its field null.
 */
package com.lanratia.fleetekuser.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonApiResponse {
    /**
     * These are Boolean objects, not primitives, so a key the server leaves out stays null instead
     * of turning into false.
     */
    @Expose
    @SerializedName("sessActv")
    private final Boolean sessionActive;
    @Expose
    @SerializedName("message")
    private final String message;
    @Expose
    @SerializedName("status")
    private final Boolean status;
    @Expose
    @SerializedName("app_url")
    private final String appUrl;

    public final Boolean getSessionActive() {
        return this.sessionActive;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public CommonApiResponse(Boolean sessionActive, String message, Boolean status, String appUrl) {
        this.sessionActive = sessionActive;
        this.message = message;
        this.status = status;
        this.appUrl = appUrl;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that argument.
    public CommonApiResponse(Boolean sessionActive, String message, Boolean status, String appUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : sessionActive,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : status,
                (mask & 8) != 0 ? "" : appUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CommonApiResponse) {
                CommonApiResponse that = (CommonApiResponse) other;
                // Intrinsics.areEqual counts two nulls as equal, so two replies that both lack a
                // message can still be equal.
                if (Intrinsics.areEqual(this.sessionActive, that.sessionActive) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.appUrl, that.appUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Boolean flag = this.sessionActive;
        // Folds the fields as ((h1*31 + h2)*31 + h3)*31 + h4, with null counting as 0; a reply
        // with every field null hashes to 0. Equal objects get equal hashes.
        int result = (flag != null ? flag.hashCode() : 0) * 31;
        String text = this.message;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        flag = this.status;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        text = this.appUrl;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The first field is labelled with its JSON key sessActv, not with the Java field name.
        return "CommonApiResponse(sessActv=" + this.sessionActive + ", message=" + this.message + ", status=" + this.status + ", appUrl=" + this.appUrl + ")";
    }

    public CommonApiResponse() {
        // A mask of 15 is 1|2|4|8, which sets all four bits, so every argument takes its default:
        // null for the first three and the fixed default for appUrl.
        this(null, null, null, null, 15, null);
    }
}

/*
 * Immutable request body holding a mobile number and the four device fields. It has no getters, so
 * outside code can read its values only by reflection.
 */
package app.data.auth.model;

/**
 * The UsrMobLogin body; Gson writes each field under its own name.
 */
public final class LoginRequest {
    private final String mobile;
    private final String deviceId;
    private final String deviceModel;
    private final String osVersion;
    private final String appVersion;

    /**
     * Each value is kept as given, so a null argument stays null in the body.
     */
    public LoginRequest(String mobile, String deviceId, String deviceModel, String osVersion, String appVersion) {
        this.mobile = mobile;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }
}

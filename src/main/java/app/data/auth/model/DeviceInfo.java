/*
 * Immutable holder for four device strings, which are set once in the constructor and read back
 * through getters. Nothing is checked, so a null passed in comes back unchanged.
 */
package app.data.auth.model;

/**
 * The device facts sent with a login request.
 */
public final class DeviceInfo {
    private final String deviceId;
    private final String deviceModel;
    private final String osVersion;
    private final String appVersion;

    /**
     * The arguments come in the same order as LoginRequest's constructor takes them after its
     * mobile argument.
     */
    public DeviceInfo(String deviceId, String deviceModel, String osVersion, String appVersion) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getAppVersion() {
        return appVersion;
    }
}

/*
 * Tars struct that describes the sending device and app, carried inside Header as its device
 * field. Each of the eight fields is an optional string, and the order values 0 to 7 are the wire
 * tags, so renumbering them breaks the server's reading. One constructor leaves every field as "";
 * the other sets all eight.
 */
package com.qualavik.sdk.mod;

import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The sending device and app, as SdkBootstrap collects them.
 */
@TarsStruct
public class Device {
    /**
     * Each field starts as "", so an unset field is never null.
     */
    @TarsStructProperty(order = 0, isRequire = false)
    public String deviceId = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String deviceName = "";
    @TarsStructProperty(order = 2, isRequire = false)
    public String deviceModel = "";
    @TarsStructProperty(order = 3, isRequire = false)
    public String osVersion = "";
    @TarsStructProperty(order = 4, isRequire = false)
    public String appVersion = "";
    @TarsStructProperty(order = 5, isRequire = false)
    public String sdkVersion = "";
    @TarsStructProperty(order = 6, isRequire = false)
    public String channel = "";
    @TarsStructProperty(order = 7, isRequire = false)
    public String networkType = "";

    public Device() {
    }

    /**
     * Arguments are stored as given, so a null passed in replaces the "" default.
     */
    public Device(String deviceId, String deviceName, String deviceModel, String osVersion,
                  String appVersion, String sdkVersion, String channel, String networkType) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.networkType = networkType;
    }
}

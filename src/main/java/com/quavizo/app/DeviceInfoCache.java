/*
 * Holds ten device strings, each with a plain getter and setter that neither checks nor converts
 * the value. Every field is null until its setter runs. App.getDeviceInfoCache makes a single
 * instance on first use and keeps returning it, so values set through that instance are seen by
 * every later caller in the process.
 */
package com.quavizo.app;

/**
 * The device fields the signed requests carry, read once and kept for the rest of the process.
 */
public class DeviceInfoCache {

    private String deviceTag;
    private String imei;
    private String ip;
    private String androidId;
    private String oaid;
    private String deviceId;
    /**
     * Both versions are stored as text, so whatever format the caller passes, such as a numeric
     * SDK level written as a string, comes back unchanged.
     */
    private String osVersion;
    private String sdkVersion;
    private String brand;
    private String model;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}

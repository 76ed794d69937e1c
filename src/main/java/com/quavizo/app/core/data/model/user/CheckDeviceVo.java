/*
 * Models a device-check response: a mobile flag and number, a cert flag and a uid, each bound to
 * its JSON key by Gson's SerializedName annotation.
 */
package com.quavizo.app.core.data.model.user;

import com.google.gson.annotations.SerializedName;
import com.quavizo.app.core.data.model.BaseVo;

public class CheckDeviceVo extends BaseVo {

    /**
     * The payload is itself a CheckDeviceVo, so callers read its values through getData() on the
     * outer response.
     */
    CheckDeviceVo data;

    /**
     * The Boolean and Integer fields are boxed and stay null until set, so callers must check them
     * before unboxing into a primitive.
     */
    @SerializedName("mobile")
    private Boolean mobile;

    @SerializedName("mobile_num")
    private String mobileNum;

    public String getMobileNum() {
        return mobileNum;
    }

    @SerializedName("cert")
    private Boolean cert;

    public Boolean isCert() {
        return cert;
    }

    @SerializedName("uid")
    private Integer uid;

    public Integer getUid() {
        return uid;
    }

    public Boolean isMobile() {
        return mobile;
    }

    public void setCert(Boolean cert) {
        this.cert = cert;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public CheckDeviceVo getData() {
        return data;
    }

    public void setData(CheckDeviceVo data) {
        this.data = data;
    }
}

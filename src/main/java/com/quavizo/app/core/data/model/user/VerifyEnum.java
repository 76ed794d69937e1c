/*
 * Two constants that tell which verification step is meant: identity certification or phone.
 */
package com.quavizo.app.core.data.model.user;

public enum VerifyEnum {
    /**
     * 实名认证
     */
    CERT,
    /**
     * 手机验证
     */
    PHONE
}

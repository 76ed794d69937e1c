package com.quavizo.app.config;

/**
 * Payment settings given by the server configuration.
 */
public class OnPayConfig {

    /** The lowest amount (yuan) reported as purchase revenue; 0 until the configuration sets it. */
    public static float minPayAmount = 0f;
}

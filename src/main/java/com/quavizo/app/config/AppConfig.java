package com.quavizo.app.config;

import java.util.List;

/**
 * App settings given by the server configuration; each is null until that configuration sets it.
 */
public class AppConfig {

    /**
     * The channel-id (tgid) prefixes whose builds report to Toutiao; null or empty lets every
     * channel report.
     */
    public static List<String> toutiaoTgids;
}

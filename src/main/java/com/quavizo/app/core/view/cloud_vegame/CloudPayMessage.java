package com.quavizo.app.core.view.cloud_vegame;

import org.litepal.crud.LitePalSupport;

/**
 * A pay message the cloud game has sent over the message channel, kept (LitePal) so each one opens its pay page
 * only once.
 */
public class CloudPayMessage extends LitePalSupport {

    private String message;

    public CloudPayMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

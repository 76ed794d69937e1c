package com.quavizo.app.core.data.model.video;

/**
 * The video a page link points at.
 */
public class VideoParamVo {
}

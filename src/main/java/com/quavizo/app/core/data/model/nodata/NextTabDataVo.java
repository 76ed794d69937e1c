package com.quavizo.app.core.data.model.nodata;

/**
 * The last row of a tab's list, pointing the user to the next tab.
 */
public class NextTabDataVo {
}

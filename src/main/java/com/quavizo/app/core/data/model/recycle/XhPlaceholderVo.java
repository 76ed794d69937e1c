/*
 * An empty type with no fields or methods, used as a type only.
 */
package com.quavizo.app.core.data.model.recycle;

public class XhPlaceholderVo {
}

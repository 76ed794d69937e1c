package com.quavizo.app.core.data.model.connection;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of the contact_us action, the ways to contact the platform (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class ConnectionWayInfoVo extends BaseVo {
}

package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The points mall's products, as the repository reads it; no screen reads its data yet.
 */
public class IntegralMallListVo extends BaseVo {
}

package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the user's usable coupons.
 */
public class UserCombineVo2 extends BaseVo {

    private List<UserCombineVo.CombineBean> data;

    public List<UserCombineVo.CombineBean> getData() {
        return data;
    }
}

package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to taking the money card's daily reward (/money_card/get_reward); callers read only its state and
 * message.
 */
public class SuperRewardVo extends BaseVo {
}

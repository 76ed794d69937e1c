package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat/get_gameid_by_tid, the game a team belongs to (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class GameDataVo extends BaseVo {
}

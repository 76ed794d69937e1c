/*
 * Subclass of Gson's TypeToken that fixes the parse target to GameDataVo.
 */
package com.quavizo.app.core.data.repository.chat;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.game.GameDataVo;

class GameDataTypeToken extends TypeToken<GameDataVo> {
}

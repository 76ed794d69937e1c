/*
 * Captures the generic type GameDataVo so Gson can parse JSON into it.
 */
package com.quavizo.app.core.data.repository.game;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.game.GameDataVo;

class GameDataTypeToken extends TypeToken<GameDataVo> {
}

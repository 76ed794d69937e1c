package com.quavizo.app.core.data.model.welfare;

/**
 * The heading row of a list of the user's games.
 */
public class FavouriteGameHeadVo {
}

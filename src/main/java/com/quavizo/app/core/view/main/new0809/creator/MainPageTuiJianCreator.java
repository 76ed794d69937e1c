package com.quavizo.app.core.view.main.new0809.creator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;

import java.util.Map;

/**
 * The home page's recommended games ("推荐"): a {@link GameAdapter} row of {@link TuiJianItem}s, a tap on one
 * ({@link MainPageTuiJianClickListener}) opening that game's detail page.
 */
public class MainPageTuiJianCreator {

    /**
     * A tap on {@code item}, the game at {@code position} of {@code adapter}: opens its detail page from the
     * tapped view's context.
     */
    public static void handleItemClick(MainPageTuiJianCreator creator, TuiJianItem item, Integer position,
                                       String label, Map extras, GameAdapter adapter, View v) {
        if (item == null || v == null) {
            return;
        }
        FragmentHolderActivity.startFragmentInActivity(v.getContext(),
                GameDetailInfoFragment.newInstance(item.getGameid(), item.getGame_type()));
    }

    /** One recommended game (Gson bean, as the server lists games). */
    public static class TuiJianItem extends GameInfoVo {
    }

    /** The adapter that shows the recommended games; its rows' taps go through {@link MainPageTuiJianClickListener}. */
    public abstract static class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    }
}

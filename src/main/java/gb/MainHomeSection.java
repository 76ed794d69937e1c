package gb;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * A home-page section of render_type "slide_game_list_v2", as one list item.
 */
public class MainHomeSection {

    private MainHomePageDataVo.DateBean dateBean;

    public void setData(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }
}

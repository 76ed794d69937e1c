package gb;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * A home-page section of render_type "current_recommend", as one list item.
 */
public class GameListTodayRecommendSimpleV2Item {

    private MainHomePageDataVo.DateBean dateBean;

    public void setData(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }
}

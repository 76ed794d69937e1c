package com.quavizo.app.core.data.model.banner;

import java.util.List;

/**
 * A banner carousel: its pictures, its height in dp and whether it loops.
 */
public class BannerListVo {

    /** Height in dp; 86 means "follow the screen width at 710:180". */
    public int itemHeightDp;
    public boolean isLoop;
    private List<BannerVo> data;

    public List<BannerVo> getData() {
        return data;
    }
}

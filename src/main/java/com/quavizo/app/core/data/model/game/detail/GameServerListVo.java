/*
 * Hands out stored server entries sorted by begin time, keeps only those that begin after now, and
 * picks the earliest upcoming one. getServerlist sorts the stored list in place on each call. From
 * Android N it returns a new filtered list; below that it removes past entries from the stored
 * list itself.
 */
package com.quavizo.app.core.data.model.game.detail;

import android.os.Build;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GameServerListVo {
    private List<GameInfoVo.ServerListBean> serverlist;

    public GameInfoVo.ServerListBean getNewestServerItem() {
        List<GameInfoVo.ServerListBean> serverlist = getServerlist();
        if (serverlist == null || serverlist.isEmpty()) {
            return null;
        }
        // Stays -1 when no entry begins after now, and then the last entry is returned, which
        // after sorting has the latest begin time.
        int index = -1;
        for (int i = 0; i < serverlist.size(); i++) {
            long begintime = serverlist.get(i).getBegintime();
            long beginMillis = begintime * 1000;
            long now = System.currentTimeMillis();
            if (beginMillis > now) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = serverlist.size() - 1;
        }
        return serverlist.get(index);
    }

    public List<GameInfoVo.ServerListBean> getServerlist() {
        if (serverlist == null) {
            return serverlist;
        }
        // Sorts ascending by begin time, so the first match in getNewestServerItem is the earliest
        // upcoming entry.
        Collections.sort(serverlist, (o1, o2) -> (int) (o1.getBegintime() - o2.getBegintime()));
        long now = DateUtils.getCurrentTime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return serverlist.stream().filter(serverListBean -> serverListBean.getBegintime() * 1000L > now)
                    .collect(Collectors.toList());
        } else {
            // Walks backwards so that removing an entry does not shift indexes still to be
            // visited.
            for (int i = serverlist.size() - 1; i >= 0; i--) {
                long begintime = serverlist.get(i).getBegintime();
                long beginMillis = begintime * 1000;
                if (beginMillis <= now) {
                    serverlist.remove(i);
                }
            }
        }
        return serverlist;
    }

    public void setServerlist(List<GameInfoVo.ServerListBean> serverlist) {
        this.serverlist = serverlist;
    }
}

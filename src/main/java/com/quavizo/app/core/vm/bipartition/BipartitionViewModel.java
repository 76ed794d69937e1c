package com.quavizo.app.core.vm.bipartition;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.bipartition.BipartitionRepository;

/**
 * The dual-open space's view model: each call goes to the same-named {@link BipartitionRepository} request, and
 * is dropped when there is no repository.
 */
public class BipartitionViewModel extends AbsViewModel<BipartitionRepository> {

    public BipartitionViewModel(@NonNull Application application) {
        super(application);
    }

    public void reportDownloadTime(int id, int type, long downloadTime, int gameid) {
        if (pageId != null) {
            pageId.reportDownloadTime(id, type, downloadTime, gameid);
        }
    }
}

/*
 * Forwards the gift-pack list request to pageId with its arguments unchanged. When pageId is null
 * nothing is requested and the callback stays silent.
 */
package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.welfare.GiftCardRepository;

import callback.ResultCallback;

/**
 * The gift packs screen's view model, over {@link GiftCardRepository}.
 */
public class MyCardListViewModel extends AbsViewModel<GiftCardRepository> {

    public MyCardListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * No range check is made on page or pageCount before they are forwarded.
     */
    public void loadGiftCards(int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadGiftCards(page, pageCount, callback);
        }
    }
}

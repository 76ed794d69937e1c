/*
 * Forwards paged message requests to the inherited repository pageId. Nothing is sent when it is
 * null.
 */
package com.quavizo.app.core.vm.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.message.MessageRepository;

import callback.ResultCallback;

/**
 * The message screens' view model, over {@link MessageRepository}.
 */
public class MessageViewModel extends AbsViewModel<MessageRepository> {

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * System messages take only a page number.
     */
    public void getSystemMessageList(int page, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadSystemMessages(page, callback);
        }
    }

    /**
     * Interactive messages also take a page size from the caller.
     */
    public void getInteractiveMessageList(int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadInteractiveMessages(page, pageCount, callback);
        }
    }
}

package com.quavizo.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.game.ForumRepository;

import java.io.File;
import java.util.Map;

import callback.ResultCallback;

/**
 * The forum editor's view model: the post categories, a game's forum, a post, saving an edited post and uploading a
 * picture, each through {@link ForumRepository}; dropped, with no callback, when there is no repository.
 */
public class ForumViewModel extends AbsViewModel<ForumRepository> {

    public ForumViewModel(@NonNull Application application) {
        super(application);
    }

    /** The post categories (/forum.topic/category). */
    public void getCategoryData(ResultCallback callback) {
        if (pageId != null) {
            pageId.getCategoryData(callback);
        }
    }

    /** The forum of the game in {@code params} (/forum.topic/game). */
    public void getGameDetail(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadForumGameDetail(params, callback);
        }
    }

    /** The post in {@code params} (/forum.topic/detail). */
    public void getForumDetail(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadForumDetail(params, callback);
        }
    }

    /** Posts the new post in {@code params} (/forum.topic/release). */
    public void releaseForum(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.releaseForumTopic(params, callback);
        }
    }

    /** Likes the post "tid" of {@code params}, or takes the like back (/forum.topic/like). */
    public void likeForum(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadForumReplyLikeList(params, callback);
        }
    }

    /** Saves the edited post in {@code params} (/forum.topic/edit). */
    public void modifyForum(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.submitForumPost(params, callback);
        }
    }

    /** Uploads the picture {@code file}; {@code flag} is the upload's key (/forum.image/upload). */
    public void uploadImage(String flag, File file, ResultCallback callback) {
        if (pageId != null) {
            pageId.uploadForumImage(flag, file, callback);
        }
    }
}

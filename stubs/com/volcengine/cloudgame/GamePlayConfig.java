/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudgame;

import android.widget.FrameLayout;

import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;

import java.util.Map;

/** What a game session is started with: the account's credentials, the game, where to draw it and who hears it. */
public class GamePlayConfig {

    final String userId;
    final String ak;
    final String sk;
    final String token;
    final FrameLayout container;
    final Map<String, String> extra;
    final String roundId;
    final String gameId;
    final int videoStreamProfileId;
    final IStreamListener streamListener;
    final String reservedId;
    final int queuePriority;

    private GamePlayConfig(Builder builder) {
        userId = builder.userId;
        ak = builder.ak;
        sk = builder.sk;
        token = builder.token;
        container = builder.container;
        extra = builder.extra;
        roundId = builder.roundId;
        gameId = builder.gameId;
        videoStreamProfileId = builder.videoStreamProfileId;
        streamListener = builder.streamListener;
        reservedId = builder.reservedId;
        queuePriority = builder.queuePriority;
    }

    public static class Builder {

        private String userId;
        private String ak;
        private String sk;
        private String token;
        private FrameLayout container;
        private Map<String, String> extra;
        private String roundId;
        private String gameId;
        private int videoStreamProfileId;
        private IStreamListener streamListener;
        private String reservedId;
        private int queuePriority;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder ak(String ak) {
            this.ak = ak;
            return this;
        }

        public Builder sk(String sk) {
            this.sk = sk;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /** The view the game's video is drawn in. */
        public Builder container(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder extra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public Builder roundId(String roundId) {
            this.roundId = roundId;
            return this;
        }

        public Builder gameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder videoStreamProfileId(int videoStreamProfileId) {
            this.videoStreamProfileId = videoStreamProfileId;
            return this;
        }

        public Builder streamListener(IStreamListener streamListener) {
            this.streamListener = streamListener;
            return this;
        }

        /** The cloud device reserved earlier, to go back to (a hang-up still running). */
        public Builder reservedId(String reservedId) {
            this.reservedId = reservedId;
            return this;
        }

        /** The session's place in the queue for a free cloud device (lower goes first). */
        public Builder queuePriority(int queuePriority) {
            this.queuePriority = queuePriority;
            return this;
        }

        public GamePlayConfig build() {
            return new GamePlayConfig(this);
        }
    }
}

/*
 * Builder gathers the controller options. It forwards the loading and play-style options to
 * PlayerControllerView.Builder at once, and applies the control-bar option after building by
 * hiding the seek bar background view.
 */
package com.zenritec.recite.widget.video;

import android.content.Context;
import android.view.View;

/**
 * 播放控制配置：按选项构建一个 PlayerControllerView（交给 PWPlayerView.setPlayController）
 */
public class PlayerControllerConfig {

    public static class Builder {

        /**
         * The wrapped builder that receives the forwarded options; it is public, so callers can
         * also set options on it directly.
         */
        public final PlayerControllerView.Builder builder;
        // The player sets its progress interval itself (PWPlayerView's play config); the value is only kept here.
        public int updateInterval;
        public boolean showControlBar = true;

        public Builder(Context context) {
            builder = new PlayerControllerView.Builder(context);
        }

        public Builder setUpdateInterval(int interval) {
            updateInterval = interval;
            return this;
        }

        /**
         * 是否立即显示加载控件
         */
        public Builder setShowLoading(boolean show) {
            builder.setShowLoadingAtOnce(show);
            return this;
        }

        /**
         * 是否显示底部进度条背景
         */
        public Builder setShowControlBar(boolean show) {
            showControlBar = show;
            return this;
        }

        /**
         * 控制方式，即控制器的播放类型
         */
        public Builder setControlMode(int mode) {
            builder.setPlayStyle(mode);
            return this;
        }

        public PlayerControllerView build() {
            PlayerControllerView controller = builder.build();
            // Only false has an effect; the default of true leaves the seek bar background as the
            // builder made it.
            if (!showControlBar) {
                controller.bgSeekbarView.setVisibility(View.GONE);
            }
            return controller;
        }
    }
}

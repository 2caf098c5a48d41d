/*
 * Holds the word player's options: repeat mode, speech rate, sound mode, phonetic type, the list
 * of play-data settings and the countdown length. setRepeatMode, setWordType and setRate record in
 * changed whether the latest of them altered its value, and setPosition forwards each new
 * countdown length to the registered callback.
 */
package com.zenritec.recite.ui.listen.player;

import java.util.ArrayList;
import java.util.List;

import callback.ValueCallback2;

import playdata.PlayDataSettings;

public class ListenPlayerSettings extends PlayerSettings {

        /**
         * Reflects only the latest of those three setters, so a later call with an unchanged value
         * clears it again.
         */
        public boolean changed;
        public ValueCallback2<Long> countDownCallback;

        public List<PlayDataSettings> getDataSettings() {
            return dataSettings;
        }

        /**
         * 1 is the mode in which ListenPlayer wraps from the last word to the first and back.
         */
        public int repeatMode = 1;
        /**
         * -1 means no countdown; ListenPlayer writes -1 back when a countdown ends.
         */
        public long maxReadTime = -1;

        /**
         * 语速
         */
        public float speechRate = 0.8f;

        public int soundMode = 1;

        public int phoneticType;

        /**
         * Order matters: ListenPlayer queues each word's audio types in this list's order.
         */
        public List<PlayDataSettings> dataSettings = new ArrayList<>();


        @Override
        public void setRepeatMode(int repeatMode) {
            this.changed = this.repeatMode != repeatMode;
            this.repeatMode = repeatMode;
        }

        @Override
        public void setPlaylist(List<PlayDataSettings> settings) {
            // A null list is ignored and the previous one is kept; a given list is stored as is.
            if(null!=settings)
            {
                dataSettings= settings;
            }
        }

        @Override
        public void setPhoneticType(int phoneticType) {
            this.phoneticType = phoneticType;
        }

        @Override
        public void setWordType(int type) {
            this.changed = this.soundMode != type;
            this.soundMode = type;

        }

        @Override
        public void setRate(float rate) {
            this.changed = speechRate != rate;
            this.speechRate = rate;
        }

        @Override
        public void setPosition(long position) {
            // Stored before the callback runs, so the callback can read it back through
            // getPosition.
            maxReadTime =position;
            if(null!=countDownCallback)
            { countDownCallback.accept(position);}
        }

        @Override
        public long getPosition() {
            return maxReadTime;
        }

        public float getSpeechRate() {
            return speechRate;
        }

        public int getRepeatMode() {
            return repeatMode;
        }

        public int getSoundMode() {
            return soundMode;
        }

        public boolean isChanged() {
            return changed;
        }

        public void setCountDownCallback(ValueCallback2<Long> tickCallBack) {
            this.countDownCallback=tickCallBack;
        }
    }

/*
 * Base for the players: it holds the playlist, the settings and the lists of play and error
 * listeners that subclasses walk through when they notify. setData refills the existing list, so
 * the reference returned by getData stays the same object across calls.
 */
package com.zenritec.recite.ui.listen.player;

import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPlayer<T> implements IPlayer<T> {


    protected List<PlayListener> mIPlayListener;
    protected List<T> mDataList;
    protected PlaySettings mSettings;

    protected List<PlayerErrorListener> mErrorListener;



    protected AbsPlayer(){
        mDataList = new ArrayList<>();
        mSettings = new PlaySettings();
        mErrorListener = new ArrayList<>();
        mIPlayListener = new ArrayList<>();
    }

    @Override
    public List<T> getData() {
        return mDataList;
    }

    @Override
    public PlayerSettings getSettings() {
        return mSettings;
    }

    public void removeErrorListener(PlayerErrorListener listener){

        mErrorListener.remove(listener);
    }

    public void removePlayListener(PlayListener listener){

        mIPlayListener.remove(listener);
    }

    @Override
    public void setData(List<T> data) {
        // A null argument leaves the current data as it is, while an empty list clears it.
        if(data != null){
            mDataList.clear();
            mDataList.addAll(data);
        }
    }

    /**
     * Listeners are appended, not replaced, so a listener added twice is called twice per error.
     */
    public void setErrorListener(PlayerErrorListener errorListener) {

        mErrorListener.add(errorListener);
    }

    public void setPlayListener(PlayListener playListener){
        mIPlayListener.add(playListener);
    }

    public abstract void setAudioFocusChangedListener(AudioManager.OnAudioFocusChangeListener listener);



}

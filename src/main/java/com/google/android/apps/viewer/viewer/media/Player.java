/*
 * Playback contract that MediaControlsView drives, including an observable lifecycle state.
 */
package com.google.android.apps.viewer.viewer.media;

import unnamed.Observable;

/**
 * Interface for Player implementations.
 */
public interface Player {
    int getDuration();

    int getCurrentPosition();

    void seekTo(int pos);

    void play();

    void pause();

    float getVolume();

    void setVolume(float volume);

    Observable<PlayerState> getStateObservable();

    /**
     * MediaControlsView switches on these ordinals, so reordering the constants changes its
     * behavior.
     */
    enum PlayerState {
        CREATED,
        WAITING,
        READY,
        PLAYING,
        RELEASED,
        ERROR;

    }

}

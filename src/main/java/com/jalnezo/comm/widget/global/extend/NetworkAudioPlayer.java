package com.jalnezo.comm.widget.global.extend;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio source at a time; a new source stops the one playing.
 */
public final class NetworkAudioPlayer {
    private static NetworkAudioPlayer instance;
    private MediaPlayer player;

    /**
     * The instance is made once, lazily. The method is synchronized so that concurrent first calls
     * share one instance.
     */
    public static synchronized NetworkAudioPlayer get() {
        if (instance == null) {
            instance = new NetworkAudioPlayer();
        }
        return instance;
    }

    /** Plays the audio at url (a file:// or http(s) URL); onError runs when it can't be played. */
    public synchronized void playUrl(String url, Runnable onError) {
        // The previous player is released first, so at most one source plays.
        if (player != null) {
            player.release();
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // prepareAsync returns at once; playback starts only when preparing ends.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        // Returning true marks the error as handled, so the completion listener does not also run.
        // onError must be non-null.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            onError.run();
            return true;
        });
        // A bad url or state fails here, synchronously; the player is released and onError runs on
        // the calling thread.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            onError.run();
        }
    }
}

/*
 * Signals a finished timer by vibrating and playing a ringtone, both governed by shared
 * preferences. Vibration is on unless "timer_vibrate" is false, and "timer_background_music"
 * decides how other audio is treated. In "stop" and "duck" modes, transient audio focus is
 * requested first; the ringtone plays only if focus is granted and is released after playback. In
 * "play" mode it plays without touching focus.
 */
package com.altelio.beefcake.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

public class TimerFinishedNotifierImpl implements TimerFinishedNotifier {
    private final Context context;
    private final SharedPreferences preferences;
    private final Vibrator vibrator;
    private final AudioManager audioManager;

    public TimerFinishedNotifierImpl(Context context, SharedPreferences preferences, Vibrator vibrator, AudioManager audioManager) {
        this.context = context;
        this.preferences = preferences;
        this.vibrator = vibrator;
        this.audioManager = audioManager;
    }

    @Override
    public final void notifyFinished() {
        if (preferences.getBoolean("timer_vibrate", true)) {
            // Android vibration pattern of alternating off and on durations in milliseconds: no
            // delay, then three 400 ms buzzes separated by 200 ms gaps.
            long[] pattern = {0, 400, 200, 400, 200, 400};
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(pattern, -1);
        }


        String thememusic = preferences.getString("timer_background_music", "stop");
        // Any stored value other than the three handled here plays nothing.
        if (thememusic.equals("stop")) {
            if (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playRingtone(true);
            }
        }
        else if (thememusic.equals("duck")) {
            if (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playRingtone(true);
            }
        }
        else if (thememusic.equals("play")) {
            playRingtone(false);
        }
    }

    private void playRingtone(final boolean abandonFocus) {
        // Each call looks up and plays the ringtone on its own new thread, off the caller's
        // thread. Audio focus is given back there once the ringtone has stopped.
        new Thread() {
            @Override
            public void run() {
                // Falls back to the system default notification sound when no ringtone is stored.
                String packedTone = preferences.getString("timer_ringtone", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
                Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(packedTone));
                if (ringtone != null) {
                    ringtone.setStreamType(AudioManager.STREAM_MUSIC);
                    ringtone.play();
                    try {
                        // Polls every 100 ms. An interrupt ends the wait early, but focus is still
                        // abandoned below.
                        while (ringtone.isPlaying()) {
                            Thread.sleep(100);
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                // Also runs when the ringtone could not be loaded, so focus granted earlier is not
                // kept.
                if (abandonFocus) {
                    audioManager.abandonAudioFocus(null);
                }
            }
        }.start();
    }
}

/*
 * Plays the loaded alert sample once through the activity's SoundPool, at the listener's volume on
 * both channels.
 */
package point;

public class PlaySoundTask implements Runnable {

    public final SoundLoadListener listener;

    public PlaySoundTask(SoundLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Priority 1, loop 0 and rate 1.0 mean one play at normal speed.
        listener.outer.soundPool.play(listener.soundId, listener.volume, listener.volume, 1, 0, 1.0f);
    }
}

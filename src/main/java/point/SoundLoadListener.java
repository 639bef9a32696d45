/*
 * Once the pool reports the alert sample loaded, waits 20 ms on the current thread's looper, then
 * plays it through PlaySoundTask using the id and volume fixed when loading started.
 */
package point;

import android.media.SoundPool;
import android.os.Handler;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {


    public final float volume;
    public final int soundId;
    public final BaseActivity outer;

    public SoundLoadListener(BaseActivity activity, int soundId, float volume) {
        outer = activity;
        this.soundId = soundId;
        this.volume = volume;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        new Handler().postDelayed(new PlaySoundTask(this), 20);
    }
}

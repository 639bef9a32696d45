// Stand-in for the video-call SDK's engine (a native media engine that is not served here). Its native
// library is never loaded, so deviation() says it cannot run and no engine is made; a made one sends nothing.
package io.agora.rtc.internal;

import android.content.Context;

public class RtcEngineImpl extends myself.AgoraEngine {

    public Context context;
    public String vendor;
    public myself.EngineListener listener;
    public proud.EventHandler handler;

    /** Whether the native engine library is loaded: never here. */
    public static boolean deviation() {
        return false;
    }

    public RtcEngineImpl(Context context, String vendor, myself.EngineListener listener) {
        polar(context, vendor, listener);
    }

    /** Takes the arguments of a later create. */
    public void polar(Context context, String vendor, myself.EngineListener listener) {
        this.context = context;
        this.vendor = vendor;
        this.listener = listener;
    }

    /** Releases the engine. */
    public void peenge() {
        context = null;
        listener = null;
        handler = null;
    }

    @Override
    public int setEventHandler(proud.EventHandler handler) {
        this.handler = handler;
        return 0;
    }

    @Override
    public int addEventHandler(proud.EventHandler handler) {
        this.handler = handler;
        return 0;
    }

    // Without the native engine every media call fails (-1).
    @Override
    public int enableVideo() { return -1; }

    @Override
    public int disableVideo() { return -1; }

    @Override
    public int setVideoProfile(int profile) { return -1; }

    @Override
    public int startPreview() { return -1; }

    @Override
    public int joinChannel(String skey, String channelName, String info, int uid) { return -1; }

    @Override
    public int leaveChannel() { return -1; }

    @Override
    public int setAudioEnabled(boolean enabled) { return -1; }

    @Override
    public int setClientRole(int role, int level) { return -1; }

    @Override
    public int muteLocalVideo(boolean mute) { return -1; }

    @Override
    public int muteRemoteStream(int uid, boolean mute) { return -1; }

    @Override
    public int stopPreview() { return -1; }

    @Override
    public int muteLocalAudio(boolean mute) { return -1; }
}

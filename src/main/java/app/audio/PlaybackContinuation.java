/*
 * Saves AudioPlayer.waitForChunk's locals across suspension: the track, the start and last
 * frame/time pairs, and a state step.
 */
package app.audio;

import android.media.AudioTrack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public AudioTrack track;
    public long startFrame;
    public long startTime;
    public long lastFrame;
    public long lastTime;
    public int state;
    public Object result;
    public int label;
    public final AudioPlayer owner;

    public PlaybackContinuation(AudioPlayer audioPlayer, ContinuationImpl completion) {
        super(completion);
        this.owner = audioPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, which tells waitForChunk to reuse this
        // object rather than build a new one.
        this.label |= Integer.MIN_VALUE;
        return AudioPlayer.waitForChunk(this.owner, null, this);
    }
}

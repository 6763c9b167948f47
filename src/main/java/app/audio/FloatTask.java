/*
 * Runnable that delivers one float to a player or recorder callback, so the value can be posted to
 * another thread.
 */
package app.audio;

public final class FloatTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float value;

    public FloatTask(Object obj, float f, int i) {
        this.kind = i;
        this.target = obj;
        this.value = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioPlayer audioPlayer = (AudioPlayer) this.target;
                float f = this.value;
                audioPlayer.sourceChunks.invoke(Float.valueOf(f));
                break;
            default:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                float f2 = this.value;
                // The recorder's value is dropped once its volatile flag reads false, so a task
                // queued before stopping delivers nothing.
                if (audioRecorder.noiseGate.running) {
                    audioRecorder.dispatcher.invoke(Float.valueOf(f2));
                    break;
                }
                break;
        }
    }
}

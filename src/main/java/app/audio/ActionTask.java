/*
 * Runnable that invokes the player's callback when run; both kind branches do the same thing, so
 * kind never changes the effect.
 */
package app.audio;

public final class ActionTask implements Runnable {
    public final int kind;
    public final AudioPlayer target;

    public ActionTask(AudioPlayer player, int kind) {
        this.kind = kind;
        this.target = player;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.callback.invoke();
                break;
            default:
                this.target.callback.invoke();
                break;
        }
    }
}

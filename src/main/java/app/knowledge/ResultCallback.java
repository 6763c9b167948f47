package app.knowledge;

public final class ResultCallback implements io.objectbox.reactive.DataObserver {
    public final int kind;
    public final kotlinx.coroutines.channels.ProducerScope owner;

    public ResultCallback(kotlinx.coroutines.channels.ProducerScope owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void onData(Object data) {
        switch (this.kind) {
            case 0:
                ((ge.u_2) this.owner).e(gd.t_2.a);
                break;
            default:
                ((ge.u_2) this.owner).e(gd.t_2.a);
                break;
        }
    }
}

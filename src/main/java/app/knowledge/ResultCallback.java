package app.knowledge;

public final class ResultCallback implements ad.a_2 {
    public final int kind;
    public final ge.v_2 owner;

    public ResultCallback(ge.v_2 owner, int type) {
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

package flatbuffers;

import xc.b_2;

public abstract class BuilderObject {
    public final b_2 builder;
    public boolean finished;

    public BuilderObject(b_2 builder) {
        this.builder = builder;
    }

    public final void ensureNotFinished() {
        if (finished) {
            throw new IllegalStateException("Already finished");
        }
    }
}

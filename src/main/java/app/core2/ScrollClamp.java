/*
 * Tracks drag movement against a touch slop, and also serves as a small callback holder whose
 * owner field is cast to whatever role the called method needs. addPositionDelta adds packed float
 * offsets through Offsets. Once the slop is crossed, it trims the slop off, either radially or
 * along the axis that mainAxisValue selects. run gates a callback on a stream's close count, and
 * onFailure copies the stored long into a marker's AtomicLong.
 */
package app.core2;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

import app.coroutines.ScrollAxis;
import geometry.Offsets;
import logging.IconFactory;
import net.FailureMarker;
import preconditions.Checks;
import work.WorkItem;

public final class ScrollClamp implements OnFailureListener {
    /**
     * Cast to ScrollAxis, ManagedStream, FailureMarker or WorkItem depending on the method called,
     * so an instance must hold the type its callers expect; a mismatch throws ClassCastException.
     */
    public Object owner;
    // Packed offset (x bits in the upper 32, y bits in the lower 32) or a generation value.
    public long packedOffset;

    public ScrollClamp(long packedOffset, Object owner) {
        this.owner = owner;
        this.packedOffset = packedOffset;
    }

    /**
     * Adds a pointer delta and, once the movement passes the touch slop, returns the part of the
     * offset beyond the slop; otherwise returns the unspecified offset.
     */
    public long addPositionDelta(float touchSlop, long delta, boolean accumulate) {
        // With accumulate false the stored offset is left unchanged and only the threshold test
        // sees the sum.
        long total;
        if (accumulate) {
            total = Offsets.plus(this.packedOffset, delta);
            this.packedOffset = total;
        } else {
            total = Offsets.plus(this.packedOffset, delta);
        }
        // With no axis (null owner) the threshold is the Euclidean length of the sum; with an axis
        // only the absolute main-axis component counts, so sideways drift alone never crosses the
        // slop.
        if (((ScrollAxis) owner == null ? Offsets.getDistance(total) : Math.abs(mainAxisValue(total))) >= touchSlop) {
            if ((ScrollAxis) owner == null) {
                long offset = this.packedOffset;
                float distance = Offsets.getDistance(offset);
                // Unit direction of the stored offset: stored (3, 4) has distance 5 and unit (0.6,
                // 0.8), so slop 2 subtracts (1.2, 1.6) and the result is (1.8, 2.4).
                float unitX = Float.intBitsToFloat((int) (offset >> 32)) / distance;
                float unitY = Float.intBitsToFloat((int) (offset & 0xffffffffL)) / distance;
                long xBits = Float.floatToRawIntBits(unitX);
                long slopOffset = Offsets.times(touchSlop, Float.floatToRawIntBits(unitY) & 0xffffffffL | xBits << 32);
                return Offsets.minus(this.packedOffset, slopOffset);
            }
            // Moves the main component toward zero by the slop while keeping its sign: main -10
            // with slop 4 gives -6.
            float mainAxis = mainAxisValue(this.packedOffset) - Math.signum(mainAxisValue(this.packedOffset)) * touchSlop;
            long offset = this.packedOffset;
            ScrollAxis axis = (ScrollAxis) owner;
            ScrollAxis horizontal = ScrollAxis.Horizontal;
            // The cross component is the half the main axis does not use, and it is passed through
            // untouched.
            float crossAxis = Float.intBitsToFloat((int) (axis == horizontal ? offset & 0xffffffffL : offset >> 32));
            // Repacks so the main value lands back in the half it came from: upper 32 bits for
            // Horizontal, lower 32 bits for any other axis.
            if ((ScrollAxis) owner == horizontal) {
                long mainBits = Float.floatToRawIntBits(mainAxis);
                return Float.floatToRawIntBits(crossAxis) & 0xffffffffL | mainBits << 32;
            }
            long crossBits = Float.floatToRawIntBits(crossAxis);
            return Float.floatToRawIntBits(mainAxis) & 0xffffffffL | crossBits << 32;
        }
        // Unspecified offset: the slop has not been passed yet.
        return 9205357640488583168L;
    }

    /**
     * Horizontal reads x from the upper 32 bits; any other owner, including null, reads y from the
     * lower 32 bits.
     */
    public float mainAxisValue(long offset) {
        return Float.intBitsToFloat((int) ((ScrollAxis) owner == ScrollAxis.Horizontal ? offset >> 32 : offset & 0xffffffffL));
    }

    // Runs the callback only if the stream has not been closed since this runner was created.
    public void run(Runnable runnable) {
        ManagedStream stream = (ManagedStream) owner;
        // verifyIsCurrentThread enforces that this runs on the stream's worker queue thread.
        stream.workerQueue.verifyIsCurrentThread();
        // packedOffset holds the close count captured at creation, so any close since then makes
        // them differ and the callback is only logged.
        if (stream.closeCount == packedOffset) {
            runnable.run();
            return;
        }
        IconFactory.log(1, stream.getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
    }

    @Override
    public void onFailure(Exception e) {
        // Publishes the stored long to the marker's lastValue, which must be an AtomicLong.
        FailureMarker marker = (FailureMarker) owner;
        long value = this.packedOffset;
        ((AtomicLong) marker.lastValue).set(value);
    }

    /**
     * Rejects a null item through Checks before storing it; packedOffset stays 0.
     */
    public ScrollClamp(WorkItem item) {
        Checks.checkNotNull(item);
        owner = item;
    }

    /**
     * Starts at offset 0 (both float halves +0.0) for the given axis; a null axis selects the
     * radial slop mode.
     */
    public ScrollClamp(ScrollAxis axis) {
        this(0L, axis);
    }
}

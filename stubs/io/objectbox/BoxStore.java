/*
 * Stand-in for ObjectBox's BoxStore, because ObjectBox's native library is not served for Arm (and
 * tests must run on Arm and x86 alike). The store keeps its objects in memory for as long as it is
 * open; a store built again after close starts empty. One write transaction runs at a time (others
 * wait); it works on copies of the tables it changes and publishes them on commit, or drops them
 * when its body throws. Observers get the current data when they subscribe and again, on the store's
 * observer thread, after each commit that changed their entity.
 */
package io.objectbox;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class BoxStore implements Closeable {
    /** Canonical paths of the stores open in this process. */
    static final Set<String> openFiles = new HashSet<>();
    /** The thread ObjectBox starts to check an open file (TaskRunnable kind 24 clears it). */
    static volatile Thread openFilesCheckerThread;

    public interface TxFunction<R> {
        R apply(Transaction tx);
    }

    private final String canonicalPath;
    private final ModelBuilder model;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Integer, Class<?>> classesById = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ThreadLocal<Transaction> activeTx = new ThreadLocal<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService observerThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "BoxStore observers");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<Integer, Transaction.Table> committed = new HashMap<>();
    private volatile boolean closed;

    BoxStore(String canonicalPath, ModelBuilder model, List<EntityInfo<?>> entities) {
        synchronized (openFiles) {
            if (!openFiles.add(canonicalPath)) {
                throw new IllegalStateException("Another BoxStore is still open for this directory: " + canonicalPath);
            }
        }
        this.canonicalPath = canonicalPath;
        this.model = model;
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), new Box<>(this, info));
            classesById.put(info.getEntityId(), info.getEntityClass());
        }
    }

    /** Whether a store is open on this canonical path. In-memory stores hold no files that finalization could release. */
    static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        synchronized (openFiles) {
            return openFiles.contains(canonicalPath);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return box;
    }

    public void runInTx(Runnable runnable) {
        inWriteTx(tx -> {
            runnable.run();
            return null;
        });
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        try {
            return inWriteTx(tx -> {
                try {
                    return callable.call();
                } catch (Exception e) {
                    throw new CallFailed(e);
                }
            });
        } catch (CallFailed e) {
            throw (Exception) e.getCause();
        }
    }

    private static final class CallFailed extends RuntimeException {
        CallFailed(Exception cause) {
            super(cause);
        }
    }

    /** Runs body in the calling thread's write transaction, or in a new one that commits when body returns. */
    public <R> R inWriteTx(TxFunction<R> body) {
        Transaction current = activeTx.get();
        if (current != null) {
            if (!current.write) throw new IllegalStateException("Cannot write in a read transaction");
            return body.apply(current);
        }
        checkOpen();
        writeLock.lock();
        Set<Integer> changed;
        R result;
        try {
            Transaction tx = new Transaction(committed, true);
            activeTx.set(tx);
            try {
                result = body.apply(tx);
            } finally {
                activeTx.remove();
            }
            checkOpen();
            committed = tx.tables;
            changed = tx.changed;
        } finally {
            writeLock.unlock();
        }
        for (Subscription subscription : subscriptions) {
            for (Integer entityId : changed) {
                if (classesById.get(entityId) == subscription.entityClass) subscription.publish();
            }
        }
        return result;
    }

    /** The calling thread's transaction, or a read transaction on the last commit. */
    public Transaction readTx() {
        Transaction current = activeTx.get();
        if (current != null) return current;
        checkOpen();
        return new Transaction(committed, false);
    }

    /** The HNSW distance type MyObjectBox's model gives this vector property. */
    public short internalDistanceType(Property<?> property) {
        Short type = model.hnswDistanceType(property.entity.getEntityName(), property.name);
        if (type == null) throw new IllegalArgumentException(property.name + " has no HNSW index");
        return type;
    }

    /** Observes changes of one entity: the observer receives its class. */
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> entityClass) {
        return new SubscriptionBuilder<>(observer -> internalSubscribe(entityClass, () -> observer.onData(entityClass)));
    }

    /** Registers publish to run now and after each commit that changes entityClass, on the observer thread. */
    public DataSubscription internalSubscribe(Class<?> entityClass, Runnable publish) {
        Subscription subscription = new Subscription(entityClass, publish);
        subscriptions.add(subscription);
        subscription.publish();
        return subscription;
    }

    private final class Subscription implements DataSubscription {
        final Class<?> entityClass;
        final Runnable publish;
        volatile boolean canceled;

        Subscription(Class<?> entityClass, Runnable publish) {
            this.entityClass = entityClass;
            this.publish = publish;
        }

        void publish() {
            if (closed) return;
            observerThread.execute(() -> {
                if (!canceled && !closed) publish.run();
            });
        }

        @Override
        public void cancel() {
            canceled = true;
            subscriptions.remove(this);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        subscriptions.clear();
        observerThread.shutdown();
        synchronized (openFiles) {
            openFiles.remove(canonicalPath);
        }
    }
}

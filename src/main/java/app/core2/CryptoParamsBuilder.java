/*
 * Serves several unrelated roles, each reading the same six Object fields under different casts,
 * so the constructor chosen fixes which methods are usable. As a ComponentLookup it forwards a
 * request to delegate only when the type is in the matching declared set. It also tracks
 * per-target document changes, drives a connectivity timer, and sequences asynchronous tasks
 * through a packed AtomicLong and chained futures. It posts a sign-up request, and it validates
 * and builds AES-CTR-HMAC and ECIES parameter objects from setter values. A method that does not
 * match how the fields were filled fails with a ClassCastException or NullPointerException.
 */
package app.core2;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.b1_2;
import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.b9_2;
import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.e2_2;
import com.google.android.gms.internal.firebase_auth_api.e8_2;
import com.google.android.gms.internal.firebase_auth_api.f8_2;
import com.google.android.gms.internal.firebase_auth_api.g1_2;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.internal.firebase_auth_api.g5_2;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.g8_2;
import com.google.android.gms.internal.firebase_auth_api.h8_2;
import com.google.android.gms.internal.firebase_auth_api.j2;
import com.google.android.gms.internal.firebase_auth_api.m5_2;
import com.google.android.gms.internal.firebase_auth_api.v2_2;
import com.google.android.gms.internal.firebase_auth_api.z2_2;
import com.google.android.gms.internal.measurement.hi;
import com.google.android.gms.internal.measurement.of;
import com.google.android.gms.internal.measurement.og;
import com.google.android.gms.internal.measurement.vi;
import com.google.android.gms.internal.measurement.wi;
import com.google.android.gms.internal.measurement.xh;
import com.google.android.gms.internal.measurement.yh;
import com.google.android.gms.internal.measurement.zh;
import com.google.common.util.concurrent.ListenableFuture;

import futures.BaseFuture;
import futures.CancelledFuture;
import futures.ChainedFuture;
import futures.FallbackFutures;
import futures.FutureSupplier;
import futures.InlineExecutor;
import futures.PendingFuture;
import futures.SequencedExecutor;
import futures.TaskBody;
import futures.TaskFuture;

import app.callbacks2.DelegatingCallbacks;
import app.sort.Pending;
import app.sort.RetryExecutor;
import app.sort.RetryScheduler;
import assertions.MathUtils;
import auth.CoroutineUtils;
import channel.ChannelHandle;
import collect.WrappedIterator;
import components.BlockedPublisher;
import components.ComponentLookup;
import components.DeferredValue;
import components.QualifiedType;
import config.Defaults;
import deps.DependencyError;
import events.EventPublisher;
import app.inject.ValueProvider;
import keyset.KeysetHandler;
import logging.IconFactory;
import app.firestore.model.DocKey;
import model.DocRecord;
import net.ChannelState;
import network.ClientConfig;
import requests.MetadataTask;
import target.TargetInfo;
import tasks.TaskSlot;
import text.Texts;
import util.RangeUtils;
import view.DocChange;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class CryptoParamsBuilder implements j2, ComponentLookup {

    public Object hashType;
    public Object keyHolder;
    public Object sizeMap;
    public Object ivSize;
    public Object tagSize;
    public Object delegate;

    /**
     * Kind 4 fills only tagSize with g5_2.o0; every other kind fills only delegate with g5_2.H,
     * which buildAesCtrHmacParameters passes through as its fifth argument.
     */
    public CryptoParamsBuilder(int kind) {
        switch (kind) {
            case 4:
                this.hashType = null;
                this.keyHolder = null;
                this.sizeMap = null;
                this.ivSize = null;
                this.tagSize = g5_2.o0;
                this.delegate = null;
                return;
            default:
                this.hashType = null;
                this.keyHolder = null;
                this.sizeMap = null;
                this.ivSize = null;
                this.tagSize = null;
                this.delegate = g5_2.H;
                return;
        }
    }

    @Override
    public Object get(Class cls) {
        // Each lookup form checks its own declared set: hashType for plain gets, keyHolder for
        // Provider, sizeMap for Deferred, ivSize for Set and tagSize for Provider of Set; an
        // undeclared type throws DependencyError before delegate is asked.
        if (!((Set) hashType).contains(QualifiedType.of(cls))) {
            String s = "Attempting to request an undeclared dependency " + cls + ".";
            throw new DependencyError(s, 12);
        }
        Object value = ((ComponentLookup) delegate).get(cls);
        // For EventPublisher the delegate's publisher is handed out inside a BlockedPublisher;
        // every other type passes through unchanged.
        if (!cls.equals(EventPublisher.class)) {
            return value;
        }
        EventPublisher publisher = (EventPublisher) value;
        return new BlockedPublisher(publisher);
    }

    @Override
    public DeferredValue getDeferred(QualifiedType type) {
        if (!((Set) sizeMap).contains(type)) {
            throw new DependencyError("Attempting to request an undeclared dependency Deferred<" + type + ">.", 12);
        }
        return ((ComponentLookup) delegate).getDeferred(type);
    }

    @Override
    public ValueProvider getProvider(QualifiedType type) {
        if (!((Set) keyHolder).contains(type)) {
            throw new DependencyError("Attempting to request an undeclared dependency Provider<" + type + ">.", 12);
        }
        return ((ComponentLookup) delegate).getProvider(type);
    }

    @Override
    public ValueProvider getProvider(Class cls) {
        return getProvider(QualifiedType.of(cls));
    }

    @Override
    public void e(e2_2 e2_2) {
        // The request carries hashType, keyHolder, sizeMap and ivSize as four strings, followed by
        // the token from the argument, so all four fields must hold strings here.
        String token = ((v2_2) e2_2).b;
        String third = (String) this.sizeMap;
        String fourth = (String) this.ivSize;
        String first = (String) this.hashType;
        String second = (String) keyHolder;
        z2_2 request = new z2_2(first, second, third, fourth, token, 0);
        b1_2 authApi = (b1_2) delegate;
        KeysetHandler handler = (KeysetHandler) tagSize;
        // The response goes to a callback built from the auth API, the handler in tagSize and this
        // instance.
        b9_2 callback = new b9_2(authApi, handler, this);
        MetadataTask task = (MetadataTask) authApi.b;
        b2_2 client = (c2_2) task.client;
        // The endpoint URL is built from "/signupNewUser" and the API key held by the auth API's
        // task.
        g2_2.E(client.f("/signupNewUser", (String) task.apiKey), request, callback, new a3_2(), (ClientConfig) client.b);
    }

    @Override
    public ValueProvider setOfProvider(QualifiedType type) {
        if (!((Set) tagSize).contains(type)) {
            throw new DependencyError("Attempting to request an undeclared dependency Provider<Set<" + type + ">>.", 12);
        }
        return ((ComponentLookup) delegate).setOfProvider(type);
    }

    @Override
    public Set setOf(QualifiedType type) {
        if (!((Set) ivSize).contains(type)) {
            throw new DependencyError("Attempting to request an undeclared dependency Set<" + type + ">.", 12);
        }
        return ((ComponentLookup) delegate).setOf(type);
    }

    @Override
    public Object get(QualifiedType type) {
        if (!((Set) hashType).contains(type)) {
            throw new DependencyError("Attempting to request an undeclared dependency " + type + ".", 12);
        }
        return ((ComponentLookup) delegate).get(type);
    }

    @Override
    public DeferredValue getDeferred(Class cls) {
        return getDeferred(QualifiedType.of(cls));
    }

    /**
     * keyHolder maps target ids to DatasetStore; a missing entry is created and stored on first
     * request, so repeat calls return the same object.
     */
    public DatasetStore getOrCreateTargetState(int i) {
        HashMap states = (HashMap) keyHolder;
        DatasetStore state = (DatasetStore) states.get(i);
        if (state == null) {
            state = new DatasetStore();
            states.put(i, state);
        }
        return state;
    }

    public boolean hasTarget(int i) {
        return findTarget(i) != null;
    }

    public void onConnectivityChanged(ChannelHandle handle) {
        ChannelState state = handle.channel.currentState();
        IconFactory.log(1, "GrpcCallProvider", "Current gRPC connectivity state: " + state);
        if ((Pending) ivSize != null) {
            IconFactory.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer");
            ((Pending) ivSize).cancel();
            ivSize = null;
        }
        if (state == ChannelState.CONNECTING) {
            IconFactory.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer");
            RetryScheduler scheduler = (RetryScheduler) keyHolder;
            ConnectivityCallback callback = new ConnectivityCallback(this, handle, 1);
            ivSize = scheduler.schedule(RetryExecutor.CONNECTIVITY_ATTEMPT_TIMER, 15000L, callback);
        }
        handle.onStateChange(state, new ConnectivityCallback(this, handle, 2));
    }

    public TargetInfo findTarget(int i) {
        DatasetStore state = (DatasetStore) ((HashMap) keyHolder).get(i);
        // A target whose state still has pending responses is treated as absent; a target with no
        // state at all is still looked up in the TargetStore.
        if (state != null && state.pendingResponses != 0) {
            return null;
        }
        return (TargetInfo) ((HashMap) ((TargetStore) hashType).targets).get(i);
    }

    public void recordTargetChange(int i, DocKey key, DocRecord record) {
        // Changes for targets that findTarget rejects are dropped silently.
        if (hasTarget(i)) {
            DatasetStore state = getOrCreateTargetState(i);
            HashMap changes = state.documentChanges;
            // A key already among the target's documents is marked REMOVED; otherwise any pending
            // change for it is cleared, and either way hasChanges is set.
            if (((DelegatingCallbacks) ((TargetStore) hashType).callbacks).resolveDescriptor(i).documents.contains(key)) {
                state.hasChanges = true;
                changes.put(key, DocChange.REMOVED);
            } else {
                state.hasChanges = true;
                changes.remove(key);
            }
            // ivSize maps each key to the set of target ids it touched, created on first use;
            // sizeMap keeps the latest non-null record per key.
            Set set = (Set) ((HashMap) ivSize).get(key);
            if (set == null) {
                set = new HashSet<>();
                ((HashMap) ivSize).put(key, set);
            }
            set.add(i);
            if (record != null) {
                ((HashMap) sizeMap).put(key, record);
            }
        }
    }

    public void resetTarget(int i) {
        HashMap states = (HashMap) keyHolder;
        // Only a target with existing state and no pending responses may be reset; otherwise
        // hardAssert fails.
        MathUtils.hardAssert(states.get(i) != null && ((DatasetStore) states.get(Integer.valueOf(i))).pendingResponses == 0, "Should only reset active targets");
        // The fresh state discards earlier changes. Each document of the target is then replayed
        // through recordTargetChange with no record, which marks keys the descriptor's documents
        // contain as REMOVED.
        states.put(i, new DatasetStore());
        Iterator iterator = ((DelegatingCallbacks) ((TargetStore) hashType).callbacks).resolveDescriptor(i).iterator();
        while (true) {
            WrappedIterator wrapped = (WrappedIterator) iterator;
            if (!((Iterator) wrapped.inner).hasNext()) {
                return;
            }
            recordTargetChange(i, (DocKey) wrapped.next(), null);
        }
    }

    public BaseFuture scheduleTask() {
        InlineExecutor executor = InlineExecutor.INSTANCE;
        // Once delegate has completed, no task is scheduled and that future itself is returned.
        BaseFuture done = (PendingFuture) delegate;
        if (!done.isDone()) {
            AtomicLong counter;
            long packed;
            int sequence;
            // The upper 32 bits hold the sequence number, the lower 32 bits count scheduled tasks.
            do {
                // Retries until the CAS succeeds, bumping only the low count and keeping the
                // sequence: sequence 5 with count 7 becomes sequence 5 with count 8, and the mask
                // stops a wrapped count from spilling into the sequence.
                counter = (AtomicLong) keyHolder;
                packed = counter.get();
                sequence = (int) (packed >>> 32);
            } while (!counter.compareAndSet(packed, (int) packed + 1 & 0xffffffffL | (long) sequence << 32));
            AtomicReference latest = (AtomicReference) this.ivSize;
            BaseFuture next = new PendingFuture();
            // Swapping in next before chaining means each call links onto the future of the call
            // before it, so tasks form a single chain.
            ListenableFuture previous = (ListenableFuture) latest.getAndSet(next);
            ChainedFuture step;
            // The first task in the chain runs at once on the inline executor as a SequencedCall
            // of kind 4.
            if (previous == null) {
                og callable = wi.a(new SequencedCall(this, sequence, 4));
                TaskFuture task = new TaskFuture();
                step = task;
                task.task = new TaskBody(task, callable);
                executor.execute(task);
            } else {
                xh fallback = new xh(this, sequence);
                int marker = wi.a;
                Class<Throwable> type = Throwable.class;
                vi context = hi.a();
                // Later tasks wait on the previous one; catching Throwable lets the fallback run
                // on the sequenced executor in tagSize even when the previous step failed.
                step = FallbackFutures.catching(previous, type, new of(5, context, fallback), (SequencedExecutor) tagSize);
            }
            next.setFuture(step);
            yh result = new yh(this, sequence);
            // When next completes, a listener built from this, next and result runs on the inline
            // executor.
            next.whenDone(new com.google.android.gms.common.api.internal.k0_2(1, this, next, result, false), executor);
            return result;
        }
        return done;
    }

    public void setAesKeySize(int i) throws InvalidAlgorithmParameterException {
        // Only 16, 24 and 32 bytes are accepted; 20, for example, throws
        // InvalidAlgorithmParameterException.
        if (i != 16 && i != 24 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(i)));
        }
        this.hashType = i;
    }

    public void setDemParameters(m5_2 parameters) throws GeneralSecurityException {
        // Membership in h8_2.g is the only check; accepted parameters land in ivSize, the same
        // field setTagSize writes.
        if (!h8_2.g.contains(parameters)) {
            throw new GeneralSecurityException(Texts.concat("Invalid DEM parameters ", parameters.toString(),
                    "; only AES128_GCM_RAW, AES256_GCM_RAW, AES128_CTR_HMAC_SHA256_RAW, AES256_CTR_HMAC_SHA256_RAW XCHACHA20_POLY1305_RAW and AES256_SIV_RAW are currently supported."));
        }
        this.ivSize = parameters;
    }

    public void setHmacKeySize(int i) throws InvalidAlgorithmParameterException {
        // Any size of 16 bytes or more is accepted, with no upper bound.
        if (i < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                    Integer.valueOf(i)));
        }
        this.keyHolder = i;
    }

    public void setIvSize(int i) throws GeneralSecurityException {
        // Bounds are inclusive: 12 and 16 pass, while 11 and 17 throw.
        if (i < 12 || i > 16) {
            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
                    Integer.valueOf(i)));
        }
        this.sizeMap = i;
    }

    public void setTagSize(int i) throws GeneralSecurityException {
        if (i < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                    Integer.valueOf(i)));
        }
        // Shares ivSize with setDemParameters, so on one instance the later call overwrites the
        // earlier one.
        this.ivSize = i;
    }

    public g6_2 buildAesCtrHmacParameters() throws GeneralSecurityException {
        // All five values must be set; the first missing one, in the order AES key, HMAC key, IV,
        // tag, hash, names the error.
        if ((Integer) this.hashType == null) {
            throw new GeneralSecurityException("AES key size is not set");
        }
        if ((Integer) this.keyHolder == null) {
            throw new GeneralSecurityException("HMAC key size is not set");
        }
        if ((Integer) this.sizeMap == null) {
            throw new GeneralSecurityException("iv size is not set");
        }
        Integer tag = (Integer) this.ivSize;
        if (tag == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if ((g5_2) this.tagSize == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        // The tag may not exceed the hash's output length: 20 bytes for SHA1, 28 for SHA224, 32
        // for SHA256, 48 for SHA384 and 64 for SHA512, so tag 33 with SHA256 throws while 32
        // passes.
        int intValue = tag;
        g5_2 hash = (g5_2) this.tagSize;
        if (hash == g5_2.A) {
            if (intValue > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tag));
            }
        } else if (hash == g5_2.B) {
            if (intValue > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tag));
            }
        } else if (hash == g5_2.C) {
            if (intValue > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tag));
            }
        } else if (hash == g5_2.D) {
            if (intValue > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tag));
            }
        } else {
            // Any value other than the five listed hash values is rejected before the length
            // check.
            if (hash != g5_2.E) {
                throw new GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
            }
            if (intValue > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tag));
            }
        }
        // delegate is passed as a g5_2 alongside the hash in tagSize, so it must hold a g5_2
        // value, such as the one the default kind constructor stores.
        return new g6_2((Integer) this.hashType, (Integer) this.keyHolder, (Integer) this.sizeMap, (Integer) this.ivSize, (g5_2) this.delegate, (g5_2) this.tagSize);
    }

    public h8_2 buildEciesParameters() throws GeneralSecurityException {
        // Here hashType holds the curve, keyHolder the hash, sizeMap the point format and ivSize
        // the DEM parameters.
        e8_2 curve = (e8_2) this.hashType;
        if (curve == null) {
            throw new GeneralSecurityException("Elliptic curve type is not set");
        }
        if ((f8_2) this.keyHolder == null) {
            throw new GeneralSecurityException("Hash type is not set");
        }
        if ((m5_2) this.ivSize == null) {
            throw new GeneralSecurityException("DEM parameters are not set");
        }
        e8_2 curve25519 = e8_2.e;
        // The error messages tie e8_2.e to Curve25519: that curve must have no point format, while
        // every other curve needs one.
        if (curve != curve25519 && (g8_2) this.sizeMap == null) {
            throw new GeneralSecurityException("Point format is not set");
        }
        if (curve == curve25519 && (g8_2) this.sizeMap != null) {
            throw new GeneralSecurityException("For Curve25519 point format must not be set");
        }
        // tagSize and delegate go through unchecked and may be null.
        return new h8_2((e8_2) this.hashType, (f8_2) this.keyHolder, (g8_2) this.sizeMap, (m5_2) this.ivSize, (g5_2) this.tagSize, (g1_2) this.delegate);
    }

    public BaseFuture awaitSequence(int i) {
        AtomicLong counter = (AtomicLong) keyHolder;
        // The upper 32 bits hold the current sequence, so asking for one already passed returns a
        // cancelled future at once.
        if ((int) (counter.get() >>> 32) > i) {
            CancelledFuture cancelled = CancelledFuture.INSTANCE;
            if (cancelled != null) {
                return cancelled;
            }
            return new CancelledFuture();
        }
        BaseFuture waiter = new zh(i);
        while (true) {
            // sizeMap holds the most recent waiter; if one is already registered for a later
            // sequence, that one wins and this request is cancelled.
            AtomicReference current = (AtomicReference) this.sizeMap;
            zh pending = (zh) current.get();
            if (pending != null && pending.x > i) {
                CancelledFuture cancelled = CancelledFuture.INSTANCE;
                if (cancelled != null) {
                    return cancelled;
                }
                return new CancelledFuture();
            }
            do {
                // Installing the waiter replaces an older one; if the slot changed since it was
                // read, the outer loop re-reads it and checks again.
                if (current.compareAndSet(pending, waiter)) {
                    // Re-checked after installing because the sequence may have advanced in
                    // between; the stale waiter is cancelled and removed from the slot only if it
                    // is still there.
                    if ((int) (counter.get() >>> 32) > i) {
                        waiter.cancel(true);
                        while (!current.compareAndSet(waiter, null) && current.get() == waiter) {}
                        return waiter;
                    }
                    // With both a supplier and an executor in the slot, the supplier runs inline
                    // and the waiter follows its result; otherwise the waiter follows delegate.
                    TaskSlot slot = (TaskSlot) this.hashType;
                    FutureSupplier supplier = (FutureSupplier) slot.callable;
                    if (supplier != null) {
                        InlineExecutor executor = (InlineExecutor) slot.executor;
                        if (executor != null) {
                            og callable = wi.a(supplier);
                            TaskFuture task = new TaskFuture();
                            task.task = new TaskBody(task, callable);
                            executor.execute(task);
                            waiter.setFuture(task);
                            return waiter;
                        }
                    }
                    waiter.setFuture((PendingFuture) delegate);
                    return waiter;
                }
            } while (current.get() == pending);
        }
    }

    /**
     * Parses the error text and fails the KeysetHandler held in tagSize.
     */
    @Override
    public void zza(String str) {
        ((KeysetHandler) tagSize).j(CoroutineUtils.parseError(str));
    }

    public CryptoParamsBuilder(FutureSupplier supplier) {
        long initial = Integer.MIN_VALUE;
        // Both halves, sequence above and count below, start at Integer.MIN_VALUE, so no int
        // passed to awaitSequence is stale at first and the count runs through the whole int range
        // before wrapping.
        this.keyHolder = new AtomicLong(initial & 0xffffffffL | initial << 32);
        this.sizeMap = new AtomicReference<>(null);
        this.ivSize = new AtomicReference<>(null);
        InlineExecutor executor = InlineExecutor.INSTANCE;
        // tagSize runs scheduleTask's fallback steps over the inline executor; sizeMap holds the
        // latest waiter and ivSize the latest chained future.
        this.tagSize = new SequencedExecutor(executor);
        BaseFuture done = new PendingFuture();
        this.delegate = done;
        TaskSlot slot = new TaskSlot();
        slot.callable = supplier;
        slot.executor = executor;
        this.hashType = slot;
        // The slot, holding the supplier and the inline executor that awaitSequence reads, is
        // registered to run when delegate completes.
        done.whenDone(slot, executor);
    }

    public CryptoParamsBuilder(Set set, String first, String second) {
        Set allowed;
        // A null set means nothing is declared, so every plain get fails.
        if (set == null) {
            allowed = Collections.EMPTY_SET;
        } else {
            allowed = Collections.unmodifiableSet(set);
        }
        this.hashType = allowed;
        Map map = Collections.EMPTY_MAP;
        this.sizeMap = first;
        this.ivSize = second;
        this.tagSize = Defaults.EMPTY;
        // keyHolder receives its own unmodifiable copy of the allowed set, so Provider lookups
        // accept the same types as plain gets.
        HashSet copy = new HashSet<>(allowed);
        Iterator it = map.values().iterator();
        // Any entry in the map is rejected through RangeUtils.unexpectedEntry; the empty map used
        // here has none.
        if (it.hasNext()) {
            throw RangeUtils.unexpectedEntry(it);
        }
        this.keyHolder = Collections.unmodifiableSet(copy);
    }

    /**
     * Leaves every field null for the setters to fill before a build method is called.
     */
    public CryptoParamsBuilder() {}
}

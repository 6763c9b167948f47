/*
 * Holds one of many unrelated behaviours in a single class: the int kind, set by whichever
 * constructor ran, decides how the untyped slots first and second are read. Kind 13 instances hold
 * a keyset: first is a list of i5_2 entries and second a map of annotations. parseKeyset and
 * generateNew build such keysets, toKeysetProto and getPublicKeyset convert them, and getEntry,
 * getPrimary and getPrimitive read them. Other constructors set first and second up for AES-CMAC,
 * SharedPreferences keyset writing, auth callback forwarding, network monitoring, lazily created
 * flag holders and a function registry. Each method casts the slots to the types its own
 * constructor stored, so calling it on an instance of another kind fails with a
 * ClassCastException.
 */
package keyset;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import b2.y_2;

import b8.c0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.aa_2;
import com.google.android.gms.internal.firebase_auth_api.ab_2;
import com.google.android.gms.internal.firebase_auth_api.b1_2;
import com.google.android.gms.internal.firebase_auth_api.b9_2;
import com.google.android.gms.internal.firebase_auth_api.c5_2;
import com.google.android.gms.internal.firebase_auth_api.ca_2;
import com.google.android.gms.internal.firebase_auth_api.cb_2;
import com.google.android.gms.internal.firebase_auth_api.db;
import com.google.android.gms.internal.firebase_auth_api.ea_2;
import com.google.android.gms.internal.firebase_auth_api.eb_2;
import com.google.android.gms.internal.firebase_auth_api.fb;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.internal.firebase_auth_api.g5_2;
import com.google.android.gms.internal.firebase_auth_api.g9_2;
import com.google.android.gms.internal.firebase_auth_api.ga_2;
import com.google.android.gms.internal.firebase_auth_api.h2_2;
import com.google.android.gms.internal.firebase_auth_api.h5_2;
import com.google.android.gms.internal.firebase_auth_api.i2_2;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.ka_2;
import com.google.android.gms.internal.firebase_auth_api.l2_2;
import com.google.android.gms.internal.firebase_auth_api.m5_2;
import com.google.android.gms.internal.firebase_auth_api.n5_2;
import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.gms.internal.firebase_auth_api.o5_2;
import com.google.android.gms.internal.firebase_auth_api.p1_2;
import com.google.android.gms.internal.firebase_auth_api.p3_2;
import com.google.android.gms.internal.firebase_auth_api.p5_2;
import com.google.android.gms.internal.firebase_auth_api.q5_2;
import com.google.android.gms.internal.firebase_auth_api.r5_2;
import com.google.android.gms.internal.firebase_auth_api.s1_2;
import com.google.android.gms.internal.firebase_auth_api.s2_2;
import com.google.android.gms.internal.firebase_auth_api.u1_2;
import com.google.android.gms.internal.firebase_auth_api.u2_2;
import com.google.android.gms.internal.firebase_auth_api.u7_2;
import com.google.android.gms.internal.firebase_auth_api.u9_2;
import com.google.android.gms.internal.firebase_auth_api.ua_2;
import com.google.android.gms.internal.firebase_auth_api.ub_2;
import com.google.android.gms.internal.firebase_auth_api.v2_2;
import com.google.android.gms.internal.firebase_auth_api.v8_2;
import com.google.android.gms.internal.firebase_auth_api.v_2;
import com.google.android.gms.internal.firebase_auth_api.vb_2;
import com.google.android.gms.internal.firebase_auth_api.w3_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.gms.internal.firebase_auth_api.x1_2;
import com.google.android.gms.internal.firebase_auth_api.xa_2;
import com.google.android.gms.internal.firebase_auth_api.y0_2;
import com.google.android.gms.internal.firebase_auth_api.y2_2;
import com.google.android.gms.internal.firebase_auth_api.y3_2;
import com.google.android.gms.internal.firebase_auth_api.y8_2;
import com.google.android.gms.internal.firebase_auth_api.z9_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.cg;
import com.google.android.gms.internal.measurement.de_2;
import com.google.android.gms.internal.measurement.df;
import com.google.android.gms.internal.measurement.ed_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.fd_2;
import com.google.android.gms.internal.measurement.ff;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.internal.measurement.gf;
import com.google.android.gms.internal.measurement.gg;
import com.google.android.gms.internal.measurement.hd_2;
import com.google.android.gms.internal.measurement.hf;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.rd_2;
import com.google.android.gms.internal.measurement.td;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import p8.x_2;

import app.pipeline.f2_2;

import y6.a0_2;

public final class KeysetHandler implements ub_2, u1_2, Continuation, com.google.android.gms.common.api.internal.k_2, a8.u_2 {
    // Selects which of the behaviours of this class an instance provides.
    public final int kind;
    /**
     * Kind-dependent payload, for example the entry list for kind 13, the Context for kind 1 or
     * the AtomicReferenceArray of holders for kind 27.
     */
    public Object first;
    /**
     * Second kind-dependent payload, for example the annotation map for kind 13, the Executor used
     * by runOperation or the b7.a_2 logger used by the callback forwarders.
     */
    public Object second;

    /**
     * Generic constructor that stores both slots unchanged; parseKeyset, generateNew and
     * getPublicKeyset use it with kind 13 and pass an entry list and an annotation map.
     */
    public KeysetHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps the curve ordinal to a matching HMAC name and NIST curve, then builds a kind 15
     * instance through the (g5_2, y0_2) constructor. For example, ordinal 1 gives "HmacSha384"
     * with NIST_P384. getHpkeKemId switches on the same ordinal 0, 1 and 2, so both methods must
     * keep the same ordering.
     */
    public static KeysetHandler forCurve(y0_2 curveType) throws GeneralSecurityException {
        int ordinal = curveType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new GeneralSecurityException("invalid curve type: ".concat(curveType.toString()));
                }
                return new KeysetHandler(new g5_2(22, "HmacSha512", false), y0_2.NIST_P521);
            }
            return new KeysetHandler(new g5_2(22, "HmacSha384", false), y0_2.NIST_P384);
        }
        return new KeysetHandler(new g5_2(22, "HmacSha256", false), y0_2.NIST_P256);
    }

    /**
     * Turns a keyset proto into a kind 13 instance. Each proto key is converted to key data and
     * parsed into a g2_2, then wrapped in an i5_2 that records the key, its status, its id,
     * whether it is the primary and whether parsing failed. The AtomicBoolean in u7_2.a.b decides
     * whether bad keys, wrong statuses, duplicate ids and a missing primary are tolerated or
     * rejected.
     */
    public static final KeysetHandler parseKeyset(v_2 keysetProto) throws GeneralSecurityException {
        q5_2 keysetHandlerConfig = ea_2.b;
        // A keyset with zero keys is rejected before any parsing starts.
        if (keysetProto.u() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        p5_2 configDependentConfig = p5_2.c;
        ArrayList entries = new ArrayList<>(keysetProto.u());
        Iterator iterator = keysetProto.z().iterator();
        Object tolerantConfig;
        boolean primaryFound;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Both values are reset on every pass; tolerantConfig is recomputed after the loop,
            // and primaryFound is used only in the duplicate check below.
            tolerantConfig = null;
            primaryFound = false;
            if (!hasNext) {
                break;
            }
            com.google.android.gms.internal.firebase_auth_api.u_2 protoKey = (com.google.android.gms.internal.firebase_auth_api.u_2) iterator.next();
            int keyId = protoKey.u();
            boolean parseError;
            g2_2 parsedKey;
            try {
                a4.r_2 keyData = toKeyData(protoKey);
                // The first test of this conditional compares o5_2 with itself, so the
                // configuration ea_2.b is what gets cast and used for parsing here and in
                // toKeysetProto.
                o5_2 multiSerialization = (o5_2) (o5_2.class.equals(o5_2.class) ? o5_2.class.cast(keysetHandlerConfig)
                        : o5_2.class.equals(p5_2.class) && !((AtomicBoolean) u7_2.a.b).get()
                        ? o5_2.class.cast(new p5_2(0)) : null);
                if (multiSerialization == null) {
                    throw new GeneralSecurityException("Passed in configuration cannot be used to serialize into proto keyset format.");
                }
                parsedKey = multiSerialization.b(keyData);
                parseError = false;
            } catch (GeneralSecurityException e) {
                // Keys that fail to parse are only kept when the configuration tolerates it.
                if ((p5_2.class.equals(o5_2.class) ? p5_2.class.cast(keysetHandlerConfig)
                        : p5_2.class.equals(p5_2.class) && !((AtomicBoolean) u7_2.a.b).get()
                        ? p5_2.class.cast(new p5_2(0)) : null) == null) {
                    throw e;
                }
                parsedKey = new ca_2(toKeyData(protoKey), configDependentConfig);
                parseError = true;
            }
            // Same flag test as in the catch block: tolerantConfig stays null only when the flag
            // is true, and only then are keys with a status outside 3 to 5 rejected.
            if (p5_2.class.equals(o5_2.class)) {
                tolerantConfig = p5_2.class.cast(keysetHandlerConfig);
            } else if (p5_2.class.equals(p5_2.class) && !((AtomicBoolean) u7_2.a.b).get()) {
                tolerantConfig = p5_2.class.cast(new p5_2(0));
            }
            if (tolerantConfig == null && !isValidStatus(protoKey.z())) {
                throw new GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
            }
            // The primary flag is true only for the entry whose id equals the keyset's v() value;
            // parseError lets getEntry and getPrimitive refuse entries that were kept only as raw
            // data.
            entries.add(new i5_2(parsedKey, protoKey.z(), keyId, keyId == keysetProto.v(), parseError));
        }
        // The list is read-only from here on, so entries cannot be added, removed or reordered
        // once the keyset is built.
        List immutableEntries = Collections.unmodifiableList(entries);
        if (p5_2.class.equals(o5_2.class)) {
            tolerantConfig = p5_2.class.cast(keysetHandlerConfig);
        } else if (p5_2.class.equals(p5_2.class) && !((AtomicBoolean) u7_2.a.b).get()) {
            tolerantConfig = p5_2.class.cast(new p5_2(0));
        }
        // Strict validation runs only when the flag is set. For ids [5, 7, 5] the third entry
        // throws; for ids [5, 7] with no entry marked primary the check after the loop throws.
        if (tolerantConfig == null) {
            // Reject duplicate key IDs and keysets without a primary key.
            HashSet duplicateCheck = new HashSet<>();
            for (i5_2 entry : (List<i5_2>) immutableEntries) {
                int keyId = entry.c;
                if (duplicateCheck.contains(keyId)) {
                    throw new GeneralSecurityException(j8.l_2.j(keyId, "KeyID ",
                            " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."));
                }
                duplicateCheck.add(keyId);
                primaryFound |= entry.d;
            }
            if (!primaryFound) {
                throw new GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
            }
        }
        // The fresh annotation map is empty, so a later rejectClassKey call on this instance never
        // throws.
        return new KeysetHandler(13, immutableEntries, new HashMap());
    }

    /**
     * Builds a single-key keyset from the given parameters. The new entry is the primary and gets
     * a random id. The builder may be built only once, random-id entries must come last, ids must
     * be unique and exactly one entry must be primary. Each key is created from its parameters
     * through ga_2.b.
     */
    public static final KeysetHandler generateNew(b1_2 parametersHolder) throws GeneralSecurityException {
        m5_2 parameters = (m5_2) parametersHolder.b;
        p5_2 configuration = ea_2.c;
        a8.l_2 builder = new a8.l_2(2, (byte) 0);
        ArrayList builderEntries = (ArrayList) builder.c;
        builder.d = configuration;
        h5_2 newEntry = new h5_2(parameters);
        p5_2 randomIdMarker = p5_2.b;
        newEntry.c = randomIdMarker;
        // Any entries already in the builder are unmarked as primary below, so the newly added
        // entry ends up as the only one flagged.
        newEntry.a = true;
        int existingCount = builderEntries.size();
        int position = 0;
        while (position < existingCount) {
            Object existing = builderEntries.get(position);
            position++;
            ((h5_2) existing).a = false;
        }
        builderEntries.add(newEntry);
        // The builder's b flag guards the build step, so a second build of the same builder throws
        // instead of producing a second keyset.
        if (builder.b) {
            throw new GeneralSecurityException("KeysetHandle.Builder#build must only be called once");
        }
        builder.b = true;
        int entryCount = builderEntries.size();
        ArrayList entries = new ArrayList<>(entryCount);
        int next;
        // Checks each pair of neighbours. For instance [random, fixed] throws at the first pair,
        // while [fixed, random] and [random, random] pass.
        for (int current = 0; current < builderEntries.size() - 1; current = next) {
            next = current + 1;
            if (((h5_2) builderEntries.get(current)).c == randomIdMarker && ((h5_2) builderEntries.get(next)).c != randomIdMarker) {
                throw new GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
            }
        }
        HashSet usedIds = new HashSet<>();
        int total = builderEntries.size();
        int index = 0;
        Integer primaryId = null;
        while (index < total) {
            Object item = builderEntries.get(index);
            index++;
            h5_2 entryBuilder = (h5_2) item;
            m5_2 entryParameters = entryBuilder.b;
            p5_2 idStrategy = entryBuilder.c;
            if (idStrategy == null) {
                throw new GeneralSecurityException("No ID was set (with withFixedId or withRandomId)");
            }
            int status = 3;
            int keyId;
            if (idStrategy == randomIdMarker) {
                keyId = 0;
                // Draw random 4-byte ids until one is non-zero and not used yet.
                while (keyId == 0 || usedIds.contains(keyId)) {
                    Charset charset = fb.a;
                    byte[] randomBytes;
                    int highByte;
                    for (keyId = 0; keyId == 0; keyId = (randomBytes[1] & 0xff) << 16 | highByte << 24 | (randomBytes[2] & 0xff) << 8 | randomBytes[3] & 0xff) {
                        randomBytes = db.a(4);
                        highByte = randomBytes[0] & 0xff;
                    }
                }
            } else {
                keyId = 0;
            }
            Integer boxedId = keyId;
            if (usedIds.contains(boxedId)) {
                String message = j8.l_2.j(keyId, "Id ", " is used twice in the keyset");
                throw new GeneralSecurityException(message);
            }
            usedIds.add(boxedId);
            // A target configuration is required only when a key is actually created, so this is
            // checked once for every entry.
            if ((p5_2) builder.d == null) {
                throw new GeneralSecurityException("Cannot build keyset: a target Configuration is required to generate a key from Parameters. Use Builder#setConfiguration.");
            }
            // The id is passed to key creation only when the parameters report that they need one,
            // so the key's own id requirement matches the entry id checked later in toKeysetProto.
            Integer idRequirement = entryParameters.a() ? boxedId : null;
            g2_2 key = ga_2.b.a(entryParameters, idRequirement);
            // The entry's int status starts at 3, which falls in the 3 to 5 range that
            // isValidStatus accepts.
            g5_2 enabled = g5_2.c;
            if (!enabled.equals(enabled)) {
                if (g5_2.d.equals(enabled)) {
                    status = 4;
                } else {
                    if (!g5_2.e.equals(enabled)) {
                        throw new IllegalStateException("Unknown key status");
                    }
                    status = 5;
                }
            }
            boolean isPrimary = entryBuilder.a;
            i5_2 entry = new i5_2(key, status, keyId, isPrimary, false);
            // At most one primary is allowed; a second primary throws instead of silently
            // replacing the first.
            if (isPrimary) {
                if (primaryId != null) {
                    throw new GeneralSecurityException("Two primaries were set");
                }
                primaryId = boxedId;
            }
            entries.add(entry);
        }
        if (primaryId == null) {
            throw new GeneralSecurityException("No primary was set");
        }
        HashMap annotations = (HashMap) builder.e;
        // The builder's annotation map becomes the keyset's second slot, and rejectClassKey then
        // refuses a map that has a value stored under ea_2.class.
        KeysetHandler handler = new KeysetHandler(13, entries, annotations);
        handler.rejectClassKey();
        return handler;
    }

    /**
     * Copies the type URL, key value, key material type and output prefix type from the proto key
     * into an a4.r_2. The id requirement is null when the proto's prefix code A() is 5, and the
     * key id otherwise.
     */
    public static a4.r_2 toKeyData(com.google.android.gms.internal.firebase_auth_api.u_2 protoKey) throws GeneralSecurityException {
        int keyId = protoKey.u();
        Integer idRequirement = protoKey.A() == 5 ? null : Integer.valueOf(keyId);
        return a4.r_2.s(protoKey.v().x(), protoKey.v().w(), g2_2.z(protoKey.v().A()), g2_2.I(protoKey.A()), idRequirement);
    }

    /**
     * Accepts exactly the codes 3, 4 and 5. For example, 2 gives shifted 0 and is rejected, 4
     * gives 2 and is accepted, and 6 gives 4 and is rejected.
     */
    public static boolean isValidStatus(int status) {
        int shifted = status - 2;
        return shifted == 1 || shifted == 2 || shifted == 3;
    }

    /**
     * Builds a user from an account response. The first user info comes from the response itself,
     * followed by one for each provider entry in response.f.a. A null or empty provider list adds
     * nothing, and a null response.m becomes an empty list.
     */
    public static q8.e_2 createUser(j8.g_2 app, s2_2 response) {
        a0_2.g(app);
        a0_2.g(response);
        ArrayList userInfos = new ArrayList<>();
        userInfos.add(new q8.b_2(response));
        List providerInfos = response.f.a;
        if (providerInfos != null && !providerInfos.isEmpty()) {
            for (int i = 0; i < providerInfos.size(); i++) {
                userInfos.add(new q8.b_2((y2_2) providerInfos.get(i)));
            }
        }
        q8.e_2 user = new q8.e_2(app, userInfos);
        user.y = new q8.f_2(response.i, response.h);
        user.z = response.j;
        user.A = response.k;
        user.i(f7.a_2.U(response.l));
        List list = response.m;
        user.C = list == null ? new ArrayList<>() : list;
        return user;
    }

    public Object convertProtoEnum(Enum protoEnum) throws GeneralSecurityException {
        // first maps enums to objects and second maps the other way (see convertObjectEnum); both
        // start as empty HashMaps when the (int) constructor gets a kind other than 22.
        Object enumValue = ((Map) first).get(protoEnum);
        if (enumValue == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: ".concat(protoEnum.toString()));
        }
        return enumValue;
    }

    /**
     * Kind 17 only: first is the SharedPreferences editor and second is the preference key. commit
     * writes synchronously and returns false on failure, which becomes an IOException so the
     * caller knows the keyset was not stored.
     */
    public void writeKeyset(v_2 keysetProto) throws IOException {
        String serializedKeyset = ea_2.r(keysetProto.e());
        if (!((SharedPreferences.Editor) first).putString((String) second, serializedKeyset).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    /**
     * Returns the first non-null entry flagged as primary. That entry must have the status g5_2.c,
     * or an IllegalStateException is thrown; a keyset with no flagged entry also throws instead of
     * returning null.
     */
    public i5_2 getPrimary() {
        for (i5_2 entry : (List<i5_2>) first) {
            if (entry != null && entry.d) {
                if (entry.b != g5_2.c) {
                    throw new IllegalStateException("Keyset has primary which isn't enabled");
                }
                return entry;
            }
        }
        throw new IllegalStateException("Keyset has no valid primary");
    }

    /**
     * Lazily fills slot index of the kind 27 array with a gf holder. If another thread fills the
     * slot first, compareAndSet fails, the loop ends because the slot is no longer null, and the
     * other thread's holder is returned, so every caller sees the same holder for a given slot.
     * index must be below the array length given to the constructor.
     */
    public hf getOrCreateHolder(int index, String path, String defaultValue) {
        AtomicReferenceArray array = (AtomicReferenceArray) first;
        hf existing = (hf) array.get(index);
        if (existing == null) {
            com.google.android.gms.common.api.internal.j_2 instance = (com.google.android.gms.common.api.internal.j_2) ((m7_2) this.second).b;
            gf created = new gf(path, instance, defaultValue);
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (array.get(index) == null);
            return (hf) array.get(index);
        }
        return existing;
    }

    /**
     * Builds a kind 13 keyset that keeps each entry's id, status and primary flag but holds only
     * public keys. A parsed v8_2 key yields its public key directly. A raw ca_2 entry is re-parsed
     * as a private key through its registered manager, and its public key is serialized back into
     * raw form. Any other key type throws.
     */
    public KeysetHandler getPublicKeyset() throws GeneralSecurityException {
        List entries = (List) first;
        ArrayList publicEntries = new ArrayList<>(entries.size());
        for (i5_2 entry : (List<i5_2>) entries) {
            g2_2 key = entry.a;
            g2_2 publicKeyData;
            if (key instanceof v8_2) {
                publicKeyData = ((v8_2) key).e0();
            } else {
                if (!(key instanceof ca_2)) {
                    throw new GeneralSecurityException("Cannot get Public Key for key of type "
                            .concat(String.valueOf(entry.a.getClass())));
                }
                a4.r_2 internalKeyData = ((ca_2) key).a;
                String typeUrl = (String) internalKeyData.b;
                // The manager is looked up by type URL and must be a z9_2; any other manager type
                // means no public key can be derived, so the method throws.
                aa_2 worker = u9_2.d.d(typeUrl);
                if (!(worker instanceof z9_2)) {
                    throw new GeneralSecurityException(j8.l_2.m("manager for key type ", typeUrl,
                            " is not a PrivateKeyManager"));
                }
                aa_2 privateWorker = (z9_2) worker;
                p3_2 keyValue = (p3_2) internalKeyData.c;
                g5_2 keyMaterialType = g2_2.z(privateWorker.c);
                // The private key is re-parsed with prefix code 5 and a null id requirement, so
                // parsing does not depend on the entry's id; the entry's own prefix type and id
                // requirement are restored when publicSerialization is built.
                n5_2 outputPrefixType = g2_2.I(5);
                a4.r_2 privateKeyData = a4.r_2.s(privateWorker.a, keyValue, keyMaterialType, outputPrefixType, null);
                ka_2 registry = ka_2.b;
                g2_2 privateKey = ((eb_2) registry.a.get()).b(privateKeyData);
                if (!(privateKey instanceof v8_2)) {
                    throw new GeneralSecurityException("Key not private key");
                }
                g2_2 publicKey = ((v8_2) privateKey).e0();
                a4.r_2 serializedPublicKey = ((eb_2) registry.a.get()).c(publicKey);
                w3_2 keyDataBuilder = com.google.android.gms.internal.firebase_auth_api.n_2.u();
                String publicTypeUrl = (String) serializedPublicKey.b;
                keyDataBuilder.d();
                com.google.android.gms.internal.firebase_auth_api.n_2.y((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataBuilder.b,
                        publicTypeUrl);
                p3_2 publicValue = (p3_2) serializedPublicKey.c;
                keyDataBuilder.d();
                com.google.android.gms.internal.firebase_auth_api.n_2.z((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataBuilder.b,
                        publicValue);
                int publicMaterialType = g2_2.Q((g5_2) serializedPublicKey.d);
                keyDataBuilder.d();
                com.google.android.gms.internal.firebase_auth_api.n_2.B((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataBuilder.b,
                        publicMaterialType);
                com.google.android.gms.internal.firebase_auth_api.n_2 keyDataProto = (com.google.android.gms.internal.firebase_auth_api.n_2) keyDataBuilder.b();
                a4.r_2 publicSerialization = a4.r_2.s(keyDataProto.x(), keyDataProto.w(), g2_2.z(keyDataProto.A()), (n5_2) internalKeyData.e, (Integer) internalKeyData.f);
                publicKeyData = new ca_2(publicSerialization, null);
            }
            int keyId;
            i5_2 publicEntry = new i5_2(publicKeyData, entry.f, keyId = entry.c, entry.d, false);
            Integer idRequirement = publicKeyData.B();
            // A public key that requires an id must carry the same id as its entry, which keeps
            // the ids consistent with what toKeysetProto later checks.
            if (idRequirement != null && idRequirement.intValue() != keyId) {
                throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
            }
            publicEntries.add(publicEntry);
        }
        // The annotation map is handed to the new keyset as the same object, not a copy, so both
        // keysets see any later change to it.
        Map annotations = (Map) this.second;
        KeysetHandler handler = new KeysetHandler(13, publicEntries, annotations);
        handler.rejectClassKey();
        return handler;
    }

    /**
     * Serializes every entry with the ea_2.b configuration, the same one parseKeyset parses with,
     * so a keyset can be written and read back. Each key proto carries the key data, status, id
     * and output prefix type, and the primary entry's id is written as the keyset's primary id.
     */
    public v_2 toKeysetProto() throws GeneralSecurityException {
        List entries = (List) first;
        w3_2 proto = v_2.w();
        for (i5_2 keysetEntry : (List<i5_2>) entries) {
            g2_2 key = keysetEntry.a;
            int keyId = keysetEntry.c;
            int status = keysetEntry.f;
            o5_2 multiSerialization = (o5_2) (o5_2.class.equals(o5_2.class) ? o5_2.class.cast(ea_2.b)
                    : o5_2.class.equals(p5_2.class) && !((AtomicBoolean) u7_2.a.b).get() ? o5_2.class.cast(new p5_2(0))
                    : null);
            if (multiSerialization == null) {
                throw new GeneralSecurityException("Passed in configuration cannot be used to parse and serialize proto keysets.");
            }
            a4.r_2 keyData = multiSerialization.c(key);
            Integer idRequirement = key.B();
            // A key that requires a specific id must sit under that id, otherwise the stored id
            // would not match the key; keys without a requirement may use any id.
            if (idRequirement != null && idRequirement.intValue() != keyId) {
                throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
            }
            w3_2 keyProto = com.google.android.gms.internal.firebase_auth_api.u_2.w();
            w3_2 keyDataProto = com.google.android.gms.internal.firebase_auth_api.n_2.u();
            String typeUrl = (String) keyData.b;
            keyDataProto.d();
            com.google.android.gms.internal.firebase_auth_api.n_2.y((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataProto.b,
                    typeUrl);
            p3_2 keyValue = (p3_2) keyData.c;
            keyDataProto.d();
            com.google.android.gms.internal.firebase_auth_api.n_2.z((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataProto.b,
                    keyValue);
            int keyMaterialType = g2_2.Q((g5_2) keyData.d);
            keyDataProto.d();
            com.google.android.gms.internal.firebase_auth_api.n_2.B((com.google.android.gms.internal.firebase_auth_api.n_2) keyDataProto.b,
                    keyMaterialType);
            keyProto.d();
            com.google.android.gms.internal.firebase_auth_api.u_2.x((com.google.android.gms.internal.firebase_auth_api.u_2) keyProto.b,
                    (com.google.android.gms.internal.firebase_auth_api.n_2) keyDataProto.b());
            keyProto.d();
            com.google.android.gms.internal.firebase_auth_api.u_2.C((com.google.android.gms.internal.firebase_auth_api.u_2) keyProto.b,
                    status);
            keyProto.d();
            com.google.android.gms.internal.firebase_auth_api.u_2.y((com.google.android.gms.internal.firebase_auth_api.u_2) keyProto.b,
                    keyId);
            int outputPrefixTypeProto = g2_2.T((n5_2) keyData.e);
            keyProto.d();
            com.google.android.gms.internal.firebase_auth_api.u_2.B((com.google.android.gms.internal.firebase_auth_api.u_2) keyProto.b,
                    outputPrefixTypeProto);
            com.google.android.gms.internal.firebase_auth_api.u_2 finishedKeyProto = (com.google.android.gms.internal.firebase_auth_api.u_2) keyProto.b();
            proto.d();
            v_2.A((v_2) proto.b, finishedKeyProto);
            if (keysetEntry.d) {
                proto.d();
                v_2.B((v_2) proto.b, keyId);
            }
        }
        return (v_2) proto.b();
    }

    /**
     * Produces a primitive only if at least one entry has the status g5_2.c. Every entry must also
     * have parsed and have a status from 3 to 5, and at most one enabled entry may be primary. The
     * primitive is then built by worker.b, which receives this keyset.
     */
    public Object getPrimitive(c5_2 worker, Class classPrimitive) throws GeneralSecurityException {
        List entries = (List) first;
        int position = 0;
        for (int i = 0; i < entries.size(); i++) {
            g5_2 status = ((i5_2) entries.get(i)).b;
            g5_2 enabled = g5_2.c;
            if (status == enabled) {
                int index = 0;
                while (index < entries.size()) {
                    // Every entry is checked here, not only enabled ones, so one raw or badly
                    // statused key anywhere blocks the whole keyset. The error names the index
                    // and, for raw ca_2 keys, their type URL.
                    if (!((i5_2) entries.get(index)).e && isValidStatus(((i5_2) entries.get(index)).f)) {
                        index++;
                        continue;
                    }
                    g2_2 parsedKey = ((i5_2) entries.get(index)).a;
                    String typeUrl;
                    if (parsedKey instanceof ca_2) {
                        a4.r_2 keyData = ((ca_2) parsedKey).a;
                        if (!((g5_2) keyData.d).equals(g5_2.w)) {
                            ((g5_2) keyData.d).equals(g5_2.x);
                        }
                        typeUrl = (String) keyData.b;
                    } else {
                        typeUrl = "(unknown)";
                    }
                    throw new GeneralSecurityException("Key parsing of key with index " + index + " and type_url " + typeUrl
                            + " failed, unable to get primitive");
                }
                int keysetInfoMarker = r5_2.a;
                int primaryCount = 0;
                // getEntry repeats the status and parse checks for each position. For example,
                // entries [disabled, enabled primary, enabled primary] throw at index 2.
                for (; position < entries.size(); position++) {
                    i5_2 entry = getEntry(position);
                    if (entry.b == enabled && entry.d) {
                        if (primaryCount != 0) {
                            throw new GeneralSecurityException("keyset contains multiple primary keys");
                        }
                        primaryCount = 1;
                    }
                }
                return worker.b(this, classPrimitive);
            }
        }
        throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
    }

    /**
     * Picks a link operation by credential class. If the credential's e() value is already in the
     * user's provider list, the task fails with status 17015 without any operation running. Every
     * branch fills app, user and callback into the operation the same way and hands it to
     * runOperation.
     */
    public Task linkWithCredential(j8.g_2 app, q8.e_2 user, p8.b_2 credential, String extraData, p8.u_2 callback) {
        a0_2.g(app);
        a0_2.g(credential);
        List providers = user.f;
        if (providers != null && providers.contains(credential.e())) {
            return Tasks.forException(x1_2.a(new Status(17015, null, null)));
        }
        if (credential instanceof p8.c_2) {
            p8.c_2 emailCredential = (p8.c_2) credential;
            // A p8.c_2 credential with an empty c field uses s1_2, which also receives extraData;
            // otherwise o1_2 is used.
            if (TextUtils.isEmpty(emailCredential.c)) {
                h2_2 operation = new s1_2(emailCredential, extraData);
                operation.c = app;
                operation.d = user;
                operation.e = callback;
                operation.f = callback;
                return runOperation(operation);
            }
            h2_2 operation = new o1_2(emailCredential);
            operation.c = app;
            operation.d = user;
            operation.e = callback;
            operation.f = callback;
            return runOperation(operation);
        }
        if (credential instanceof p8.l_2) {
            p8.l_2 phoneCredential = (p8.l_2) credential;
            // The shared l2_2.a collection is cleared before every p8.l_2 link.
            l2_2.a.clear();
            h2_2 operation = new o1_2(phoneCredential);
            operation.c = app;
            operation.d = user;
            operation.e = callback;
            operation.f = callback;
            return runOperation(operation);
        }
        // Any other credential class falls through to p1_2.
        h2_2 operation = new p1_2(credential);
        operation.c = app;
        operation.d = user;
        operation.e = callback;
        operation.f = callback;
        return runOperation(operation);
    }

    @Override
    public byte[] a(byte[] input, int outputLength) throws GeneralSecurityException {
        // Kind 7 sends inputs of up to 64 bytes to the vb_2 in first and longer inputs to the
        // KeysetHandler in second. Every other kind computes an AES-CMAC.
        switch (kind) {
            case 7:
                return input.length <= 64 ? ((vb_2) first).a(input, outputLength) : ((KeysetHandler) this.second).a(input, outputLength);
            default:
                {
                    // A CMAC tag is 16 bytes, so longer outputs are rejected. A shorter request is
                    // a prefix of the tag; for example, outputLength 10 returns the first 10 of 16
                    // bytes.
                    if (outputLength > 16) {
                        throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                    }
                    Provider provider = (Provider) this.second;
                    SecretKeySpec keySpec = (SecretKeySpec) first;
                    // A new Mac is created on every call, so no Mac state is shared between calls
                    // or threads.
                    Mac instance = Mac.getInstance("AESCMAC", provider);
                    instance.init(keySpec);
                    byte[] mac = instance.doFinal(input);
                    return outputLength != mac.length ? Arrays.copyOf(mac, outputLength) : mac;
                }
        }
    }

    @Override
    public void accept(Object client, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        y6.e_2 gmsClient = (hd_2) client;
        int apiMarker = fd_2.l;
        ed_2 callback = new ed_2(source);
        g7_2 service = (gd_2) gmsClient.m();
        String[] values = (String[]) this.second;
        String name = (String) first;
        Parcel parcel = service.I();
        i7_2.c(parcel, callback);
        parcel.writeString(name);
        parcel.writeInt(0);
        parcel.writeStringArray(values);
        parcel.writeByteArray(null);
        service.J(parcel, 1);
    }

    @Override
    public void b(v2_2 tokenResponse) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).b(tokenResponse);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending token result.", e);
            return;
        }
    }

    @Override
    public void c(KeysetHandler result) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).c(result);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending failure result with credential", e);
            return;
        }
    }

    @Override
    public void d(v2_2 tokenResponse, s2_2 accountInfo) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).d(tokenResponse, accountInfo);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending get token and account info user response", e);
            return;
        }
    }

    /**
     * Looks through the pointer changes held in the first slot of the KeysetHandler stored in
     * second. It returns the h flag of the first change whose id matches pointerId according to
     * b2.v_2.e; with no match, including an empty list, it returns false.
     */
    public boolean isPressed(long pointerId) {
        List changes = (List) ((KeysetHandler) second).first;
        int size = changes.size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = changes.get(i);
            if (b2.v_2.e(((y_2) found).a, pointerId)) {
                break;
            }
            i++;
        }
        y_2 change = (y_2) found;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    @Override
    public void f(u2_2 configResponse) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).f(configResponse);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending get recaptcha config response.", e);
            return;
        }
    }

    public InputMethodManager getInputMethodManager() {
        // Kind 0 only: second is the lazy value created in the View constructor, so the manager is
        // resolved on the first call.
        return (InputMethodManager) ((kotlin.Lazy) second).getValue();
    }

    @Override
    public Object get() {
        // Kind 25 hashes the name and hands a copy of the digest to the holder's d8.c_2, kind 26
        // hands the message's r() value to it, and any other kind builds a file path under the
        // app's files directory.
        switch (kind) {
            case 25:
                {
                    a3.m_2 holder = (a3.m_2) first;
                    String name = (String) this.second;
                    int hashingMarker = c8.c_2.a;
                    int seedMarker = c8.e_2.b;
                    c8.d_2 hasher = new c8.d_2(0).d(name.getBytes());
                    ByteBuffer buffer = hasher.a;
                    // A zero byte is written between the name's bytes and the empty input added
                    // next.
                    buffer.put((byte) 0);
                    if (buffer.remaining() < 8) {
                        hasher.b();
                    }
                    // The digest array is cloned, so the holder gets its own copy rather than the
                    // array kept by the hash result.
                    byte[] hash = (byte[]) hasher.d("".getBytes()).a().b.clone();
                    return ((d8.c_2) holder.b).c(hash);
                }
            case 26:
                {
                    a3.m_2 holder = (a3.m_2) first;
                    com.google.android.gms.internal.measurement.x1_2 message = (com.google.android.gms.internal.measurement.x1_2) this.second;
                    return ((d8.c_2) holder.b).c(message.r());
                }
            default:
                {
                    Context context = ((td) first).b;
                    Boolean flagMarker = rd_2.a;
                    File filesDir = context.getFilesDir();
                    // A null files directory gets one retry after 100 ms; a second null is
                    // reported as an IllegalStateException instead of producing a path built from
                    // "null".
                    if (filesDir == null) {
                        SystemClock.sleep(100L);
                        filesDir = context.getFilesDir();
                        if (filesDir == null) {
                            throw new IllegalStateException("getFilesDir returned null twice.");
                        }
                    }
                    String dir = String.valueOf(filesDir);
                    String separator = File.separator;
                    int dirLength = dir.length();
                    int separatorLength1 = String.valueOf(separator).length();
                    int separatorLength2 = String.valueOf(separator).length();
                    int separatorLength3 = String.valueOf(separator).length();
                    String name = (String) this.second;
                    // The capacity adds up the parts of the path: the directory, three separators,
                    // 9 for "phenotype", 6 for "shared" and the name, with 3 more for ".pb". A
                    // files directory "/data/files" and name "abc" give
                    // "/data/files/phenotype/shared/abc.pb".
                    int capacity = dirLength + separatorLength1 + 9 + separatorLength2 + 6 + separatorLength3 + String.valueOf(name).length();
                    StringBuilder builder = new StringBuilder(capacity + 3);
                    f2_2.h(builder, dir, separator, "phenotype", separator);
                    f2_2.h(builder, "shared", separator, "", name);
                    return builder.append(".pb").toString();
                }
        }
    }

    @Override
    public void h(KeysetHandler result) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).h(result);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending failure result for mfa", e);
            return;
        }
    }

    @Override
    public void i(Status status, p8.l_2 credential) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).i(status, credential);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending failure result.", e);
            return;
        }
    }

    @Override
    public void j(Status status) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((u1_2) first).j(status);
            return;
        } catch (RemoteException e) {
            ((b7.a_2) second).a("RemoteException when sending failure result.", e);
            return;
        }
    }

    /**
     * Kind 1 only: reports false both when there is no active network and when the active one is
     * not connected.
     */
    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) first).getSystemService("connectivity"))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void notifyNetworkStatus(boolean reachable) {
        // The callback list is locked while it is walked, so callbacks added from another thread
        // cannot change it mid-loop; every callback runs while the lock is held.
        synchronized ((ArrayList) this.second) {
            ArrayList callbacks = (ArrayList) this.second;
            int size = callbacks.size();
            int i = 0;
            while (i < size) {
                Object callback = callbacks.get(i);
                i++;
                ((ba.l_2) callback).accept(reachable ? aa.o_2.REACHABLE : aa.o_2.UNREACHABLE);
            }
        }
    }

    /**
     * Only a connected state is reported when the app comes to the foreground; a disconnected
     * network sends nothing here.
     */
    public void onForeground() {
        a.a_2.q(1, "AndroidConnectivityMonitor", "App has entered the foreground.");
        if (isConnected()) {
            notifyNetworkStatus(true);
        }
    }

    /**
     * Runs the operation as an i2_2 on the Executor in second and returns the task at once. The
     * task completes only when that work completes the TaskCompletionSource, which complete does
     * through trySetResult or trySetException.
     */
    public Task runOperation(h2_2 operation) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        ((Executor) second).execute(new i2_2(this, operation, source));
        return source.getTask();
    }

    /**
     * Same lazy compare-and-set fill as getOrCreateHolder, but the df holder comes from the m7_2
     * in second; a holder created by a thread that lost the race is dropped.
     */
    public hf getOrCreateBoolHolder(int index, String name, boolean defaultValue) {
        AtomicReferenceArray array = (AtomicReferenceArray) first;
        hf existing = (hf) array.get(index);
        if (existing == null) {
            df created = ((m7_2) this.second).b(name, defaultValue);
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (array.get(index) == null);
            return (hf) array.get(index);
        }
        return existing;
    }

    /**
     * Looks up a constructor keyed by the key's exact runtime class and the requested primitive
     * class, so a subclass of a registered key class does not match. A missing pair throws and
     * names both classes.
     */
    public Object getPrimitiveFor(i5_2 key) throws GeneralSecurityException {
        b9_2 registry = (b9_2) first;
        Class requestedPrimitive = ((cb_2) this.second).a;
        g2_2 primitiveData = key.a;
        Class keyClass = primitiveData.getClass();
        ab_2 constructorKey = new ab_2(keyClass, requestedPrimitive);
        ua_2 constructor = (ua_2) ((Map) registry.b).get(constructorKey);
        if (constructor == null) {
            Class missingKeyClass = primitiveData.getClass();
            throw new GeneralSecurityException("No PrimitiveConstructor registered for key class " + missingKeyClass.getName()
                    + " and primitive " + requestedPrimitive.getName());
        }
        return constructor.c.c_4(primitiveData);
    }

    /**
     * Registering the same constructor twice is a no-op. A different constructor for an existing
     * key throws, and equality is checked in both directions, so an equals that is not symmetric
     * still fails.
     */
    public void registerConstructor(ua_2 constructor) throws GeneralSecurityException {
        if (constructor == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        wa_2 constructorKey = new wa_2(constructor.a, constructor.b);
        HashMap constructors = (HashMap) first;
        if (constructors.containsKey(constructorKey)) {
            ua_2 existingEntry = (ua_2) constructors.get(constructorKey);
            if (!existingEntry.equals(constructor) || !constructor.equals(existingEntry)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        .concat(constructorKey.toString()));
            }
            return;
        }
        constructors.put(constructorKey, constructor);
    }

    public void registerFunctions(c7_2 functions) {
        ArrayList names = functions.a;
        int size = names.size();
        int i = 0;
        while (i < size) {
            Object function = names.get(i);
            i++;
            // The key is the function's int code a turned into a string. For example, code 12
            // gives "12", and that key maps to the whole c7_2 group; a later group registering the
            // same code replaces the earlier one.
            String key = Integer.valueOf(((f7_2) function).a).toString();
            ((HashMap) first).put(key, functions);
        }
    }

    /**
     * Completes the task in second from an operation result. A null status means success and sets
     * result. Otherwise the failure is mapped to an exception, with special handling when the
     * operation in first has a pending k resolution or a j value. trySet is used, so if the task
     * is already complete this call has no effect.
     */
    public void complete(Object result, Status status) {
        TaskCompletionSource source = (TaskCompletionSource) this.second;
        a0_2.h(source, "completion source cannot be null");
        if (status != null) {
            h2_2 operation = (h2_2) first;
            if (operation.k != null) {
                FirebaseAuth auth = FirebaseAuth.getInstance(operation.c);
                KeysetHandler pendingResolution = operation.k;
                if ("reauthenticateWithCredential".equals(operation.a())
                        || "reauthenticateWithCredentialWithData".equals(operation.a())) {
                    q8.e_2 user = operation.d;
                }
                SparseArray errorMessages = x1_2.a;
                List factors = (List) pendingResolution.second;
                // The error code and message come from entry 17078 of the x1_2.a table and become
                // a p8.e_2 exception.
                Pair pair = (Pair) x1_2.a.get(17078);
                String errorCode = (String) pair.first;
                String message = (String) pair.second;
                ArrayList allFactors = f7.a_2.U(factors);
                ArrayList phoneFactors = new ArrayList<>();
                int size = allFactors.size();
                int index = 0;
                int i = 0;
                while (i < size) {
                    Object item = allFactors.get(i);
                    i++;
                    p8.k_2 factor = (p8.k_2) item;
                    if (factor instanceof p8.m_2) {
                        phoneFactors.add((p8.m_2) factor);
                    }
                }
                ArrayList allFactors2 = f7.a_2.U(factors);
                ArrayList totpFactors = new ArrayList<>();
                int size1 = allFactors2.size();
                int j = 0;
                while (j < size1) {
                    Object item = allFactors2.get(j);
                    j++;
                    p8.k_2 factor = (p8.k_2) item;
                    if (factor instanceof p8.o_2) {
                        totpFactors.add((p8.o_2) factor);
                    }
                }
                ArrayList allFactors3 = f7.a_2.U(factors);
                a0_2.d((String) pendingResolution.first);
                ArrayList phoneFactors2 = new ArrayList<>();
                ArrayList totpFactors2 = new ArrayList<>();
                int size2 = allFactors3.size();
                while (index < size2) {
                    Object item = allFactors3.get(index);
                    index++;
                    p8.k_2 factor = (p8.k_2) item;
                    if (factor instanceof p8.m_2) {
                        phoneFactors2.add((p8.m_2) factor);
                        continue;
                    }
                    // Each factor must be a p8.m_2 or a p8.o_2; any other class stops the method
                    // with an IllegalArgumentException before the task is completed.
                    if (!(factor instanceof p8.o_2)) {
                        String error = "MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: "
                                .concat(factor.e());
                        throw new IllegalArgumentException(error);
                    }
                    totpFactors2.add((p8.o_2) factor);
                }
                j8.g_2 app = auth.a;
                app.a();
                a0_2.d(app.b);
                source.trySetException(new p8.e_2(errorCode, message));
                return;
            }
            if (operation.j != null) {
                SparseArray errorMessages = x1_2.a;
                int statusCode = status.getStatusCode();
                com.google.android.gms.internal.measurement.g_2 error;
                // Only status codes 17012, 17007 and 17025 get a p8.e_2 built from the table. A
                // missing table entry falls back to "An internal error has occurred."; every other
                // code uses the generic x1_2.a mapping.
                if (statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
                    error = x1_2.a(status);
                } else {
                    Pair pair = (Pair) x1_2.a.get(statusCode);
                    String message = x1_2.c(pair != null ? (String) pair.second : "An internal error has occurred.", status);
                    String errorCode = x1_2.b(statusCode);
                    error = new p8.e_2(errorCode, message);
                }
                source.trySetException(error);
                return;
            }
            source.trySetException(x1_2.a(status));
            return;
        }
        source.trySetResult(result);
    }

    @Override
    public Object then(Task task) {
        Exception exception = task.getException();
        if (exception != null) {
            int index = 0;
            de_2 request;
            fd_2 client;
            while (true) {
                Object[] candidates = {com.google.android.gms.common.api.m_2.class, com.google.android.gms.common.api.d_2.class,
                        com.google.android.gms.common.api.d_2.class};
                for (; index < 3; index++) {
                    Object candidate = candidates[index];
                    if (candidate instanceof Class ? ((Class) candidate).isInstance(exception) : candidate.equals(exception)) {
                        break;
                    }
                }
                request = (de_2) this.second;
                client = (fd_2) first;
                // Index 0 (m_2) always retries. Index 1 retries when the status code is 29514;
                // otherwise the search resumes at index 2, which matches d_2 again. There, status
                // 17 with connection result 26 retries, status 17 with anything else returns the
                // task, and any other status sets index 3 and ends with the task returned. An
                // exception that matches no class also ends at index 3.
                if (index == 0) {
                    break;
                }
                if (index != 1) {
                    if (index != 2) {
                        return task;
                    }
                    com.google.android.gms.common.api.d_2 apiException = (com.google.android.gms.common.api.d_2) exception;
                    if (apiException.getStatusCode() != 17) {
                        index = 3;
                        continue;
                    }
                    com.google.android.gms.common.ConnectionResult connectionResult = apiException.getStatus().getConnectionResult();
                    if (connectionResult != null && connectionResult.getErrorCode() == 26) {
                        return client.c(request.u());
                    }
                    return task;
                }
                if (((com.google.android.gms.common.api.d_2) exception).getStatusCode() == 29514) {
                    return client.c(request.u());
                }
                index = 2;
            }
            com.google.android.gms.common.api.m_2 unsupported = (com.google.android.gms.common.api.m_2) exception;
            task = client.c(request.u());
            return task;
        }
        return task;
    }

    @Override
    public String toString() {
        // Kind 5 lists keyStrength and, when second is set, the keyEquivalence name. Kind 13
        // prints the keyset info built from toKeysetProto. Other kinds use Object's form.
        switch (kind) {
            case 5:
                {
                    a8.l_2 helper = a8.b_2.F(this);
                    c0_2 keyStrength = (c0_2) first;
                    if (keyStrength != null) {
                        helper.b(a8.b_2.E(keyStrength.toString()), "keyStrength");
                    }
                    if ((a8.g_2) second != null) {
                        a3.m_2 valueHolder = new a3.m_2(2, false);
                        ((a3.m_2) helper.e).c = valueHolder;
                        helper.e = valueHolder;
                        valueHolder.d = "keyEquivalence";
                    }
                    return helper.toString();
                }
            case 13:
                {
                    y3_2 keysetInfo;
                    try {
                        keysetInfo = r5_2.a(toKeysetProto());
                    } catch (GeneralSecurityException e) {
                        // toString cannot throw a checked exception, so a failed serialization is
                        // wrapped in an IllegalArgumentException.
                        throw new IllegalArgumentException("Cannot get keyset info: key cannot be serialized", e);
                    }
                    return keysetInfo.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * A y6_2 call is sent to the group registered under its name, or to the fallback c7_2 in
     * second when the name is unknown; any other value comes back unchanged. The scope is passed
     * to the group with the call's arguments.
     */
    public x6_2 resolveValue(u8_2 scope, x6_2 value) {
        com.google.android.gms.internal.measurement.ga_2.k(scope);
        if (value instanceof y6_2) {
            y6_2 call = (y6_2) value;
            ArrayList arguments = call.b;
            String name = call.a;
            HashMap functions = (HashMap) first;
            return (functions.containsKey(name) ? (c7_2) functions.get(name) : (c7_2) second).a(name, scope, arguments);
        }
        return value;
    }

    /**
     * Same compare-and-set fill as getOrCreateHolder, storing an ff holder; note that the index
     * comes last in this signature.
     */
    public hf getOrCreateLongHolder(String name, long defaultValue, int index) {
        AtomicReferenceArray array = (AtomicReferenceArray) first;
        hf existing = (hf) array.get(index);
        if (existing == null) {
            com.google.android.gms.common.api.internal.j_2 instance = (com.google.android.gms.common.api.internal.j_2) ((m7_2) this.second).b;
            ff created = new ff(name, instance, defaultValue);
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (array.get(index) == null);
            return (hf) array.get(index);
        }
        return existing;
    }

    public Enum convertObjectEnum(Object protoObject) throws GeneralSecurityException {
        // Reverse lookup of convertProtoEnum using the map in second; an unknown value throws
        // instead of returning null.
        Enum protoEnum = (Enum) ((Map) second).get(protoObject);
        if (protoEnum == null) {
            throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(protoObject)));
        }
        return protoEnum;
    }

    /**
     * Throws a ClassCastException when the annotation map in second has a non-null value stored
     * under ea_2.class; generateNew and getPublicKeyset run it before returning a new keyset.
     */
    public void rejectClassKey() {
        if (((Map) second).get(ea_2.class) != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Kind 15 chooses g9_2.c, d or e by curve ordinal 0, 1 or 2, the same order forCurve uses. Any
     * other kind reads first as a g5_2, which must return bytes equal to g9_2.f, and then yields
     * g9_2.b.
     */
    public final byte[] getHpkeKemId() throws GeneralSecurityException {
        byte[] kemId;
        switch (this.kind) {
            case 15:
                switch (((y0_2) this.first).ordinal()) {
                    case 0:
                        kemId = g9_2.c;
                        break;
                    case 1:
                        kemId = g9_2.d;
                        break;
                    case 2:
                        kemId = g9_2.e;
                        break;
                    default:
                        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
                }
                break;
            default:
                if (!Arrays.equals(((g5_2) this.first).b(), g9_2.f)) {
                    throw new GeneralSecurityException("Could not determine HPKE KEM ID");
                }
                kemId = g9_2.b;
        }
        return kemId;
    }

    /**
     * Checks the bounds first, so a three-entry keyset at index 3 throws
     * IndexOutOfBoundsException. Entries with a status outside 3 to 5, or that failed to parse,
     * throw IllegalStateException, so callers only receive usable keys.
     */
    public i5_2 getEntry(int index) {
        List entries = (List) first;
        if (index < 0 || index >= entries.size()) {
            throw new IndexOutOfBoundsException(a1.c_2.l("Invalid index ", index, entries.size(), " for keyset of size "));
        }
        i5_2 output = (i5_2) entries.get(index);
        if (!isValidStatus(output.f)) {
            throw new IllegalStateException(j8.l_2.j(index, "Keyset-Entry at position ", " has wrong status"));
        }
        if (output.e) {
            throw new IllegalStateException(j8.l_2.j(index, "Keyset-Entry at position ", " didn't parse correctly"));
        }
        return (i5_2) entries.get(index);
    }

    /**
     * Leaves both slots null; only methods that ignore them, such as toString's default branch,
     * work on such an instance.
     */
    public KeysetHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 8 keeps the status in first and the result in second; message and detail are not
     * stored.
     */
    public KeysetHandler(Status status, x_2 result, String message, String detail) {
        kind = 8;
        first = status;
        this.second = result;
    }

    /**
     * The slots are filled in reverse order of the parameters: the curve goes to first, where
     * getHpkeKemId reads it, and the parameters go to second.
     */
    public KeysetHandler(g5_2 params, y0_2 curve) {
        kind = 15;
        this.second = params;
        first = curve;
    }

    public KeysetHandler(String name, List values, x_2 result) {
        kind = 9;
        first = name;
        this.second = values;
    }

    /**
     * Kind 17 opens an editor on the default preferences when prefFileName is null, or on the
     * named file in mode 0 otherwise. The application context is used, so the editor is not tied
     * to a shorter-lived context.
     */
    public KeysetHandler(Context context, String keysetName, String prefFileName) {
        kind = 17;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.second = keysetName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            first = applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
    }

    /**
     * Kind 11 wraps a callback for the forwarding methods b, c, d, f, h, i and j; both arguments
     * are checked with a0_2.g before they are stored.
     */
    public KeysetHandler(u1_2 baseCallback, b7.a_2 caller) {
        kind = 11;
        a0_2.g(baseCallback);
        first = baseCallback;
        a0_2.g(caller);
        this.second = caller;
    }

    /**
     * Kind 16 takes its engine from b1_2.p() and falls back to a new y8_2(8) when that call
     * throws.
     */
    public KeysetHandler(g5_2 params) {
        kind = 16;
        first = params;
        Object engine;
        try {
            engine = b1_2.p();
        } catch (GeneralSecurityException e) {
            engine = new y8_2(8);
        }
        second = engine;
    }

    /**
     * Kind 27 starts with all paramCount slots null; the getOrCreate methods fill them on first
     * use.
     */
    public KeysetHandler(m7_2 cow, int paramCount) {
        kind = 27;
        this.second = cow;
        first = new AtomicReferenceArray<>(paramCount);
    }

    public KeysetHandler(cg factory, gg flags) {
        kind = 28;
        Objects.requireNonNull(factory);
        this.second = factory;
        first = flags;
    }

    public KeysetHandler(String name, s5.c0_2 value, a6.g_2 options) {
        kind = 6;
        this.second = name;
        first = value;
    }

    /**
     * Kind 21 checks g2_2.s(1) before storing anything, so construction fails early instead of at
     * the first MAC call; the bytes become an AES key for the CMAC branch of a.
     */
    public KeysetHandler(byte[] key, Provider provider) throws GeneralSecurityException {
        kind = 21;
        if (!g2_2.s(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        first = new SecretKeySpec(key, "AES");
        this.second = provider;
    }

    public KeysetHandler(int kind) {
        this.kind = kind;
        // Kind 22 builds the function registry used by resolveValue. Each c7_2 group is registered
        // under the code of every function it lists, and c7_2(6) in second handles names no group
        // claims. Every other kind gets two empty maps for the enum converters or
        // registerConstructor.
        switch (kind) {
            case 22:
                {
                    first = new HashMap<>();
                    second = new c7_2(6);
                    c7_2 bitwise = new c7_2(0);
                    f7_2 bitwiseAnd = f7_2.BITWISE_AND;
                    ArrayList bitwiseNames = bitwise.a;
                    bitwiseNames.add(bitwiseAnd);
                    bitwiseNames.add(f7_2.BITWISE_LEFT_SHIFT);
                    bitwiseNames.add(f7_2.BITWISE_NOT);
                    bitwiseNames.add(f7_2.BITWISE_OR);
                    bitwiseNames.add(f7_2.BITWISE_RIGHT_SHIFT);
                    bitwiseNames.add(f7_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                    bitwiseNames.add(f7_2.BITWISE_XOR);
                    registerFunctions(bitwise);
                    c7_2 comparison = new c7_2(1);
                    f7_2 equalsName = f7_2.EQUALS;
                    ArrayList comparisonNames = comparison.a;
                    comparisonNames.add(equalsName);
                    comparisonNames.add(f7_2.GREATER_THAN);
                    comparisonNames.add(f7_2.GREATER_THAN_EQUALS);
                    comparisonNames.add(f7_2.IDENTITY_EQUALS);
                    comparisonNames.add(f7_2.IDENTITY_NOT_EQUALS);
                    comparisonNames.add(f7_2.LESS_THAN);
                    comparisonNames.add(f7_2.LESS_THAN_EQUALS);
                    comparisonNames.add(f7_2.NOT_EQUALS);
                    registerFunctions(comparison);
                    c7_2 control = new c7_2(2);
                    f7_2 apply = f7_2.APPLY;
                    ArrayList controlNames = control.a;
                    controlNames.add(apply);
                    controlNames.add(f7_2.BLOCK);
                    controlNames.add(f7_2.BREAK);
                    controlNames.add(f7_2.CASE);
                    controlNames.add(f7_2.DEFAULT);
                    controlNames.add(f7_2.CONTINUE);
                    controlNames.add(f7_2.DEFINE_FUNCTION);
                    controlNames.add(f7_2.FN);
                    controlNames.add(f7_2.IF);
                    controlNames.add(f7_2.QUOTE);
                    controlNames.add(f7_2.RETURN);
                    controlNames.add(f7_2.SWITCH);
                    controlNames.add(f7_2.TERNARY);
                    registerFunctions(control);
                    c7_2 logical = new c7_2(3);
                    f7_2 and = f7_2.AND;
                    ArrayList logicalNames = logical.a;
                    logicalNames.add(and);
                    logicalNames.add(f7_2.NOT);
                    logicalNames.add(f7_2.OR);
                    registerFunctions(logical);
                    c7_2 loops = new c7_2(4);
                    f7_2 forIn = f7_2.FOR_IN;
                    ArrayList loopNames = loops.a;
                    loopNames.add(forIn);
                    loopNames.add(f7_2.FOR_IN_CONST);
                    loopNames.add(f7_2.FOR_IN_LET);
                    loopNames.add(f7_2.FOR_LET);
                    loopNames.add(f7_2.FOR_OF);
                    loopNames.add(f7_2.FOR_OF_CONST);
                    loopNames.add(f7_2.FOR_OF_LET);
                    loopNames.add(f7_2.WHILE);
                    registerFunctions(loops);
                    c7_2 math = new c7_2(5);
                    f7_2 add = f7_2.ADD;
                    ArrayList mathNames = math.a;
                    mathNames.add(add);
                    mathNames.add(f7_2.DIVIDE);
                    mathNames.add(f7_2.MODULUS);
                    mathNames.add(f7_2.MULTIPLY);
                    mathNames.add(f7_2.NEGATE);
                    mathNames.add(f7_2.POST_DECREMENT);
                    mathNames.add(f7_2.POST_INCREMENT);
                    mathNames.add(f7_2.PRE_DECREMENT);
                    mathNames.add(f7_2.PRE_INCREMENT);
                    mathNames.add(f7_2.SUBTRACT);
                    registerFunctions(math);
                    c7_2 variables = new c7_2(7);
                    f7_2 assign = f7_2.ASSIGN;
                    ArrayList variableNames = variables.a;
                    variableNames.add(assign);
                    variableNames.add(f7_2.CONST);
                    variableNames.add(f7_2.CREATE_ARRAY);
                    variableNames.add(f7_2.CREATE_OBJECT);
                    variableNames.add(f7_2.EXPRESSION_LIST);
                    variableNames.add(f7_2.GET);
                    variableNames.add(f7_2.GET_INDEX);
                    variableNames.add(f7_2.GET_PROPERTY);
                    variableNames.add(f7_2.NULL);
                    variableNames.add(f7_2.SET_PROPERTY);
                    variableNames.add(f7_2.TYPEOF);
                    variableNames.add(f7_2.UNDEFINED);
                    variableNames.add(f7_2.VAR);
                    registerFunctions(variables);
                    return;
                }
            default:
                first = new HashMap<>();
                second = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 19 copies both registry maps into new HashMaps, so later changes to the registry do not
     * reach this instance.
     */
    public KeysetHandler(xa_2 registry) {
        kind = 19;
        first = new HashMap<>(registry.a);
        second = new HashMap<>(registry.b);
    }

    /**
     * Kind 1 watches connectivity. Lifecycle and component callbacks share one AtomicBoolean, and
     * changes are observed through the default network callback, or through the connectivity
     * broadcast when no ConnectivityManager is available. Reports go to the callbacks kept in
     * second.
     */
    public KeysetHandler(Context context) {
        kind = 1;
        second = new ArrayList<>();
        wd.a_2.F(context != null, "Context must be non-null");
        first = context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        Application application = (Application) context.getApplicationContext();
        AtomicBoolean inBackground = new AtomicBoolean();
        application.registerActivityLifecycleCallbacks(new aa.i_2(this, inBackground));
        application.registerComponentCallbacks(new aa.j_2(inBackground, 0));
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new aa.k_2(this, 0));
        } else {
            context.registerReceiver(new aa.l_2(this), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    /**
     * Kind 0 defers the value in second: a.a_2.y creates it with gd.g_2.NONE, and
     * getInputMethodManager reads it.
     */
    public KeysetHandler(View view) {
        kind = 0;
        first = view;
        second = a.a_2.y(kotlin.LazyThreadSafetyMode.NONE, new a4.b1_2(this, 21));
    }
}

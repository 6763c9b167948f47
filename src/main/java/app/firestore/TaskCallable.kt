/*
 * Runs one of three jobs chosen by kind, casting the three untyped arguments to suit that kind.
 * Kind 0 runs inside a Firestore transaction: it reads a code document and decides an
 * ActivationResult. On success it queues an update of the code document and a write of a device
 * document in the transaction's mutation list. Kind 1 submits a wrapped callable to an executor.
 * Any other kind copies rows from a WorkDatabase into a list and then calls b(id).
 */
package app.firestore

import app.license.CodeTransaction
import app.license.ActivationResult
import app.license.LicenseManager

import android.os.Build

import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

import app.dispatch3.e1_2
import app.dispatch3.t1_2

import app.firestore.g0_2
import app.firestore.i_2
import app.firestore.j_2
import app.firestore.m_2
import app.firestore.n_2
import app.firestore.o_2
import app.firestore.p_2
import app.firestore.s_2

class TaskCallable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Callable<Any?> {

    @Throws(s_2::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val firestore = first as FirebaseFirestore
                val request = second as CodeTransaction
                val transaction = third as s9.f0_2
                val transactionView = t1_2(transaction, firestore)
                val mutations = transaction.c
                val codeDocument = request.codeDocument as i_2
                val state = request.state as LicenseManager
                val code = request.code
                val usedBy = request.usedBy as String
                val deviceDocument = request.deviceDocument as i_2
                firestore.e(codeDocument)
                val reader = firestore.g
                // Blocks until the transaction's read completes. A cause of type s_2 is rethrown
                // as it is, while other causes and interruption are wrapped in RuntimeException.
                val snapshot: j_2 = try {
                    Tasks.await(transactionView.k(codeDocument))
                } catch (e: ExecutionException) {
                    if (e.cause is s_2) {
                        throw e.cause as s_2
                    }
                    throw RuntimeException(e.cause)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
                val document = snapshot.c
                val result: ActivationResult
                // A missing document gives INVALID_CODE and a non-null usedBy gives ALREADY_USED.
                // An expired validUntil gives INVALID_CODE, while a code with no validUntil never
                // expires.
                if (document != null) {
                    if (snapshot.b("usedBy") != null) {
                        result = ActivationResult.ALREADY_USED
                    } else {
                        val validUntilPath = m_2.a("validUntil").a
                        val fieldValue = document.e.e(validUntilPath)
                        val rawValidUntil: Any? =
                            if (fieldValue != null) w6.i_2(snapshot.a).h(fieldValue) else null
                        val validUntil: j8.p_2? = j_2.a(rawValidUntil, "validUntil", j8.p_2::class.java)
                        // Expired means strictly earlier than now: a validUntil one millisecond in
                        // the past fails, while one equal to the current millisecond passes.
                        if (validUntil != null && validUntil.b().time < System.currentTimeMillis()) {
                            result = ActivationResult.INVALID_CODE
                        } else {
                            // A name that is blank after trimming is stored as null.
                            state.userId = snapshot.b("name")?.trim()?.takeIf { it.isNotEmpty() }
                            state.licenseInfo = state.parseLicenseInfo(code, snapshot, System.currentTimeMillis())

                            // Mark the code as used
                            val serverTimestamp: o_2 = p_2.a
                            val update = mapOf("usedBy" to usedBy, "usedAt" to serverTimestamp)
                            val accumulator = aa.g_2(3, 7)
                            val context = accumulator.k()
                            val data = v9.l_2()
                            // Values of type n_2 only add their path through context.c. Other
                            // values are parsed by reader.o and, when the result is non-null, are
                            // both recorded and written into data at that path.
                            for ((key, value) in update) {
                                val path = m_2.a(key).a
                                if (value is n_2) {
                                    context.c(path)
                                    continue
                                }
                                val parsed = reader.o(value, context.f(path))
                                if (parsed != null) {
                                    context.c(path)
                                    data.f(parsed, path)
                                }
                            }
                            val fieldMask = w9.f_2(accumulator.c as HashSet<v9.j_2>)
                            val transforms = Collections.unmodifiableList(accumulator.d as ArrayList<*>)
                            firestore.e(codeDocument)
                            val codeKey = codeDocument.a
                            val written = transaction.f
                            // An s_2 thrown here is kept in transaction.e instead of leaving this
                            // call, and codeKey is still added to written.
                            try {
                                val precondition = transaction.b(codeKey)
                                val updateMutation = Collections.singletonList(
                                    w9.o_2(codeKey, data, fieldMask, precondition, transforms)
                                )
                                // The check on transaction.d, with this message, runs before the
                                // update is appended to the mutations.
                                wd.a_2.F(
                                    !transaction.d,
                                    "A transaction object cannot be used after its update callback has been invoked."
                                )
                                mutations.addAll(updateMutation)
                            } catch (e: s_2) {
                                transaction.e = e
                            }
                            written.add(codeKey)

                            // Register this device
                            val device = mapOf(
                                "code" to code,
                                "model" to (Build.MANUFACTURER + " " + Build.MODEL).take(60),
                                "activatedAt" to serverTimestamp,
                                "lastSeen" to serverTimestamp
                            )
                            // The model entry joins manufacturer and model and keeps the first 60
                            // characters, so a 75-character pair is cut to 60.
                            firestore.e(deviceDocument)
                            val options = g0_2.b
                            f7.a_2.i(options, "Provided options must not be null.")
                            val parsedSet: e1_2
                            // When options.a is set, the device data is parsed with a field mask
                            // from the accumulator's paths; otherwise it is parsed without one.
                            // Whether that mask is present then decides between w9.o_2 and w9.r_2
                            // below.
                            if (options.a) {
                                val mergeAccumulator = aa.g_2(2, 7)
                                val mergePaths = mergeAccumulator.c as HashSet<v9.j_2>
                                val mergeTransforms = mergeAccumulator.d as ArrayList<*>
                                val value = reader.n(device, mergeAccumulator.k())
                                parsedSet = e1_2(
                                    13,
                                    value,
                                    w9.f_2(mergePaths),
                                    Collections.unmodifiableList(mergeTransforms)
                                )
                            } else {
                                val setAccumulator = aa.g_2(1, 7)
                                val value = reader.n(device, setAccumulator.k())
                                parsedSet = e1_2(
                                    13,
                                    value,
                                    null,
                                    Collections.unmodifiableList(setAccumulator.d as ArrayList<*>)
                                )
                            }
                            val setValue = parsedSet.b as v9.l_2
                            val deviceKey = deviceDocument.a
                            val setPrecondition = transaction.a(deviceKey)
                            val setMask = parsedSet.c as w9.f_2?
                            val setMutation = Collections.singletonList(
                                if (setMask != null) {
                                    w9.o_2(deviceKey, setValue, setMask, setPrecondition, parsedSet.d as List<*>)
                                } else {
                                    w9.r_2(deviceKey, setValue, setPrecondition, parsedSet.d as List<*>)
                                }
                            )
                            wd.a_2.F(
                                !transaction.d,
                                "A transaction object cannot be used after its update callback has been invoked."
                            )
                            mutations.addAll(setMutation)
                            written.add(deviceKey)
                            // SUCCESS is reached only after both mutations have been appended.
                            // They stay in transaction.c and nothing is committed here.
                            result = ActivationResult.SUCCESS
                        }
                    }
                } else {
                    result = ActivationResult.INVALID_CODE
                }
                result
            }
            1 -> {
                val executor = first as s8.f_2
                val task = second as Callable<*>
                val source = third as lc.k_2
                // Wraps task and source in aa.f_2 with 25 and returns whatever executor.a.submit
                // returns.
                executor.a.submit(aa.f_2(25, task, source))
            }
            else -> {
                // Every kind other than 0 and 1 lands here, negative values included.
                val work = first as t5.d_2
                val results = second as ArrayList<Any?>
                val id = third as String
                val database: WorkDatabase = work.e
                val workSpecDao = database.x()
                // Rows are appended to the caller's list before database.w().b(id) runs, and this
                // branch returns the result of b.
                results.addAll(sa.a0_2.F(workSpecDao.a, true, false, a6.b_2(id, 18)) as List<Any?>)
                database.w().b(id)
            }
        }
    }
}

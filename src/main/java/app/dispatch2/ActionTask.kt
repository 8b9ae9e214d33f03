/*
 * Runs one deferred action chosen by an integer code. The constructor stores a kind, a target and
 * an argument. run() casts the target and the argument to the types that kind expects and performs
 * the action on the calling thread. Kinds 0x00 to 0x19 each have their own branch, and any other
 * value takes the final branch. Several branches return their outcome through a completion source,
 * a future or a Handler. Kinds 0x16 and 0x18 end by posting a DispatchRunnable to the Handler
 * passed as argument, so the follow-up step runs on that Handler's thread.
 */
package app.dispatch2

import D3.C_2
import D3.D_2
import D3.t_2
import D3.x_2

import G0.y_2

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.StrictMode
import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.raldevex.meridiansport.Komentaripe
import com.raldevex.meridiansport.MainActivity
import com.raldevex.meridiansport.ui.home.HomeFragment

import app.dispatch.DispatchRunnable
import app.feed.CategoryListAdapter
import app.feed.ChildClickListener
import app.feed.GroupClickListener

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Callable

import org.json.JSONArray
import org.json.JSONException

import t4.X_2
import t4.c0_2
import t4.m0_2

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its inputs.
 */
class ActionTask(kind: Int, target: Any, argument: Any) : Runnable {

    /**
     * The object the action works on. Its type depends on kind and is checked only by the cast in
     * run(), so a wrong type throws ClassCastException there.
     */
    val target: Any

    /**
     * The second input, cast per kind like target. For kinds 0x16 and 0x18 it is the Handler that
     * receives the follow-up runnable.
     */
    val argument: Any

    /**
     * Selects the branch in run(). Any value not listed there, including negative ones, reaches
     * the else branch.
     */
    val kind: Int

    init {
        this.target = target
        this.argument = argument
        this.kind = kind
    }

    /**
     * Runs on whatever thread calls it. A failed cast, or an exception from an action that its
     * branch does not catch, propagates to the caller.
     */
    override fun run() {
        when (kind) {
            0x00 -> (target as D.b_2).h(argument as Typeface)
            0x01 -> {
                val handler = target as D.d
                // Holds only the metadata keys whose lowercase form is in D3.m_2.d, each mapped to
                // its value. If the map stays empty, nothing is logged.
                val headers: MutableMap<String, String?> = HashMap()
                val metadata = argument as c0_2
                // metadata.b is used as the key count, and a count of zero skips collecting keys
                // altogether.
                val metadataKeys = metadata.b
                if (metadataKeys != 0) {
                    // Each key is decoded from its bytes as ISO-8859-1 into a set, so a key name
                    // that appears several times is looked up only once.
                    for (key: String in HashSet<String>(metadataKeys).also {
                        for (i in 0 until metadata.b) {
                            it.add(String(metadata.e(i), Charsets.ISO_8859_1))
                        }
                    }) {
                        // Locale.ENGLISH makes the lowercasing independent of the device locale,
                        // so the same key always maps to the same lowercase text.
                        if (D3.m_2.d.contains(key.lowercase(Locale.ENGLISH))) {
                            val marshaller = c0_2.d
                            headers[key] = metadata.c(X_2(key, marshaller)) as String?
                        }
                    }
                }
                if (!headers.isEmpty()) {
                    val callback = handler.d_2 as D3.e_2
                    f2.e_2.l(
                        1,
                        callback.javaClass.simpleName,
                        "(%x) Stream received headers: %s",
                        System.identityHashCode(callback),
                        headers
                    )
                }
            }
            0x02 -> {
                val handler = target as D.d
                val status = argument as m0_2
                // When status.f() is true, the short message is logged at level 1. Otherwise the
                // status itself is logged at level 2.
                if (status.f()) {
                    val callback = handler.d_2 as D3.e_2
                    f2.e_2.l(
                        1,
                        callback.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(callback)
                    )
                } else {
                    val callback = handler.d_2 as D3.e_2
                    f2.e_2.l(
                        2,
                        callback.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(callback),
                        status
                    )
                }
                val callback = handler.d_2 as D3.e_2
                // Runs after logging on either path. callback.a then receives D_2.Error together
                // with the same status.
                d2.b_2.o(callback.d(), "Can't handle server close on non-started stream!")
                callback.a(D_2.Error, status)
            }
            0x03 -> {
                val remoteStore = target as C_2
                val compare = argument as D3.l_2
                val tracker = remoteStore.f as x_2
                // Returns without restarting anything when REACHABLE comes with s.e_2.a(tracker.a,
                // 2) true, or UNREACHABLE comes with s.e_2.a(tracker.a, 3) true.
                if ((compare == D3.l_2.REACHABLE && s.e_2.a(tracker.a, 2)) || (compare == D3.l_2.UNREACHABLE && s.e_2.a(
                        tracker.a,
                        3
                    ))) {
                    return
                }
                // Streams are restarted only while remoteStore.a is set. Otherwise the
                // reachability change has no further effect.
                if (remoteStore.a) {
                    f2.e_2.l(1, "RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.i()
                }
            }
            // Passing false to jobFinished tells JobScheduler that the job should not be
            // rescheduled.
            0x04 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            0x05 -> {
                val source = target as TaskCompletionSource<Any?>
                val callback = argument as t_2
                // On success the source is completed with null. On failure the source receives the
                // exception, and the exception is also rethrown wrapped in a RuntimeException, so
                // the caller of run() sees it too.
                try {
                    callback.call()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }
            0x06 -> {
                // The argument runs first, and executor.a.release() is reached only if the
                // runnable returns normally.
                val executor = target as E3.g
                (argument as Runnable).run()
                executor.a.release()
            }
            // Records the current time in milliseconds in g just before the argument runs, so g
            // marks when this run started.
            0x07 -> {
                (target as E3.m_2).g = Date().time
                (argument as D3.a_2).run()
            }
            // Same order as kind 0x06, except that executor.b is released after the runnable
            // returns.
            0x08 -> {
                val executor = target as E3.o_2
                (argument as Runnable).run()
                executor.b.release()
            }
            0x09 -> {
                val t = target as H0.f_2
                val event = argument as P0.j_2
                // Listeners in t.j are called while t.k is held, each with the event and false. A
                // listener therefore blocks other code that locks t.k until it returns.
                synchronized(t.k) {
                    for (listener in t.j as ArrayList<H0.c_2>) {
                        listener.b(event, false)
                    }
                }
            }
            0x0A -> {
                val z = target as H0.t_2
                val voidFuture: R0.i_2 = argument as R0.k_2
                val abstractFuture = z.t.a
                // The future is cancelled with interruption only when z.t.a is an R0.a_2.
                // Otherwise this kind does nothing.
                if (abstractFuture is R0.a_2) {
                    voidFuture.cancel(true)
                }
            }
            0x0B -> {
                val task = target as I0.d
                val token = argument as H0.l_2
                (task.c as P0.e_2).u(token, 0x03)
            }
            0x0C -> {
                val t = target as List<M0.c_2>
                val list = argument as N0.f_2
                // Every listener receives the same list.e, in the order of the list.
                for (listener in t) {
                    listener.a(list.e)
                }
            }
            0x0D -> {
                val p = target as Q0.r_2
                val voidFuture = argument as R0.k_2
                // When p.a.a is an R0.a_2, the future is cancelled with interruption. Otherwise it
                // receives the value returned by p.d.a().
                if (p.a.a is R0.a_2) {
                    voidFuture.cancel(true)
                } else {
                    voidFuture.l(p.d.a())
                }
            }
            0x0E -> {
                val headersObject = argument as H3.o_2
                val listener = target as R3.a_2
                try {
                    y_2.u("Updating active experiment: $headersObject")
                    val abtIntegration = listener.a
                    // Builds a c3.b_2 from six fields of the argument, turning y() into a Date,
                    // and hands it to listener.a. A c3.a_2 thrown along the way is only logged.
                    abtIntegration.a(
                        c3.b_2(
                            headersObject.x(),
                            headersObject.C(),
                            headersObject.A(),
                            Date(headersObject.y()),
                            headersObject.B(),
                            headersObject.z()
                        )
                    )
                } catch (e: c3.a_2) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            0x0F -> {
                val t = target as ConstraintTrackingWorker
                val result = argument as Y2.n_2
                // Under lock t.f, a set t.k makes t.l receive a new G0.n_2 instead of the result,
                // and run() returns. Otherwise t.l receives the result.
                synchronized(t.f) {
                    if (t.k) {
                        val future = t.l
                        future.j(G0.n_2())
                        return
                    }
                    t.l.l(result)
                }
            }
            0x10 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val x = target as e4.n_2
                // The source completes with whatever x.f() returns, or with the exception it
                // throws. Nothing is rethrown here.
                try {
                    val client = x.f()
                    taskCompletionSource.setResult(client)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            0x11 -> {
                val r = argument as Runnable
                val t = target as Q0.m_2
                try {
                    r.run()
                } finally {
                    t.a()
                }
            }
            0x12 -> {
                val provider = target as l3.n_2
                val value = argument as W3.b_2
                var toBeNotified: W3.a_2? = null
                // provider.b must still be the very object l3.n_2.d. Once a value has been stored,
                // a second call fails with IllegalStateException.
                check(provider.b === l3.n_2.d) { "provide() can be called only once." }
                // Takes out the waiting provider.a and stores the value while holding the lock.
                // The waiter is notified only after the lock is released.
                synchronized(provider) {
                    toBeNotified = provider.a
                    provider.a = null
                    provider.b = value
                }
                // The double-bang throws NullPointerException if provider.a was null when it was
                // swapped out.
                toBeNotified!!.c(value)
            }
            0x13 -> {
                val provider = target as l3.m_2
                val value = argument as W3.b_2
                synchronized(provider) {
                    val collectionHandler = provider.b
                    // While provider.b is null, the value itself is queued in provider.a. Once
                    // provider.b exists, value.get() is added to it instead.
                    if (collectionHandler == null) {
                        provider.a.add(value)
                    } else {
                        collectionHandler.add(value.get())
                    }
                }
            }
            0x14 -> {
                val priority = target as m3.a_2
                // The thread priority and the optional StrictMode policy are applied to the
                // current thread before the runnable runs. They stay in effect on that thread
                // afterwards.
                android.os.Process.setThreadPriority(priority.c)
                val policy = priority.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                val runnable = argument as Runnable
                runnable.run()
            }
            0x15 -> {
                val callback = target as Callable<Any>
                // The future is the MultiCallback's target. It completes with the callable's
                // result, or exceptionally with the exception the callable throws.
                val voidFuture = (argument as callbacks.MultiCallback).target as m3.g<Any>
                try {
                    voidFuture.j(callback.call())
                } catch (e: Exception) {
                    voidFuture.k(e)
                }
            }
            0x16 -> {
                val t = target as Komentaripe
                var result: InputStream?
                try {
                    // Opens the connection and takes its input stream in one step. Any of the
                    // three caught exceptions leaves result null, which skips the read below.
                    result = (URL(t.komentarurl).openConnection() as HttpURLConnection).inputStream
                } catch (e: UnsupportedEncodingException) {
                    Log.e("Unsupporteception", e.toString())
                    e.printStackTrace()
                    result = null
                } catch (e: IllegalStateException) {
                    Log.e("IllegalStateException", e.toString())
                    e.printStackTrace()
                    result = null
                } catch (e: IOException) {
                    Log.e("IOException", e.toString())
                    e.printStackTrace()
                    result = null
                }
                // Nothing to read when the connection could not be opened
                if (result != null) try {
                    // Reads UTF-8 lines through an 8-character buffer and appends each line with a
                    // newline. For example, a body of "a" then "b" becomes "a\nb\n".
                    val rd = BufferedReader(InputStreamReader(result, StandardCharsets.UTF_8), 8)
                    val out = StringBuilder()
                    var line: String? = null
                    while (true) {
                        line = try {
                            rd.readLine()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // Rethrown after printing and caught by the outer handler, so on a
                            // read failure commentsJson keeps its previous value.
                            throw e
                        }
                        if (line != null)
                            out.append(line+"\n")
                        else break
                    }
                    result!!.close()
                    t.commentsJson = out.toString()
                }catch (e:IOException){
                    e.printStackTrace()
                }
                // Kind 25 is posted to the handler after t.commentsJson is set, or with it unchanged
                // when the load failed.
                val updateRunnable = DispatchRunnable(t, 25)
                // The Handler in argument decides which thread runs the follow-up of kind 25.
                val updateHandler = argument as Handler
                updateHandler.post(updateRunnable)
            }
            0x17 -> {
                val intent = argument as Intent
                val activity = target as MainActivity
                try {
                    // Parses categoriesJson into kategorije and calls loadCategories before the
                    // adapter takes groupList and childMap. Malformed JSON is only logged, and the
                    // list view keeps its previous adapter and listeners.
                    activity.kategorije = JSONArray(activity.categoriesJson)
                    activity.loadCategories(activity.kategorije)
                    val groupList = activity.groupList
                    val childList = activity.childMap
                    val expandableListAdapter = CategoryListAdapter()
                    expandableListAdapter.context = activity
                    expandableListAdapter.groups = groupList
                    expandableListAdapter.childMap = childList
                    activity.expandableListView.setAdapter(expandableListAdapter)
                    activity.expandableListView
                        .setOnGroupClickListener(GroupClickListener(activity, intent))
                    activity.expandableListView.setOnChildClickListener(ChildClickListener(activity))
                } catch (e: JSONException) {
                    Log.e("JSONException", "Error: $e")
                }
            }
            0x18 -> {
                val home = target as HomeFragment
                // The feed at feedUrl is parsed on the current thread, and kind 26 is posted only
                // after itemList has been assigned.
                home.itemList = common.Parser(15).parse(home.feedUrl)
                // Sets a permit-all StrictMode policy on the current thread, which remains for
                // later work on that thread.
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                val updateRunnable = DispatchRunnable(home, 26)
                val updateHandler = argument as Handler
                updateHandler.post(updateRunnable)
            }
            0x19 -> {
                val client = target as x3.i_2
                // client.e must be non-null here. The double-bang accesses below depend on this.
                d2.b_2.o(client.e != null, "SyncEngine not yet initialized")
                val someCred = argument as w3.e_2
                val arg = arrayOf(someCred.a)
                f2.e_2.l(
                    1,
                    "FirestoreClient",
                    "Credential changed. Current user: %s",
                    *arg
                )
                // The comparison is made before the assignment, so the flag tells whether the new
                // credential differs from the stored one.
                val hasCredentialChanged = client.e!!.l != someCred
                client.e!!.l = someCred
                if (hasCredentialChanged) {
                    // Credential has changed, reject all pending writes.
                    val pendingWrites = client.e!!.j
                    // Every pending completion source fails with the same cancellation message.
                    // The map is then cleared, so no source is failed twice.
                    for (entry in pendingWrites.entries) {
                        for (taskCompletionSource in entry.value as List<TaskCompletionSource<*>>) {
                            taskCompletionSource.setException(v3.h("'waitForPendingWrites' task is cancelled due to User change."))
                        }
                    }
                    pendingWrites.clear()
                    val indexManager = client.e!!.a
                    // Batches are read before and after the credential switch and the two start
                    // steps. This way, entries belonging to both the old and the new credential
                    // are collected.
                    val before = indexManager.c.c()
                    indexManager.a(someCred)
                    indexManager.a.i(z3.e_2(indexManager, 0), "Start IndexManager")
                    indexManager.a.i(z3.e_2(indexManager, 1), "Start MutationQueue")
                    val after = indexManager.c.c()
                    // Starts from A3.i_2.c and folds in index.a through f() for every index of
                    // every batch in both lists.
                    var changed: n3.d = A3.i_2.c
                    // Union the entries of the batches from both lists.
                    for (batches in Arrays.asList(before, after)) {
                        for (batch in batches as List<B3.i_2>) {
                            for (index in batch.d as List<B3.h>) {
                                changed = changed.f(index.a)
                            }
                        }
                    }
                    // The combined result goes to indexManager.f.v, and then client.e.b() runs.
                    indexManager.f.v(changed)
                    client.e!!.b()
                }
                // Streams restart whenever hasChanged.a is set, whether or not the credential
                // actually changed.
                val hasChanged = client.e!!.b
                if (hasChanged.a) {
                    f2.e_2.l(1, "RemoteStore", "Restarting streams for new credential.")
                    hasChanged.i()
                }
            }
            else -> {
                // Handles every kind not matched above: it stores the argument in f.f and then
                // calls f.o().
                val f = (target as z3.f_2).c
                val arg = argument as com.google.protobuf.l_2
                f.f = arg
                f.o()
            }
        }
    }
}

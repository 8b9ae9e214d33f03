/*
 * Runs one of many unrelated jobs chosen by the integer type, casting the stored target to
 * whatever that job needs. The jobs include recreating an activity, opening or timing out remote
 * streams, moving tasks between queues, delegating constrained background work, small view and
 * lifecycle updates, loading emoji font metadata, and building comment and home-screen views.
 * Target and type are fixed in the constructor, so every call to run repeats the same branch.
 * Branches share no state through this class; each reads and writes fields of its own target. Type
 * 14 creates a second instance with type 15 that cancels its constraint watcher, and any type
 * outside 0 to 28 falls to the session branch.
 */
package app.dispatch

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.E_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.raldevex.meridiansport.Komentaripe
import com.raldevex.meridiansport.R
import com.raldevex.meridiansport.ui.home.HomeFragment

import app.feed.ArticleClickListener
import app.feed.VerifyActionListener

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture

import org.json.JSONArray
import org.json.JSONException

import sources.DataStream

import session.SessionHolder
import session.SessionWorker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Target and selector are paired once at construction; if the target's class does not match what
 * its type's branch expects, the cast at the start of that branch throws ClassCastException.
 */
class DispatchRunnable(
    val target: Any?,
    val type: Int
) : Runnable {

    /**
     * Each branch casts target once and works only on that object and what it reaches, so nothing
     * is kept in this class between runs.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Type 0: recreates the activity unless it is already finishing, in which case
                // nothing happens.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly, with no reflection at
                    // all.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 27 the reflective path also needs the relaunch method; below 27 a
                        // stop hook alone is enough to try it.
                        val sdk27 = sdk == 27
                        val relaunch = RecreateSupport.relaunchMethod

                        // Older platforms: relaunch through the activity thread when the reflective hooks exist,
                        // otherwise (or on any failure) fall back to a plain recreate.
                        if ((!sdk27 || relaunch != null) &&
                            (RecreateSupport.performStopCompatMethod != null || RecreateSupport.performStopMethod != null)
                        ) {
                            // Any throwable from the reflective steps is swallowed, and control
                            // then reaches the plain recreate at the end of this branch.
                            try {
                                // A null token or activity thread means the hooks cannot address
                                // this instance, so execution drops to the plain recreate.
                                val token = RecreateSupport.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreateSupport.activityThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The callbacks are registered before the first task is
                                        // posted, and that task (code 0) is given the callbacks
                                        // and the token.
                                        val callbacks = RecreateCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val mainHandler = RecreateSupport.mainHandler
                                        mainHandler.post(PostedTask(0, callbacks, token))
                                        try {
                                            // On API 27 the relaunch is invoked reflectively on
                                            // the activity thread with the token and default
                                            // arguments; on lower levels recreate runs while the
                                            // callbacks are registered.
                                            if (sdk27) {
                                                relaunch.invoke(
                                                    activityThread, token, null, null, 0,
                                                    false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Because it sits in finally, the second task, built
                                            // from the application and the callbacks, is queued
                                            // whether or not the relaunch or recreate throws.
                                            mainHandler.post(PostedTask(application, callbacks, 1, false))
                                        }
                                        // Returning here keeps the fallback recreate below from
                                        // running a second time.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // falls through to the plain recreate below
                            }
                        }
                        // Reached when a hook is missing, a lookup returned null, or a reflective
                        // step threw.
                        activity.recreate()
                    }
                }
            }
            1 -> {
                // Type 1: marks the stream Open, resets its backoff and, if no health check is
                // pending, schedules one.
                val task = target as tasks.StreamEvent
                val stream = task.stream as remote.BaseStream
                val tag = stream.javaClass.simpleName
                // The identity hash, printed in hex, tells instances of the same stream class
                // apart in the log.
                val identity = System.identityHashCode(stream)
                logging.LogWriter.write(
                    1,
                    tag,
                    "(%x) Stream is open",
                    identity
                )
                stream.state = remote.StreamState.Open
                stream.backoff.reset()
                // The null check keeps at most one health-check timer per stream; the returned
                // handle is stored so later code can see one is pending.
                if (stream.healthCheck == null) {
                    // StreamTask with code 1 is what runs once the class-wide health-check delay
                    // has elapsed.
                    val idleAction = remote.StreamTask(stream, 1)
                    val delay = remote.BaseStream.healthCheckDelay
                    stream.healthCheck = stream.queue.scheduleDelayed(async.TimerKind.HEALTH_CHECK_TIMEOUT, delay, idleAction)
                }
            }
            2 -> {
                // Type 2: the tracker's timeout fired, so its stored handle is cleared first
                // because this timer has now run.
                val b = target as remote.OnlineTracker
                b.timeoutTask = null
                // The tracker must still be in state 1; any other state means the timer outlived a
                // transition, and the check fails.
                checks.Assertions.check(
                    b.state == 1,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // The message is formatted with the English locale so the seconds figure does not
                // change with device settings.
                b.logFailure(java.lang.String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10))
                b.updateState(3)
            }
            3 -> {
                // Type 3: the deferred action is not run here but wrapped as a RemoteTask with
                // code 4 and enqueued on its own serial queue.
                val b = target as scheduling.DeferredAction
                val r = remote.RemoteTask(b, 4)
                (b.queue as serial.SerialQueue).enqueue(r)
            }
            4 -> {
                // Type 4: rethrows the given throwable on whatever thread runs this runnable.
                val b = target as Throwable
                // An OutOfMemoryError stays an OutOfMemoryError, now with advice in its message
                // and the original as cause; anything else is wrapped in a RuntimeException.
                if (b is OutOfMemoryError) {
                    val oom = OutOfMemoryError(
                        "Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    oom.initCause(b)
                    throw oom
                } else {
                    throw RuntimeException(
                        "Internal error in Cloud Firestore (25.1.4).",
                        b
                    )
                }
            }
            5 -> {
                // Type 5: runs a delayed task's body; verifyOnQueue is called first, on the
                // queue's thread check.
                val b = target as timers.DelayedTask
                val ef = b.queue as async.TaskQueue
                ef.verifyOnQueue()
                // The body runs only while a future is still attached; markDone is called before
                // the body, so it takes effect even if the body throws.
                val future = b.future as ScheduledFuture<*>?
                if (future != null) {
                    b.markDone()
                    val delayed = b.task as Runnable
                    delayed.run()
                }
            }
            6 -> {
                // Type 6: when the value held by f is a Cancellation, calls cancel(null) on e;
                // otherwise nothing happens.
                val w = target as CoroutineWorker
                if (w.f.value is futures.Cancellation) {
                    w.e.cancel(null)
                }
            }
            7 -> {
                // Type 7: asks the input method manager to show the keyboard for this view with
                // flag 1 (SHOW_IMPLICIT); the !! throws if the service lookup returns null.
                val view = target as android.view.View
                val imm = androidx.core.content.ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                imm.showSoftInput(view, 1)
            }
            8 -> {
                val b = target as Triple<*, *, *>
                // Type 8: the Triple holds handler, state and navigation view in that order; a
                // null handler makes this a no-op, and true is passed through to update.
                val path = b.first as navigation.NavigationHandler?
                path?.update(b.second as navigation.NavigationState, b.third as NavigationView, true)
            }
            9 -> {
                // Type 9: clears posted first so the runnable may be posted again, then either
                // calls settleTo with the same targetState when m exists and continueSettling
                // returns true, or calls x with targetState when l equals 2.
                val b = target as sheets.SettleRunnable
                b.posted = false
                val sheet = b.behavior as SideSheetBehavior<*>
                val innerDrawer = sheet.m
                if (innerDrawer != null && innerDrawer.continueSettling()) {
                    b.settleTo(b.targetState)
                } else if (sheet.l == 2) {
                    sheet.x(b.targetState)
                }
            }
            // Type 10: runs the clear-text icon animation with true.
            10 -> {
                (target as endicons.ClearTextDelegate).animateIcon(true)
            }
            11 -> {
                // Type 11: the popup state is read once and the same value feeds both the icon and
                // the stored flag, so the two cannot disagree.
                val b = target as endicons.DropdownDelegate
                val showing = b.autoCompleteView.isPopupShowing
                b.updateIcon(showing)
                b.popupShowing = showing
            }
            // Type 12: requests a new layout pass on the text input layout.
            12 -> {
                (target as TextInputLayout).requestLayout()
            }
            13 -> {
                // Type 13: clears enabled only when enabled and locked are both set. Example: true
                // and true gives false; true and false keeps true; enabled false stays false.
                val b = target as flags.FlagState
                val bothSet = b.enabled && b.locked
                b.enabled = b.enabled && !bothSet
            }
            14 -> {
                // Type 14: every early exit sets a result on l and returns, and the first check
                // skips all work if l already holds a Cancellation.
                val b = target as ConstraintTrackingWorker
                if (b.l.value is futures.Cancellation) return

                // The delegate class name is read from the input data under the
                // constraint-tracking argument key; a missing, non-string or empty value fails the
                // work.
                val data = b.workerParams.b.a
                val className = data.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                val logger = base.WorkLogger.get()
                if (className.isNullOrEmpty()) {
                    logger.error(tracking.TrackingLog.TAG, "No worker to delegate to.")
                    b.l.set(base.FailureResult())
                    return
                }

                // A null from the worker creator also gives a failure result, logged at debug
                // level instead of error.
                b.m = base.WorkerCreator.createWorker(b.appContext, className, b.e)
                if (b.m == null) {
                    logger.debug(tracking.TrackingLog.TAG, "No worker to delegate to.")
                    b.l.set(base.FailureResult())
                    return
                }

                val instance = runtime.WorkRuntime.getInstance(b.appContext)
                val specDao = instance.workDatabase.workSpecDao()
                // The work spec is looked up by the string form of workerParams.a; if no spec is
                // found, the work fails.
                val spec = specDao.getWorkSpec(b.workerParams.a.toString())
                if (spec == null) {
                    b.l.set(base.FailureResult())
                    return
                }

                val trackers = instance.trackers
                val constraintsTracker = model.ConstraintsTracker(trackers)
                val dispatcher = instance.workTaskExecutor.taskCoroutineDispatcher as CoroutineDispatcher
                // Watching starts before the constraint check and runs on the task dispatcher; the
                // type-15 listener on an inline executor cancels that job once l completes,
                // whatever result it gets.
                val job = constraints.ConstraintWatcher.watch(constraintsTracker, spec, dispatcher, b)
                b.l.addListener(DispatchRunnable(job, 15), executors.InlineExecutor(0))
                // The delegate is started only when every constraint holds right now; its pending
                // result gets a ListenerTask with code 15 run on workerParams.c.
                if (constraintsTracker.areAllConstraintsMet(spec)) {
                    logger.debug(tracking.TrackingLog.TAG, "Constraints met for delegate $className")
                    try {
                        val delegate = b.m
                        val pending = delegate.startWork()
                        pending.addListener(tasks.ListenerTask(15, b, pending), b.workerParams.c)
                    } catch (t: Throwable) {
                        // If startWork throws, the outcome depends on k read under the lock on f:
                        // set gives a retry result, clear gives failure.
                        val tag = tracking.TrackingLog.TAG
                        val message = strings.StringHelper.concat(
                            "Delegated worker ", className,
                            " threw exception in startWork."
                        )
                        // Level 3 equals Log.DEBUG, so the stack trace is logged only when debug
                        // output is enabled.
                        if (logger.minLevel <= 3) {
                            Log.d(tag, message, t)
                        }
                        // Holding f makes the read of k and the set of l one step with respect to
                        // other code locking f.
                        synchronized(b.f) {
                            if (b.k) {
                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                b.l.set(base.RetryResult())
                            } else {
                                b.l.set(base.FailureResult())
                            }
                        }
                    }
                } else {
                    logger.debug(
                        tracking.TrackingLog.TAG,
                        "Constraints not met for delegate $className. Requesting retry."
                    )
                    // Unmet constraints at start give a retry result, not a failure.
                    b.l.set(base.RetryResult())
                }
            }
            // Type 15: cancels the coroutine job with no cause; type 14 registers this as a
            // listener.
            15 -> {
                (target as Job).cancel(null)
            }
            // Type 16: invalidates the target's options menu.
            16 -> {
                (target as androidx.fragment.app.u_2).invalidateOptionsMenu()
            }
            17 -> {
                // Type 17: runs the runnable held in b at most once, then clears it so a later run
                // does nothing.
                val b = target as androidx.activity.j_2
                b.b?.run()
                b.b = null
            }
            18 -> {
                // Type 18: passes target to the static a of its own class.
                androidx.activity.l_2.a(target as androidx.activity.l_2)
            }
            19 -> {
                // Type 19: loads emoji metadata on the running thread.
                loadEmojiMetadata()
            }
            20 -> {
                // Type 20: passes d to S.e.e, then clears d so this branch does not pass the same
                // value twice.
                val b = target as androidx.fragment.app.r_2
                b.S.e.e(b.d)
                b.d = null
            }
            21 -> {
                // Type 21: dispatches ON_PAUSE when b is 0 (setting c), then ON_STOP when a is 0
                // and c is set (setting d). Example: b=0, a=0 sends both in order; b=1, a=0 with c
                // false sends neither.
                val b = target as E_2
                val resumedCount = b.b
                val lifecycle = b.f
                val pauseNeeded = resumedCount == 0
                if (pauseNeeded) {
                    b.c = true
                    lifecycle.d(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // The pause check must come first because it may set c, which this stop check
                // reads.
                val stopNeeded = b.a == 0
                if (stopNeeded && b.c) {
                    lifecycle.d(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    b.d = true
                }
            }
            // Type 22: calls m on the target.
            22 -> {
                (target as com.google.android.material.timepicker.e_2).m()
            }
            23 -> {
                // Type 23: saves the deque as one string in which every item is followed by the
                // separator. Example: items x and y with separator ";" are stored as "x;y;", and
                // an empty deque stores an empty string.
                val b = target as prefs.PersistedQueue
                val deque = b.items as ArrayDeque<String>
                // The deque stays locked while it is iterated and while commit writes
                // synchronously, so other code locking it cannot change it mid-write.
                synchronized(deque) {
                    val editor = (b.preferences as SharedPreferences).edit()
                    val key = b.key as String
                    val sb = StringBuilder()
                    for (s in deque) {
                        sb.append(s).append(b.separator as String)
                    }
                    editor.putString(key, sb.toString()).commit()
                }
            }
            24 -> {
                // Type 24: logs the slow intent, then completes the task with null; trySetResult
                // does nothing if the task is already complete.
                val b = target as services.IntentTimeout
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${b.intent.action} finishing.")
                b.completion.trySetResult(null)
            }
            25 -> {
                // Type 25: builds one row per comment in commentsJson and appends each row to
                // linearLayout in array order.
                val activity = target as Komentaripe
                // One dp converted to pixels and truncated by toInt, stored on the activity as
                // separatorHeight.
                activity.separatorHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    activity.applicationContext.resources.displayMetrics
                ).toInt()
                val raw = activity.commentsJson
                // A JSONException, from parsing or from a missing key, ends the loop: rows already
                // added stay, and the rest are skipped.
                try {
                    val jsonArray = JSONArray(raw)
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        Log.i("provera", obj.toString())
                        val wrapper = RelativeLayout(activity.applicationContext)
                        val outerLp = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Dp are converted to pixels with +0.5 so truncation rounds to nearest: 20
                        // dp at density 2.625 is 52.5 + 0.5 = 53 px.
                        outerLp.setMargins(
                            (20f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt(),
                            0,
                            (20f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt(),
                            0
                        )
                        wrapper.layoutParams = outerLp

                        val headerText = TextView(activity.applicationContext)
                        headerText.setTextIsSelectable(true)
                        headerText.text = obj.getString("author_name")
                        // Generated ids let the BELOW rules further on find headerText and
                        // bodyText inside the same wrapper.
                        headerText.id = View.generateViewId()
                        headerText.setTypeface(headerText.typeface, Typeface.BOLD)
                        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                        headerText.setTextColor(Color.parseColor("#000000"))
                        headerText.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )

                        val dateText = TextView(activity.applicationContext)
                        dateText.setTextIsSelectable(true)
                        // The last three characters of date_gmt are dropped, so the value must
                        // hold at least three characters.
                        dateText.text = obj.getString("date_gmt").substring(0, obj.getString("date_gmt").length - 3)
                        dateText.id = View.generateViewId()
                        dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        val datelp = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The date is pinned to the right edge, on the same top line as the author
                        // name.
                        datelp.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT)
                        datelp.topMargin = (2f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                        dateText.layoutParams = datelp

                        val bodyText = TextView(activity.applicationContext)
                        bodyText.setTextIsSelectable(true)
                        bodyText.id = View.generateViewId()
                        val html = obj.getJSONObject("content").getString("rendered")
                        bodyText.text = Html.fromHtml(html)
                        val bodyLp = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The body goes under the author name with a 20 dp gap.
                        bodyLp.addRule(android.widget.RelativeLayout.BELOW, headerText.id)
                        bodyLp.topMargin = (20f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        bodyText.setTextColor(Color.parseColor("#000000"))
                        bodyText.layoutParams = bodyLp

                        val sepLp = RelativeLayout.LayoutParams(
                            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                            activity.separatorHeight
                        )
                        sepLp.addRule(android.widget.RelativeLayout.BELOW, bodyText.id)
                        sepLp.topMargin = (10f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

                        // The separator is a 2 dp line under the body, with 18 dp margins above
                        // and below.
                        val separator = View(activity.applicationContext)
                        val lp2 = RelativeLayout.LayoutParams(
                            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                            (2f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                        )
                        lp2.addRule(android.widget.RelativeLayout.BELOW, bodyText.id)
                        lp2.setMargins(
                            0,
                            (18f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt(),
                            0,
                            (18f * activity.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                        )
                        separator.setBackgroundColor(Color.parseColor("#b0ab9e"))
                        separator.layoutParams = lp2

                        // RelativeLayout resolves the rules by id at layout time, so the order of
                        // adding children does not affect placement.
                        wrapper.addView(headerText)
                        wrapper.addView(dateText)
                        wrapper.addView(bodyText)
                        wrapper.addView(separator)
                        activity.linearLayout.addView(wrapper)
                    }
                } catch (e: JSONException) {
                    Log.e("JSONException", "Error: $e")
                }
            }
            26 -> {
                // Type 26: fills the home fragment's cards.
                populateHomeCards()
            }
            27 -> {
                // Type 27: finishes the listener only when its DataStream source is neither closed
                // nor finished; pending is cleared whether or not a listener existed.
                val b = target as session.StreamController
                val listener = b.listener
                if (listener != null) {
                    val stream = listener.source as DataStream
                    if (!stream.closed && !stream.finished) {
                        listener.finish()
                    }
                }
                b.pending = null
            }
            // Type 28: releases the session worker.
            28 -> {
                (target as SessionWorker).release()
            }
            else -> {
                // Any other type: target must be a SessionHolder, and its session executor gets a
                // SessionTask with code 15.
                val b = (target as SessionHolder).session
                b.executor.execute(images.SessionTask(b, 15))
            }
        }
    }

    /**
     * Reads the callback l under the lock on d three times: at the start, after success and after
     * failure, so a callback cleared while loading gets no report. b() is called after either
     * outcome, outside the lock.
     */
    private fun loadEmojiMetadata() {
        val b = target as androidx.emoji2.text.p_2

        synchronized(b.d) {
            // With no callback at the start, the method returns without fetching anything.
            if (b.l == null) {
                return
            }
        }

        try {
            // The font is fetched with c(); any result code other than 0 becomes an exception that
            // the outer catch hands to onFailed.
            val fontResult = b.c()
            val status = fontResult.resultCode
            if (status == 2) {
                synchronized(b.d) {}
            }
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            }

            val metadataRepo: model.EmojiMetadata
            try {
                // The two trace sections nest, and each finally ends its own section even when its
                // step throws, so they close in reverse order.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = typefaces.TypefaceFactory.impl.createFromFontInfo(b.a, arrayOf(fontResult), 0)
                val allocateBuffer =
                    android.support.v4.media.session.a_2.D(b.a, fontResult.uri)
                // Both the buffer and the typeface are required; if either is null, the load
                // fails.
                if (allocateBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    val readMetadata = emojidata.MetadataParser.parse(allocateBuffer)
                    metadataRepo = model.EmojiMetadata(typeface, readMetadata)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock, so one removed during loading is skipped.
            synchronized(b.d) {
                val callback = b.l
                if (callback != null) {
                    callback.onLoaded(metadataRepo)
                }
            }
            b.b()
        } catch (t: Throwable) {
            synchronized(b.d) {
                val callback = b.l
                if (callback != null) {
                    callback.onFailed(t)
                }
            }
            b.b()
        }
    }

    /**
     * Item 0 of itemList becomes the hero header with its own image and click handler; items 1 to
     * 21 become thumbnail cards in promoContainer, each followed by a spacer, with promo cards
     * inserted between them. itemList must hold at least 22 maps. Any exception stops the
     * building, but the container is still made visible.
     */
    private fun populateHomeCards() {
        val homeFragment = target as HomeFragment

        val forecastArray = homeFragment.itemList
        val ctx = homeFragment.requireContext()

        val targets = ArrayList<Bitmap>()

        val promoContainer = homeFragment.promoContainer
        val promoItems = homeFragment.promoItems
        val poppinsMedium = homeFragment.headerText
        val subtitleView = homeFragment.subtitleText
        val heroImageTarget = homeFragment.heroImage
        val heroLayout = homeFragment.promoLayout

        // One Poppins Medium typeface is loaded from assets and shared by every text view built
        // here.
        val ds = Typeface.createFromAsset(ctx.assets, "font/Poppins-Medium.ttf")

        try {
            // Each item is a HashMap read by the title, category, enclosure and pubDate keys; a
            // value of the wrong type fails its cast and ends the try.
            poppinsMedium.text = (forecastArray[0] as HashMap<*, *>)["title"] as CharSequence?
            poppinsMedium.setTypeface(ds)

            subtitleView.text = (forecastArray[0] as HashMap<*, *>)["category"] as CharSequence?
            subtitleView.setTypeface(ds)

            val req = com.squareup.picasso.Picasso.get()
                .load((forecastArray[0] as HashMap<*, *>)["enclosure"] as String?)
            // NO_STORE on both policies means the image is fetched but not written to the memory
            // or disk cache; the error drawable shows if loading fails.
            req.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE)
            req.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE)
            req.error(R.drawable.ic_baseline_error_outline_24)
            req.into(heroImageTarget)

            // The hero click listener gets the whole list plus index 0.
            val heroListener = ArticleClickListener(ctx, forecastArray, 0)
            heroLayout.setOnClickListener(heroListener)

            var imageCounter = 0
            var idx = 1
            // Runs for idx 1 through 21, giving 21 cards.
            while (true) {
                if (idx >= 22) {
                    break
                }

                val rl = RelativeLayout(ctx)
                rl.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val imageView = ImageView(ctx)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val s = View.generateViewId()
                imageView.setId(s)

                val req2 = com.squareup.picasso.Picasso.get()
                    .load((forecastArray[idx] as HashMap<*, *>)["enclosure"] as String?)
                req2.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE)
                req2.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE)
                req2.error(R.drawable.ic_baseline_error_outline_24)
                req2.into(imageView)

                val titleView = TextView(ctx)
                titleView.setTypeface(ds)

                val textLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                textLayoutParams.addRule(RelativeLayout.RIGHT_OF, imageView.getId())
                textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                textLayoutParams.setMargins(
                    (ctx.resources.displayMetrics.density * 15.0f + 0.5f).toInt(),
                    0,
                    0,
                    0
                )
                titleView.setTextSize(2, 14.0f)
                titleView.setTextColor(Color.parseColor("#000000"))

                val title = (forecastArray[idx] as HashMap<*, *>)["title"] as String
                // Titles shorter than 35 characters get a run of spaces appended; longer titles
                // are used as they are.
                if (title.length < 35) {
                    titleView.text = (forecastArray[idx] as HashMap<*, *>)["title"] as String? + "                                "
                } else {
                    titleView.text = (forecastArray[idx] as HashMap<*, *>)["title"] as CharSequence?
                }
                titleView.setMaxLines(3)
                titleView.setLeft(idx)

                // The thumbnail is fixed at 120 by 91 dp; the title and date sit RIGHT_OF it with
                // a 15 dp left margin.
                imageView.layoutParams = RelativeLayout.LayoutParams(
                    (ctx.resources.displayMetrics.density * 120.0f + 0.5f).toInt(),
                    (ctx.resources.displayMetrics.density * 91.0f + 0.5f).toInt()
                )

                val dateView = TextView(ctx)
                dateView.setTypeface(ds)
                val dateLayout = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                dateLayout.addRule(RelativeLayout.RIGHT_OF, imageView.getId())
                dateLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                dateLayout.leftMargin = (ctx.resources.displayMetrics.density * 15.0f + 0.5f).toInt()
                // The one-argument setTextSize uses sp, so this is 11 sp, matching unit 2
                // (COMPLEX_UNIT_SP) used for the 14 sp title.
                dateView.setTextSize(11.0f)

                val dateText = dates.DateFormatter.format(
                    (forecastArray[idx] as HashMap<*, *>)["pubDate"] as String?
                )
                dateView.text = dateText
                dateView.layoutParams = dateLayout

                rl.addView(dateView)
                titleView.layoutParams = textLayoutParams.apply {
                    addRule(RelativeLayout.BELOW, dateView.getId())
                }

                titleView.setPadding(
                    0, 0, 0,
                    (ctx.resources.displayMetrics.density * 5.0f + 0.5f).toInt()
                )
                rl.addView(imageView)
                rl.addView(titleView)

                val cardView = CardView(ctx, null)
                cardView.setId(View.generateViewId())
                cardView.setMaxCardElevation(0.0f)
                cardView.setCardElevation(0.0f)

                val cardLayoutFrame = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                cardView.setRadius(
                    (ctx.resources.displayMetrics.density * 12.0f + 0.5f).toInt().toFloat()
                )

                idx.apply {
                    cardView.minimumWidth = this
                    cardView.isClickable()
                }

                val cardListener = ArticleClickListener(ctx, forecastArray, 1)
                cardView.setOnClickListener(cardListener)
                cardView.setLayoutParams(cardLayoutFrame)
                cardView.addView(rl)

                promoContainer.addView(cardView)

                val spacer = Space(ctx)
                // The spacer height is the default card corner radius dimension, truncated to
                // whole pixels.
                val dimensionPixelSize = ctx.resources.getDimension(R.dimen.cardview_default_radius).toInt()
                spacer.minimumHeight = dimensionPixelSize
                promoContainer.addView(spacer)

                // a promo card follows every fifth article, at most four in total
                val injectPromo = (((idx - 1) % 5) == 0 && imageCounter <= 3 && promoItems[imageCounter] != null)
                // An entry that is null skips this slot without advancing imageCounter, so the
                // next eligible idx tries the same entry again.
                if (injectPromo) {
                    val promoCard = CardView(ctx, null)
                    promoCard.setRadius(
                        (ctx.resources.displayMetrics.density * 12.0f + 0.5f).toInt().toFloat()
                    )

                    // -1 is MATCH_PARENT, so the promo card is full width and 80 dp high.
                    var layoutPromo: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                        -1,
                        (ctx.resources.displayMetrics.density * 80.0f + 0.5f).toInt()
                    )
                    layoutPromo.setMargins(0, 0, 0, 0)

                    val img = ImageView(ctx)
                    img.setScaleType(ImageView.ScaleType.FIT_XY)
                    val vid = View.generateViewId()
                    img.setId(vid)

                    var triggerUrl = promoItems[imageCounter].imageUrl as String?
                    val req3 = com.squareup.picasso.Picasso.get().load(triggerUrl)
                    // NO_CACHE on both policies skips the cache lookups, so each promo image is
                    // requested again; the promo error drawable shows if loading fails.
                    req3.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE)
                    req3.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE)
                    req3.error(R.drawable.uefa_promo)
                    req3.into(img)

                    val imgLayout = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    (img.drawable as? BitmapDrawable)?.let { targets.add(it.bitmap) }

                    img.minimumWidth = imageCounter
                    val verifyClick = VerifyActionListener(1, promoItems, ctx)
                    img.setOnClickListener(verifyClick)

                    val promoSpacer = Space(ctx)
                    promoSpacer.minimumHeight = ctx.resources
                        .getDimension(R.dimen.cardview_default_radius)
                        .toInt()

                    img.layoutParams = imgLayout
                    promoCard.layoutParams = layoutPromo
                    promoCard.addView(img)

                    promoContainer.addView(promoCard)
                    promoContainer.addView(promoSpacer)
                    // The counter advances only after a promo card has been added.
                    imageCounter++
                }

                idx++
            }
        } catch (ex: Exception) {
            // Exceptions are printed and swallowed; cards built before the failure stay in the
            // container.
            ex.printStackTrace()
        }

        // This runs after the try, so the container becomes visible even when building stopped
        // early.
        homeFragment.promoContainer.visibility = View.VISIBLE
    }
}

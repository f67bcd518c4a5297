/*
 * Checks TaggedRunnable kinds and TaskRunner cases one payload type at a time under Robolectric.
 * The areas covered are: app-set id storage, task timeouts, IPC connection and request timeouts,
 * wake-lock release, config fetching with backoff, cancellation and disposal, consent callbacks,
 * web view scripts and several small setter kinds. run and tr are shorthands for the two runnable
 * forms. The last test drives kind 99 over 20 queued tasks. The first run leaves 5 of them, and a
 * second run finishes them.
 */
package app.task

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.CancellationSignal
import android.os.Looper
import android.os.PowerManager
import android.webkit.ValueCallback
import app.util.TaskRunner
import appset.AppSetIdStore
import c1.l_2
import c1.n_2
import c1.q_2
import cancel.CancelTask
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import config.BackoffState
import config.ConfigFetcher
import consent.ConsentFormLoader
import consent.ConsentRequest
import consent.FormLoadCallback
import dispose.DisposeTask
import ids.IdProvider
import m0.MessengerIpcClient
import m0.o_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wakelock.WakeLockWrapper
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor

@RunWith(RobolectricTestRunner::class)
class TaskKindsTest {
	private val ctx = RuntimeEnvironment.getApplication()

	private fun run(kind: Int, target: Any?, payload: Any?) = TaggedRunnable(kind, target, payload).run()

	private fun tr(payload: Any, type: Int) = TaskRunner(payload, type).run()

	@Test
	fun appSetIdIsKeptCreatedAndExpired() {
		val store = AppSetIdStore(ctx)
		val prefs = AppSetIdStore.a(ctx)
		val made = TaskCompletionSource<AppSetIdInfo>()
		// With an empty store, kind 3 creates an id, completes the source with it and saves it
		// under app_set_id.
		run(3, made, store)
		val id = made.task.result.id
		assertEquals(id, prefs.getString("app_set_id", null))
		val kept = TaskCompletionSource<AppSetIdInfo>()
		run(3, kept, store)
		// The one-argument TaskRunner leaves a recently used id in place.
		TaskRunner(store).run()
		assertEquals(id, kept.task.result.id)
		assertEquals(id, prefs.getString("app_set_id", null))
		// This moves the last use just over 33,696,000,000 ms (390 days) back. The runner then
		// deletes the id and its last-used time, leaving only the creation time.
		prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 33_696_000_001L).commit()
		TaskRunner(store).run()
		assertEquals(listOf("app_set_id_creation_time"), prefs.all.keys.toList())
	}

	@Test
	fun timeoutsAndCallbacks() {
		val pending = TaskCompletionSource<Any>()
		val done = TaskCompletionSource<Any>()
		done.setResult(1)
		// Case 1 fails a pending source with TIMEOUT and leaves one that already has a result
		// untouched.
		tr(pending, 1)
		tr(done, 1)
		assertEquals("TIMEOUT", pending.task.exception!!.message)
		assertEquals(1, done.task.result)

		val exec = object : ScheduledThreadPoolExecutor(1) {
			var n = 0
			override fun execute(c: Runnable) { n++; c.run() }
		}
		val m = m0.m_2(MessengerIpcClient(exec))
		// With no binder, kind 1 fails with "Null service connection" and sets b to 0. With a
		// binder, b becomes 2 and one task goes to the executor.
		run(1, null, m)
		assertEquals("Null service connection", m.failMessage)
		assertEquals(0, m.b)
		run(1, Binder(), m)
		assertEquals(2, m.b)
		assertNotNull(m.d)
		assertEquals(1, exec.n)
		val request = o_2(5)
		m.g.put(5, request)
		// The first kind 2 run removes request 5 from g and fails it with a timeout. The second
		// run finds nothing, and m.checks ends at 1.
		run(2, request, m)
		run(2, request, m)
		assertEquals("Timed out waiting for response", request.b.task.exception!!.message)
		assertEquals(0, m.g.size())
		assertEquals(1, m.checks)

		val lock = ctx.getSystemService(PowerManager::class.java).newWakeLock(1, "t")
		lock.acquire()
		val wake = WakeLockWrapper(lock, "t")
		// A reference count of 3 does not stop case 8 from releasing the held lock.
		wake.refCount = 3
		tr(wake, 8)
		assertFalse(lock.isHeld)

		val f = ConfigFetcher()
		f.executor = exec
		f.idSource = IdProvider(Tasks.forResult("id"), Tasks.forResult("token"))
		// A backoff end one minute ahead makes case 9 count a retry instead of fetching. An end at
		// time 0 lets the fetch run; its id and token are posted to the main looper, which idle()
		// delivers, with no further retry.
		f.metadata.backoff = BackoffState(Date(System.currentTimeMillis() + 60_000))
		tr(f, 9)
		assertEquals(1, f.retries)
		f.metadata.backoff = BackoffState(Date(0))
		tr(f, 9)
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(listOf("id", "token"), f.result)
		assertEquals(1, f.retries)

		val signal = CancellationSignal()
		// Case 12 cancels the signal and case 13 runs the dispose action.
		tr(CancelTask(signal), 12)
		var disposed = false
		tr(DisposeTask { disposed = true }, 13)
		assertTrue(signal.isCanceled && disposed)
	}

	@Test
	fun consentCallbacksAndScript() {
		val loader = ConsentFormLoader()
		val codes = mutableListOf<Int>()
		loader.pendingCallback.set(FormLoadCallback { codes.add(it.errorCode) })
		tr(loader, 3)
		// Across two case 3 runs, the callback records error code 4 only once.
		tr(loader, 3)
		assertEquals(listOf(4), codes)
		val request = ConsentRequest()
		tr(request, 4)
		tr(ConsentInformation.OnConsentInfoUpdateSuccessListener { codes.add(5) }, 5)
		assertEquals(listOf(4, 5), codes)
		assertEquals(1, request.starts)

		val callback = l_2()
		val result = n_2()
		result.d = IllegalStateException()
		// Kind 4 hands result.d to callback.error.a with code 11 and sets status.a to 24.
		run(4, callback, result)
		assertSame(result.d, callback.error.a)
		assertEquals(11, callback.error.b)
		assertEquals(24, callback.status.a)

		val web = q_2(ctx)
		run(5, "a()", web)
		assertEquals("a()", shadowOf(web).lastEvaluatedJavascript)
		// c1.d0_2.a is reset before and after the script checks, so its state does not carry
		// between them or into other tests.
		c1.d0_2.a = null
		val broken = object : q_2(ctx) {
			override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { throw IllegalStateException() }
		}
		// When evaluateJavascript throws, kind 5 loads the script as a javascript: URL instead.
		// Later scripts, even on the working view, go that way too, as c() shows.
		run(5, "b()", broken)
		run(5, "c()", web)
		assertEquals("javascript:c()", shadowOf(web).lastLoadedUrl)
		assertNull(shadowOf(broken).lastEvaluatedJavascript)
		assertEquals("javascript:b()", shadowOf(broken).lastLoadedUrl)
		c1.d0_2.a = null
	}

	@Test
	fun otherKindsAndWorkerLoop() {
		val camera = h.k_2()
		val size = h.t_2()
		camera.s = true
		camera.u = true
		// Kind 0 with s and u set stores the size, turns autofocus on and flash off, and applies
		// once. With s false, the second run changes nothing.
		run(0, camera, size)
		camera.s = false
		run(0, camera, h.t_2())
		assertSame(size, camera.d.previewSize)
		assertTrue(camera.d.autoFocus && !camera.d.flash)
		assertEquals(1, camera.applied)

		val view = v4.i_2(ctx)
		view.B = "next"
		val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
		// Kind 20 sets the bitmap as the view's drawable and copies B into f.
		run(20, view, bitmap)
		assertEquals("next", view.f)
		assertSame(bitmap, (view.drawable as BitmapDrawable).bitmap)

		val handler = q5.m_2()
		val holder = c6.v_2()
		holder.b = handler
		val value = c6.u_2()
		run(22, holder, value)
		assertSame(value, handler.last)
		val node = f6.g_2()
		node.c_3 = v5.c()
		val source = f6.k_2()
		source.a = 7
		run(23, source, node)
		assertEquals(7, node.c_3.a)
		val items = g7.g_2()
		val first = g7.s_2()
		val second = h7.c()
		run(25, items, first)
		run(26, second, items)
		assertEquals(listOf(first, second), items.a)
		assertThrows(NullPointerException::class.java) { run(24, f6.a0_2(), f6.z_2()) }
		assertThrows(NullPointerException::class.java) { tr(Any(), 10) }
		val cb = c5_2(Binder())
		// toString wraps the target's string as TaggedRunnable{...}.
		assertEquals("TaggedRunnable{$cb}", TaggedRunnable(19, cb, null).toString())

		val inner = l7.h_2()
		val outer = l7.h_2()
		outer.b = inner
		var ran = 0
		repeat(20) { outer.queue.add(Runnable { ran++ }) }
		val errors = mutableListOf<Throwable>()
		val previous = Thread.currentThread().uncaughtExceptionHandler
		Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors.add(e) }
		// Kind 99's payload throws, and the error reaches the handler once across both runs.
		val worker = TaggedRunnable(99, outer, Runnable { throw IllegalStateException() })
		worker.run()
		Thread.currentThread().uncaughtExceptionHandler = previous
		// After the first run, inner.f() returns the worker itself, and 5 tasks remain for the
		// second run.
		assertEquals(15, ran)
		assertSame(worker, inner.f())
		worker.run()
		assertEquals(20, ran)
		assertTrue(errors.single() is IllegalStateException)
	}
}

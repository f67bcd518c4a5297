/*
 * Runs TaggedRunnable kinds and TaskRunner cases against measurement objects under Robolectric.
 * Each test checks side effects: stored preferences, recorded call lists, logged messages and
 * database rows. The shared m is built from the test application. start builds a fresh instance,
 * sets f, J and google_app_id, and runs kind 7 on it. Flags such as y_2.i0.v, y_2.M0.v and
 * FeatureFlags.SESSION_FIRST are set directly before the kind that reads them.
 */
package app.task

import app.util.TaskRunner
import android.database.DatabaseUtils
import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import g1.*
import measurement.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MeasurementKindsTest {
	private val app = RuntimeEnvironment.getApplication()
	private val m = o1_2(app)

	/**
	 * Kind 7 runs at once, so every instance returned here has already been through it; running it
	 * again on the same instance throws.
	 */
	private fun start(appId: String, time: Long) = o1_2(app).apply {
		f = true
		J = time
		i.e.putString("google_app_id", appId)
		TaggedRunnable(7, this, e2_2()).run()
	}

	/**
	 * The first element equals the time passed to start, followed by the stored gmp_app_id and
	 * other entries.
	 */
	private fun stored(s: o1_2) = s.j.E().let { listOf(s.j.j.a(), it.getString("gmp_app_id", null), it.getString("other", null)) }

	@Test
	fun startUpRunsOnceAndKeepsAppIds() {
		val s = start("1:a", 1000)
		assertEquals(3, s.I.get())
		assertEquals("Can't initialize twice", assertThrows(IllegalStateException::class.java) { TaggedRunnable(7, s, e2_2()).run() }.message)
		s.j.E().edit().putString("other", "x").apply()
		// A second start with the same app id keeps the first stored time (1000, not 2000) and the
		// unrelated other entry.
		assertEquals(listOf(1000L, "1:a", "x"), stored(start("1:a", 2000)))
		val changed = start("1:b", 3000)
		// A changed app id replaces the stored time with 3000, drops other and records one F call
		// on v.
		assertEquals(listOf(3000L, "1:b", null), stored(changed))
		assertEquals(listOf("F"), changed.v.calls)
	}

	@Test
	fun backgroundedOrdersSessionUpdateByFlag() {
		// The flag decides whether the session update for event time 5 comes before or after the
		// cancel.
		for (first in listOf(true, false)) {
			val s = MeasurementService(app)
			FeatureFlags.SESSION_FIRST.enabled = first
			TaskRunner(BackgroundEvent().apply { owner = c5_2(null).apply { d = s }; eventTime = 5; timestampMillis = 7 }, 6).run()
			assertTrue(s.backgrounded)
			assertEquals(if (first) listOf("update 5", "cancel") else listOf("cancel", "update 5"), s.sessionTracker.calls)
		}
		assertTrue(app.getSharedPreferences(Prefs.NAME, 0).getBoolean("app_backgrounded", false))
	}

	@Test
	fun registerTriggerNeedsEligibility() {
		val r = MeasurementRuntime()
		// While the app is not eligible, case 7 only logs a warning. Once eligible, it puts 3 on
		// the facade's task queue, which is polled with a five-second timeout.
		TaskRunner(r, 7).run()
		assertEquals(listOf("registerTrigger called but app not eligible"), r.logger.warning.messages)
		r.eligibility.eligible = true
		TaskRunner(r, 7).run()
		assertEquals(3, r.facade.tasks.poll(5, TimeUnit.SECONDS))
	}

	@Test
	fun sessionAndUploadKinds() {
		m.m.h.c = 2
		repeat(2) { TaggedRunnable(6, m.m.h, m.m).run() }
		assertEquals(listOf("c"), m.m.h.calls)
		val u = a4_2(m)
		u.apps["app"] = Any()
		// Kind 8, for an id present in u.apps, records W then k app. The two-argument
		// TaggedRunnable then records W and Y and adds its task to u.r.
		TaggedRunnable(8, s1_2(u), g1.e().apply { b = "app" }).run()
		val task = Runnable {}
		TaggedRunnable(u, task).run()
		assertEquals(listOf("W", "k app", "W", "Y"), u.calls)
		assertEquals(listOf(task), u.r)
	}

	@Test
	fun staleTriggerUrisDeleted() {
		val u = a4_2(m)
		y_2.i0.v = 1000L
		val db = j_2(u).A()
		val now = System.currentTimeMillis()
		// One row is stamped now and one 5000 ms earlier. With y_2.i0.v at 1000, kind 18 deletes
		// only the older row and sets u.o.
		for (t in listOf(now, now - 5000)) db.execSQL("INSERT INTO trigger_uris VALUES ('u', ?, 1)", arrayOf(t))
		TaggedRunnable(18, u, null).run()
		assertEquals(1L, DatabaseUtils.queryNumEntries(db, "trigger_uris"))
		assertTrue(u.o)
	}

	@Test
	fun frontendKinds() {
		val f = m.r
		f.r().F().put(1, 10L)
		// F() holds 10 under key 1, the same pair that r3_2("a", 10, 1) carries, and only b ends
		// up queued.
		TaggedRunnable(9, listOf(r3_2("a", 10, 1), r3_2("b", 5, 2)), f).run()
		assertEquals(listOf("b"), f.queue.map { it.b })
		f.u().s = "x"
		TaggedRunnable(10, "y", f).run()
		assertEquals(listOf("F"), f.u().calls)
		TaggedRunnable(13, f, false).run()
		val cb = b1_2()
		m.j.u.b(42)
		TaggedRunnable(12, f, cb).run()
		// Kind 12 gives cb 42 the first time. After consent becomes c2_2(null, false, 100), it
		// gives null.
		m.j.consent = c2_2(null, false, 100)
		TaggedRunnable(12, f, cb).run()
		assertEquals(listOf(42L, null), cb.results)
		m.j.B()
		TaggedRunnable(14, f, p_2(20, true, null, null)).run()
		// The update with 40 is logged as lower precedence and ignored, so the stored
		// dma_consent_settings stay those of the 20 update.
		TaggedRunnable(14, f, p_2(40, false, null, null)).run()
		assertEquals(p_2(20, true, null, null).b, m.j.E().getString("dma_consent_settings", null))
		assertEquals(listOf("Lower precedence consent source ignored, proposed source: 40"), m.k.o.messages)
		assertEquals(listOf("X", false), f.calls)
	}

	@Test
	fun interceptorAndClientKinds() {
		val svc = AppMeasurementDynamiteService().apply { b = m }
		TaggedRunnable(11, svc, c5_2(null)).run()
		assertThrows(IllegalStateException::class.java) { TaggedRunnable(11, svc, c5_2(null)).run() }
		val c = m.w
		c.g = Service()
		TaggedRunnable(15, c, null).run()
		assertEquals(listOf("0 null null " + app.packageName), c.g.calls)
		repeat(2) { TaggedRunnable(16, e3_2(c), null).run() }
		assertNull(c.g)
		assertEquals(listOf("P", "I"), c.calls)
	}

	@Test
	fun triggerRegisteredCallback() {
		y_2.M0.v = true
		val cb = c5_2(null).apply { d = m.r; c_3 = r3_2("uri", 1, 1) }
		// With y_2.M0.v on, a completed future makes kind 19 record n, raise m.r.m to 1 and log
		// the registered URI.
		TaggedRunnable(19, cb, CompletableFuture.completedFuture(null)).run()
		assertEquals(listOf("n"), cb.calls)
		assertEquals(1, m.r.m)
		assertEquals(listOf("Successfully registered trigger URI: uri"), m.k.p.messages)
	}
}

/*
 * Checks how ObservableCreate, ObservableCompose and LambdaObserver deliver completion, errors and
 * items, recording each in events in arrival order. Errors that can no longer reach a subscriber
 * go to the thread's uncaught-exception handler. The init block points that handler at reported,
 * and restore puts the previous handler back after each test.
 */
package app.rx

import app.callback.ResultConsumer
import app.rx.core.CompletionOnSubscribe
import app.rx.disposable.Disposable
import app.rx.functions.Action
import app.rx.functions.Consumer
import app.rx.observer.LambdaObserver
import app.rx.source.ObservableCompose
import app.rx.source.ObservableCreate
import app.subscription.SubscribeConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Callable

class CompletionPipelineTest {
	private val events = mutableListOf<Any?>()
	private val reported = mutableListOf<Throwable>()
	private val previousHandler = Thread.currentThread().uncaughtExceptionHandler

	/**
	 * JUnit builds a new instance for each test, so each test gets its own empty reported list.
	 */
	init {
		Thread.currentThread().setUncaughtExceptionHandler { _, e -> reported.add(e) }
	}

	@After
	fun restore() {
		Thread.currentThread().uncaughtExceptionHandler = previousHandler
	}

	private fun subscribe(source: ObservableCreate) =
		source.subscribe(Action { events.add("done") }, Consumer { events.add(it) })

	@Test
	fun emitterAndCallableSourcesComplete() {
		// Only one "done" follows the double onComplete, so the second call is dropped. A second
		// argument of 1 runs the Callable and then completes.
		subscribe(ObservableCreate(CompletionOnSubscribe { it.onComplete(); it.onComplete() }, 0))
		subscribe(ObservableCreate(Callable { events.add("ran") }, 1))
		assertEquals(listOf("done", "ran", "done"), events)
	}

	@Test
	fun errorsReachOnErrorUntilDisposed() {
		val failure = IllegalStateException("boom")
		subscribe(ObservableCreate(CompletionOnSubscribe { throw failure }, 0))
		subscribe(ObservableCreate(Callable { throw failure }, 1))
		assertEquals(listOf(failure, failure), events)

		// The emitter is disposed first, so its error skips the consumer: events stays at two and
		// reported gets the failure instead.
		subscribe(ObservableCreate(CompletionOnSubscribe { it.dispose(); it.signalError(failure) }, 0))
		assertEquals(2, events.size)
		assertEquals(listOf(failure), reported)
	}

	@Test
	fun composeHandsTheHandleToItsConsumerOnSubscribe() {
		var handle: Disposable? = null
		// The Callable records handle when it runs. A non-null first event therefore shows that
		// SubscribeConsumer got the handle before the source ran.
		ObservableCompose(ObservableCreate(Callable { events.add(handle) }, 1), SubscribeConsumer { handle = it })
			.subscribe(Action { events.add("done") }, Consumer { events.add(it) })
		assertTrue(handle != null)
		assertEquals(listOf(handle, "done"), events)
	}

	@Test
	fun lambdaObserverPassesItemsAndDisposesWhenItsConsumerThrows() {
		var upstreamDisposed = 0
		val observer = LambdaObserver(ResultConsumer { if (it < 0) throw IllegalArgumentException() else events.add(it) })
		observer.onSubscribe(Disposable { upstreamDisposed++ })
		// The second Disposable is disposed at once, which records "second", while the first stays
		// attached until -1 throws.
		observer.onSubscribe(Disposable { events.add("second") })
		observer.onNext(1L)
		observer.onNext(-1L)
		observer.onNext(2L)
		assertEquals(listOf("second", 1L), events)
		assertEquals(1, upstreamDisposed)
		assertTrue(observer.isDisposed())
		assertTrue(reported.single() is IllegalArgumentException)

		val completed = LambdaObserver(ResultConsumer { events.add(it) })
		// After completion, items are dropped and a late error goes to the handler, so events
		// stays at two.
		completed.onComplete()
		completed.onNext(3L)
		val late = RuntimeException()
		completed.onError(late)
		assertSame(late, reported.last())
		assertEquals(2, events.size)
	}
}

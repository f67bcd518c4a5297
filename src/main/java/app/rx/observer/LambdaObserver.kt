/*
 * Adapts a single ResultConsumer into an EventObserver that is also its own Disposable, keeping
 * the upstream Disposable or a DISPOSED marker in its inherited AtomicReference value. onSubscribe
 * stores the upstream, onNext forwards items while not disposed, and onError and onComplete store
 * DISPOSED before running their callbacks, so signals that arrive later are dropped. A throwing
 * onNext consumer disposes the upstream and is turned into onError. Failures in the terminal
 * callbacks go to ErrorReporter.
 */
package app.rx.observer

import app.callback.ResultConsumer
import app.rx.core.EventObserver
import app.rx.disposable.Disposable
import app.rx.exceptions.CompositeException
import app.rx.functions.Action
import app.rx.functions.Consumer
import app.rx.internal.DisposeState
import app.rx.plugins.ErrorReporter
import app.rx.util.FatalErrors
import app.rx.internal.Functions
import java.util.concurrent.atomic.AtomicReference

/**
 * An [EventObserver] that is based on callbacks.
 *
 * The onNext callback is called before the internal is disposed.
 * The onError and onComplete callbacks are called after the internal
 * is disposed.
 */
class LambdaObserver(
	onNext: ResultConsumer,
) : AtomicReference<Any?>(), EventObserver, Disposable {
	val onNextConsumer: Consumer = onNext
	val onErrorConsumer: Consumer = Functions.ON_ERROR_MISSING
	val onCompleteAction: Action = Functions.EMPTY_ACTION
	val onSubscribeConsumer: Consumer = Functions.EMPTY_CONSUMER

	override fun onNext(t: Any?) {
		if (!isDisposed()) {
			try {
				onNextConsumer.accept(t)
			} catch (e: Throwable) {
				FatalErrors.throwIfFatal(e)
				(get() as Disposable).dispose()
				// The upstream is disposed first so no more items arrive; the reference is not yet
				// DISPOSED, so onError still runs its consumer.
				onError(e)
			}
		}
	}

	override fun onComplete() {
		if (!isDisposed()) {
			// Marking DISPOSED before the callback makes any later onComplete or onError see
			// isDisposed as true.
			lazySet(DisposeState.DISPOSED)
			try {
				onCompleteAction.run()
			} catch (e: Throwable) {
				FatalErrors.throwIfFatal(e)
				ErrorReporter.report(e)
			}
		}
	}

	override fun onSubscribe(s: Disposable) {
		if (DisposeState.setOnce(this, s)) {
			try {
				onSubscribeConsumer.accept(this)
			} catch (ex: Throwable) {
				FatalErrors.throwIfFatal(ex)
				// Disposes the stored upstream s directly; onError then marks this observer
				// DISPOSED.
				s.dispose()
				onError(ex)
			}
		}
	}

	override fun onError(t: Throwable) {
		if (!isDisposed()) {
			lazySet(DisposeState.DISPOSED)
			try {
				onErrorConsumer.accept(t)
			} catch (e: Throwable) {
				FatalErrors.throwIfFatal(e)
				ErrorReporter.report(CompositeException(t, e))
			}
		} else {
			// The sequence has already ended, so the error has no consumer and goes to the global
			// reporter.
			ErrorReporter.report(t)
		}
	}

	/**
	 * Only the marker counts; a stored upstream or null means the observer is still active.
	 */
	fun isDisposed(): Boolean = get() === DisposeState.DISPOSED

	override fun dispose() {
		DisposeState.dispose(this)
	}
}

/*
 * Subscribes a completion source either with a full observer or with two callbacks. The callback
 * form wraps them in CallbackObserver, which is the observer passed to subscribeActual and also
 * the Disposable returned to the caller. It keeps the source's handle in its own atomic slot
 * through DisposeState, so a dispose before or after onSubscribe cancels the work. A terminal
 * signal marks the slot disposed before its callback runs.
 */
package app.rx.core

import app.rx.disposable.Disposable
import app.rx.functions.Action
import app.rx.functions.Consumer
import app.rx.internal.DisposeState
import app.rx.plugins.ErrorReporter
import app.rx.util.FatalErrors
import java.util.concurrent.atomic.AtomicReference

/**
 * A source that ends with completion or an error; each subscriber runs [subscribeActual].
 */
abstract class CompletionSource {
	fun subscribe(observer: CompletionObserver) {
		subscribeActual(observer)
	}

	/**
	 * Runs [onComplete] or hands the error to [onError]; the returned handle disposes the work.
	 */
	fun subscribe(onComplete: Action, onError: Consumer): Disposable {
		// The observer is returned only after subscribe returns, so a source that ends
		// synchronously has already run a callback by then.
		val observer = CallbackObserver(onComplete, onError)
		subscribe(observer)
		return observer
	}

	protected abstract fun subscribeActual(observer: CompletionObserver)

	private class CallbackObserver(
		val onComplete: Action,
		val onError: Consumer,
	) : AtomicReference<Any?>(), CompletionObserver, Disposable {
		override fun onSubscribe(d: Disposable) {
			// A handle that arrives after dispose is disposed at once by setOnce, which cancels
			// the work just started.
			DisposeState.setOnce(this, d)
		}

		override fun onError(e: Throwable) {
			// lazySet marks the slot disposed without disposing the upstream handle, since the
			// source has already ended.
			lazySet(DisposeState.DISPOSED)
			try {
				// A failure in the error callback is reported globally, unless it is fatal, and is
				// not passed back to the source.
				onError.accept(e)
			} catch (ex: Throwable) {
				FatalErrors.throwIfFatal(ex)
				ErrorReporter.report(ex)
			}
		}

		override fun onComplete() {
			lazySet(DisposeState.DISPOSED)
			try {
				onComplete.run()
			} catch (ex: Throwable) {
				FatalErrors.throwIfFatal(ex)
				ErrorReporter.report(ex)
			}
		}

		override fun dispose() {
			DisposeState.dispose(this)
		}
	}
}

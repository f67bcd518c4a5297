package app.rx.source

import app.rx.core.CompletionObserver
import app.rx.disposable.Disposable
import app.rx.internal.DisposeState
import app.rx.plugins.ErrorReporter
import java.util.concurrent.atomic.AtomicReference

/**
 * Handed to the work of an emitter-based source; the first signal reaches [observer], later ones
 * and errors after disposal do not.
 */
class CompletionEmitter(
	val observer: CompletionObserver,
	val kind: Int,
) : AtomicReference<Any?>(), Disposable {
	fun onComplete() {
		// Of onComplete, signalError and dispose, only the first swap sees the old handle and
		// signals.
		val d = getAndSet(DisposeState.DISPOSED)
		if (d !== DisposeState.DISPOSED) {
			// The held handle is disposed even when the observer throws.
			try {
				observer.onComplete()
			} finally {
				(d as Disposable?)?.dispose()
			}
		}
	}

	/**
	 * An error after the end or after disposal goes to the global reporter.
	 */
	fun signalError(t: Throwable) {
		val d = getAndSet(DisposeState.DISPOSED)
		if (d === DisposeState.DISPOSED) {
			ErrorReporter.report(t)
			return
		}
		try {
			observer.onError(t)
		} finally {
			(d as Disposable?)?.dispose()
		}
	}

	override fun dispose() {
		DisposeState.dispose(this)
	}
}

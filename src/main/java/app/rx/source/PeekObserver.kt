/*
 * Wraps a completion observer so that the hooks of an ObservableCompose run at each stage.
 * onNextFn gets the upstream handle at subscribe. onErrorFn or onCompleteFn runs before the
 * matching signal reaches downstream, and onAfterTerminateFn and onFinallyFn run after it.
 * onDisposeFn and onFinallyFn run when downstream disposes. upstream doubles as state: it becomes
 * DISPOSED after a failing subscribe hook, so later signals from the source are dropped or
 * reported.
 */
package app.rx.source

import app.rx.core.CompletionObserver
import app.rx.disposable.Disposable
import app.rx.exceptions.CompositeException
import app.rx.internal.DisposeState
import app.rx.plugins.ErrorReporter
import app.rx.util.FatalErrors

/**
 * Calls the callbacks of [parent] around the signals that pass from the source to [downstream].
 */
class PeekObserver(
	val parent: ObservableCompose,
	val downstream: CompletionObserver,
) : CompletionObserver, Disposable {
	/**
	 * Null until onSubscribe; DisposeState.DISPOSED once the subscribe hook has thrown.
	 */
	private var upstream: Disposable? = null

	override fun onSubscribe(d: Disposable) {
		try {
			parent.onNextFn.accept(d)
		} catch (ex: Throwable) {
			FatalErrors.throwIfFatal(ex)
			// A failing hook cancels the work; the observer still gets a handle, then the error.
			d.dispose()
			upstream = DisposeState.DISPOSED
			downstream.onSubscribe(DisposeState.DISPOSED)
			downstream.onError(ex)
			return
		}
		upstream = d
		// Downstream gets this wrapper instead of d, so its dispose runs the dispose and finally
		// hooks before cancelling the upstream.
		downstream.onSubscribe(this)
	}

	override fun onError(e: Throwable) {
		// After a failing subscribe hook the downstream already has its error, so a later error
		// from the source goes to the global reporter.
		if (upstream === DisposeState.DISPOSED) {
			ErrorReporter.report(e)
			return
		}
		var error = e
		try {
			parent.onErrorFn.accept(e)
		} catch (ex: Throwable) {
			FatalErrors.throwIfFatal(ex)
			// The source's error stays the cause, and the hook's error is attached to it as
			// suppressed.
			error = CompositeException(e, ex)
		}
		downstream.onError(error)
		afterTerminate()
	}

	override fun onComplete() {
		if (upstream === DisposeState.DISPOSED) {
			return
		}
		try {
			parent.onCompleteFn.run()
		} catch (ex: Throwable) {
			FatalErrors.throwIfFatal(ex)
			// A failing completion hook turns completion into an error, and the after-terminate
			// hooks are then skipped because of the return.
			downstream.onError(ex)
			return
		}
		downstream.onComplete()
		afterTerminate()
	}

	override fun dispose() {
		runReporting { parent.onDisposeFn.run() }
		runReporting { parent.onFinallyFn.run() }
		upstream?.dispose()
	}

	private fun afterTerminate() {
		runReporting { parent.onAfterTerminateFn.run() }
		runReporting { parent.onFinallyFn.run() }
	}

	/**
	 * Hook failures after a signal are reported globally because the downstream has already ended;
	 * fatal errors still propagate.
	 */
	private inline fun runReporting(block: () -> Unit) {
		try {
			block()
		} catch (ex: Throwable) {
			FatalErrors.throwIfFatal(ex)
			ErrorReporter.report(ex)
		}
	}
}

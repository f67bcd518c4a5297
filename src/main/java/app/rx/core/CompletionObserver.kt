package app.rx.core

import app.rx.disposable.Disposable

/**
 * Receives the handle of a completion source, then either onComplete or onError.
 */
interface CompletionObserver {
	/**
	 * Called before onError or onComplete, with the handle that cancels the work.
	 */
	fun onSubscribe(d: Disposable)

	fun onError(e: Throwable)

	fun onComplete()
}

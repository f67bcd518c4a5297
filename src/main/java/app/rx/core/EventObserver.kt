package app.rx.core

import app.rx.disposable.Disposable

/**
 * Receives the handle of a source, any number of items, then either onComplete or onError.
 */
interface EventObserver {
	/**
	 * Called first, with the handle that cancels the source.
	 */
	fun onSubscribe(s: Disposable)

	fun onNext(t: Any?)

	fun onError(t: Throwable)

	fun onComplete()
}

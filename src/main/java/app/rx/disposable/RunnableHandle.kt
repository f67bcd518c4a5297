package app.rx.disposable

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds [value] until the first dispose; kind 1 holds a Runnable that runs then, once.
 */
class RunnableHandle(
	value: Any,
	val kind: Int,
) : AtomicReference<Any?>(value), ReferenceHandle {
	override fun dispose() {
		// getAndSet lets only the first dispose see the value, so the Runnable runs once even
		// across threads.
		val value = getAndSet(null) ?: return
		if (kind == 1) {
			(value as Runnable).run()
		}
	}

	override fun isDisposed(): Boolean = get() == null
}

package app.rx.internal

import app.rx.disposable.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * The marker a holder of a [Disposable] keeps once it is disposed, and the operations on such holders.
 */
enum class DisposeState : Disposable {
	DISPOSED;

	/**
	 * Does nothing: DISPOSED only marks a holder and owns no work.
	 */
	override fun dispose() {
	}

	companion object {
		/**
		 * Keeps [d] when the holder is empty; otherwise disposes [d] and returns false.
		 */
		fun setOnce(field: AtomicReference<Any?>, d: Disposable): Boolean {
			if (field.compareAndSet(null, d)) {
				return true
			}
			// The holder was taken or already disposed; the new handle is cancelled so its work
			// does not run on.
			d.dispose()
			return false
		}

		/**
		 * Marks the holder disposed and disposes what it held, once.
		 */
		fun dispose(field: AtomicReference<Any?>): Boolean {
			// getAndSet gives the old handle to one caller only, so it is disposed once.
			val current = field.getAndSet(DISPOSED)
			if (current === DISPOSED) {
				return false
			}
			(current as Disposable?)?.dispose()
			return true
		}
	}
}

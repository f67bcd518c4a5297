package app.rx.disposable

/**
 * A [Disposable] that can tell whether it has been disposed.
 */
interface ReferenceHandle : Disposable {
	/**
	 * True once dispose has run.
	 */
	fun isDisposed(): Boolean
}

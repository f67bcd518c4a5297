package app.rx.disposable

/**
 * A handle that cancels the work it stands for.
 */
fun interface Disposable {
	/**
	 * Cancels the work; what a second call does is up to the implementation.
	 */
	fun dispose()
}

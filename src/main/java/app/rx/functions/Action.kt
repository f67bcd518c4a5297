package app.rx.functions

/**
 * A callback without arguments, run when a source completes.
 */
fun interface Action {
	/**
	 * CallbackObserver reports what this throws instead of rethrowing it.
	 */
	fun run()
}

package app.rx.exceptions

/**
 * Carries an error together with the error its handler threw.
 */
class CompositeException(
	val first: Throwable,
	val second: Throwable,
) : RuntimeException("2 exceptions occurred.", first) {
	init {
		// The handler's error is found through getSuppressed; first is the cause.
		addSuppressed(second)
	}
}

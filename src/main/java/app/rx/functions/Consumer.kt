package app.rx.functions

/**
 * A callback that accepts one value: an item, an error or a subscription handle.
 */
fun interface Consumer {
	/**
	 * Untyped: each implementation casts t to the type it expects.
	 */
	fun accept(t: Any?)
}

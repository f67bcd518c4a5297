package app.rx.core

import app.rx.source.CompletionEmitter

/**
 * The work of an emitter-based source; it signals its end through the emitter.
 */
fun interface CompletionOnSubscribe {
	/**
	 * Each emitter wraps one observer, so it serves one subscriber.
	 */
	fun subscribe(emitter: CompletionEmitter)
}

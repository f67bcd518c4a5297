package app.ui.listener

class RemainingTimeFunction(
    val timestamp: Long
) : (Long) -> Long {
    /**
     * Result goes negative once now passes timestamp.
     */
    override fun invoke(now: Long): Long {
        return timestamp - now
    }
}

package app.ui.listener

class RemainingTimeFunction(
    val timestamp: Long
) : (Long) -> Long {
    /**
     * Result goes negative once p1 passes timestamp.
     */
    override fun invoke(p1: Long): Long {
        return timestamp - p1
    }
}

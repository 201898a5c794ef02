package app.model

/**
 * The customer's recording quota in minutes; [progress] is the used share, 0 to 1.
 */
data class RecordingsReport(
    @JvmField val remainingMinutes: Int,
    @JvmField val totalMinutes: Int,
    @JvmField val progress: Float,
)

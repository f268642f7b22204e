package kz.valrinix.aitupay.mapper.common.core.date

object RealTimeProvider {
    // Offset between the real time and the device clock
    @Volatile
    private var diff = 0L

    val currentTimeMillis: Long get() = System.currentTimeMillis() + diff

    fun setRealTime(realTimeMillis: Long) {
        // For example, real time 1000 with device time 400 stores diff 600 for later reads.
        diff = realTimeMillis - System.currentTimeMillis()
    }
}

/*
 * Produces a config stamp holding only the current time in milliseconds, read when getStampData
 * runs.
 */
package ir.dorravo.stamp

import ir.dorravo.internal.utils.common.nowMillis

internal object ConfigStampProvider : SimpleMapStampProvider() {
    override val stampType: StampType = StampType.CONFIG_STAMP

    override fun getStampData(): Map<String, Any?> {
        return mapOf("timestamp" to nowMillis())
    }
}

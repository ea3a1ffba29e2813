/*
 * Builds the system attributes stamp from two config strings, the tracker token and the installed
 * store type.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Provides System attributes evaluated from Metrix.
 */
internal object SystemAttributesStampProvider : SimpleMapStampProvider() {

    override val stampType = StampType.SYSTEM_ATTRIBUTES_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val metrixConfig = metrix.metrixConfig()
        // ifEmpty turns an empty string into null, so an unset value is sent as null rather than
        // "". For example, trackerToken "" becomes null while "abc" passes through.
        return mapOf(
            "trackerToken" to metrixConfig.trackerToken.ifEmpty { null },
            "store" to metrixConfig.deviceInstalledStoreType.ifEmpty { null }
        )
    }
}

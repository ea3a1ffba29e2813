/*
 * Builds the user stamp, which holds one key, userId, from the user ID provider. An empty ID is
 * reported as null, so the key is present but null, and a missing component throws
 * MetrixException.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object UserInfoStampProvider : SimpleMapStampProvider() {

    override val stampType = StampType.USER_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        return mapOf("userId" to metrix.userIdProvider().getUserId().ifEmpty { null })
    }
}

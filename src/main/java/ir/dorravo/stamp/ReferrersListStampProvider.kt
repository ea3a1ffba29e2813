/*
 * Builds a list stamp with one map per record from getAllReferrerData, kept in the same order.
 * Unlike the single referrer stamp, each map also carries the store field.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Provides list of all referrer information
 */
internal object ReferrersListStampProvider : ListStampProvider() {
    override val stampType = StampType.REFERRERS_LIST_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): List<Map<String, Any?>> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        // An empty record list yields an empty list, not null. The component lookup before it
        // throws MetrixException if getComponent returns null.
        return metrix.referrer().getAllReferrerData().map {
            mapOf(
                "available" to it.availability,
                "store" to it.store,
                "ibt" to it.installBeginTime,
                "referralTime" to it.referralTime,
                "referrer" to it.referrer
            )
        }
    }
}

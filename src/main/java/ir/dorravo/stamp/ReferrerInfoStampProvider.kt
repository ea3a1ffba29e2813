/*
 * Builds the referrer stamp from the single record returned by getReferrerData, mapping
 * availability, install-begin time, referral time and the referrer string to fixed keys. The
 * component lookup throws MetrixException when getComponent returns null.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Provides referrer information
 */
internal object ReferrerInfoStampProvider : SimpleMapStampProvider() {
    override val stampType = StampType.REFERRER_INFO_STAMP
    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        return metrix.referrer().getReferrerData().let {
            mapOf(
                "available" to it.availability,
                "ibt" to it.installBeginTime,
                "referralTime" to it.referralTime,
                "referrer" to it.referrer
            )
        }
    }
}

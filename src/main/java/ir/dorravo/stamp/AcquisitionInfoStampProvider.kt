/*
 * Builds the acquisition stamp by copying four attribution fields (source, campaign, adSet, ad)
 * from the attribution manager's current data into a map. The component is looked up inside
 * getStampData, and a MetrixException is thrown when getComponent returns null.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object AcquisitionInfoStampProvider : SimpleMapStampProvider() {
    override val stampType = StampType.ACQUISITION_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        return metrix.attributionManager().mAttributionData.let {
            mapOf(
                "source" to it.acquisitionSource,
                "campaign" to it.acquisitionCampaign,
                "adSet" to it.acquisitionAdSet,
                "ad" to it.acquisitionAd
            )
        }
    }
}

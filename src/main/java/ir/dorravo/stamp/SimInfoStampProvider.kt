/*
 * Builds the SIM stamp from the component's SimData, once per object lifetime through
 * MapStampProvider's lazy map. The imsi and subscriberId values go through the config object's
 * invoke as lambdas. The subscription and carrier values are read directly and guarded, so a
 * failure only nulls that key.
 */
package ir.dorravo.stamp

import android.os.Build
import android.telephony.SubscriptionManager
import ir.dorravo.device.SimData
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SimInfoStampProvider : MapStampProvider() {
    override val stampType = StampType.SIM_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val hashGenerator = metrix.metrixConfig()
        val simData: SimData = metrix.simData()
        return mapOf(
            "imsi" to hashGenerator.invoke { simData.imsi },
            "subscriberId" to hashGenerator.invoke { simData.subscriberId },
            "activeSubscription" to run {
                // The subscription count is reported, or null where it can't be read.
                try {
                    // SubscriptionManager exists from API 22, and activeSubscriptionInfoCountMax
                    // is read there. Below that level, or if the cast or lookup throws an
                    // Exception, the value is null.
                    if (Build.VERSION.SDK_INT >= 22) {
                        (simData.context.getSystemService("telephony_subscription_service") as SubscriptionManager)
                            .activeSubscriptionInfoCountMax
                    } else null
                } catch (e: Exception) {
                    null
                }
            },
            "carrier" to try {
                // Null when the telephony manager value is null, and any Throwable also gives
                // null.
                simData.telephonyManager.value?.networkOperatorName
            } catch (e: Throwable) {
                null
            }
        )
    }
}

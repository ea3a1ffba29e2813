/*
 * Builds the connection stamp from the network info helper's current NetworkInfo, starting with
 * connectionType and adding fields by subtype. Because it extends MapStampProvider, the map is
 * built lazily on first write and then reused, so later network changes are not reflected in this
 * object's stamp.
 */
package ir.dorravo.stamp

import ir.dorravo.device.NetworkInfo
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object ConnectionInfoStampProvider : MapStampProvider() {

    override val stampType = StampType.CONNECTION_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val conn = metrix.networkInfoHelper().getNetworkInfo()
        return mutableMapOf<String, Any?>("connectionType" to conn.connectionType).apply {
            when (conn) {
                is NetworkInfo.DataNetwork -> {
                    // Mobile data adds seven keys, and dataAvailability is always true on this
                    // branch.
                    putAll(
                        mapOf(
                            "networkType" to conn.networkType,
                            "dataAvailability" to true,
                            "networkGeneration" to conn.networkGeneration,
                            "mnc" to conn.mnc,
                            "mcc" to conn.mcc,
                            "gsmCid" to conn.gsmCid,
                            "gsmLac" to conn.gsmLac
                        )
                    )
                }
                is NetworkInfo.WifiNetwork -> {
                    // The ssid property is what is stored under the wifiRouterBSSId key; any
                    // subtype other than these two leaves only connectionType in the map.
                    put("wifiRouterBSSId", conn.ssid)
                }
            }
        }
    }
}

/*
 * Builds the location stamp from the location helper's result, once per object lifetime through
 * MapStampProvider's lazy map. When getLocation returns null, all three keys stay present with
 * null values, and the address is nested as its own map only when it is present.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object LocationInfoStampProvider : MapStampProvider() {
    override val stampType: StampType = StampType.LOCATION_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val location = metrix.locationHelper().getLocation()
        return mapOf(
            "lat" to location?.latitude,
            "lon" to location?.longitude,
            "address" to location?.address?.asMap()
        )
    }
}

/*
 * Builds the app-info stamp from the component's application info helper. As a MapStampProvider
 * subclass, the map is computed once on first write and reused for the object's lifetime. The
 * version code comes from a separate helper call, while the other app fields come from one details
 * object.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object AppInfoStampProvider : MapStampProvider() {
    override val stampType = StampType.APP_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val applicationInfoHelper = metrix.applicationInfoHelper()
        val appInfo = applicationInfoHelper.getApplicationDetails()

        // If getApplicationDetails returns null, every appInfo-derived key is still present with a
        // null value; sdkVersion and engineName are fixed literals.
        return mapOf(
            "versionCode" to applicationInfoHelper.getApplicationVersionCode(),
            "versionName" to appInfo?.appVersion,
            "packageName" to appInfo?.packageName,
            "sdkVersion" to "1.3.0",
            "fit" to appInfo?.installationTime,
            "lut" to appInfo?.lastUpdateTime,
            "engineName" to "android",
            "installer" to appInfo?.installer
        )
    }
}

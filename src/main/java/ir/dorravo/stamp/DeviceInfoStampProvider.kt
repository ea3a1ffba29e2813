/*
 * Assembles the device stamp: OS and locale, identifiers, Facebook and Amazon advertising values,
 * Build fields, root status and a nested screen map. Sources are fetched once at the top of
 * getStampData, and MapStampProvider builds the map lazily on first write and reuses it. The imei,
 * androidId and macAddress values are passed as lambdas to the config object's invoke rather than
 * read directly, so the stamp holds whatever invoke returns.
 */
package ir.dorravo.stamp

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.dorravo.device.ScreenInfo
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.toLowerCase
import java.util.Locale

internal object DeviceInfoStampProvider : MapStampProvider() {

    override val stampType: StampType = StampType.DEVICE_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun getStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val deviceInfo = metrix.deviceInfo()
        val deviceInfoHelper = metrix.deviceInfoHelper()

        val identifiers = metrix.deviceIdentifiers()

        val hashGenerator = metrix.metrixConfig()

        return mapOf(
            "os" to "android",
            "osVersionName" to deviceInfoHelper.oSVersion,
            "osVersion" to deviceInfoHelper.oSVersionCode,
            "deviceLang" to Locale.getDefault().displayLanguage.toLowerCase(),
            "imei" to hashGenerator.invoke { deviceInfo.imei },
            "androidId" to hashGenerator.invoke { identifiers.androidId },
            "androidAdId" to identifiers.advertisingInfo.value?.advertisingId,
            "limitAdEnabled" to identifiers.advertisingInfo.value?.isLimitAdTrackingEnabled,
            "oaid" to identifiers.oaidInfo.oaid,
            "limitedOaid" to identifiers.oaidInfo.isLimited,
            "facebookAttributionId" to try {
                // Queries the content provider for the aid column. Any Throwable from the query,
                // the column lookup or the lowercase conversion makes the value null instead of
                // failing the whole stamp.
                val cursor: Cursor? = identifiers.context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"), null, null, null
                )
                if (cursor != null) {
                    // Only the first row is read. The cursor is closed on both the found and the
                    // empty paths, and a null cursor also yields null.
                    if (cursor.moveToFirst()) {
                        val attributionId = cursor.getString(cursor.getColumnIndex("aid"))
                        cursor.close()
                        attributionId.toLowerCase()
                    } else {
                        cursor.close()
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            },
            "amazonAdvertisingId" to if ("Amazon" == Build.MANUFACTURER) {
                // Read only when Build.MANUFACTURER equals "Amazon" exactly, which is
                // case-sensitive; on any other maker both Amazon keys are null.
                Settings.Secure.getString(identifiers.context.contentResolver, "advertising_id").toLowerCase()
            } else {
                null
            },
            "amazonLimit" to if ("Amazon" == Build.MANUFACTURER) {
                // Settings.Secure.getInt returns the default 2 when the setting is missing or not
                // an integer, so 2 stays distinct from a stored 0 or 1.
                Settings.Secure.getInt(identifiers.context.contentResolver, "limit_ad_tracking", 2)
            } else {
                null
            },
            "model" to deviceInfoHelper.deviceModel,
            "brand" to deviceInfoHelper.deviceBrand,
            "manufacturer" to deviceInfoHelper.deviceManufacturer,
            "board" to Build.BOARD.toLowerCase(),
            "product" to Build.PRODUCT.toLowerCase(),
            "designName" to Build.DEVICE.toLowerCase(),
            "displayName" to Build.DISPLAY.toLowerCase(),
            "bootloaderVersion" to Build.BOOTLOADER.toLowerCase(),
            "cpuAbi" to deviceInfoHelper.cpuAbiFromSupportedAbis,
            "macAddress" to hashGenerator.invoke { deviceInfo.macAddress },
            "rooted" to deviceInfoHelper.isRooted,
            "screen" to deviceInfo.screenHelper.screenSize.let { screenSize ->
                ScreenInfo(
                    // Screen size category (screenLayout size bits)
                    when (deviceInfo.context.resources.configuration.screenLayout and 0xf) {
                        // Mask 0xf keeps the size bits: for screenLayout 0x22 this gives 2, and an
                        // undefined size of 0 maps to null.
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        else -> null
                    },
                    screenSize.x,
                    screenSize.y,
                    deviceInfo.screenHelper.screenDensity,
                    deviceInfo.screenHelper.screenOrientation,
                    // Long or normal screen (screenLayout long bits)
                    when (deviceInfo.context.resources.configuration.screenLayout and 0x30) {
                        // Mask 0x30 keeps the long bits: 0x22 and 0x30 is 0x20, i.e. 32, giving
                        // "long"; 16 means not long, and 0 (undefined) maps to null.
                        16 -> "normal"
                        32 -> "long"
                        else -> null
                    }
                ).asMap()
            }
        )
    }
}

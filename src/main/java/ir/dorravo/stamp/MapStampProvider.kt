package ir.dorravo.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.writeTo

/**
 * This is an abstract class that obtains or generates stamp data in a Map format.
 */
internal abstract class MapStampProvider : StampProvider() {

    /**
     * Computed on first write and then reused. Since the concrete providers are objects, one
     * snapshot serves the whole process.
     */
    private val data by lazy { getStampData() }

    /**
     * Serialises the cached map, so getStampData is not called again on later writes.
     */
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        data.writeTo(moshi, writer)
    }

    protected abstract fun getStampData(): Map<String, Any?>
}

/*
 * Implements ResourceReader on top of Android Resources. String and string-array lookups are
 * passed straight through. Raw resources are looked up by name under packageName to get an id,
 * then opened as a stream and either read whole as text or parsed as JSON with Gson into the
 * caller's Type. Every raw read closes its reader through use.
 */
package ru.pritario.timer.data.db

import android.content.res.Resources

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

import ru.pritario.core.resource.JsonDeserializerAdapter
import ru.pritario.core.resource.ResourceReader

class AndroidResourceReader(private val resources: Resources, private val packageName: String) : ResourceReader {

    override fun getString(resId: Int): String = resources.getString(resId)

    override fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)

    /**
     * The name is resolved to an id first, so an unknown name fails inside openRawResource rather
     * than here.
     */
    override fun getRawString(resName: String): String = getRawString(getRawIdentifier(resName))

    /**
     * Kotlin's reader() decodes the stream as UTF-8, and readText loads the whole resource into
     * memory.
     */
    override fun getRawString(resId: Int): String = getRawStream(resId).reader().use { it.readText() }

    /**
     * Gson parses into type, and the result is cast unchecked to T, so a mismatch between type and
     * T only shows up where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getRawTypedData(resName: String, type: Type): T = getRawStream(resName).reader().use { reader ->
        Gson().fromJson<Any>(
            reader,
            type)
    } as T

    /**
     * A new Gson is built on every call, with the adapter's typeAdapter registered for its type,
     * so values of that type are parsed by the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getRawTypedData(resName: String, type: Type, jsonDeserializerAdapter: JsonDeserializerAdapter): T = GsonBuilder()
            .registerTypeAdapter(jsonDeserializerAdapter.type, jsonDeserializerAdapter.typeAdapter)
            .create()
            .let { gson -> getRawStream(resName).reader().use { reader -> gson.fromJson<Any>(reader, type) } } as T

    /**
     * getIdentifier returns 0 when no raw resource has this name, and openRawResource then throws
     * Resources.NotFoundException.
     */
    private fun getRawIdentifier(resName: String): Int = resources.getIdentifier(resName, "raw", packageName)

    private fun getRawStream(resName: String): InputStream = getRawStream(getRawIdentifier(resName))

    private fun getRawStream(resId: Int): InputStream = resources.openRawResource(resId)
}

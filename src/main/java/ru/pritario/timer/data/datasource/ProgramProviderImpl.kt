/*
 * ProgramProvider over one raw JSON resource, parsed on first access into entries of info and
 * days. Lookups search that list by programId in order, so with duplicate ids the first entry
 * wins. A missing id throws NoSuchElementException from first.
 */
package ru.pritario.timer.data.datasource

import android.app.Application
import com.google.gson.reflect.TypeToken
import ru.pritario.core.common.converter.TimerChildDeserialization
import ru.pritario.core.common.model.ProgramContent
import ru.pritario.core.common.model.ProgramDay
import ru.pritario.core.common.model.ProgramInfo
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.resource.JsonDeserializerAdapter
import ru.pritario.core.resource.ResourceReader
import ru.pritario.timer.data.db.AndroidResourceReader

/**
 * Programs from res/raw/programs.json: an array of {info, days}, read once on first use.
 */
class ProgramProviderImpl(
    application: Application,
    private val resourceReader: ResourceReader = AndroidResourceReader(application.resources, application.packageName)
) : ProgramProvider {

    /**
     * Private shape of one JSON entry, filled in by Gson.
     */
    private class ProgramEntry(val info: ProgramInfo, val days: List<ProgramDay>)

    /**
     * lazy is synchronized by default, so the resource is parsed once even with several threads;
     * if parsing throws, the next access tries again.
     */
    private val programs: List<ProgramEntry> by lazy {
        /**
         * TimerChildDeserialization is registered for TimerChild, so the nested timer children
         * inside each day can be read.
         */
        resourceReader.getRawTypedData<List<ProgramEntry>>(
            RAW_NAME,
            object : TypeToken<List<ProgramEntry>>() {}.type,
            JsonDeserializerAdapter(TimerChild::class.java, TimerChildDeserialization())
        )
    }

    override fun getCatalogs(): List<ProgramInfo> = programs.map { it.info }

    override fun getProgram(id: String): ProgramContent =
        ProgramContent(id, programs.first { it.info.programId == id }.days)

    override fun getProgramInfo(id: String): ProgramInfo = programs.first { it.info.programId == id }.info

    companion object {
        const val RAW_NAME = "programs"
    }
}

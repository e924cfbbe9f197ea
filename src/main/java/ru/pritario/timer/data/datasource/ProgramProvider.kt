package ru.pritario.timer.data.datasource

import ru.pritario.core.common.model.ProgramContent
import ru.pritario.core.common.model.ProgramInfo

interface ProgramProvider {

    fun getCatalogs(): List<ProgramInfo>

    /**
     * Throws NoSuchElementException when no program has this id.
     */
    fun getProgram(id: String): ProgramContent

    /**
     * Throws NoSuchElementException when no program has this id.
     */
    fun getProgramInfo(id: String): ProgramInfo
}

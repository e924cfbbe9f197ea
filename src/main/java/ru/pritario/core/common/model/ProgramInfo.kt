package ru.pritario.core.common.model

/**
 * Информация о программе
 */
data class ProgramInfo(
    val programId: String,
    val name: String,
    val price: ProgramPrice,
    val img: String,
    val description: String,
    val landings: List<String>,
    val tags: List<String>,
    val duration: Int
)

/*
 * Renders the same timer model in three forms that differ only in separators. Plain text uses a
 * newline and a space. The log form joins lines with a single backslash and indents with "<=>".
 * Markdown uses a newline and "&nbsp;". Each call builds a new converter from the shared
 * dictionary.
 */
package ru.pritario.core.common.workout

import ru.pritario.core.common.model.TimerDataModel

class WorkoutConverter(val workoutDictionary: WorkoutDictionary) {

    fun convertToTxt(timerDataModel: TimerDataModel): String {
        val converter =
            WorkoutTxtConverterBuilder()
                .dictionary(workoutDictionary)
                .endOfLine("\n")
                .space(" ")
                .build()
        return converter.convertToTxt(timerDataModel)
    }

    fun convertToLog(timerDataModel: TimerDataModel): String {
        val converter =
            WorkoutTxtConverterBuilder()
                .dictionary(workoutDictionary)
                .endOfLine("\\")
                .space("<=>")
                .build()
        return converter.convertToTxt(timerDataModel)
    }

    /**
     * "&nbsp;" keeps the indentation where Markdown rendering would collapse plain spaces.
     */
    fun convertToMD(timerDataModel: TimerDataModel): String {
        val converter =
            WorkoutTxtConverterBuilder()
                .dictionary(workoutDictionary)
                .endOfLine("\n")
                .space("&nbsp;")
                .build()
        return converter.convertToTxt(timerDataModel)
    }

}

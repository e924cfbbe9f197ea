/*
 * Collects a dictionary, a line ending and an indent unit, which default to English, a newline and
 * a single space. Each setter returns the builder so calls can be chained.
 */
package ru.pritario.core.common.workout

import ru.pritario.core.common.model.Language

class WorkoutTxtConverterBuilder {
    private var workoutDictionary: WorkoutDictionary = WorkoutDictionary(Language.ENG)
    private var endOfLine: String = "\n"
    private var space: String = " "

    fun dictionary(workoutDictionary: WorkoutDictionary) : WorkoutTxtConverterBuilder {
        this.workoutDictionary = workoutDictionary
        return this
    }

    fun space(space: String) : WorkoutTxtConverterBuilder {
        this.space = space
        return this
    }

    fun endOfLine(endOfLine: String) : WorkoutTxtConverterBuilder {
        this.endOfLine = endOfLine
        return this
    }

    fun build() : AbstractWorkoutTxtConverter {
        return object : AbstractWorkoutTxtConverter(workoutDictionary) {
            /**
             * These overrides read the builder's fields on every call, so changing space or
             * endOfLine after build() also changes converters already built. The dictionary, by
             * contrast, is fixed when build() runs.
             */
            override fun endOfLine(): String = this@WorkoutTxtConverterBuilder.endOfLine
            override fun space(): String = this@WorkoutTxtConverterBuilder.space
        }
    }

}

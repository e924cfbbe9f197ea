/*
 * Builds fixed level-test definitions in code. parse turns an integer code into a
 * CheckMyLevelType, which throws ParseException on unknown codes, then hands it to
 * createCheckMyLevel. An exhaustive when there returns one hardcoded CheckMyLevel per enum value.
 * The run test carries no timer; the endurance test includes a timer.
 */
package ru.pritario.timer.domain.checkmylevel.model

import data.TTColors
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.data.datasource.ResStorage
import ru.pritario.timer.domain.strides.model.MeasuresType
import java.text.ParseException

class CheckMyLevelFactoryInstance(val resStorage: ResStorage) : CheckMyLevelFactory {
    @Throws(ParseException::class)
    override fun parse(type: Int): CheckMyLevel {
        return createCheckMyLevel(CheckMyLevelType.parse(type))
    }

    override fun createCheckMyLevel(type: CheckMyLevelType): CheckMyLevel {
        return when(type) {
            CheckMyLevelType.COOPER_RUN -> {
                // Four levels with max values 30, 60, 90 and 120; the timer stays at its null
                // default.
                CheckMyLevel("Cooper run", "", listOf(MyLevel("start", 30),MyLevel("start 2", 60),MyLevel("start 3", 90),MyLevel("start 4", 120)), measuresType = MeasuresType.NUMBER, stridesId = "1234")
            }
            // The timer holds two sets, each with zero rest and one lap wrapping a single
            // 300-duration interval: green warmup, then red run.
            CheckMyLevelType.COOPER_ENDURANCE -> CheckMyLevel("Cooper Endurance", "", listOf(MyLevel("first", 10),MyLevel("second", 20),MyLevel("second", 40)),
                    TimerDataModel("cooper", arrayListOf(
                            createSet("", 0, 1, arrayListOf(
                                    IntervalDataModel(Exercise("warmup"), 300, TTColors.GREEN)
                            )),
                            createSet("", 0, 1, arrayListOf(
                                    IntervalDataModel(Exercise("run"), 300, TTColors.RED)
                            ))
                    )), measuresType = MeasuresType.SEC, stridesId = "1233")
        }
    }

    /**
     * Keeps the nested timer definition readable; arguments pass straight through in the order
     * name, rest, laps, items.
     */
    private fun createSet(name: String, rest: Int, laps: Int, items: List<TimerChild>): SetDataModel {
        return SetDataModel(name, rest, laps, items)
    }

}

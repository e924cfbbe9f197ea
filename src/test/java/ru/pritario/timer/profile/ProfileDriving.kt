package ru.pritario.timer.profile

import androidx.fragment.app.Fragment
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.ViewModelFactory
import ru.pritario.timer.driver.PhoneDriver

/** The app started by the driver, and the services its profile screens get from the graph. */
abstract class ProfileDriving : AppTest() {

    val services: ViewModelFactory get() = component.viewModelsFactoryProvider()(Fragment(), listOf<Any>())

    val strides: StridesService get() = services.stridesService

    fun openTab(): PhoneDriver = PhoneDriver().start().apply {
        tap("profile")
        await { "Goals" in texts() }
    }

    /** Stores a goal of plain numbers that starts at [current], as the goal editor does. */
    fun goal(name: String, current: Float, target: Float): String {
        strides.createStrides(
            Strides(
                name = name,
                destination = target,
                measuresType = MeasuresType.NUMBER,
                measures = listOf(MeasureStrides("", System.currentTimeMillis() - 60_000, current))
            )
        )
        return strides.getStrides().first { it.name == name }.id
    }

    /** Types [value] into the open measure picker and confirms it. */
    fun PhoneDriver.enter(value: String) {
        type("edit_text", value)
        tap("Done")
    }
}

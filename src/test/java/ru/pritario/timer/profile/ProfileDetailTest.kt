/*
 * Drives the onboarding profile form with the phone driver and checks what Save stores. A second
 * test checks how FullProfileUseCaseImpl falls back when data is missing. The form steps pick a
 * gender, set the birthday in a date dialog, switch the weight unit, and enter weight and height
 * through the measure picker. The results are read back through the profile and strides services
 * from ProfileDriving.
 */
package ru.pritario.timer.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Spinner
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.profile.Female
import ru.pritario.timer.domain.profile.FullProfile
import ru.pritario.timer.domain.profile.FullProfileUseCaseImpl
import ru.pritario.timer.domain.profile.ProfileInfo
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment

class ProfileDetailTest : ProfileDriving() {

    @Test
    fun onboardingSaveKeepsGenderBirthdayWeightAndHeight() {
        // Set before the driver starts, so the launch sees an open count of 1. The test then waits
        // for the save button of the onboarding form.
        SPProvider(app).setOpenAppCount(1)
        val phone = PhoneDriver().start()
        phone.await { find("save")?.isShown == true }

        phone.tap("gender_woman")
        phone.tap("Birthday")
        // The birthday tap opens a DatePickerDialog. It is set and confirmed on the dialog object,
        // and settle lets the form take the date.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, Calendar.SEPTEMBER, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        phone.settle()
        // Selects index 1 of the weight row's unit spinner. The assertion below expects this to
        // leave the weight in pounds.
        phone.find("weight_container")!!.findViewById<Spinner>(R.id.measure_selector).setSelection(1)
        phone.settle()
        phone.tap("Weight")
        phone.enter("154")
        phone.tap("Height")
        phone.enter("175")
        phone.tap("save")
        // Save ends on the main navigation screen. Storing may finish after that, hence the wait
        // below.
        phone.await { screen() is MainNavigationFragment }

        // Save writes the goals first, then the profile.
        waitUntil { strides.findStridesById("height") != null && services.profileService.getProfileInfo().birthday != 0L }
        val profile = services.profileService.getProfileInfo()
        assertEquals(Female, profile.gender)
        val birthday = Calendar.getInstance().apply { timeInMillis = profile.birthday }
        // Year, month and day are read in the default time zone, so the stored time of day does
        // not matter.
        assertEquals(listOf(1990, Calendar.SEPTEMBER, 15), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map(birthday::get))
        val weight = strides.findStridesById("weight")!!
        // The weight keeps the typed number with the chosen unit and is not converted to
        // kilograms.
        assertEquals(154f to MeasuresType.LB, weight.lastMeasure.value to weight.measuresType)
        val height = strides.findStridesById("height")!!
        assertEquals(175f to MeasuresType.CM, height.lastMeasure.value to height.measuresType)
    }

    @Test
    fun fullProfileFallsBackToEmptyWeightHeightAndProfile() {
        val useCase = FullProfileUseCaseImpl(services.profileService, strides)
        // With nothing stored, each part of the full profile is its Empty value.
        assertEquals(FullProfile(ProfileInfo.Empty, Strides.EmptyWeight, Strides.EmptyHeight), runBlocking { useCase.getFullProfile() })

        val weight = Strides.EmptyWeight.copy(name = "Weight")
        // Only a weight and a profile are stored. The height still falls back to EmptyHeight,
        // which shows each part falls back on its own.
        strides.createStrides(weight)
        services.profileService.saveProfile(ProfileInfo(birthday = 1000L, gender = Female))
        assertEquals(FullProfile(ProfileInfo(1000L, Female), weight, Strides.EmptyHeight), runBlocking { useCase.getFullProfile() })
    }
}

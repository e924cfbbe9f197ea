/*
 * Checks that the view-binding class inflates the dialog layout and exposes its title view with
 * the layout's id and writable text.
 */
package ru.pritario.timer

import android.app.Application
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.pritario.timer.databinding.DialogAchiveBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun bindingInflatesTheAppLayout() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DialogAchiveBinding.inflate(LayoutInflater.from(context))
        binding.dialogTitle.text = "first"
        assertEquals(R.id.dialog_title, binding.dialogTitle.id)
        assertEquals("first", binding.dialogTitle.text.toString())
    }
}

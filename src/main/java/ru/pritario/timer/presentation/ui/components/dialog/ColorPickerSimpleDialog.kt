/*
 * Offers a fixed grid of preset colors in a titleless dialog with an optional heading, and returns
 * the tapped color through ColorPickerDialog.ColorPickerListener. newInstance stores the color,
 * title and caller bundle as arguments. onViewCreated shows the title only when it is non-empty,
 * then fills the table with two rows of four CircleButtons colored from the timer_colors resource.
 * Each button's click reports its color, the stored bundle and the target request code, then
 * dismisses.
 */
package ru.pritario.timer.presentation.ui.components.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.CircleButton

class ColorPickerSimpleDialog : DialogFragment() {

    companion object {
        private val ARG_COLOR = "color"
        private val ARG_BUNDLE = "bundle"
        private val ARG_TITLE = "title"

        fun newInstance(color: Int, bundle: Bundle, title: String = ""): DialogFragment {
            val dialog = ColorPickerSimpleDialog()
            val args = Bundle()
            args.putInt(ARG_COLOR, color)
            args.putString(ARG_TITLE, title)
            args.putBundle(ARG_BUNDLE, bundle)

            dialog.arguments = args
            return dialog
        }
    }

    private val colorTableLayout: TableLayout by bindView(R.id.table_layout)
    private val title: TextView by bindView(R.id.title)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_color_picker_simple, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With the window title removed, the layout's own title view is the only heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(ARG_TITLE, "") ?: ""
        // An empty title leaves the title view with whatever visibility the layout declares.
        if (title.isNotEmpty()) {
            this.title.text = title
            this.title.visibility = View.VISIBLE
        }

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Clearing the table first means the grid is rebuilt from scratch each time the view is
        // created.
        colorTableLayout.removeAllViews()


        val colors = resources.getIntArray(R.array.timer_colors)
        // Row z and column i take colors[z * 4 + i], so only the first eight entries are read; for
        // example, row 1, column 2 uses index 6.
        for (z in 0 until 2) {
            val tableRow = TableRow(context)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tableRow.layoutParams = lp
            for (i in 0 until 4) {
                // There is no parent at inflation because each cell is added to its row by hand
                // below.
                @SuppressLint("InflateParams")
                val view = inflater.inflate(R.layout.view_color_picker_simple_child, null)
                val circleButton = view.findViewById<CircleButton>(R.id.circle)
                circleButton.setColor(colors[z * 4 + i])
                circleButton.setOnClickListener {
                    val targetFragment = targetFragment
                    // Unless the target fragment implements the listener, a tap does nothing and
                    // the dialog stays open.
                    if (targetFragment is ColorPickerDialog.ColorPickerListener) {
                        targetFragment.onColorDone(circleButton.defaultColor, arguments?.getBundle(ARG_BUNDLE), targetRequestCode)
                        dismiss()
                    }
                }
                tableRow.addView(view)
            }
            colorTableLayout.addView(tableRow)
        }

    }

}

/*
 * Lets the user find Bluetooth LE devices, connect one as a heart-rate source and watch its
 * reading. Opening the screen or pulling to refresh clears the list and runs a legacy LE scan that
 * a 10-second timer stops. Each address found is listed once. Tapping a row asks the injected
 * HrBleHandler to connect. The handler reports states and readings through the HeartRateView
 * methods, which update rows, the disconnect button and the stored last device on the UI thread.
 * If location permission is denied, the screen closes.
 */
package ru.pritario.timer.presentation.ui.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.ArrayList
import javax.inject.Inject
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.SettingsAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.domain.workoutrunner.HeartRateView
import ru.pritario.timer.infrastructure.hrble.HRDevice
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.ble.viewmodel.HRItem

@Suppress("DEPRECATION")
class BleScanFragment : BaseFragment(GeneralAnalytics.ScreenNames.SETTINGS_BLE_SCAN.screenName()), BleAdapter.BleListener, HeartRateView {
    /**
     * Injection runs in the constructor, so hrBleHandler and sp are set before any lifecycle
     * callback uses them.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override val layoutRes: Int = R.layout.fr_ble_scan

    /**
     * The same list instance is handed to BleAdapter, so code here changes it and then notifies
     * the adapter.
     */
    var items: MutableList<HRItem> = ArrayList()
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val refresh by bindView<SwipeRefreshLayout>(R.id.refresh)
    private val heartRateValue by bindView<TextView>(R.id.hr_value)
    private val disconectView by bindView<View>(R.id.disconnect)
    @Inject lateinit var hrBleHandler: HrBleHandler
    @Inject lateinit var sp: SPProvider

    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private val LOCATION_PERMISSION: Int = 123
    /**
     * Bound to the creating thread's looper; it holds only the pending scan timeout.
     */
    private val mHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.ble_scan_title))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(R.color.background_content)

        // The BluetoothManager route needs API 18. Below that the adapter stays null, and the ?.
        // scan calls are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter = (activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        } else {
            mBluetoothAdapter = null
        }

        // Assigned before checkPermission, the refresh listener or onStart can start a scan, so
        // later scans receive this callback rather than the null initial value.
        mLeScanCallback = BluetoothAdapter.LeScanCallback { device, _, _ ->
            refresh.isRefreshing = false
            device?.let {
                // A device is added only the first time its address is seen, and new ones go to
                // the top: finding A and then B lists B above A.
                val item = items.firstOrNull { it.address == device.address }
                if (item == null) {
                    // Devices without a name get a placeholder string.
                    val name: String = if (device.name.isNullOrEmpty()) getString(R.string.hr_device_noname) else device.name
                    items.add(0, HRItem(name, device.address, ""))
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Drops the connection and clears the last successful device that onHeartRateState saved.
        disconectView.setOnClickListener {
            hrBleHandler.disconnect()
            sp.clearLastSuccessHR()
        }
        recycler.layoutManager = LinearLayoutManager(context)
        // context!! throws if the fragment is detached.
        recycler.adapter = BleAdapter(context!!, items)
        (recycler.adapter as BleAdapter).listener = this
        refresh.setOnRefreshListener { refreshData() }
        checkPermission()
    }

    /**
     * Asks only when permission is not granted. The answer arrives later in
     * onRequestPermissionsResult, and callers carry on without waiting.
     */
    private fun checkPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
            }
        }
    }

    /**
     * The pending timeout is cancelled and posted again, so the scan stops 10 s after the latest
     * refresh, not the first.
     */
    private fun refreshData() {
        checkPermission()
        items.clear()
        recycler.adapter?.notifyDataSetChanged()
        refresh.isRefreshing = true

        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ stopRefreshData() }, 10000L)
        mBluetoothAdapter?.startLeScan(mLeScanCallback)
    }

    private var mLeScanCallback: BluetoothAdapter.LeScanCallback? = null

    override fun onItemClick(item: HRItem, position: Int) {
        hrBleHandler.connect(item.address, item.name)
        if (refresh.isRefreshing) {
            stopRefreshData()
        }
    }

    /**
     * A grant starts a scan. An empty result or a denial shows a toast and closes the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshData()
            } else {
                Toast.makeText(activity, R.string.location_ble_permission, Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
    }

    /**
     * context?.let skips the spinner update once the fragment is detached, for example when the
     * delayed stop fires late.
     */
    private fun stopRefreshData() {
        context?.let {
            refresh.isRefreshing = false
        }
        mBluetoothAdapter?.stopLeScan(mLeScanCallback)
    }

    /**
     * Stops scanning and unregisters from the handler before the fragment is destroyed.
     */
    override fun onDestroy() {
        stopRefreshData()
        hrBleHandler.removeView(this)
        super.onDestroy()
    }

    /**
     * Registers for callbacks first, then closes the screen if the handler cannot initialize. A
     * connectionState of 0 starts a scan automatically.
     */
    override fun onStart() {
        super.onStart()
        hrBleHandler.addView(this)
        if (!hrBleHandler.initialize()) {
            activity?.finish()
        }
        if (hrBleHandler.connectionState == 0) {
            refreshData()
        }
    }

    /**
     * Views are updated through runOnUiThread; a reading of 0 is shown as --.
     */
    override fun onUpdateHeartRate(heartRate: Int) {
        activity?.runOnUiThread {
            heartRateValue.text = if (heartRate == 0) "--" else "$heartRate"
        }
    }

    /**
     * Each state blanks the reading and all row statuses, then sets status text only on the
     * reporting device's row, appending that row if absent. States 1, 2 and 3 map to the
     * connecting, connected and discovered strings; other states map to empty text. State 3 with a
     * device saves it, logs analytics and shows disconnect; state 0 with a device shows the error
     * toast. Example: state 2 for listed address A leaves only A showing hr_connected and hides
     * disconnect.
     */
    override fun onHeartRateState(device: HRDevice?, state: Int) {
        activity?.runOnUiThread {
            // Any state that comes with a device ends a running scan.
            if (refresh.isRefreshing && device != null) {
                stopRefreshData()
            }
            if (3 == state && device != null) {
                sp.setLastSuccessHR(device.address, device.name)
                analytics.track(SettingsAnalytics.BleConnectedEvent(device.name))
                disconectView.visibility = View.VISIBLE
            } else {
                disconectView.visibility = View.INVISIBLE
            }

            heartRateValue.text = "--"
            items.forEach {
                it.status = ""
            }
            val status = when (state) {
                1 -> getString(R.string.hr_connecting)
                2 -> getString(R.string.hr_connected)
                3 -> getString(R.string.hr_discovered)
                else -> ""
            }
            if (0 == state && device != null) {
                Toast.makeText(context, R.string.toast_connect_hr_device_error, Toast.LENGTH_LONG).show()
            }
            device?.run {
                val item = items.firstOrNull { it.address == device.address }
                if (item == null)
                    items.add(HRItem(device.name, device.address, status))
                else item.status = status
            }
            recycler.adapter?.notifyDataSetChanged()
        }
    }

}

/*
 * Drives the heart-rate monitor settings through Robolectric's Bluetooth shadows. A fake LE scan
 * reports a device named "Belt", and tapping it makes the app open one GATT connection. The test
 * then registers a heart-rate service, simulates the connection and pushes a measurement. It
 * checks the shown value, the remembered device, and that the pulse reaches both the timer screen
 * and the saved workout's hrValues.
 */
package ru.pritario.timer.running

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens

class HeartRateTest : AppTest() {

    /**
     * Used both for the remote device and in the expected saved pair, so the two must match.
     */
    private val address = "00:11:22:33:44:55"

    /** The belt's heart-rate service, its measurement reading [pulse] in the 8-bit form. */
    private fun heartRateService(pulse: Int) = BluetoothGattService(
        UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY
    ).apply {
        addCharacteristic(
            BluetoothGattCharacteristic(
                UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ
            ).apply {
                addDescriptor(
                    BluetoothGattDescriptor(
                        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                        BluetoothGattDescriptor.PERMISSION_WRITE
                    )
                )
                // The initial value is the flag byte 0 followed by the pulse as one byte; toByte
                // keeps only the low 8 bits.
                value = byteArrayOf(0, pulse.toByte())
            }
        )
    }

    @Test
    fun sensorFoundByScanIsRememberedAndItsPulseReachesResult() {
        // Grants the location and connect permissions up front so the scan and the connection can
        // go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Setting the shadow's name is what makes "Belt" appear as a tappable row.
        val device = adapter.getRemoteDevice(address).also { shadowOf(it).setName("Belt") }
        val driver = PhoneDriver().start()
        driver.menu("Settings")
        driver.tap("Heart rate monitor")
        // Feeds one scan result straight into the registered LE scan callback, with RSSI -60 and
        // an empty scan record. singleLeScanCallback requires that exactly one scan was started.
        shadowOf(adapter).singleLeScanCallback.onLeScan(device, -60, byteArrayOf())
        driver.settle()

        driver.tap("Belt")
        // Tapping the row must have opened exactly one GATT connection on the device.
        val gatt = shadowOf(device).bluetoothGatts.single()
        val service = heartRateService(97)
        // The service is registered before the connection change is simulated.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The value is changed to 98, different from the initial 97, so the shown "98" proves the
        // change notification was handled.
        val measurement = service.characteristics.single().apply { value = byteArrayOf(0, 98) }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, measurement.value)
        driver.settle()
        assertEquals("98", driver.text("hr_value"))
        // The device is saved as an address-to-name pair only after the successful reading.
        assertEquals(address to "Belt", SPProvider(app).getLastSuccessHR())

        driver.back()
        driver.open(Screens.TimerScreen(workout("Jog" to 2)))
        // The timer screen shows the last pulse before the run starts.
        assertEquals("98", driver.text("heart_rate"))
        driver.tap("btn_play")
        waitUntil(5000) { results.getWorkoutFeed().isNotEmpty() }
        // The 2 s workout stores two samples, both 98.
        assertEquals(listOf(98, 98), results.getWorkoutFeed().single().hrValues)
    }
}

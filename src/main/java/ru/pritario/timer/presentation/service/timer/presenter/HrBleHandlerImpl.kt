/*
 * Keeps one BLE connection to a heart-rate sensor and passes its state and readings to registered
 * HeartRateView listeners. initialize must succeed before connect, which opens a GATT link using
 * the private callback object. A connected link triggers service discovery, which subscribes to
 * the heart-rate measurement characteristic, or reads it once if it cannot notify. Each value
 * received is parsed into currentDevice.hr and pushed to the views. mConnectionState and
 * currentDevice are shared by the public methods and the callbacks, and every state change goes
 * through updateHRState, which tells all views.
 */
package ru.pritario.timer.presentation.service.timer.presenter

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import ru.pritario.timer.domain.workoutrunner.HeartRateView
import ru.pritario.timer.infrastructure.hrble.HRDevice
import ru.pritario.timer.utils.LogUtils
import java.util.ArrayList
import java.util.UUID

class HrBleHandlerImpl(private val ctx : Context) : HrBleHandler{

    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothGatt: BluetoothGatt? = null
    /**
     * Holds HrBleHandler constants, but the callback also stores BluetoothProfile states here;
     * this works only because the numbers coincide.
     */
    private var mConnectionState: Int = 0
    private var mNotifyCharacteristic: BluetoothGattCharacteristic?= null
    /**
     * Set when a connection attempt starts and cleared on disconnect; its hr field keeps the
     * latest reading.
     */
    private var currentDevice: HRDevice? = null

    override val connectionState: Int
        get() = mConnectionState

    private val hrViews: MutableList<HeartRateView> = ArrayList()

    /**
     * Duplicates are ignored. A newly added view gets the current state and heart rate at once, or
     * 0 when there is no device, so it need not wait for the next event.
     */
    override fun addView(hrView: HeartRateView) {
        if (!hrViews.contains(hrView))
            hrViews.add(hrView)
        updateHRState(mConnectionState);
        updateHR(currentDevice)
    }

    override fun removeView(hrView: HeartRateView) {
        if (hrViews.contains(hrView))
            hrViews.remove(hrView)
    }

    override fun clearAllView() {
        hrViews.clear()
    }

    // Various callback methods defined by the BLE API.
    private val mGattCallback = object : BluetoothGattCallback() {
        // status is ignored and only newState is acted on. On a drop, views are told before
        // currentDevice is cleared, so they still receive the device that went away.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    updateHRState(BluetoothProfile.STATE_CONNECTED)
                    mBluetoothGatt?.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    updateHRState(BluetoothProfile.STATE_DISCONNECTED)
                    currentDevice = null
                }
                else -> {
                }
            }
        }

        // Every service is scanned, and each match is either subscribed to or read. If no service
        // holds the measurement characteristic, the link is dropped; otherwise the state becomes
        // STATE_CONNECTED_D.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                var hasHrChar = false;
                if (mBluetoothGatt?.services != null) {
                    for (gattService in mBluetoothGatt!!.services) {
                        var isHeartCfound = false
                        for (characteristic in gattService.characteristics) {
                            if (UUID_HEART_RATE_MEASUREMENT == characteristic.uuid) {
                                isHeartCfound = true;
                                // Unsubscribes any earlier characteristic first, so only one stays
                                // subscribed.
                                if (mNotifyCharacteristic != null) {
                                    setCharacteristicNotification(mNotifyCharacteristic!!, false);
                                    mNotifyCharacteristic = null;
                                }
                                // The GATT takes one request at a time: a pending read would refuse
                                // the descriptor write, so only a characteristic that cannot notify
                                // is read.
                                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                                    mNotifyCharacteristic = characteristic;
                                    setCharacteristicNotification(characteristic, true);
                                } else {
                                    readCharacteristic(characteristic);
                                }
                                // This leaves only the inner loop. Later services are still
                                // scanned, so a match in a second service replaces the first
                                // subscription.
                                break;
                            }

                        }
                        if (isHeartCfound)
                            hasHrChar = true;

                    }
                    // The state is STATE_CONNECTED (2) here, so disconnect takes its GATT path and
                    // the drop is reported later through onConnectionStateChange.
                    if (!hasHrChar) {
                        disconnect()
                    } else {
                        updateHRState(HrBleHandler.STATE_CONNECTED_D);
                    }
                }

            } else {
                LogUtils.sendLog(this,"else discovered");
            }
        }

        // Does nothing but log if initialize has not produced an adapter or no GATT is open.
        fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic, enabled: Boolean) {
            if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                LogUtils.sendLog(this,"BluetoothAdapter not initialized")
                return
            }
            mBluetoothGatt?.setCharacteristicNotification(characteristic, enabled)

            if (UUID_HEART_RATE_MEASUREMENT == characteristic.uuid) {
                val descriptor = characteristic.getDescriptor(
                        CLIENT_CHARACTERISTIC_CONFIG)
                // This descriptor write makes the sensor start or stop notifications; the local call
                // above only sets delivery on this side.
                descriptor.value = if (enabled)
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                else
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                mBluetoothGatt?.writeDescriptor(descriptor)
            }
        }

        fun readCharacteristic(characteristic: BluetoothGattCharacteristic) {
            if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                LogUtils.sendLog(this,"BluetoothAdapter not initialized")
                return
            }
            mBluetoothGatt?.readCharacteristic(characteristic)
        }

        // Failed reads are dropped without telling the views.
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateChaaracteristic(characteristic);
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            updateChaaracteristic(characteristic);
        }
    }

    /**
     * These are the Bluetooth SIG UUIDs for Heart Rate Measurement (0x2A37) and the Client
     * Characteristic Configuration descriptor (0x2902).
     */
    val UUID_HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    val CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * The manager is cached after the first success, but the adapter is fetched again on every
     * call. connect refuses to start until this has returned true.
     */
    override fun initialize(): Boolean {
        if (mBluetoothManager == null) {
            mBluetoothManager = ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            if (mBluetoothManager == null) {
                LogUtils.sendLog(this,"Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager?.adapter;
        if (mBluetoothAdapter == null) {
            LogUtils.sendLog(this,"Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    override fun connect(address: String, name: String): Boolean {
        if (mBluetoothAdapter == null) {
            LogUtils.sendLog(this,"BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Reuses the open GATT when the same address is requested again before discovery finishes.
        // For example, a second connect(A) while the state is CONNECTING (1) only calls connect()
        // on that GATT.
        if (currentDevice != null && address == currentDevice!!.address
                && mBluetoothGatt != null && mConnectionState != HrBleHandler.STATE_CONNECTED_D) {
            LogUtils.sendLog(this,"Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt!!.connect()) {
                updateHRState(HrBleHandler.STATE_CONNECTING)
                return true;
            } else {
                return false;
            }
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address; that case is
        // treated like a missing device.
        val device = try {
                mBluetoothAdapter?.getRemoteDevice(address);
        } catch (e: IllegalArgumentException){
            null
        };

        if (device == null) {
            LogUtils.sendLog(this,"Device not found.  Unable to connect.");
            return false;
        }

        // autoConnect is false, so this is a direct connection attempt. Returning true means only
        // that the attempt started; the outcome arrives in onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(ctx, false, mGattCallback);
        LogUtils.sendLog(this,"Trying to create a new connection.");
        currentDevice = HRDevice(name, address, 0)
        updateHRState(HrBleHandler.STATE_CONNECTING)
        return true;
    }

    /**
     * The state is stored before the views are notified, so a view that reads connectionState
     * during the callback sees the new value.
     */
    private fun updateHRState(state: Int) {
        mConnectionState = state;
        LogUtils.sendLog(this,"$currentDevice  $state")
        for (hrView in hrViews) {
            hrView.onHeartRateState(currentDevice, state)
        }
    }

    /**
     * Bit 0 of the flags byte chooses an 8-bit or 16-bit value at offset 1, read little-endian.
     * For example, [0x00, 0x48] gives 72, and [0x01, 0x2C, 0x01] gives 0x012C = 300.
     */
    private fun updateChaaracteristic(characteristic: BluetoothGattCharacteristic) {
        if (UUID_HEART_RATE_MEASUREMENT == characteristic.uuid) {
            val flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)!!;
            val format = if (flag and 0x01 != 0)
                BluetoothGattCharacteristic.FORMAT_UINT16
            else
                BluetoothGattCharacteristic.FORMAT_UINT8;

            // With no current device the reading is discarded, and the views receive 0.
            currentDevice?.let { it.hr = characteristic.getIntValue(format, 1)!! }

            updateHR(currentDevice)
        }
    }

    /**
     * A null device is reported as heart rate 0.
     */
    private fun updateHR(device: HRDevice?) {
        for (hrView in hrViews) {
            if (device == null)
                hrView.onUpdateHeartRate(0);
            else
                hrView.onUpdateHeartRate(device.hr);
        }
    }

    override fun disconnect() {
        LogUtils.sendLog(this," disconect 1")
        // With no GATT or link yet, state is reset locally and a pending attempt is cancelled;
        // otherwise the new state arrives via onConnectionStateChange.
        if (mBluetoothAdapter == null || mBluetoothGatt == null ||
                mConnectionState == HrBleHandler.STATE_DISCONNECTED || mConnectionState == HrBleHandler.STATE_CONNECTING) {
            LogUtils.sendLog(this, "BluetoothAdapter not initialized");
            if (mConnectionState == HrBleHandler.STATE_CONNECTING) mBluetoothGatt?.disconnect()
            updateHRState(HrBleHandler.STATE_DISCONNECTED)
            currentDevice = null
            return;
        }
        // In the connected states, currentDevice and the state stay as they are until the callback
        // reports the drop.
        mBluetoothGatt?.disconnect();
        LogUtils.sendLog(this," disconect 2")
    }

    /**
     * Does not change mConnectionState or notify the views. Because the GATT is cleared, the next
     * connect creates a new one instead of reusing it.
     */
    override fun close() {
        mBluetoothGatt?.close();
        mBluetoothGatt = null;
    }
}

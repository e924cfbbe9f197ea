/*
 * Callbacks for sound events: numbered, finish and rest beeps, spoken interval names, updates and
 * teardown.
 */
package ru.pritario.core.common.sound

interface SoundListener {
    fun onDestroy()
    fun onChangeExBeep()
    fun onUpdate()
    fun onBeep1()
    fun onBeep2()
    fun onBeep3()
    fun onBeep10()
    fun onFinishBeep()
    fun onRestBeep()
    fun onSayIntervalName(name: String)
}

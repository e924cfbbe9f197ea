/*
 * Builds analytics events for program screens and for program and pro purchases. Plain functions
 * return a finished Event for the caller to send. The nested data classes implement
 * AnalyticEventProducer and rebuild their Event on every read of event. All event names come from
 * the nested Events enum. Billing response codes pass through one shared lambda before they become
 * the "error" param.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import org.solovyev.android.checkout.ResponseCodes
import ru.pritario.timer.domain.analytics.AnalyticEventProducer
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO

object ProgramAnalytics {
    /**
     * Maps a Checkout billing response code to its readable name, so purchase-result events carry
     * text rather than a bare integer; both purchase-result builders use it.
     */
    private val responseStr = { respCode : Int ->
        ResponseCodes.toString(respCode)
    }

    fun programShowEvent(program: CatalogProgramVO) = Event.Builder(Events.PROGRAM_SHOW)
            .withParam("programId", program.info.programId)
            .withParam("isOpen", program.isOpen)
            .withParam("name", program.info.name)
            .withParam("progress", program.progress.currentDayIndex)
            .build()

    /**
     * When response is null, as with the default argument, the let block is skipped and "error" is
     * given null; otherwise the code is converted through responseStr.
     */
    fun proPurchaseResultEvent(success: Boolean, response: Int? = null) = Event.Builder(Events.PRO_OPEN_PURCHASE_RESULT)
            .withParam("success", success)
            .withParam("error", response?.let { responseStr(it) })
            .build()

    fun proOpenClickEvent() = Event.Builder(Events.PRO_OPEN_CLICK_PURCHASE)
            .build()

    fun programSendReview(programId: String, programName: String, stars: Int, comment: String) = Event.Builder(Events.PROGRAM_SEND_REVIEW)
            .withParam("id", programId)
            .withParam("name", programName)
            .withParam("stars", stars)
            .withParam("comment", comment)
            .build()
    /**
     * The "id" param here comes from the program's price info, not from a program id as in the
     * other builders.
     */
    fun programToProgramClick(program: CatalogProgram, showedFirstTime: Boolean) = Event.Builder(Events.PROGRAM_OPEN_CLICK_PROGRAM)
            .withParam("id", program.info.price.id)
            .withParam("showed_first_time", showedFirstTime)
            .withParam("isFree", program.info.price.isFree)
            .build()

    fun programPurchaseClick(programId: String, showedFirstTime: Boolean) = Event.Builder(Events.PROGRAM_OPEN_CLICK_PURCHASE)
            .withParam("id", programId)
            .withParam("showed_first_time", showedFirstTime)
            .build()

    /**
     * Handles a null response the same way as proPurchaseResultEvent, and the price id identifies
     * which purchase finished.
     */
    fun programPurchaseResultEvent(priceId: String, success: Boolean, response: Int? = null) = Event.Builder(Events.PROGRAM_OPEN_PURCHASE_RESULT)
            .withParam("priceId", priceId)
            .withParam("success", success)
            .withParam("error", response?.let { responseStr(it) })
            .build()

    data class ProgramShareEvent(val name: String): AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.PROGRAM_CLICK_SHARE)
                .withParam("name", name)
                .build()
    }

    data class ProgramDayOpenWorkoutEvent(val id: String, val day: Int): AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.PROGRAM_DAY_CLICK_WORKOUT)
                .withParam("id", id)
                .withParam("day", day)
                .build()
    }

    /**
     * Each entry's string is the event name exposed through EventScope and handed to
     * Event.Builder.
     */
    enum class Events(override val event: String): EventScope {
        PROGRAM_CLICK_SHARE("program_click_share"),
        PROGRAM_SHOW("program_show"),
        PROGRAM_DAY_CLICK_WORKOUT("program_day_click_workout"),
        PROGRAM_OPEN_CLICK_PURCHASE("program_open_click_purchase"),
        PROGRAM_OPEN_CLICK_PROGRAM("program_open_click_program"),
        PROGRAM_SEND_REVIEW( "program_send_review"),
        PROGRAM_OPEN_PURCHASE_RESULT( "program_open_purchase_result"),
        PROGRAM_OPEN_PURCHASE_SUCCESS( "program_open_purchase_success"),
        PROGRAM_OPEN_PURCHASE_FAILED( "program_open_purchase_failed"),
        PRO_OPEN_PURCHASE_RESULT( "pro_open_purchase_result"),
        PRO_OPEN_CLICK_PURCHASE("pro_open_click_purchase"),

    }
}

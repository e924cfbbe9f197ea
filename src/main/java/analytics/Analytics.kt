/*
 * Turns old-family ErAnalyticsEvents into Event and queues all events on an unlimited channel. A
 * worker launched in init drains the channel, passing each event through the interceptor chain and
 * then to the consumers that accept it. The consumers and interceptors are fixed once
 * Builder.build creates the instance.
 */
package analytics

import analytics.consumer.yandex.converter.toParams
import analytics.event.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * track() returns at once; one worker on Dispatchers.Default then takes the events in the order
 * they were tracked, runs them through the interceptors and hands each to the consumers that
 * accept its name. A failing interceptor or consumer is logged and the next one still runs.
 */
class Analytics private constructor(
    private val consumers: List<AnalyticsConsumer>,
    private val interceptors: List<Interceptor>,
) {

    private val logger = LoggerFactory.getLogger(Analytics::class.java)

    private val queue = Channel<Event>(Channel.UNLIMITED)

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            for (event in queue) {
                deliver(event)
            }
        }
    }

    fun track(event: Event) {
        // With an unlimited buffer, trySend never suspends, so track can be called from
        // non-suspending code.
        queue.trySend(event)
    }

    fun track(producer: AnalyticEventProducer) {
        val event = producer.event
        // The sum's parameters, when there is a sum, come after the event's own, and a key in both
        // takes the sum's value.
        track(Event(event.event, event.params + event.sum?.toParams().orEmpty()))
    }

    private suspend fun deliver(event: Event) {
        val intercepted = try {
            // Each interceptor gets the previous one's output. If any of them throws, the event is
            // logged and dropped, so no later interceptor and no consumer sees it.
            interceptors.fold(event) { current, interceptor -> interceptor.intercept(current) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the worker stops, instead of logging it as a
            // dropped event.
            throw e
        } catch (e: Exception) {
            logger.error("Event ${event.name} was dropped by an interceptor", e)
            return
        }
        for (consumer in consumers) {
            try {
                // Routing uses the name after interception, so an interceptor that renames an
                // event also changes which consumers get it.
                if (consumer.canAccept(intercepted.name)) {
                    consumer.acceptEvent(intercepted)
                }
            } catch (e: Exception) {
                logger.error("${consumer.javaClass.simpleName} failed on event ${intercepted.name}", e)
            }
        }
    }

    class Builder {

        private val consumers = mutableListOf<AnalyticsConsumer>()

        private val interceptors = mutableListOf<Interceptor>()

        fun addConsumer(consumer: AnalyticsConsumer): Builder = apply {
            consumers += consumer
        }

        fun addInterceptor(interceptor: Interceptor): Builder = apply {
            interceptors += interceptor
        }

        /**
         * Both lists are copied, and each built instance launches its own worker.
         */
        fun build(): Analytics = Analytics(consumers.toList(), interceptors.toList())
    }
}

package analytics.event

/**
 * An event as built by the app; parameters keep the order in which they were added.
 */
data class Event(
    override val name: String,
    override val params: Map<String, Any?>,
) : AnalyticsEvent {

    class Builder(private val name: String) {

        private val params = LinkedHashMap<String, Any?>()

        fun withParam(key: String, value: Any?): Builder = apply {
            params[key] = value
        }

        fun withParam(param: Pair<String, Any?>): Builder = withParam(param.first, param.second)

        fun build(): Event = Event(name, LinkedHashMap(params))
    }

    companion object
}

/*
 * Builds a sum-less ErAnalyticsEvent; build copies the parameters, so later withParam calls leave
 * built events unchanged.
 */
package analytics

class AnalyticEventBuilder(private val name: String) {

    private val params = LinkedHashMap<String, Any?>()

    fun withParam(name: String, value: Any?): AnalyticEventBuilder = apply {
        params[name] = value
    }

    fun build(): ErAnalyticsEvent = ErAnalyticsEvent(name, null, LinkedHashMap(params))
}

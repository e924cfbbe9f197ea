package analytics.consumer.yandex

import analytics.Sum
import analytics.consumer.yandex.event.YandexMetricaRevenueEvent

/**
 * Менеджер событий, которые отправляет только Yandex Metrica
 */
object ErYandexMetrica {
    /**
     * Событие "revenue"
     */
    const val REVENUE = "ya_revenue"

    /**
     * Создает событие с фиксацией доходов.
     * Нужен чтобы сформировать правильное представление этого события
     * и обеспечить проверку типов при сборе.
     *
     * Пример использования:
     *
     * ErYandexMetrica.revenue(
     *      sum = Sum(100),
     *      productId = "some product id"
     * ) {
     *      orderId = "some order id"
     *}
     *
     * @param sum Сумма
     * @param productId Идентификатор продукта
     * @param builder Функция по заполнению дополнительной информации
     */
    public inline fun revenue(
        sum: Sum,
        productId: String,
        builder: YandexMetricaRevenueEvent.RevenueEventBuilder.() -> Unit
    ): YandexMetricaRevenueEvent {
        // Sum and productId go into the constructor, so they are already set when the block runs.
        val eventBuilder = YandexMetricaRevenueEvent.RevenueEventBuilder(sum, productId)
        // The block can only fill the optional fields, such as orderId, before build() assembles
        // the event from everything set so far.
        eventBuilder.builder()
        return eventBuilder.build()
    }
}

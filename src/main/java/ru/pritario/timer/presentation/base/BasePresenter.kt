/*
 * Gives MVP presenters one place to tie lifetimes to. Rx subscriptions collect in a composite,
 * while coroutines and EventBus collectors run in a main-thread scope. onDestroy clears the
 * composite and cancels the scope. EventBus subscriptions are only recorded in the list at first
 * and are started on the first attachView, so a subclass has to register them before any view
 * attaches.
 */
package ru.pritario.timer.presentation.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.base.async.Consumer
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Holds what a presenter starts (Rx subscriptions, coroutines, EventBus subscriptions) and ends it
 * in onDestroy.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeSubscription()

    private val scope = MainScope()

    val eventBusSubscriptions = EventBusSubscriptions()

    inner class EventBusSubscriptions {

        /**
         * Subclasses add to this in their init; collecting starts when the first view attaches.
         */
        val listAction: MutableList<SubscribeAction<*>> = mutableListOf()

        // Carries the type check and cast built in subscribe, where T is reified, so start can
        // build a typed flow without reification here.
        inner class SubscribeAction<T>(
            val action: (T) -> Unit,
            val filter: (Any) -> Boolean,
            val cast: (Any) -> T
        ) {
            internal fun start() {
                // Runs in the presenter's scope, so the collector stops when onDestroy cancels
                // that scope.
                EventBus.asChannelFlow(filter, cast).onEach { action(it) }.launchIn(scope)
            }
        }

        inline fun <reified T> subscribe(noinline f: (T) -> Unit) {
            listAction.add(SubscribeAction(f, { it is T }, { it as T }))
        }
    }

    /**
     * Makes later attachView calls skip starting collectors again; an action added after the first
     * attach is never started.
     */
    private var subscriptionsStarted = false

    override fun attachView(view: V) {
        if (!subscriptionsStarted) {
            subscriptionsStarted = true
            eventBusSubscriptions.listAction.forEach { it.start() }
        }
        super.attachView(view)
    }

    fun addDisposable(subscription: Subscription) {
        disposables.add(subscription)
    }

    @JvmName("addDisposableExt")
    fun Subscription.addDisposable() {
        disposables.add(this)
    }

    fun <T> consume(async: Async<T>) {
        scope.launch {
            async.consume(object : Consumer<T> {
                // The result value is discarded, so only the side effects of the consumed Async
                // matter here.
                override suspend fun onResult(value: T) = Unit
            })
        }
    }

    @JvmName("consumeExt")
    fun <T> Async<T>.consume() {
        consume(this)
    }

    override fun onDestroy() {
        // clear unsubscribes and removes every subscription added through either addDisposable.
        disposables.clear()
        scope.cancel()
        super.onDestroy()
    }
}

package ru.pritario.timer.presentation.base

import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The block runs on an io thread when the result is subscribed to; the result comes back on the
 * main thread.
 */
open class BaseInteractor {

    protected fun <T> load(block: () -> T): Single<T> {
        return Single.fromCallable(block)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun completable(block: () -> Unit): Completable {
        return Completable.fromAction(block)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

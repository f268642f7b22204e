/*
 * Supplies reusable Rx transformers that, when applied with compose(), run subscription work on
 * the IO scheduler and deliver results on the UI scheduler. Both schedulers are injected by name
 * from SchedulerModule. One singleton serves the whole graph, and each call returns a fresh
 * transformer typed to its stream.
 */
package kz.fenvomex.mgov.core.di.modules

import io.reactivex.Scheduler
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class RxSchedulers @Inject constructor(
    @Named(IO) private val ioSchedulers: Scheduler,
    @Named(UI) private val uiSchedulers: Scheduler
) {

    /**
     * subscribeOn sets where the upstream source runs, and observeOn moves downstream callbacks to
     * the UI thread, so success and error callbacks land there. The three methods below apply the
     * same pair to other stream types.
     */
    fun <T> applySchedulersSingle(): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            upstream
                .subscribeOn(ioSchedulers)
                .observeOn(uiSchedulers)
        }
    }

    fun <T> applySchedulersFlowable(): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream ->
            upstream
                .subscribeOn(ioSchedulers)
                .observeOn(uiSchedulers)
        }
    }

    fun <T> applySchedulersObservable(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .subscribeOn(ioSchedulers)
                .observeOn(uiSchedulers)
        }
    }

    fun applySchedulersCompletable(): CompletableTransformer {
        return CompletableTransformer { upstream ->
            upstream
                .subscribeOn(ioSchedulers)
                .observeOn(uiSchedulers)
        }
    }
}

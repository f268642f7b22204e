/*
 * Binds the RxJava schedulers as singletons under the string qualifiers declared here.
 * RxSchedulers takes the IO and UI ones, and other injection sites pick the rest by these names.
 */
package kz.fenvomex.mgov.core.di.modules

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton

const val UI = "UI"
const val COMPUTATION = "COMPUTATION"
const val IO = "IO"
const val NEW_THREAD = "NEW_THREAD"
const val TRAMPOLINE = "TRAMPOLINE"

@Module
class SchedulerModule {

    @Provides
    @Singleton
    @Named(UI)
    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    @Named(COMPUTATION)
    fun computation(): Scheduler = Schedulers.computation()

    @Provides
    @Singleton
    @Named(IO)
    fun io(): Scheduler = Schedulers.io()

    @Provides
    @Singleton
    @Named(NEW_THREAD)
    fun newThread(): Scheduler = Schedulers.newThread()

    /**
     * Trampoline runs work on the calling thread, queued behind the task that is already running
     * there.
     */
    @Provides
    @Singleton
    @Named(TRAMPOLINE)
    fun trampoline(): Scheduler = Schedulers.trampoline()
}

/*
 * Binds a fragment's presenter to the fragment's view lifecycle rather than the fragment's own. On
 * fragment create it watches the view-owner LiveData; each non-null view owner gets an inner
 * observer and attaches the fragment, and that owner's destroy detaches it. Fragment destroy
 * removes both outer observers.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

class FragmentLifecycleObserver<TView, TPresenter>(
    private val lazyPresenter: Lazy<TPresenter>,
    private val fragment: TView
) : LifecycleObserver where TView : Fragment, TView : MvpView, TPresenter : ViewModel, TPresenter : MvpPresenter<in TView> {

    /**
     * Runs on each view recreation, so attach and detach may alternate several times in one
     * fragment's life.
     */
    private val observer = Observer<LifecycleOwner?> {
        if (it != null) {
            val presenterObserver = ViewLifecycleObserver()
            it.lifecycle.addObserver(presenterObserver)
            lazyPresenter.value.attach(fragment)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fragment.viewLifecycleOwnerLiveData.observeForever(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(lifecycleOwner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    private inner class ViewLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            lifecycleOwner.lifecycle.removeObserver(this)
            lazyPresenter.value.detach()
        }
    }
}

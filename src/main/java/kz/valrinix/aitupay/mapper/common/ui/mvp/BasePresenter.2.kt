package kz.valrinix.aitupay.mapper.common.ui.mvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Registers the lifecycle observer when the delegate is created, so it is in place before
 * ON_CREATE; the presenter itself stays lazy.
 */
inline fun <TView, reified TPresenter> TView.presenter(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<TPresenter> where TView : Fragment, TView : MvpView, TPresenter : ViewModel, TPresenter : MvpPresenter<in TView> {
    val viewPresenter = viewModel<TPresenter>(qualifier, parameters = parameters)

    val fragmentLifecycleObserver = FragmentLifecycleObserver(viewPresenter, this)
    lifecycle.addObserver(fragmentLifecycleObserver)

    return viewPresenter
}

/*
 * Base activity that attaches itself to its presenter in onCreate and detaches it in onDestroy,
 * casting itself to the view type V, which subclasses are expected to implement.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseMvpActivity<in V : MvpView, out P : MvpPresenter<in V>> : AppCompatActivity(), MvpView {

    abstract fun getPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        getPresenter().attach(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detach()
    }
}

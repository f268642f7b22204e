/*
 * Presenters get a view on attach and release it on detach.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

interface MvpPresenter<V : MvpView> {

    fun attach(view: V)

    fun detach()
}

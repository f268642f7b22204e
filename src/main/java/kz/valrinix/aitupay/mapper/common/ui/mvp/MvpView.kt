/*
 * Empty marker type that views implement to be attached to presenters.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

interface MvpView

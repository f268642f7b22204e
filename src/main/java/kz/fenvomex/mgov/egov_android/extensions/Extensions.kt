package kz.fenvomex.mgov.egov_android.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kz.fenvomex.mgov.core.extensions.documentOpenIntent as openDocument

/**
 * The older copies of the screen helpers that some screens still import; they do what the
 * core.extensions ones do.
 */

fun <T> applySchedulers(): SingleTransformer<T, T> = SingleTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Context.initRecyclerView(recyclerView: RecyclerView, nestedScrolling: Boolean = true) {
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.isNestedScrollingEnabled = nestedScrolling
}

fun Context.documentOpenIntent(path: String) = openDocument(path)

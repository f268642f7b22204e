/*
 * Turns a SearchView's text edits into an RxJava stream of query strings.
 */
package kz.fenvomex.mgov.egov_android.utils

import androidx.appcompat.widget.SearchView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxSearchObservable {
    fun fromView(searchView: SearchView): Observable<String> {
        val subject = PublishSubject.create<String>()
        // Replaces any query listener already set on this view.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting ends the stream, so subscribers see completion and get no more text.
                subject.onComplete()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each edit is emitted as typed, and returning true marks it handled.
                subject.onNext(newText)
                return true
            }
        })
        return subject
    }
}

// Stand-in for apollo-rx2-support 2.x: turns an ApolloCall into an RxJava 2 Observable of its responses.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;

public final class Rx2Apollo {
    private Rx2Apollo() {
    }

    /**
     * Each subscription runs a clone of the call: every response is emitted, the stream completes when the
     * call reports COMPLETED, fails with the call's ApolloException, and disposing cancels the call.
     */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        return Observable.create(emitter -> {
            final ApolloCall<T> clone = call.clone();
            emitter.setCancellable(clone::cancel);
            clone.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}

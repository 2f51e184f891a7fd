// Stand-in for RxLife's ObservableLife: subscribe(observer) is disposed when the lifecycle reaches DESTROYED. Not the real library.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            private Disposable disposable;
            private final LifecycleEventObserver watcher = (LifecycleOwner source, Lifecycle.Event event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            };

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else {
                    lifecycle.addObserver(watcher);
                }
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                lifecycle.removeObserver(watcher);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                lifecycle.removeObserver(watcher);
                observer.onComplete();
            }
        });
    }
}

package com.zenritec.recite.base.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Thread switching for reactive chains. Each transformer fits Observable, Flowable, Single, Maybe
 * and Completable alike, so one member serves every source type:
 * {@code .compose(RxSchedulers.ioToMain())}.
 */
public final class RxSchedulers {

    /**
     * Non-null marker for streams that only signal "done": RxJava does not allow null items.
     */
    public static final Object EMPTY = new Object();

    private RxSchedulers() {
    }

    /**
     * Work on the io pool, results on the main thread.
     */
    public static <T> Transformer<T> ioToMain() {
        return new Transformer<>(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Work on the io pool, results stay there (for chains that block or switch threads later).
     */
    public static <T> Transformer<T> subscribeOnIo() {
        return new Transformer<>(Schedulers.io(), null);
    }

    /**
     * Results on the main thread; the work stays on the subscribing thread.
     */
    public static <T> Transformer<T> observeOnMain() {
        return new Transformer<>(null, AndroidSchedulers.mainThread());
    }

    /**
     * CPU-bound work on the computation pool, results on the main thread.
     */
    public static <T> Transformer<T> computeToMain() {
        return new Transformer<>(Schedulers.computation(), AndroidSchedulers.mainThread());
    }

    /**
     * The scheduler for background work, for {@code subscribeOn(...)}.
     */
    public static Scheduler background() {
        return Schedulers.io();
    }

    /**
     * subscribeOn / observeOn pair applied to any source type; a null scheduler leaves that side as it is.
     */
    public static final class Transformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
            SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        private final Scheduler subscribeOn;
        private final Scheduler observeOn;

        Transformer(Scheduler subscribeOn, Scheduler observeOn) {
            this.subscribeOn = subscribeOn;
            this.observeOn = observeOn;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            Observable<T> o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            Flowable<T> f = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? f.observeOn(observeOn) : f;
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            Single<T> s = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? s.observeOn(observeOn) : s;
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            Maybe<T> m = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? m.observeOn(observeOn) : m;
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            Completable c = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? c.observeOn(observeOn) : c;
        }
    }
}

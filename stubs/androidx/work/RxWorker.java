/*
 * Stand-in for androidx.work.RxWorker (work-rxjava2, not served by Maven Central): a ListenableWorker whose
 * work is an RxJava Single; it runs the Single on the worker's background executor and completes with its result.
 */
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private Disposable running;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        running = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        if (running != null) running.dispose();
    }
}

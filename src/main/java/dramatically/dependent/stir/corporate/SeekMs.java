/*
 * Background WorkManager job that refreshes the shared user session's token through an Rx chain.
 */
package dramatically.dependent.stir.corporate;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import highly.UserSession;

import java.util.List;

import newly.Strings;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SeekMs extends RxWorker {

    public SeekMs(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Single<Result> createWork() {
        // The one emitted value becomes a one-element list, and refreshSession ignores its
        // content.
        return Observable.just(Strings.decrypt("", ""))
                .toList()
                .map(list -> refreshSession(list));
    }

    /**
     * A thrown exception errors the Single, which RxWorker reports as failure.
     */
    public static Result refreshSession(List list) throws Exception {
        UserSession.getInstance().refreshToken();
        return Result.success();
    }

}

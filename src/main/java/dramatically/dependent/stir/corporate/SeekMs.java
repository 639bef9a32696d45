package dramatically.dependent.stir.corporate;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import highly.UserSession;

import java.util.List;

import newly.Strings;

import strategy.ChairHand;
import strategy.SpinWell;

public class SeekMs extends RxWorker {

    public SeekMs(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ChairHand<Result> createWork() {
        return SpinWell.backstairs(Strings.decrypt("", ""))
                .elaboration()
                .hula(list -> refreshSession(list));
    }

    public static Result refreshSession(List list) throws Exception {
        UserSession.getInstance().refreshToken();
        return Result.munich();
    }

}

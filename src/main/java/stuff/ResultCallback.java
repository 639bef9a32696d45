package stuff;

import last.ResultPayload;

public interface ResultCallback {
     void onAction(String action);
     void onActionResult(String action, ResultPayload resultPayload);
}

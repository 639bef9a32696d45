package highway;

import diversity.outcome.prefer.traffic.MonitorWindowService;

/** The floating quote window as the login code reaches it: hiding it stops the window's service. */
public class FloatingBall {
    private static final FloatingBall instance = new FloatingBall();

    public static FloatingBall getInstance() {
        return instance;
    }

    public void hide() {
        MonitorWindowService.stop(suffer.ResUtils.getContext());
    }
}

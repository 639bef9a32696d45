package com.networkbench.agent.impl.session.screen;

import com.networkbench.agent.impl.touch.gesture.TouchPoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Notes the moments of the session that a screen shot is taken for (a touch starting a gesture): when,
 * where on the screen and on which page. The last ones are kept.
 */
public class NBSScreenShotController {

    public enum ShotControllerType {
        SCREEN_SHOT_TYPE
    }

    public static class Shot {
        public final long timestamp;
        public final float x;
        public final float y;
        public final String page;

        Shot(long timestamp, float x, float y, String page) {
            this.timestamp = timestamp;
            this.x = x;
            this.y = y;
            this.page = page;
        }
    }

    private static final int MAX_SHOTS = 20;
    private static final NBSScreenShotController screenShots = new NBSScreenShotController();
    private final List<Shot> shots = new CopyOnWriteArrayList<Shot>();

    public static NBSScreenShotController getShotController(ShotControllerType type) {
        return screenShots;
    }

    public void doShot(long timestamp, TouchPoint point, String page) {
        if (shots.size() >= MAX_SHOTS) {
            shots.remove(0);
        }
        shots.add(new Shot(timestamp, point.startX, point.startY, page != null ? page : point.getActivityName()));
    }

    public List<Shot> getShots() {
        return shots;
    }
}

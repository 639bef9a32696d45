/*
 * Response model for an activity: a data block with a title, bonus text, a countdown in seconds
 * and a weekend flag.
 */
package reflect.pop.gun;

import diversity.talent.assistant.local.WorriedUse;

/**
 * File: ActivityResponse.java
 * <p>
 * 活动返回模型
 */
public class ActivityResponse extends WorriedUse {

    public Object ext;

    public Data data;

    public static class Data {
        public String title;
        public String bonus;
        public int countDownSeconds;
        public boolean weekend;
    }
}

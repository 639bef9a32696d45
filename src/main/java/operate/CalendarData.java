/*
 * Holds one day of the financial calendar as serializable types whose items carry every field as
 * text, except the kind and the star rating. The type decides which fields apply, and the three
 * is-methods test it. Entry only adds a holiday alias.
 */
package operate;

import java.io.Serializable;

/**
 * 财经日历的一天：CalendarItem 是其中一条（数据、事件或假期）。
 */
public class CalendarData implements Serializable {

    /**
     * String fields start empty, not null, so readers can use them without null checks; a type
     * outside 1 to 3 makes all three tests false.
     */
    public static class CalendarItem implements Serializable {
        /** 这一条的 id（写入系统日历时记下，用来认出已设提醒的条目） */
        public String id = "";
        /** 种类：1 数据，2 事件，3 假期 */
        public int type;
        /** 时间（时:分） */
        public String time = "";
        /** 重要性（星级） */
        public int importance;
        /** 事件、假期的名称 */
        public String title = "";
        /** 数据的名称与单位 */
        public String indicator = "";
        public String unit = "";
        /** 国家或地区 */
        public String country = "";
        /** 对行情的影响，公布值的影响 */
        public String impact = "";
        public String valueImpact = "";
        /** 前值、预测值、公布值（未公布时为空） */
        public String lastValue = "";
        public String previousValue = "";
        public String publishedValue = "";
        /** 提醒设置 */
        public String alertType = "";

        public boolean isData() {
            return type == 1;
        }

        public boolean isEvent() {
            return type == 2;
        }

        public boolean isVacation() {
            return type == 3;
        }
    }

    /** 日历首页（escape.CalendarFragment）的名字：假期为 isHoliday。 */
    public static class Entry extends CalendarItem {

        public boolean isHoliday() {
            return isVacation();
        }
    }
}

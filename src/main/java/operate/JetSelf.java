/*
 * Each method of PrimaryPan only returns the matching CalendarItem result, so both names read the
 * same item data; the outer class adds nothing to CalendarData.
 */
package operate;

/**
 * 财经日历在日历页（incredible.NuclearGreatest）用的名字下：PrimaryPan 是其中一条（{@link CalendarData.CalendarItem}），
 * hula、munich、hulda 问它是数据、事件还是假期，ventrodorsal 是它的 id。
 */
public class JetSelf extends CalendarData {

    public static class PrimaryPan extends CalendarData.CalendarItem {

        public boolean hula() {
            return isData();
        }

        public boolean munich() {
            return isEvent();
        }

        public boolean hulda() {
            return isVacation();
        }

        public String ventrodorsal() {
            return id;
        }
    }
}

/*
 * Reads events through EventReader.queryEvents and wraps each one in JetSelf_2, whose three
 * accessors return the event's subtitle, id and description.
 */
package wedding;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历里的事件（{@link EventReader}）在调用方用的名字下：JetSelf_2 是一条事件，
 * munich 是写入时记下的财经事件 id（第五列），hula 是日历里的 id，ventrodorsal 是提醒设置（第六列）。
 */
public class JetSelf extends EventReader {

    public static List<JetSelf_2> ventrodorsal(Context context) {
        List<JetSelf_2> list = new ArrayList<>();
        // The list keeps queryEvents' order, and an empty query gives an empty list.
        for (Event event : queryEvents(context)) {
            list.add(new JetSelf_2(event));
        }
        return list;
    }

    public static class JetSelf_2 extends Event {

        public JetSelf_2(Event event) {
            // Copies the six fields into a new event instead of keeping a reference to the old
            // one.
            super(event.id, event.title, event.subtitle, event.startTime, event.endTime, event.description);
        }

        public String munich() {
            return getSubtitle();
        }

        public Long hula() {
            return getId();
        }

        public String ventrodorsal() {
            return getDescription();
        }
    }
}

/*
 * Reads rows from a content provider, selected by a condition bound to the current time and
 * ordered by a sort clause, and turns each row into an Event with six fields. Column names, the
 * selection, the sort order and the URI all come from decoded strings. A null cursor or any
 * exception is logged, and the method still returns a list: empty if nothing was read, or holding
 * the events built before the exception.
 */
package wedding;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EventReader {
    public static final String TAG = newly.TextDecoder.decode("", "");

    public static List<Event> queryEvents(Context context) {
        List<Event> events = new ArrayList<>();
        try {
            // Milliseconds since the epoch, bound as the only selection argument.
            long now = Calendar.getInstance().getTimeInMillis();
            // 要提取的信息
            String[] projections = new String[]{
                    newly.TextDecoder.decode("", ""),
                    newly.TextDecoder.decode("", ""),
                    newly.TextDecoder.decode("", ""),
                    newly.TextDecoder.decode("", ""),
                    newly.TextDecoder.decode("", ""),
                    newly.TextDecoder.decode("", "")
            };

            // 查询的限制条件，参数为当前时间
            String selection = newly.TextDecoder.decode("", "");
            String[] selectionArgs = new String[]{String.valueOf(now)};

            // 排序方式
            String sortOrder = newly.TextDecoder.decode("", "");

            // The projection lists six columns, which match the six indexes looked up below.
            Cursor cursor = context.getContentResolver().query(Uri.parse(newly.TextDecoder.decode("", "")), projections, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                // Indexes are resolved once, before the loop, and reused for every row.
                int idIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));
                int titleIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));
                int startTimeIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));
                int endTimeIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));
                int subtitleIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));
                int descriptionIndex = cursor.getColumnIndex(newly.TextDecoder.decode("", ""));

                while (cursor.moveToNext()) {
                    // Read as a boxed Long and unboxed by the Event constructor into the primitive
                    // id field.
                    Long id = cursor.getLong(idIndex);
                    String title = cursor.getString(titleIndex);
                    long startTime = cursor.getLong(startTimeIndex);
                    long endTime = cursor.getLong(endTimeIndex);
                    String subtitle = cursor.getString(subtitleIndex);
                    String description = cursor.getString(descriptionIndex);

                    Event event = new Event(id, title, subtitle, startTime, endTime, description);

                    events.add(event);
                }
                // Closed only after the rows have been read.
                cursor.close();
            } else {
                Log.e(TAG, newly.TextDecoder.decode("", ""));
            }
        } catch (Exception e) {
            // Any failure, including one partway through the rows, ends reading here, and the
            // events already added are returned.
            Log.e(TAG, newly.TextDecoder.decode("", "") + e.getMessage());
        }

        return events;
    }

    /**
     * Plain holder for one row; getters exist for id, subtitle and description, and the other
     * fields are read directly.
     */
    public static class Event {
        public long id;
        public String title;
        public String subtitle;
        public long startTime;
        public long endTime;
        public String description;

        public Event(Long id, String title, String subtitle, long startTime, long endTime, String description) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.startTime = startTime;
            this.endTime = endTime;
            this.description = description;
        }

        public long getId() {
            return id;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }
    }
}

/*
 * Turns a JSON response string into a sorted list of Item objects drawn from three arrays, each
 * mapped by its own parse method into a different set of fields. parse first rejects empty or
 * stale input through isOutdated and applies the optional filter. It then collects cover, rich and
 * basic entries in that order and sorts them with ItemComparator. Any exception yields null
 * instead of a partial list.
 */
package operate;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemParser {

    /**
     * 解析
     *
     * @param response 返回的详情
     * @param filter   需要解析的列表类型，为空时全部解析
     * @return Item的list
     */
    public List<Item> parse(String response, List<String> filter) {
        // A null or empty response returns null, not an empty list.
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (isOutdated(jsonObject)) {
                return null;
            }
            List<Item> resultItemList = new ArrayList<>();
            // optJSONArray returns null for a missing or non-array key, and the null checks below
            // skip that array.
            JSONArray richResourceList = jsonObject.optJSONArray(newly.StringDecoder.decode("", ""));
            JSONArray basicBannerList = jsonObject.optJSONArray(newly.StringDecoder.decode("", ""));
            JSONArray coverBannerList = jsonObject.optJSONArray(newly.StringDecoder.decode("", ""));

            boolean needRich = true;
            boolean needBanner = true;
            boolean needCoverBanner = true;
            // With a null or empty filter all three flags stay true. Otherwise an array is kept
            // only if its decoded name is in the filter, so a filter that matches none of the
            // names gives an empty list.
            if (filter != null && !filter.isEmpty()) {
                needRich = filter.contains(newly.StringDecoder.decode("", ""));
                needBanner = filter.contains(newly.StringDecoder.decode("", ""));
                needCoverBanner = filter.contains(newly.StringDecoder.decode("", ""));
            }
            // Cover, then rich, then basic is the order that survives among items the comparator
            // treats as equal, because Collections.sort is stable.
            if (needCoverBanner && coverBannerList != null && coverBannerList.length() > 0) {
                for (int i = 0; i < coverBannerList.length(); ++i) {
                    // A non-object element gives null here, and the parse method then returns
                    // null, so that element is skipped.
                    JSONObject itemObject = coverBannerList.optJSONObject(i);
                    Item item = parseCoverItem(itemObject);
                    if (item != null) {
                        resultItemList.add(item);
                    }
                }
            }
            if (needRich && richResourceList != null && richResourceList.length() > 0) {
                for (int i = 0; i < richResourceList.length(); ++i) {
                    JSONObject itemObject = richResourceList.optJSONObject(i);
                    Item item = parseRichItem(itemObject);
                    if (item != null) {
                        resultItemList.add(item);
                    }
                }
            }
            if (needBanner && basicBannerList != null && basicBannerList.length() > 0) {
                for (int i = 0; i < basicBannerList.length(); ++i) {
                    JSONObject itemObject = basicBannerList.optJSONObject(i);
                    Item item = parseBasicItem(itemObject);
                    if (item != null) {
                        resultItemList.add(item);
                    }
                }
            }

            // Example: a rich item titled B, a basic item titled A and a cover item titled Z with
            // a tertiary URL sort as Z, A, B.
            Collections.sort(resultItemList, new ItemComparator());

            return resultItemList;

        } catch (Exception e) {
            // Malformed JSON or any runtime failure discards the items parsed so far.
            return null;
        }
    }

    /**
     * 判断数据中的日期是否与当前日期不一致
     *
     * @param jsonObject jsonObject
     * @return true已过期，false未过期或无日期
     */
    public final boolean isOutdated(JSONObject jsonObject) {
        // An absent date key gives an empty string, which counts as not outdated.
        String dateKey = jsonObject.optString(newly.StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(dateKey)) {
            recording.DateFormatter dateUtils = recording.DateFormatter.getInstance();
            // The check is exact string equality with today's formatted date, so a payload date in
            // any other format also counts as outdated.
            String currentTimeKey = dateUtils.format(Calendar.getInstance().getTime());
            return !dateKey.equals(currentTimeKey);
        }
        return false;
    }

    /**
     * Returns null for a null element. Missing keys give empty strings, and a missing or
     * non-numeric count gives 0. primaryUrl and tertiaryUrl stay null.
     */
    public final Item parseBasicItem(JSONObject obj) {
        if (obj != null) {
            Item item = new Item();
            item.secondaryUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.title = obj.optString(newly.StringDecoder.decode("", ""));
            item.count = obj.optInt(newly.StringDecoder.decode("", ""));
            item.subtitle = obj.optString(newly.StringDecoder.decode("", ""));
            item.author = obj.optString(newly.StringDecoder.decode("", ""));
            item.date = obj.optString(newly.StringDecoder.decode("", ""));
            item.dateKey = obj.optString(newly.StringDecoder.decode("", ""));
            item.summary = obj.optString(newly.StringDecoder.decode("", ""));
            return item;
        }
        return null;
    }

    /**
     * Sets image and quaternary URLs but leaves tertiaryUrl null, so rich items sort after cover
     * items.
     */
    public final Item parseRichItem(JSONObject obj) {
        if (obj != null) {
            Item item = new Item();
            item.primaryUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.quaternaryUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.title = obj.optString(newly.StringDecoder.decode("", ""));
            item.coverUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.iconUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.thumbnailUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.count = obj.optInt(newly.StringDecoder.decode("", ""));
            item.subtitle = obj.optString(newly.StringDecoder.decode("", ""));
            item.date = obj.optString(newly.StringDecoder.decode("", ""));
            item.extra = obj.optString(newly.StringDecoder.decode("", ""));
            item.summary = obj.optString(newly.StringDecoder.decode("", ""));
            return item;
        }
        return null;
    }

    /**
     * Among these parse methods, only this one sets tertiaryUrl, and that is what moves cover
     * entries ahead in ItemComparator.
     */
    public final Item parseCoverItem(JSONObject obj) {
        if (obj != null) {
            Item item = new Item();
            item.tertiaryUrl = obj.optString(newly.StringDecoder.decode("", ""));
            item.title = obj.optString(newly.StringDecoder.decode("", ""));
            item.count = obj.optInt(newly.StringDecoder.decode("", ""));
            item.subtitle = obj.optString(newly.StringDecoder.decode("", ""));
            item.author = obj.optString(newly.StringDecoder.decode("", ""));
            item.date = obj.optString(newly.StringDecoder.decode("", ""));
            item.dateKey = obj.optString(newly.StringDecoder.decode("", ""));
            item.summary = obj.optString(newly.StringDecoder.decode("", ""));
            return item;
        }
        return null;
    }

    /**
     * An inner, non-static class, so each Item holds a reference to the ItemParser that created it
     * and must be built through such an instance.
     */
    public class Item {
        public String primaryUrl;
        public String secondaryUrl;
        public String tertiaryUrl;
        public String quaternaryUrl;

        /**
         * Decoded on every construction; none of the parse methods overwrite it.
         */
        public String note = newly.StringDecoder.decode("", "");

        public String title;

        public String coverUrl;
        public String iconUrl;
        public String thumbnailUrl;

        public int count;

        public String subtitle;
        public String author;
        public String date;
        public String dateKey;

        public String extra;
        public String summary;


        public boolean hasPrimaryUrl() {
            return !TextUtils.isEmpty(primaryUrl);
        }

        public boolean hasSecondaryUrl() {
            return !TextUtils.isEmpty(secondaryUrl);
        }

        public boolean hasTertiaryUrl() {
            return !TextUtils.isEmpty(tertiaryUrl);
        }

        /**
         * Falls back to tertiaryUrl without checking it, so the result can still be null or empty.
         * For example, a rich item whose primary key is missing has an empty primaryUrl and a null
         * secondaryUrl, so it returns null.
         */
        public String bestUrl() {
            if (hasPrimaryUrl()) {
                return primaryUrl;
            } else if (hasSecondaryUrl()) {
                return secondaryUrl;
            } else {
                return tertiaryUrl;
            }
        }

    }

    /**
     * Puts items with a non-empty tertiaryUrl first. It then puts empty or null titles before
     * titled items, then orders titles lexicographically. A null Item compares equal to
     * everything.
     */
    public class ItemComparator implements Comparator<Item> {
        @Override
        public int compare(Item lhs, Item rhs) {
            if (lhs != null && rhs != null) {
                if (!TextUtils.isEmpty(lhs.tertiaryUrl)) {
                    if (!TextUtils.isEmpty(rhs.tertiaryUrl)) {
                        // Two items with tertiary URLs are equal whatever their titles, so they
                        // keep their original relative order.
                        return 0;
                    } else {
                        return -1;
                    }
                } else {
                    if (!TextUtils.isEmpty(rhs.tertiaryUrl)) {
                        return 1;
                    }
                }
                if (TextUtils.isEmpty(lhs.title)) {
                    if (TextUtils.isEmpty(rhs.title)) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else {
                    if (TextUtils.isEmpty(rhs.title)) {
                        return 1;
                    }
                }
                // Reached only when both titles are non-empty. String.compareTo compares UTF-16
                // code units, so "Z" sorts before "a".
                return lhs.title.compareTo(rhs.title);
            }
            return 0;
        }
    }
}

/*
 * Holds one list result as a synchronized list of KeyValue items, plus counters, an identifying
 * key and an extra info record, and makes it Parcelable. Items enter through addItem, which skips
 * any item whose uniqueKey field matches one already stored. add and copyFrom build on addItem and
 * raise total to at least the list size, while remove lowers total by one. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package dry;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 列表model
 */
@SuppressLint("UseSparseArrays")
public class ListModel implements Parcelable {

	/** 总数 */
	public int total = 0;

	/** 当前的页数 */
	public int page = 0;

	/** 标志位 */
	public int flags = 0;

	/** 标识是哪个接口返回 */
	public String key = "";

	/** 表示无法重复存入的唯一key **/
	public String uniqueKey = "";

	/** 对应内部`data`的对象*/
	public List<KeyValue> items;

	/**
	 * 其它的额外信息（注：可能没有）
	 */
	public KeyValue info;

	/** 重载相等判断 */
	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (!(o instanceof ListModel)) return false;
		ListModel obj = (ListModel) o;
		// uniqueKey is not compared; items are compared pairwise in order, so the same items in
		// another order are unequal.
		if (!obj.key.equals(key)) return false;
		if (obj.total != total) return false;
		if (obj.page != page) return false;
		if (obj.flags != flags) return false;
		if (!obj.info.equals(info)) return false;
		if (obj.items.size() != items.size()) return false;
		int size = size();
		for (int i = 0; i < size; i++) {
			if (!obj.items.get(i).equals(items.get(i))) return false;
		}
		return true;
	}

	/**
	 * 清空数据
	 * @return 清空后的对象本身
	 */
	public ListModel clear() {
		items.clear();
		// uniqueKey is kept, so deduplication still applies to items added after clearing;
		// returning this allows chained calls.
		info.clear();
		total = 0;
		page = 0;
		flags = 0;
		key = "";
		return this;
	}

	/**
	 * 带唯一性检测的添加函数
	 * @param item 添加的对象
	 * @param index 添加的位置（小于0表示不考虑位置）
	 * @return <code>item</code> 为 <code>null</code> 时返回 false
	 */
	public final boolean addItem(KeyValue item, int index) {
		if (null == item) return false;
		// With uniqueKey set, e.g. "id", an item whose "id" value matches a stored item's is not
		// added but still returns true, so callers see a duplicate as success.
		if (uniqueKey.length() > 0) {
			int count = items.size();
			String value = item.getString(uniqueKey);
			for (int i = 0; i < count; i++) {
				if (items.get(i).getString(uniqueKey).equals(value)) {
					// 存在，不再添加
					return true;
				}
			}
		}
		// An index from 0 to size-1 inserts there; any other index, e.g. -1 or size, appends.
		if (index >= 0 && index < items.size()) {
			items.add(index, item);
			return true;
		}
		return items.add(item);
	}

	/**
	 * 向`items`中添加数据
	 * @param item 要存入的数据内容
	 * @return 是否添加成功，<code>item</code> 为 <code>null</code> 时返回 false
	 */
	public boolean add(KeyValue item) {
		if (null == item) return false;
		if (addItem(item, -1)) {
			// total only grows here: with total 0, a first add makes it 1, but a total of 50 set
			// earlier stays 50.
			if (total < items.size()) total = items.size();
			return true;
		}
		return false;
	}

	/**
	 * 获取`items`的数量
	 * @return `items`的长度
	 */
	public int size() {
		return null == items ? 0 : items.size();
	}

	/**
	 * 根据`index`获取对象
	 * @param index 索引值
	 * @return {@link KeyValue}
	 */
	public KeyValue get(int index) {
		if (index < 0 || index >= items.size()) return null;
		return items.get(index);
	}

	/**
	 * 删除指定索引的对象
	 * @param index 要删除对象的索引值
	 * @return 返回被删除的对象，<code>null</code>表示删除失败
	 */
	public KeyValue remove(int index) {
		if (index < 0 || index >= items.size()) return null;
		KeyValue remove = items.remove(index);
		if (null != remove) {
			// total drops by one for each removed item, whatever value it held.
			total--;
		}
		return remove;
	}

	/**
	 * 获取`data`对象
	 * @return 返回`data`对象
	 */
	public List<KeyValue> getItems() {
		if (null == items) items = Collections.synchronizedList(new ArrayList<KeyValue>());
		return items;
	}

	/** 不重复的拷贝数据 */
	public boolean copyFrom(ListModel from) {
		if (null == from) return false;
		// key and uniqueKey are not copied; only the counters, the info entries and the items are.
		total = from.total;
		page = from.page;
		flags = from.flags;
		// Info entries are merged: keys present in both take the source's value, and keys only in
		// this info remain.
		Map<String, String> values = from.info.getMap();
		Set<String> keys = values.keySet();
		for (String tmp : keys) {
			String val = values.get(tmp);
			info.put(tmp, val);
		}
		boolean ret = true;
		int size = from.size();
		for (int i = 0; i < size; i++) {
			// Items pass through addItem, so with uniqueKey set duplicates are skipped; ret
			// becomes false only for a null source item.
			if (!addItem(from.get(i), -1)) {
				ret = false;
			}
		}
		if (total < items.size()) {
			total = items.size();
		}
		return ret;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(uniqueKey);
		dest.writeInt(total);
		dest.writeInt(page);
		// The parameter flags hides the field, so this.flags writes the model's value while flags
		// is passed on to info and the items.
		dest.writeInt(this.flags);
		info.writeToParcel(dest, flags);
		int size = size();
		// The item count precedes the items so the Parcel constructor knows how many KeyValue
		// records to read.
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			get(i).writeToParcel(dest, flags);
		}
	}
	public static final Parcelable.Creator<ListModel> CREATOR =
		new Creator<ListModel>() {
			@Override
			public ListModel[] newArray(int size) {
				return new ListModel[size];
			}
			@Override
			public ListModel createFromParcel(Parcel in) {
				return new ListModel(in);
			}
		};
	/** 从Parcel恢复的构造函数 */
	public ListModel(Parcel in) {
		key = in.readString();
		// uniqueKey is read before the items, so add deduplicates restored items with it and may
		// raise total to the restored count.
		uniqueKey = in.readString();
		total = in.readInt();
		page = in.readInt();
		flags = in.readInt();
		info = new KeyValue(in);
		items = Collections.synchronizedList(new ArrayList<KeyValue>());
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			add(new KeyValue(in));
		}
	}
	/** 默认构造函数 */
	public ListModel() {
		// Both items and info are created here, and equals, clear and copyFrom dereference them.
		items = Collections.synchronizedList(new ArrayList<KeyValue>());
		info = new KeyValue();
	}

}

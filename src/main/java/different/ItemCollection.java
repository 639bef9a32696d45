/*
 * Base container for the series drawn in one grid chart. It keeps the key list, the series, and
 * statistics derived from them: the overall min and max, the min and max for each data group, the
 * total weight and the longest key length. Constructors that take keys call refresh, which
 * validates, sums the series counts, recomputes ranges across the whole weight and updates the key
 * length, in that order. The default constructor skips refresh. After keys or items change,
 * refresh or updateLayout must be called again, since only addKey keeps its statistic, maxLength,
 * current by itself.
 */
package different;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import join.UnkeyedItems;

/**
 * 合集。用于处理绘制一幅网格绘图里，所需要的全部数据的合集。
 */

public abstract class ItemCollection<T extends eight.DataSeries<? extends nuclear.DataPoint>>
{
    public float maxAll = 0f;	// 全部数据中，最大的数值
    public float minAll = 0f;	// 全部数据中，最小的数值
    public float maxFirst = 0.0f; // 第1数据组中，最大的数值
    public float minFirst = 0.0f; // 第1数据组中，最小的数值
    public float maxSecond = 0.0f; // 第2数据组中，最大的数值
    public float minSecond = 0.0f; // 第2数据组中，最小的数值

    /**
     * Sum of getCount over all items, recomputed by updateTotal.
     */
    public int totalWeight = 0; // 全部项目的权重
    public List<String> keys; // 关键字的字符串数组
    /**
     * After updateMaxLength this is at least 1; addKey can only raise it.
     */
    public float maxLength = 0.0f; // 关键字集合中，字符长度最长的长度值

    public List<T> items; // ItemCollection 中的所有项

    /**
     * 起始化 ItemCollection的新实例
     */
    public ItemCollection()
    {
        // 设置初始值
        keys = new ArrayList<String>();
        // No refresh here, so every statistic keeps its zero default until refresh is called.
        items = new ArrayList<T>();
    }

    /**
     * 起始化 ItemCollection 的一个新实例
     * @param keys 关键字集合
     */
    public ItemCollection(List<String> keys)
    {
        // With no items, refresh leaves maxAll and minAll at 0 and only sets totalWeight to 0 and
        // the key length.
        this.keys = keys;
        this.items = new ArrayList<T>();
        refresh();
    }

    /**
     * 起始化 ItemCollection 的一个新实例
     * @param keys 关键字数组
     * @param items 数值项数组
     */
    public ItemCollection(String[] keys, List<T> items)
    {
        this.keys = toKeyList(keys);
        this.items = items;
        refresh();
    }
    
    public final List<String> toKeyList(String[] keys)
    {
		// Arrays.asList returns a fixed-size list backed by the array, so addKey on a collection
		// built from an array throws UnsupportedOperationException.
		return Arrays.asList(keys);
    }

    /**
     * 起始化 ItemCollection 的一个新实例
     * @param keys 关键字数组
     * @param items 数值项数组
     */
    public ItemCollection(List<String> keys, List<T> items)
    {
        this.keys = keys;
        this.items = items;
        refresh();
    }

    /**
     * 获得关键字字符串集合中，字符长度值最长的长度
     * @return 返回关键字字符串集合中，长度最长的字符长度
     */
    public float getMaxLength()
    {
        return maxLength;
    }

    /**
     * 获取所有关键字的字符串集合
     * @return 所有关键字的字符串集合
     */
    public List<String> getKeys()
    {
        return keys;
    }

    /**
     * 获取所有项目的总权重
     * @return 所有项目的总权重
     */
    public int getTotalWeight()
    {
        return totalWeight;
    }

    /**
     * 获取所有关键字的数量
     */
    public int keyCount()
    {
        return keys.size();
    }


    public List<T> getItems()
    {
        return items;
    }

    /**
     * 在指定列表中查找名称与指定字符串相同的项
     * @param list 要查找的列表
     * @param name 名称
     * @param ignoreCase 是否忽略大小写
     * @return 返回找到的项的索引。如果找不到，则返回-1
     */
    public int indexOfName(List<T> list, String name, boolean ignoreCase)
    {
        // Returns the first match in list order. The comparison is called on name, so a null name
        // throws NullPointerException once the list has an element.
        int i = 0;
        if (ignoreCase)
        {
            for (; i < list.size(); i++)
            {
                if (name.equalsIgnoreCase(list.get(i).getName()))
                {
                    return i;
                }
            }
        }
        else
        {
            for (; i < list.size(); i++)
            {
                if (name.equals(list.get(i).getName()))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 查找指定项在当前项集合中的索引
     * @param item 要查找的项
     * @return 返回该项的索引。如果找不到，则返回-1
     */
    public int indexOf(T item)
    {
        for (int i = 0; i < items.size(); i++)
        {
            // Compares by identity, so an equal but distinct series is not found.
            if (items.get(i) == item)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按名称查找项
     * @param name 名称
     * @param ignoreCase 是否忽略大小写
     * @return 返回找到的项。如果找不到，则返回null
     */
    public T findByName(String name, boolean ignoreCase)
    {
        int index = indexOfName(items, name, ignoreCase);
        if (index >= 0 && index < items.size())
        {
            return items.get(index);
        }
        return null;
    }

    /**
     * 获取当前所有项在整个网格中的最大值
     * @return 当前所有项在整个网格中的最大值
     */
    public float getMaxAll()
    {
        return maxAll;
    }

    /**
     * 获取当前所有项在整个网格中的最小值
     * @return 当前所有项在整个网格中的最小值
     */
    public float getMinAll()
    {
        return minAll;
    }

    /**
     * 检查数据项数量与关键字数量是否匹配。检查失败不会影响使用
     */
    public final void validate()
    {
        try
        {
            if (items == null)
                return;

            // 除指定的集合类型外，检查数据项数量是否超出关键字数量
            if (!(this instanceof pursue.UnkeyedCollection) && !(this instanceof UnkeyedItems))
            {
                for (int i = 0; i < items.size(); i++)
                {
                    // For example, 5 keys and a series with 6 points fail this check.
                    if (items.get(i).getCount() > keys.size())
                    {
                        throw new IllegalArgumentException(newly.StringResolver.resolve("",""));
                    }
                }
            }
        } catch (IllegalArgumentException e)
        {
        }
    }

    /**
     * 更新当前项集合中所有项在整个网格的最大值与最小值
     * @param startKey 开始的关键字索引
     * @param count 数据项权重
     */
    public void updateLayout(int startKey, int count)
    {
        // 如果数据项集合为空或数量为0，则直接返回
        if (items == null || items.size() < 1)
        {
            maxAll = 0;
            minAll = 0;
            return;
        }

        // 先重置最大值和最小值
        minAll = Float.MAX_VALUE;
        // These sentinels let the first counted series replace both values. If no series has
        // points, minAll stays at MAX_VALUE and both are reset to 0 below.
        maxAll = -Float.MAX_VALUE;

        // 循环规范所有数据项的值，并寻找指定范围内的最小值与最大值
        for (int i = 0; i < items.size(); i++)
        {
            // A series with no points is skipped and gets no updateRange call, so its min and max
            // are never read.
            if (items.get(i).getCount() > 0)
            {
                // 准备该项属性
                items.get(i).updateRange(startKey, count);

                // 检查该项的最小值
                if (items.get(i).getMin() < minAll)
                {
                    minAll = items.get(i).getMin();
                }

                // 检查该项的最大值
                if (items.get(i).getMax() > maxAll)
                {
                    maxAll = items.get(i).getMax();
                }
            }
        }


        if (minAll == Float.MAX_VALUE)
        {
            minAll = 0;
            maxAll = 0;
        }

        // 获取第1数据组和第2数据组
        T firstItem = findFirstItem();
        // A group's range is recomputed only when the group has at least one series. Otherwise its
        // old values stay until synchronize copies the other group's values.
        if (firstItem != null)
        {
            // 更新第1数据组中数据的最小值和最大值
        	maxFirst = -Float.MAX_VALUE;
        	minFirst = Float.MAX_VALUE;
            for (T item : items)
            {
                if (item.getGroup() == conclusion.GridChart.DataGroup.FIRST)
                {
                    if (item.getCount() <= 0)
                    {
                        continue;
                    }

                    // Reads the range that updateRange set in the first loop, so it covers the
                    // same startKey and count window as minAll and maxAll.
                    if (item.getMin() < minFirst)
                    {
                    	minFirst = item.getMin();
                    }

                    if (item.getMax() > maxFirst)
                    {
                    	maxFirst = item.getMax();
                    }
                }
            }

            // 如果没有有效数据，则最大值和最小值设置为0
            if (minFirst == Float.MAX_VALUE)
            {
                minFirst = 0;
                maxFirst = 0;
            }
        }

        T secondItem = findSecondItem();
        if (secondItem != null)
        {
            // 更新第2数据组中数据的最小值和最大值
            maxSecond = -Float.MAX_VALUE;
            minSecond = Float.MAX_VALUE;

            for (T item : items)
            {
                if (item.getGroup() == conclusion.GridChart.DataGroup.SECOND)
                {
                    if (item.getCount() <= 0)
                    {
                        continue;
                    }

                    if (item.getMin() < minSecond)
                    {
                        minSecond = item.getMin();
                    }

                    if (item.getMax() > maxSecond)
                    {
                        maxSecond = item.getMax();
                    }
                }
            }

            // 如果没有有效数据，则最大值和最小值设置为0
            if (minSecond == Float.MAX_VALUE)
            {
                minSecond = 0;
                maxSecond = 0;
            }
        }

        // 设置第1数组中的默认值和第2数据组中的默认值
        synchronize(firstItem, secondItem);
    }


    /**
     * 设置第1或第2数据组中，如果其中某一组数据为空，则另一组的值赋值给空组
     * @param firstItem 第1数据组
     * @param secondItem 第2数据组
     */
    public final void synchronize(T firstItem, T secondItem)
    {
        // If only FIRST series exist, the second group takes the first group's range, so both
        // groups share one scale. If neither group has a series, the first group takes the second
        // group's old values.
        if (firstItem == null)
        {
            maxFirst = maxSecond;
            minFirst = minSecond;
        }
        else if (secondItem == null)
        {
            maxSecond = maxFirst;
            minSecond = minFirst;
        }
    }


    public T get(int index)
    {

        if (items == null || index < 0 || index >= items.size())
            return null;

        return items.get(index);
    }

    /**
     * 获取指定组别中的最大值
     * @param corresponding 组别
     * @return 返回指定组别中的最大值
     */
    public float maxFor(conclusion.GridChart.DataGroup corresponding)
    {
        // Any group other than FIRST, including null, gets the second group's value.
        if (corresponding == conclusion.GridChart.DataGroup.FIRST)
        {
            return maxFirst;
        }
        else
        {
            return maxSecond;
        }
    }

    /**
     * 获取指定组别中的最小值
     * @param corresponding 组别
     * @return 返回指定组别中的最小值
     */
    public float minFor(conclusion.GridChart.DataGroup corresponding)
    {
        if (corresponding == conclusion.GridChart.DataGroup.FIRST)
        {
            return minFirst;
        }
        else
        {
            return minSecond;
        }
    }

    /**
     * 查找第1数据组的项目
     * @return 返回第1数据组的项目。如果找不到，则返回null
     */
    public T findFirstItem()
    {
        // Returns the first matching series in list order. updateLayout uses the result only to
        // test whether the group exists.
        for (T item : items)
        {
            if (item.getGroup() == conclusion.GridChart.DataGroup.FIRST)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 查找第2数据组中的数据项
     * @return 返回第2数据组中的数据项。如果找不到，则返回null
     */
    public T findSecondItem()
    {
        for (T item : items)
        {
            if (item.getGroup() == conclusion.GridChart.DataGroup.SECOND)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 查找与指定记录相匹配的数据点
     * @param rd 用于查找的记录
     * @return 返回在当前项中，与指定关键字相匹配的项
     */
    public nuclear.DataPoint findMatch(record.ItemLocator rd)
    {
        // 关键字的索引超出可用范围，则返回 null
        if (rd.getItemIndex() >= items.size())
            return null;

        // 寻找匹配项
        for (nuclear.DataPoint ci : items.get(rd.getItemIndex()).getEntries(rd.getKey()))
        {
            // A NaN lookup value matches the first entry for the key. Otherwise values are
            // compared with ==, so 1.0f and 1.0000001f do not match.
            if (ci.getValue() == rd.getValue() || Float.isNaN(rd.getValue()))
                return ci;
        }

        return null;
    }

    /**
     * 刷新当前网格绘图
     */
    public void refresh()
    {
        validate();
        updateTotal();
        // Covers the keys from index 0 across totalWeight. For example, series with 3 and 4 points
        // give a count of 7.
        updateLayout(0, totalWeight);
        updateMaxLength();
    }
    
    public int count()
    {
    	if(items == null)
    		return 0;
    	return items.size();
    }
    
	public void addKey(String k)
	{
		// Keeps maxLength current without a full refresh. A null key is stored but does not change
		// it.
		if(k != null && k.length() > maxLength)
		{
			maxLength = k.length();
		}
		keys.add(k);
	}

    /**
     * 更新关键字字符串集合中，字符长度值最长的长度
     */
    public final void updateMaxLength()
    {
        if (keys.size() <= 0)
        {
            // 没有关键字，则最大险最长值设置为1.0f
            maxLength = 1.0f;
        }
        else
        {
            // 计算关键字数组中，所有关键字的最大字符长度
            int max = 1;
            for (int i = 0; i < keys.size(); i++)
            {
                if (keys.get(i) != null && keys.get(i).length() > max)
                {
                    max = keys.get(i).length();
                }
            }

            // For example, keys of length 2 and 4 give 4. Null keys are skipped, and the result is
            // never below 1.
            maxLength = max;
        }
    }

    /**
     * 重新计算当前权重
     */
    public void updateTotal()
    {
        totalWeight = 0;

        if (items == null)
            return;

        for (int i = 0; i < items.size(); i++)
        {
            // Each series adds its point count, so counts of 3, 0 and 4 give 7.
            totalWeight += items.get(i).getCount();
        }
    }
}

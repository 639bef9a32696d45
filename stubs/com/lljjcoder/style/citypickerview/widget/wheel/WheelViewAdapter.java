// Stand-in for the city-picker library's wheel adapter (not on Maven Central): how many items the wheel has.
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface WheelViewAdapter {
    int getItemsCount();
}

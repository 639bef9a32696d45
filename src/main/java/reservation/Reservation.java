/*
 * Extends Base for Item types with a method returning an integer value.
 */
package reservation;

import eight.Base;
import nuclear.Item;

/**
 * 在 Base 接口基础上增加一个整数取值方法
 */
public interface Reservation < T extends Item > extends Base < T > {
    int getIntValue();
}

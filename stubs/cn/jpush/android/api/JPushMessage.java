// Stand-in for the JPush vendor push SDK (needs the vendor's servers): the result of a tag, alias or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
}

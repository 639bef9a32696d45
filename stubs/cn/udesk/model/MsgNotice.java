// Stand-in for the Udesk customer-service vendor SDK (it needs the vendor's servers): a new-message notice.
package cn.udesk.model;

public class MsgNotice {
}

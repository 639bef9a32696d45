/*
 * Holds a push message payload: a popup with title, content, link and message id, plus a list of
 * per-type entries. Each entry carries its type's latest content and time, counts, status and icon
 * link.
 */
package especially.profession.gun.exchange;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class PushMessageResponse extends WorriedUse {

	/**
	 * The payload; like every reference field here, it stays null until assigned.
	 */
	public PushBean data;

	public static class PushBean {
		public String popContent;
		public String popUrl;
		public String pushMessageId;
		public String popTitle;
		public List<DetailListBean> detailList;

		public String getPopContent() {
			return popContent;
		}

		public String getPopUrl() {
			return popUrl;
		}

		public String getPushMessageId() {
			return pushMessageId;
		}

		public String getPopTitle() {
			return popTitle;
		}

		public List<DetailListBean> getDetailList() {
			return detailList;
		}

		/**
		 * int fields that are never assigned read as 0, so a missing count looks like zero.
		 */
		public static class DetailListBean {
			public String latestTime;
			public String latestContent;
			public String typeCode;
			public String typeName;
			public int sort;
			public String status;
			public int statusCount;
			public int latestId;
			public String touristDisplay;
			public String iconUrl;
			public String frontManage;
			public int count;

			/**
			 * The only setter, so status can be changed after the entry is filled; sort,
			 * statusCount and latestId have no getter and are read as fields.
			 */
			public void setStatus(String status) {
				this.status = status;
			}

			public String getTypeCode() {
				return typeCode;
			}

			public String getStatus() {
				return status;
			}

			public String getFrontManage() {
				return frontManage;
			}

			public String getLatestContent() {
				return latestContent;
			}

			public String getLatestTime() {
				return latestTime;
			}

			public String getTouristDisplay() {
				return touristDisplay;
			}

			public String getIconUrl() {
				return iconUrl;
			}

			public String getTypeName() {
				return typeName;
			}

			public int getCount() {
				return count;
			}
		}
	}
}

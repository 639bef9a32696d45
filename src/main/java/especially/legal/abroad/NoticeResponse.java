/*
 * Response model holding a list of notice items, each with a category, id, title, content and
 * remark.
 */
package especially.legal.abroad;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class NoticeResponse extends WorriedUse {

    /**
     * data
     */
    public List<Data> data;
    /**
     * extra
     */
    public Object ext;
    
    public List<Data> getData() {
        return data;
    }

    public static class Data{
        public String category;
        /**
         * id
         */
        public int id;
        /**
         * title
         */
        public String title;
        /**
         * content
         */
        public String content;
        /**
         * remark
         */
        public String remark;

        public String getTitle() {
            return title;
        }
        public String getContent() {
            return content;
        }
        {
            // Gives every string field an empty value, so the getters return empty text rather
            // than null unless a value is assigned later.
            this.category = "";
            this.title = "";
            this.content = "";
            this.remark = "";
        }
    }
}

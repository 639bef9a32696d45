/*
 * Holds the identity details answer as nested public fields. data holds user, which holds a name,
 * an email and an idCard whose number is the document number. No level has a default, so reading
 * the number passes through three objects that may each be null.
 */
package diversity.outcome.prefer.at;

/**
 * 实名信息的应答：data.user 的姓名、证件（号码）与邮箱。
 */
public class KycInfoResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        public String name;
        public String email;
        public IdCard idCard;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public IdCard getIdCard() {
            return idCard;
        }
    }

    public static class IdCard {
        public String number;

        public String getNumber() {
            return number;
        }
    }
}

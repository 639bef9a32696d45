/*
 * Reads the identity answer as nested data, then user, then cnp. Each level is unset until filled,
 * so check data and user for null before calling getCnp.
 */
package diversity.outcome.prefer.at;

/**
 * 实名认证信息的应答：data.user.cnp（证件号）。
 */
public class AuthInfoResponse {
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
        public String cnp;

        public String getCnp() {
            return cnp;
        }
    }
}

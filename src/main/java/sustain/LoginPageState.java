/*
 * Holds one shared integer state for the login page, starting at 0, changed only through setState.
 */
package sustain;

/**
 * 登录页的状态：打开时为 1，关闭后为 0。
 */
public class LoginPageState {
    public static final LoginPageState instance = new LoginPageState();
    public int state = 0;

    public static LoginPageState getInstance() {
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }
}

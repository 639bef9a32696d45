package point;

/**
 * 为其建内容页（doubt.TipDialogHost.createFragment）的宿主页面：主页。
 */
public interface ContentAdapter {
}

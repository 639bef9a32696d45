// Stand-in for the video-call SDK's event handler (its callbacks come from the native engine, which is not here).
package proud;

public interface EventHandler {
}

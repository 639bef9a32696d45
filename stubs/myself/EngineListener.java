// Stand-in for the video-call SDK's engine listener (its callbacks come from the native engine, which is not here).
package myself;

public interface EngineListener {
}

/*
 * Abstract AgoraEngine subclass that adds only a no-argument constructor.
 */
package myself;

public abstract class AgoraEngineBase extends AgoraEngine {


  public AgoraEngineBase() {
  }

}

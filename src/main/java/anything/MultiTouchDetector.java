package anything;

/** Multi-touch detection: a pointer that goes down or up (its info handed to a chart's gesture listener). */
public class MultiTouchDetector {

    public static class PointerInfo {
    }
}

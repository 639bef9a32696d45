package utils;

/**
 * Input limits of the second app's forms: a feedback text holds at most this many characters.
 */
public class InputConfig {
    public static int maxFeedbackLength = 200;
}

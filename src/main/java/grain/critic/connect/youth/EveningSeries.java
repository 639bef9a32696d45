package grain.critic.connect.youth;

/** The K-line fragment's name for an answer's indicator series ({@link KLineSeries}). */
public class EveningSeries extends KLineSeries {
}

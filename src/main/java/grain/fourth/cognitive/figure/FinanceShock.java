package grain.fourth.cognitive.figure;

/** The K-line fragment's name for a K-line answer's header ({@link KLineHeader}). */
public class FinanceShock extends KLineHeader {
}

package both;

/**
 * Joins the two decoded halves of a hidden string; its missing parts pass the text through unchanged.
 */
public class PairDecoder {

    public String decode(String a, String b) {
        return a + b;
    }
}

package throughout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Content answers (the quote page's notices) become records: the requested id's items, a plain list, nothing from a broken answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParserTest {

    @Test
    public void itemsOfTheRequestedIdAreRead() {
        String answer = "{\"\":{\"7\":[{\"a\":\"x\"},{\"a\":\"y\"}],\"8\":[{\"a\":\"z\"}]}}";
        assertEquals(2, JetSelf.hula(answer, 7).size());
        assertEquals(1, JetSelf.hula(answer, 8).size());
    }

    @Test
    public void aPlainListIsReadWholeAndABrokenAnswerGivesNothing() {
        assertEquals(3, Parser.parse("[{\"a\":1},{\"a\":2},{\"a\":3}]", 7).size());
        assertEquals(0, Parser.parse("{not json", 7).size());
    }
}

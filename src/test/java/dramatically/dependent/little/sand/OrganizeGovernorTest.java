package dramatically.dependent.little.sand;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

public class OrganizeGovernorTest {

    /** A governor with an entry in its list goes through Java serialization and back with the entry. */
    @Test
    public void serializesWithAnEntry() throws Exception {
        OrganizeGovernor governor = new OrganizeGovernor();
        governor.data = new ArrayList<>();
        OrganizeGovernor.DataBean bean = new OrganizeGovernor.DataBean();
        bean.symbol_name = "gold";
        bean.symbol_id = 7;
        governor.data.add(bean);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(governor);
        OrganizeGovernor back = (OrganizeGovernor) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("gold", back.data.get(0).symbol_name);
        assertEquals(7, back.data.get(0).symbol_id);
    }
}

package strategy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The merged probe streams (highly.SilentGate, barely.PrimaryPan) end once, after every probe ended or at the first error. */
public class SpinWellTest {

    static final class Record implements ClassicJacket<Void> {
        final List<String> events = new ArrayList<>();

        @Override
        public void hula(disposal.Disposable d) {
        }

        @Override
        public void hulda(Void value) {
            events.add("next");
        }

        @Override
        public void ventrodorsal(Throwable e) {
            events.add("error:" + e.getMessage());
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void mergeEndsOnlyAfterEveryProbeEnded() {
        final List<WishMoral<Void>> pending = new ArrayList<>();
        SpinWell.Source<Void> later = moral -> pending.add(moral);
        Record record = new Record();
        SpinWell.interrogator(Arrays.asList(SpinWell.munich(later), SpinWell.munich(later))).ventrodorsal(record);
        pending.get(0).onComplete();
        pending.get(0).onComplete();
        assertEquals(0, record.events.size());
        pending.get(1).onComplete();
        assertEquals(Arrays.asList("complete"), record.events);
    }

    @Test
    public void aThrowingProbeEndsTheMergeWithItsErrorOnce() {
        SpinWell.Source<Void> failing = moral -> {
            throw new IllegalStateException("down");
        };
        Record record = new Record();
        SpinWell.interrogator(Arrays.asList(SpinWell.munich(failing), SpinWell.munich(failing))).ventrodorsal(record);
        assertEquals(Arrays.asList("error:down"), record.events);
    }
}

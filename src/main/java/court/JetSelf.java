/*
 * Builds a small bundle of text-styling objects from a Context: three AbsoluteSizeSpans of 22 dip,
 * a SuperscriptSpan and an empty SpannableStringBuilder, all created in the constructor. A static
 * table of integer triples sits beside them, and nothing here applies the spans to text.
 */
package court;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;

public class JetSelf {
    /**
     * Nine fixed rows: negative entries run from -1 down to -3 in the leading slots, and 65535
     * fills every slot that has no negative value.
     */
    public static final JetSelf_2[] lanital = {new JetSelf_2(65535, 65535, 65535),
            new JetSelf_2(-1, 65535, 65535),
            new JetSelf_2(-2, -1, 65535),
            new JetSelf_2(-3, -2, -1),
            new JetSelf_2(-2, -1, 65535),
            new JetSelf_2(-3, -2, -1),
            new JetSelf_2(-3, -2, -1),
            new JetSelf_2(-3, -2, -1),
            new JetSelf_2(-3, -2, -1)};

    public SpannableStringBuilder helix;
    public Context ventrodorsal;
    public AbsoluteSizeSpan hula, munich, hulda;
    public SuperscriptSpan imprudent;

    /**
     * The Context is only stored; every span is a fresh instance, so two instances never share
     * span objects.
     */
    public JetSelf(Context context) {
        this.ventrodorsal = context;
        hula = new AbsoluteSizeSpan(22, true);
        munich = new AbsoluteSizeSpan(22, true);
        hulda = new AbsoluteSizeSpan(22, true);
        imprudent = new SuperscriptSpan();
        helix = new SpannableStringBuilder();
        helix.clear();
    }

    /**
     * Immutable triple that keeps the three constructor arguments in order, as ventrodorsal, hula
     * and munich.
     */
    public static class JetSelf_2 {
        public final int ventrodorsal, hula, munich;

        public JetSelf_2(int first, int second, int third) {
            this.ventrodorsal = first;
            this.hula = second;
            this.munich = third;
        }

    }
}

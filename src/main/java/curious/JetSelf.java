package curious;

import android.content.Context;

/** The indicator menu ({@link IndicatorDialog}) under the obfuscated K-line page's names: the pick, and its closing (lanital). */
public class JetSelf extends IndicatorDialog {

    public JetSelf(Context context, final typical.JetSelf<father.JetSelf> listener) {
        super(context, new typical.OnItemSelectListener() {
            @Override
            public void onItem(int position, father.JetSelf item) {
                listener.ventrodorsal(position, item);
            }
        });
    }

    public void lanital(final psychologist.JetSelf listener) {
        setOnDismissListener(d -> listener.ventrodorsal(null));
    }
}

package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line page's indicator settings button ({@link CheckImageView}) under the name its layout gives it. */
public class MedicineUseful extends CheckImageView {

    public MedicineUseful(Context context) {
        super(context);
    }

    public MedicineUseful(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

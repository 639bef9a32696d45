package exercise;

import android.animation.Animator;
import android.view.View;

/** {@link AnimatorProvider} under its obfuscated name: ventrodorsal gives the animators for the view. */
public interface JetSelf extends AnimatorProvider {

    Animator[] ventrodorsal(View view);

    @Override
    default Animator[] createAnimators(View view) {
        return ventrodorsal(view);
    }
}

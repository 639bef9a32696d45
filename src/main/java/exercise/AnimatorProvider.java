/*
 * Contract for building the animators to run on a given view, returned as an array.
 */
package exercise;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

	Animator[] createAnimators(View view);

}

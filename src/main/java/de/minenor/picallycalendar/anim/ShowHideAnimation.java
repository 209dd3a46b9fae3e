/*
 * Animates a view in or out by scaling it between zero and full size, and reports the end to a
 * Listener through a helper animator listener.
 */
package de.minenor.picallycalendar.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import unnamed.HideAnimatorListener;

public class ShowHideAnimation {

	public interface Listener {

		void onFinish();
	}

	public void start(View view, Listener listener, boolean shown) {

		view.setVisibility(View.VISIBLE);

		ViewPropertyAnimator animator;

		// Showing starts from scale 0 and grows to 1. Hiding shrinks from the current scale to 0.
		// Both wait 50 ms, then run linearly for 300 ms.
		if(shown) {
			view.setScaleX(0.0f);
			view.setScaleY(0.0f);
			animator = view.animate().scaleX(1.0f).scaleY(1.0f);
		} else {
			animator = view.animate().scaleX(0.0f).scaleY(0.0f);
		}

		animator.setStartDelay(50);
		animator.setDuration(300);
		animator.setInterpolator(new LinearInterpolator());
		animator.setListener(new HideAnimatorListener(view, listener, shown));
		animator.start();
	}
}

/*
 * Animates views open and closed by driving their layout height, and flips icons by turning them
 * half a turn about their centre. expand and collapse both use createHeightAnimator, which writes
 * each animated value into the view's layout params. expand makes the view visible before growing
 * it, while collapse sets it GONE only when shrinking ends.
 */
package com.zenvirel.ycgov.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

public class AnimationUtils {

  /**
   * Performs an open animation on the specified view
   */
  public static void expand(final View view, int expandHeight) {
    view.setVisibility(View.VISIBLE);

    // The view grows from height 0 to exactly expandHeight pixels, and that fixed height stays in
    // the layout params afterwards.
    ValueAnimator valueAnimator = createHeightAnimator(view, 0, expandHeight);
    valueAnimator.start();
  }

  /**
   * Rotate icon in 180 degrees
   */
  public static void rotateForward(final View view) {
    RotateAnimation anim = new RotateAnimation(0f, 180f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    // setFillAfter keeps the icon at its end angle once the 100 ms animation finishes; without it
    // the view would snap back to its starting angle.
    anim.setFillAfter(true);
    anim.setDuration(100L);
    view.startAnimation(anim);
  }

  /**
   * Rotate icon out of 180 degrees
   */
  public static void rotateBackward(final View view) {
    RotateAnimation anim = new RotateAnimation(180f, 0f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    anim.setFillAfter(true);
    anim.setDuration(100L);
    view.startAnimation(anim);
  }

  /**
   * Performs a close animation on the specified view
   */
  public static void collapse(final View view) {
    // Shrinking starts from the current measured height, so a view that hasn't been laid out yet
    // (height 0) has nothing to animate and is simply set GONE at the end.
    ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
      }
    });

    animator.start();
  }

  private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
    ValueAnimator animator = ValueAnimator.ofInt(start, end);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // The params are changed and set back on every frame so the view is laid out again at the
        // new height. No duration is set, so the platform default applies.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
      }
    });
    return animator;
  }
}

/*
 * Animates RecyclerView rows so added rows grow from zero scale while sliding in from the right
 * edge, and removed rows shrink, fade and slide out to the right. The base class calls
 * prepareAnimateAdd before animateAddImpl, and calls animateRemoveImpl for removals. Each
 * animation registers its holder in a base-class list and removes it on end, then calls
 * dispatchFinishedWhenDone. Views are reset to alpha 1, scale 1 and translation 0 afterwards.
 */
package it.gmariotti.recyclerview.itemanimator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SlideScaleInOutRightItemAnimator extends BaseItemAnimator {

    /**
     * Seeds the four initial and end scale fields with 0.6; the animations below use fixed targets
     * of 0 and 1 instead.
     */
    private float DEFAULT_SCALE_INITIAL = 0.6f;

    private float mInitialScaleX = DEFAULT_SCALE_INITIAL;

    private float mInitialScaleY = DEFAULT_SCALE_INITIAL;

    private float mEndScaleX = DEFAULT_SCALE_INITIAL;

    private float mEndScaleY = DEFAULT_SCALE_INITIAL;

    /**
     * Written by retrieveOriginalScale from the row's scale just before each add animation is
     * prepared.
     */
    private float mOriginalScaleX;

    private float mOriginalScaleY;

    public SlideScaleInOutRightItemAnimator(RecyclerView recyclerView) {
        super(recyclerView);
        // Both add and remove animations last 750 milliseconds.
        setAddDuration(750);
        setRemoveDuration(750);
    }

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // The holder stays in mRemoveAnimations until onAnimationEnd removes it.
        mRemoveAnimations.add(holder);

        // The slide distance is the layout manager's width, so the row moves one full list width
        // to the right while it shrinks and fades.
        animation.setDuration(getRemoveDuration())
                .scaleX(0).scaleY(0).alpha(0)
                .translationX(mRecyclerView.getLayoutManager().getWidth())
                .setListener(new VpaListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // ViewCompat.animate hands back the view's own animator, so the listener
                        // is cleared before the view is reused for another animation.
                        animation.setListener(null);
                        // Alpha, scale and translation are restored, so a recycled row shows.
                        ViewCompat.setAlpha(view, 1);
                        ViewCompat.setScaleX(view, 1);
                        ViewCompat.setScaleY(view, 1);
                        ViewCompat.setTranslationX(view, 0);
                        // The holder is taken out of the list before dispatchFinishedWhenDone, so
                        // that check sees this animation as finished.
                        dispatchRemoveFinished(holder);
                        mRemoveAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    protected void prepareAnimateAdd(RecyclerView.ViewHolder holder) {
        retrieveOriginalScale(holder);
        // Starts the row at zero size, one list width to the right; animateAddImpl then brings
        // scale back to 1 and translation back to 0.
        ViewCompat.setScaleX(holder.itemView, 0);
        ViewCompat.setScaleY(holder.itemView, 0);
        ViewCompat.setTranslationX(holder.itemView,mRecyclerView.getLayoutManager().getWidth());
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        mAddAnimations.add(holder);
        animation.scaleX(1).scaleY(1).translationX(0).alpha(1).setDuration(getAddDuration())
                .setListener(new VpaListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        ViewCompat.setAlpha(view, 1);
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setScaleX(view, 1);
                        ViewCompat.setScaleY(view, 1);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animation.setListener(null);
                        ViewCompat.setAlpha(view, 1);
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setScaleX(view, 1);
                        ViewCompat.setScaleY(view, 1);
                        dispatchAddFinished(holder);
                        mAddAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    private void retrieveOriginalScale(RecyclerView.ViewHolder holder) {
        mOriginalScaleX = ViewCompat.getScaleX(holder.itemView);
        mOriginalScaleY = ViewCompat.getScaleY(holder.itemView);
    }
}

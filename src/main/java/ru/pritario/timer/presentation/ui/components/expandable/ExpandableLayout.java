/*
 * Wraps a header view and content views in two inner containers, so a header click folds the
 * content open or shut by animating the content container's height. expand and collapse flip the
 * expanded flag first, cancel any running animation, start a new one through animateHeight, and
 * tell the listener at once rather than when the animation ends. The animator field holds the
 * single running animation. Its end handler restores wrap-content height and the final visibility
 * only if that animation was not canceled.
 */
package ru.pritario.timer.presentation.ui.components.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ru.pritario.timer.R;

/**
 * A header and a list of content views under it; a tap on the header shows or hides the content.
 * It starts collapsed.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpand();

        void onCollapse();
    }

    private static final int DEFAULT_DURATION = 200;

    private final FrameLayout headerLayout;
    private final LinearLayout contentLayout;
    private final int duration;

    @Nullable
    private View headerView;
    @Nullable
    private OnExpandListener expandListener;
    @Nullable
    private ValueAnimator animator;
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        int animationDuration = DEFAULT_DURATION;
        boolean startExpanded = false;
        if (attrs != null) {
            // Styled attributes are read only when attrs is given; a view built in code keeps the
            // 200 ms duration and starts collapsed.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, defStyleAttr, 0);
            animationDuration = a.getInt(R.styleable.ExpandableLayout_el_duration, animationDuration);
            startExpanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
            a.recycle();
        }
        duration = animationDuration;
        expanded = startExpanded;

        headerLayout = new FrameLayout(context);
        headerLayout.setOnClickListener(v -> toggle());
        // The header container becomes child 0 and the content container child 1; both span the
        // full width and wrap their height.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        // There is no animation at start: the content is simply visible or gone to match the
        // initial state.
        contentLayout.setVisibility(expanded ? VISIBLE : GONE);
        super.addView(contentLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderView(@Nullable View view) {
        headerLayout.removeAllViews();
        headerView = view;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Width is forced to match the header, while the view's own height setting is kept, or
            // wrap-content if it had no layout params.
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            headerLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Nullable
    public View getHeaderView() {
        return headerView;
    }

    public void addContentView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void removeContentViews() {
        contentLayout.removeAllViews();
    }

    public void setExpandListener(@Nullable OnExpandListener listener) {
        expandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        cancelAnimation();

        // Content that has never been laid out has width 0, since it starts gone, so this layout's
        // width less its padding stands in; if that is also 0, the width is left unconstrained.
        int width = contentLayout.getWidth() > 0 ? contentLayout.getWidth() : getWidth() - getPaddingLeft() - getPaddingRight();
        // Height is measured unconstrained to get the full height the content wants, which becomes
        // the end value; for example, three 48 px rows give 144.
        contentLayout.measure(
                width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int target = contentLayout.getMeasuredHeight();

        // Height is set to 0 before the content turns visible so it does not flash at full height
        // before the first animation frame.
        contentLayout.getLayoutParams().height = 0;
        contentLayout.setVisibility(VISIBLE);
        animateHeight(0, target, true);

        if (expandListener != null) {
            expandListener.onExpand();
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        cancelAnimation();

        // Starts from the current on-screen height, so collapsing in the middle of an expansion
        // shrinks from where it stopped.
        animateHeight(contentLayout.getHeight(), 0, false);

        if (expandListener != null) {
            expandListener.onCollapse();
        }
    }

    private void animateHeight(int from, int to, final boolean expanding) {
        final ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.setDuration(duration);
        heightAnimator.addUpdateListener(animation -> {
            contentLayout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            contentLayout.requestLayout();
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            // Cancelling an animator also fires its onAnimationEnd, so this flag keeps that stale
            // end from resetting height or visibility under the animation that replaced it.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // After a finished animation the fixed height gives way to wrap-content, so
                // content added or resized later still measures freely.
                contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentLayout.setVisibility(expanding ? VISIBLE : GONE);
                contentLayout.requestLayout();
                // Clears the field only if no newer animation has replaced this one in the
                // meantime.
                if (animator == heightAnimator) {
                    animator = null;
                }
            }
        });
        animator = heightAnimator;
        heightAnimator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end jumps to the final value and runs the end handler, so the content is left in its
            // settled expanded or collapsed state.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}

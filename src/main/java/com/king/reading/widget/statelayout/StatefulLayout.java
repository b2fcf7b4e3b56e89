/*
 * The state view is inflated on the first loading, empty or error call, added as a child, and then
 * reused. Before hiding the content, each child's visibility is saved in hiddenContent, and
 * showContent puts those exact values back. showEmpty and showError behave the same; both pass
 * their config to showMessage.
 */
package com.king.reading.widget.statelayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A FrameLayout that shows either its own children (the content) or one state view: loading,
 * empty or error, the latter two drawn from a {@link StateLayoutConfig}.
 */
public class StatefulLayout extends FrameLayout {

    /**
     * Null until a state is first shown; it is never treated as content.
     */
    private View stateView;
    /**
     * Maps each hidden content child to the visibility it had before being hidden; empty while the
     * content is shown.
     */
    private final Map<View, Integer> hiddenContent = new HashMap<>();

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        setContentVisible(true);
        // Still null if no state has been shown yet.
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        View view = showState();
        // Loading shows only the progress view; the other four views are hidden.
        view.findViewById(R.id.widget_state_progress).setVisibility(VISIBLE);
        view.findViewById(R.id.widget_state_image).setVisibility(GONE);
        view.findViewById(R.id.widget_state_title).setVisibility(GONE);
        view.findViewById(R.id.widget_state_subtitle).setVisibility(GONE);
        view.findViewById(R.id.widget_state_retry).setVisibility(GONE);
    }

    public void showEmpty(StateLayoutConfig config) {
        showMessage(config);
    }

    public void showError(StateLayoutConfig config) {
        showMessage(config);
    }

    private void showMessage(StateLayoutConfig config) {
        View view = showState();
        view.findViewById(R.id.widget_state_progress).setVisibility(GONE);
        ImageView image = (ImageView) view.findViewById(R.id.widget_state_image);
        // An image resource of 0 hides the image.
        if (config.getImageRes() != 0) {
            image.setImageResource(config.getImageRes());
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }
        setText((TextView) view.findViewById(R.id.widget_state_title), config.getTitle());
        setText((TextView) view.findViewById(R.id.widget_state_subtitle), config.getSubtitle());
        View retry = view.findViewById(R.id.widget_state_retry);
        retry.setVisibility(config.isRetryVisible() ? VISIBLE : GONE);
        // Set even when the retry view is hidden; a null listener clears the previous one.
        retry.setOnClickListener(config.getRetryListener());
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Hides the content and returns the (shown) state view. */
    private View showState() {
        if (stateView == null) {
            // Inflated against this layout so its layout params are built, then added separately.
            stateView = LayoutInflater.from(getContext()).inflate(R.layout.widget_state_view, this, false);
            addView(stateView);
        }
        setContentVisible(false);
        stateView.setVisibility(VISIBLE);
        // Draws the state view above any content children added after it.
        stateView.bringToFront();
        return stateView;
    }

    /** Hides the content children, or gives them back the visibility they had before. */
    private void setContentVisible(boolean visible) {
        if (visible) {
            // Only recorded children are restored; children added while a state was showing keep
            // their own visibility.
            for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            hiddenContent.clear();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips children already recorded, so going from loading to error keeps the first
            // saved value. A child that started INVISIBLE is saved as INVISIBLE by showLoading,
            // skipped by showError, and restored as INVISIBLE by showContent.
            if (child != stateView && !hiddenContent.containsKey(child)) {
                hiddenContent.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }
}

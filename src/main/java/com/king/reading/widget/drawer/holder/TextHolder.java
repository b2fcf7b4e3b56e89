package com.king.reading.widget.drawer.holder;

import android.view.View;
import android.widget.TextView;

/**
 * A text of a drawer row.
 */
public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Sets the holder's text on the view; a null holder leaves the view as it is. */
    public static void applyTo(TextHolder holder, TextView textView) {
        if (holder != null && textView != null) {
            textView.setText(holder.text);
        }
    }

    /** Sets and shows the holder's text, or hides the view when there is no text. */
    public static void applyToOrHide(TextHolder holder, TextView textView) {
        if (textView == null) {
            return;
        }
        if (holder != null && holder.text != null) {
            textView.setText(holder.text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}

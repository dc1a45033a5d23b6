/*
 * Shows text in which chosen words react to taps. setClickableWords finds every occurrence of each
 * ClickableWord in the text, attaches a separate wrapper around that word's span at each match,
 * and installs LinkMovementMethod so that taps reach the spans. NoUnderlineClickableSpan is a base
 * span that draws its word without an underline and does nothing on click unless a subclass
 * overrides onClick.
 */
package com.altelio.beefcake.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ClickableTextView extends TextView {

    /**
     * Pairs a literal search string with the span that each of its matches should behave like.
     */
    public static class ClickableWord {
        private String word;
        private ClickableSpan span;

        public ClickableWord(String word, ClickableSpan span) {
            this.word = word;
            this.span = span;
        }

        public final String getWord() {
            return word;
        }

        public final ClickableSpan getSpan() {
            return span;
        }
    }

    public static class NoUnderlineClickableSpan extends ClickableSpan {

        /**
         * -1 means the paint colour is left untouched; nothing in this class changes the value.
         */
        private int color = -1;

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            if(this.color != -1) {
                ds.setColor(color);
            }
        }

        @Override
        public void onClick(View widget) {
        }
    }

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setClickableWords(String text, List<ClickableWord> clickableWords) {
        // Without this movement method a TextView does not send touches to ClickableSpan objects.
        setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (ClickableWord clickableWord : clickableWords) {
            // Matches do not overlap, because each next search starts after the end of the last
            // match: "aa" in "aaa" is spanned once, from 0 to 2.
            int i = text.indexOf(clickableWord.getWord());
            while (i != -1) {
                // A span object holds only one range in a Spannable, so reusing the same span
                // would just move it to the latest match; copyOf gives each occurrence its own
                // object.
                spannable.setSpan(copyOf(clickableWord.getSpan()), i, i + clickableWord.getWord().length(), 0);
                i = text.indexOf(clickableWord.getWord(), i + clickableWord.getWord().length());
            }
        }
        setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns a wrapper that forwards clicks and drawing to the given span, so each match gets a
     * distinct object with the same behaviour.
     */
    private static ClickableSpan copyOf(final ClickableSpan span) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                span.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                span.updateDrawState(ds);
            }
        };
    }
}

/*
 * A single-line text view that scrolls its text as an endless marquee. setContent sets the text
 * and selects the view, since the marquee only runs while the view is selected.
 */
package com.app.lsjcnzml.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The scrolling notice line of the download screen. */
public class NoticeView extends AppCompatTextView {
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }
}

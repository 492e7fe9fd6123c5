/*
 * Cuts a text to a set number of lines with a coloured expand suffix, and each tap toggles between
 * that and the whole text with a coloured collapse suffix. Every text change or tap runs show,
 * which lays the text out against the width from initWidth to decide whether to cut it and where.
 * setOriginalText always starts from the cut state. The view's own measured width is not used, so
 * initWidth should be called before the text is set; if it is not, the layout is one pixel wide.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown in at most maxLines lines, cut with "...展开"; a tap shows it whole with "收起",
 * another tap cuts it again. initWidth gives the width the lines are measured against.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private CharSequence originalText = "";
    private int initWidth;
    private int maxLines = 3;
    private int openSuffixColor;
    private int closeSuffixColor;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            show();
        });
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The limit is kept only in the field, and the view itself is left unlimited so the
        // expanded text can show in full; the cut is made on the text instead.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        show();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void show() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        // Math.max keeps the layout at least 1 pixel wide when initWidth is unset or smaller than
        // the padding.
        Layout layout = new StaticLayout(originalText, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String suffix;
        if (expanded) {
            text.append(originalText);
            suffix = CLOSE_SUFFIX;
        } else {
            // Starts at the end of the last allowed line and drops characters until that line
            // alone, plus "... 展开", fits the width. For example, with maxLines 3 it starts at the
            // end of line index 2 and measures only that line.
            int end = layout.getLineEnd(maxLines - 1);
            float suffixWidth = getPaint().measureText("..." + OPEN_SUFFIX);
            while (end > 0 && getPaint().measureText(originalText, layout.getLineStart(maxLines - 1), end) + suffixWidth > width) {
                end--;
            }
            text.append(originalText.subSequence(0, end)).append("...");
            suffix = OPEN_SUFFIX;
        }
        int start = text.length();
        text.append(suffix);
        // The span covers only the suffix, so only the expand or collapse word takes the colour.
        text.setSpan(new ForegroundColorSpan(expanded ? closeSuffixColor : openSuffixColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}

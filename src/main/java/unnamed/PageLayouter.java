/*
 * First builds one flat list of lines through addLines, starting with the title at a larger size
 * and then each paragraph. It then packs those lines into pages by adding up their heights against
 * the view's inner height. Width and height come from the view's size minus its padding, so the
 * view must already be laid out.
 */
package unnamed;

import android.graphics.Paint;

import com.app.readbook.utils.ScreenUtil;
import com.app.readbook.view.page.PageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a chapter into pages that fit the page view: its name in bold on the first page, then
 * the text, broken into lines at the width and into pages at the height, every character kept in
 * order; each paragraph starts a new line.
 */
public class PageLayouter {

    /**
     * The title is 4 dp larger than the body, for example 22 dp when the text is 18.
     */
    private static final int TITLE_EXTRA_SIZE = 4;

    public static int toTextSizePx(int textSizeDp) {
        return ScreenUtil.dp2px(textSizeDp);
    }

    public static List<PageContent> paginate(BookChapter chapter, ReadConfig config, PageView view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        Paint paint = new Paint();
        List<PageContent> pages = new ArrayList<>();
        PageContent page = new PageContent();
        // Pixels already filled on the current page.
        int used = 0;

        List<PageContent.Line> lines = new ArrayList<>();
        if (chapter.chapterName != null) {
            paint.setTextSize(toTextSizePx(config.textSize + TITLE_EXTRA_SIZE));
            paint.setFakeBoldText(true);
            addLines(lines, chapter.chapterName, paint, width, config.textSize + TITLE_EXTRA_SIZE, true, config.lineSpacing);
        }
        // The paint must be reset after the title. Otherwise body lines would be measured at the
        // title's size and in bold.
        paint.setTextSize(toTextSizePx(config.textSize));
        paint.setFakeBoldText(false);
        String content = chapter.content == null ? "" : chapter.content;
        // split drops trailing empty strings but keeps empty ones between paragraphs, so blank
        // lines take space. Null or empty content still yields a single empty line.
        for (String paragraph : content.split("\n")) {
            addLines(lines, paragraph, paint, width, config.textSize, false, config.lineSpacing);
        }

        for (PageContent.Line line : lines) {
            // A page is closed only if it already holds a line. A line taller than the page then
            // gets a page of its own instead of ending up on an empty page.
            if (used + line.lineHeight > height && !page.lines.isEmpty()) {
                pages.add(page);
                page = new PageContent();
                used = 0;
            }
            page.lines.add(line);
            used += line.lineHeight;
        }
        // The last page is always added, so the result is never empty, even for an empty chapter.
        pages.add(page);
        return pages;
    }

    private static void addLines(List<PageContent.Line> lines, String text, Paint paint, int width, int textSize, boolean bold, int lineSpacing) {
        // Line height is the text size in pixels plus the spacing in pixels. At 18 dp and 8 dp
        // with a density of 2, that is 36 + 16 = 52.
        int lineHeight = toTextSizePx(textSize) + ScreenUtil.dp2px(lineSpacing);
        int start = 0;
        do {
            // At least one character is taken per line, so the loop advances even when the width
            // cannot fit a single character.
            int count = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
            // Empty text records one zero-length line, and the do-while runs once, so blank
            // paragraphs keep their height.
            if (start == text.length()) count = 0;
            lines.add(new PageContent.Line(text.substring(start, start + count), textSize, bold, lineHeight));
            start += count;
        } while (start < text.length());
    }
}

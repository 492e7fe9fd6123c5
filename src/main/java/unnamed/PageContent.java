package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter: its lines, top to bottom.
 */
public class PageContent {

    /**
     * Each line keeps its own size and weight, so a bold title line and body lines can share a
     * page.
     */
    public static class Line {
        public String text;
        /** In dp. */
        public float textSize;
        public boolean bold;
        /** In pixels, from the baseline above to this line's baseline. */
        public int lineHeight;

        public Line(String text, float textSize, boolean bold, int lineHeight) {
            this.text = text;
            this.textSize = textSize;
            this.bold = bold;
            this.lineHeight = lineHeight;
        }
    }

    /**
     * Empty for a new page; PageLayouter adds the lines in order.
     */
    public List<Line> lines = new ArrayList<>();
}

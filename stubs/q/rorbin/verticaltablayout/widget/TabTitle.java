package q.rorbin.verticaltablayout.widget;

/*
 * Stand-in for the VerticalTabLayout library, which is not served: a column of text tabs, one
 * selected at a time, built from a TabAdapter.
 */
public class TabTitle {
    String content = "";
    int selectedColor = 0xFFF4511E;
    int normalColor = 0xFF757575;

    public static class Builder {
        private final TabTitle title = new TabTitle();

        public Builder setContent(String content) {
            title.content = content;
            return this;
        }

        public Builder setColor(int selectedColor, int normalColor) {
            title.selectedColor = selectedColor;
            title.normalColor = normalColor;
            return this;
        }

        public TabTitle build() {
            return title;
        }
    }
}

package q.rorbin.verticaltablayout.widget;

/*
 * Stand-in for the VerticalTabLayout library, which is not served: a column of text tabs, one
 * selected at a time, built from a TabAdapter.
 */
public class TabIcon {
}

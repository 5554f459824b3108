// Stand-in for the LuckyWheel view library's slice: see rubikstudio.library.LuckyWheelView.
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}

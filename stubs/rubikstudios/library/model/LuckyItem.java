// Stand-in for the rubikstudios LuckyWheel library (not served here): one slice of the wheel.
package rubikstudios.library.model;

public class LuckyItem {
    public String text;
    public int color;
}

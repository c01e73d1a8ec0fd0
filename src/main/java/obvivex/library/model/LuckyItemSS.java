/*
 * Mutable holder of one item's icon, two texts, color and orientation, with no behavior.
 */
package obvivex.library.model;

public class LuckyItemSS {
    public int icon;
    public String topText;
    public String secondaryText;
    public int color;
    public int secondaryTextOrientation;
}

package library.com.core23library.display;

/**
 * The screen's size in pixels, kept for the whole process. The splash screen writes it once it
 * has measured the display; DimensionUtils adds the height left for content below the bars.
 */
public class ScreenMetrics {
    /**
     * All four values stay 0 until written, so a read before the splash screen measures gets 0.
     */
    public static int screenWidth = 0, screenHeight = 0;
    public static int contentWidth = 0, contentHeight = 0;
}

/*
 * Checks three helpers of the core library under Robolectric: RGBA colour parsing, dp-to-pixel
 * conversion at xxhdpi, and the font setters of TextViewPlus.
 */
package library.com.core23library.utilities;

import android.app.Application;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class Core23LibraryTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void coloursSizesAndFonts() {
        // The string is trimmed and read as RRGGBBAA, so alpha 0x80 moves to the top byte of the
        // ARGB int: 0x80FF0000.
        assertEquals(0x80FF0000, RgbaColorParser.parseRgbaColor(" #FF000080 "));
        // Six hex digits give full alpha, 0xFF.
        assertEquals(0xFF00FF00, RgbaColorParser.parseRgbaColor("#00FF00"));
        // xxhdpi has a density of 3, so 10 dp gives 30 px.
        assertEquals(30f, DpConverter.dpToPixels(10, RuntimeEnvironment.getApplication()), 0.01f);

        Application app = RuntimeEnvironment.getApplication();
        TextViewPlus text = new TextViewPlus(app);
        Typeface bold = text.getTypeface();
        assertNotNull(bold);
        text.setTypefontLight(app);
        // The light font must replace the initial typeface with a different instance.
        assertNotSame(bold, text.getTypeface());
        text.setTypefontMaterialIcons(app);
        text.setTypefontAwesome(app);
        text.setTypefontMedium(app);
        text.setTypefont(app);
        // The remaining setters are only required to leave some typeface set.
        assertNotNull(text.getTypeface());
    }
}

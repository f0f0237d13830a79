/*
 * Checks ArabicText.convertLines on short words: each letter's presentation form, marks kept after
 * their letter, lam-alef ligatures with a zero-width space in the alef's slot, and other text,
 * lines and null passed through.
 */
package ralrotor.sahihmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ArabicTextTest {

    @Test
    public void lettersTakeTheirContextualFormsAndMarksStay() {
        assertEquals("\uFE91\u0650\uFEB4\u0652\uFEE2\u0650", ArabicText.convertLines("بِسْمِ"));
        assertEquals("\uFEA3\uFEAA\uFBFE\uFE9A", ArabicText.convertLines("حدیث"));
        assertEquals("\uFEFB\u200B", ArabicText.convertLines("لا"));
        assertEquals("Hadith No : 5 : \uFE8D\uFEDF\uFEA4\uFEAA\uFBFE\uFE9A \uFEE7\uFEE4\uFE92\uFEAE",
                ArabicText.convertLines("Hadith No :\t5\t: الحدیث نمبر"));
    }

    @Test
    public void rightJoiningLettersAndHamzaBreakTheJoin() {
        assertEquals("\uFE91\uFEAA\uFEAD", ArabicText.convertLines("بدر"));
        // Hamza never joins, so alef takes its final form after mim and the closing hamza stays
        // isolated at FE80.
        assertEquals("\uFEB3\uFEE4\uFE8E\uFE80", ArabicText.convertLines("سماء"));
        assertEquals("\uFBA8\uFBAF \uFB94\uFEAE", ArabicText.convertLines("ہے گر"));
    }

    @Test
    public void lamAlefJoinsBeforeAndKeepsItsMarks() {
        // Lam after sin takes the joined ligature FEFB + 1 = FEFC; mim follows an alef, which
        // joins nothing after it, so mim stays isolated at FEE1.
        assertEquals("\uFEB3\uFEFC\u200B\uFEE1", ArabicText.convertLines("سلام"));
        assertEquals("\uFEFB\u064E\u200B", ArabicText.convertLines("لَا"));
        assertEquals("\uFEF7\u200B", ArabicText.convertLines("لأ"));
    }

    @Test
    public void linesAndOtherTextAreKept() {
        assertEquals("(\uFE8F)\n12", ArabicText.convertLines("(ب)\n12"));
        assertNull(ArabicText.convertLines(null));
    }
}

package ralrotor.sahihmuslim;

/**
 * Shapes one run of Arabic or Urdu text: each letter takes its isolated, final, initial or medial
 * presentation form from whether its neighbours join it, and lam before an alef becomes one
 * ligature. The marks are set apart by DiacriticSplitter and put back in place afterwards.
 */
public class CharClassifier {

    /**
     * Each letter that is shaped, with its isolated presentation form; the final, initial and
     * medial forms follow at +1, +2 and +3.
     */
    static char[][] letterForms = {
            { '\u0621', '\uFE80' }, { '\u0622', '\uFE81' }, { '\u0623', '\uFE83' },
            { '\u0624', '\uFE85' }, { '\u0625', '\uFE87' }, { '\u0626', '\uFE89' },
            { '\u0627', '\uFE8D' }, { '\u0628', '\uFE8F' }, { '\u0629', '\uFE93' },
            { '\u062A', '\uFE95' }, { '\u062B', '\uFE99' }, { '\u062C', '\uFE9D' },
            { '\u062D', '\uFEA1' }, { '\u062E', '\uFEA5' }, { '\u062F', '\uFEA9' },
            { '\u0630', '\uFEAB' }, { '\u0631', '\uFEAD' }, { '\u0632', '\uFEAF' },
            { '\u0633', '\uFEB1' }, { '\u0634', '\uFEB5' }, { '\u0635', '\uFEB9' },
            { '\u0636', '\uFEBD' }, { '\u0637', '\uFEC1' }, { '\u0638', '\uFEC5' },
            { '\u0639', '\uFEC9' }, { '\u063A', '\uFECD' }, { '\u0641', '\uFED1' },
            { '\u0642', '\uFED5' }, { '\u0643', '\uFED9' }, { '\u0644', '\uFEDD' },
            { '\u0645', '\uFEE1' }, { '\u0646', '\uFEE5' }, { '\u0647', '\uFEE9' },
            { '\u0648', '\uFEED' }, { '\u0649', '\uFEEF' }, { '\u064A', '\uFEF1' },
            { '\u0679', '\uFB66' }, { '\u067E', '\uFB56' }, { '\u0686', '\uFB7A' },
            { '\u0688', '\uFB88' }, { '\u0691', '\uFB8C' }, { '\u0698', '\uFB8A' },
            { '\u06A9', '\uFB8E' }, { '\u06AF', '\uFB92' }, { '\u06BA', '\uFB9E' },
            { '\u06BE', '\uFBAA' }, { '\u06C1', '\uFBA6' }, { '\u06CC', '\uFBFC' },
            { '\u06D2', '\uFBAE' }, { '\u06D3', '\uFBB0' } };

    /**
     * The harakat from fathatan to sukun, and the superscript alef.
     */
    static char[] diacritics = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650',
            '\u0651', '\u0652', '\u0670' };

    /**
     * Hamza has letter forms but joins neither neighbour; joinsPrevious leaves it out, and so does
     * joinsNext.
     */
    private static final char HAMZA = '\u0621';
    private static final char LAM = '\u0644';

    /**
     * Letters that join only to the letter before them, so they have an isolated and a final form.
     */
    private static final String RIGHT_JOINING = "\u0622\u0623\u0624\u0625\u0627\u0629\u062F\u0630"
            + "\u0631\u0632\u0648\u0649\u0688\u0691\u0698\u06BA\u06D2\u06D3";

    /**
     * The alefs that a lam joins into a ligature, and the isolated ligature of each.
     */
    private static final String ALEFS = "\u0622\u0623\u0625\u0627";
    /**
     * Same order as ALEFS, position for position. Each ligature has only an isolated form and, at
     * +1, a final form.
     */
    private static final String LAM_ALEFS = "\uFEF5\uFEF7\uFEF9\uFEFB";

    /**
     * Takes the slot of the alef that a ligature swallows, so that the base keeps its length; it
     * shows nothing.
     */
    private static final char EMPTY = '\u200B';

    private final String word;

    public CharClassifier(String word) {
        this.word = word;
    }

    boolean isDiacritic(char ch) {
        for (int i = 0; i < diacritics.length; i++) {
            if (diacritics[i] == ch)
                return true;
        }
        return false;
    }

    /**
     * -1 for a character that is not in letterForms.
     */
    private static int isolatedForm(char ch) {
        for (int i = 0; i < letterForms.length; i++) {
            if (letterForms[i][0] == ch)
                return letterForms[i][1];
        }
        return -1;
    }

    /**
     * True for every shaped letter except hamza. Characters outside letterForms, such as spaces,
     * digits and 0, give false, so they break the join.
     */
    private static boolean joinsPrevious(char ch) {
        return ch != HAMZA && isolatedForm(ch) >= 0;
    }

    /**
     * Only dual-joining letters join forward. Right-joining letters and hamza end the join, as in
     * "بدر", where ر stays final or isolated after د.
     */
    private static boolean joinsNext(char ch) {
        return joinsPrevious(ch) && RIGHT_JOINING.indexOf(ch) < 0;
    }

    public String convert() {
        DiacriticSplitter splitter = new DiacriticSplitter(this, word);
        char[] base = splitter.baseChars;
        char[] shaped = new char[base.length];

        for (int i = 0; i < base.length; i++) {
            int isolated = isolatedForm(base[i]);
            // The marks are already removed, so a harakah between two letters does not break their
            // join.
            boolean joinedBefore = i > 0 && joinsNext(base[i - 1]) && joinsPrevious(base[i]);
            // 0 stands for the end of the run. It is not in letterForms or ALEFS, so the last
            // letter never counts as joined after.
            char next = i + 1 < base.length ? base[i + 1] : 0;

            if (isolated < 0) {
                shaped[i] = base[i];
            } else if (base[i] == LAM && ALEFS.indexOf(next) >= 0) {
                // The +1 picks the final ligature. In "سلام", س joins forward, so FEFB becomes
                // FEFC.
                shaped[i] = (char) (LAM_ALEFS.charAt(ALEFS.indexOf(next)) + (joinedBefore ? 1 : 0));
                // Skips the alef so it is not shaped again. EMPTY keeps shaped the same length as
                // base, so merge can put each mark back at its index.
                shaped[++i] = EMPTY;
            } else {
                boolean joinedAfter = joinsNext(base[i]) && joinsPrevious(next);
                // 0 isolated, 1 final, 2 initial, 3 medial. For example, ب followed by س gives
                // FE8F + 2 = FE91.
                shaped[i] = (char) (isolated + (joinedBefore ? (joinedAfter ? 3 : 1) : (joinedAfter ? 2 : 0)));
            }
        }

        return splitter.merge(new String(shaped));
    }
}

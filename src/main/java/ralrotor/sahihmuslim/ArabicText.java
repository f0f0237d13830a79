package ralrotor.sahihmuslim;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that pass words containing Arabic characters through CharClassifier and copy all
 * other words unchanged.
 */
public class ArabicText {

    /**
     * A character counts as Arabic if it is the first element of any pair in letterForms
     * or appears in diacritics; this is a linear scan on every call.
     */
    private static boolean isArabic(char ch) {
        for (int i = 0; i < CharClassifier.letterForms.length; i++) {
            if (CharClassifier.letterForms[i][0] == ch)
                return true;
        }
        for (int i = 0; i < CharClassifier.diacritics.length; i++) {
            if (CharClassifier.diacritics[i] == ch)
                return true;
        }

        return false;
    }

    /**
     * An empty string returns false.
     */
    public static boolean containsArabic(String s) {
        boolean contains = false;

        for (int i = 0; i < s.length(); i++) {
            if (isArabic(s.charAt(i))) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * An empty string returns true, because there is no character to disprove it.
     */
    public static boolean isAllArabic(String s) {
        boolean all = true;

        for (int i = 0; i < s.length(); i++) {
            if (!isArabic(s.charAt(i))) {
                all = false;
                break;
            }
        }

        return all;
    }

    /**
     * A null input returns null. Each line is converted on its own and then rejoined with a single
     * newline.
     */
    public static String convertLines(String s) {
        String result = null;

        if (s != null) {
            StringBuffer strBuf = new StringBuffer();
            // split drops trailing empty strings, so trailing newlines in the input are not kept
            // in the output.
            String[] lines = s.split("\n");

            for (int i = 0; i < lines.length; i++) {
                strBuf.append(convertWords(lines[i]));

                if (i < lines.length - 1) {
                    strBuf.append("\n");
                }
            }

            result = strBuf.toString();
        }

        return result;
    }

    /**
     * Words are rejoined with a single space, so tabs and other whitespace between words all
     * become spaces. Consecutive separators yield empty words, which are kept as extra spaces.
     */
    public static String convertWords(String s) {
        String[] words = splitWords(s);
        StringBuffer result = new StringBuffer("");

        for (int i = 0; i < words.length; i++) {
            if (containsArabic(words[i])) {
                if (isAllArabic(words[i])) {
                    result.append(new CharClassifier(words[i]).convert());
                } else {
                    // Mixed words are cut into alternating runs so that each run is converted
                    // separately.
                    String[] runs = splitRuns(words[i]);

                    for (int j = 0; j < runs.length; j++) {
                        result.append(new CharClassifier(runs[j]).convert());
                    }
                }
            } else {
                result.append(words[i]);
            }

            if (i < words.length - 1) {
                result.append(" ");
            }
        }

        return result.toString();
    }

    /**
     * A null input gives no words, so convertWords returns an empty string.
     */
    private static String[] splitWords(String s) {
        return s != null ? s.split("\\s") : new String[] {};
    }

    /**
     * Splits a string into maximal runs that are either all Arabic or all non-Arabic. For
     * example, "ab" followed by two marks and then "c" gives three runs: "ab", the two marks, and
     * "c".
     */
    private static String[] splitRuns(String s) {
        List<String> list = new ArrayList<String>();
        String buffer = "";

        for (int i = 0; i < s.length(); i++) {
            if (isArabic(s.charAt(i))) {
                // An Arabic character extends an empty or all-Arabic buffer. Otherwise it closes
                // the current non-Arabic run.
                if (buffer.equals("") || isAllArabic(buffer)) {
                    buffer += s.charAt(i);
                } else {
                    list.add(buffer);
                    buffer = "" + s.charAt(i);
                }
            } else {
                // A non-Arabic character closes a pending Arabic run.
                if (!buffer.equals("") && isAllArabic(buffer)) {
                    list.add(buffer);
                    buffer = "" + s.charAt(i);
                } else {
                    buffer += s.charAt(i);
                }
            }
        }

        // Flush the last run; an empty input gives an empty array.
        if (!buffer.equals("")) {
            list.add(buffer);
        }

        String[] strings = new String[list.size()];

        return list.toArray(strings);
    }
}

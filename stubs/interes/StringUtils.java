// Stand-in for StringUtils of the InteRes booking library: cleanText makes a text printable by
// dropping its control characters other than line breaks and tabs.
package interes;

public class StringUtils {
    public static String cleanText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder clean = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c) || c == '\n' || c == '\r' || c == '\t') {
                clean.append(c);
            }
        }
        return clean.toString();
    }
}

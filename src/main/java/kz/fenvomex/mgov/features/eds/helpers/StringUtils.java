package kz.fenvomex.mgov.features.eds.helpers;

/**
 * Text helpers for the EDS SOAP requests.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Escapes the ampersands and angle brackets of a (signed) XML document, so that it travels as the
     * text of an element inside the SOAP envelope: "&" becomes "&amp;", "<" becomes "&lt;" and ">"
     * becomes "&gt;". Null stays null.
     */
    public static String encodeBrackets(String xml) {
        if (xml == null) {
            return null;
        }
        return xml.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

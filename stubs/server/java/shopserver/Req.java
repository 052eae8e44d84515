// Stands in for the shop's backend (see ShopServer): one request's fields, read leniently.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of one request: a JSON body, or form fields turned into strings, plus uploaded files.
 * The app sends the same field as a number in one call and as a string in another, and drops keys
 * whose value is null, so every read here is lenient and every key optional.
 */
final class Req {
    final JsonObject body;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    /** "http://host:1711", from the Host header, for the absolute URLs the app needs. */
    final String base;

    Req(JsonObject body, String base) {
        this.body = body;
        this.base = base;
    }

    /** The field as text, "" when absent or null; whole numbers without ".0". */
    String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        }
        return e.getAsString().trim();
    }

    /** The field as a whole number (JSON number or numeric string), or def. */
    long num(String key, long def) {
        try {
            return (long) Double.parseDouble(str(key));
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    int integer(String key, int def) {
        return (int) num(key, def);
    }

    /** The field as a decimal, or NaN when absent or not numeric (e.g. the text "null"). */
    double dbl(String key) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException ex) {
            return Double.NaN;
        }
    }
}

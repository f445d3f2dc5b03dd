// Stand-in for the device-token SDK: it gives no token and has none cached.
package dgb.token;

import android.content.Context;

public class TokenHelper {
    public static String getToken(Context context) {
        return "";
    }

    /** The token of an earlier start, or null. */
    public static String getCachedToken(Context context) {
        return null;
    }
}

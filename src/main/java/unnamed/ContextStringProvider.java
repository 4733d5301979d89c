/*
 * Single-method contract that turns a Context into a String, so it can be supplied as a lambda.
 */
package unnamed;

import android.content.Context;

public interface ContextStringProvider {
    String resolve(Context context);
}

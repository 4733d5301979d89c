/*
 * A Retrofit Callback with no added members, usable under its own name.
 */
package unnamed;

import retrofit2.Callback;

public interface TypedCallback<T> extends Callback<T> {}

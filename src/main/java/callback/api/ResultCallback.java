/*
 * Callback interface that receives a CallbackResult through its single onResult method.
 */
package callback.api;

public interface ResultCallback {
    void onResult(CallbackResult result);
}

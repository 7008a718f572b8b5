/*
 * Single-method callback that receives a ResultValue when a result is available.
 */
package app.camera;

public interface ResultCallback {

  void onResult(ResultValue result);
}

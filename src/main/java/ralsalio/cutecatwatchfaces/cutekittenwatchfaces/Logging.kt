/*
 * Top-level helpers that Java calls as Logging.log and Logging.toast.
 */
@file:JvmName("Logging")

package ralsalio.cutecatwatchfaces.cutekittenwatchfaces

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Debug log line of the app, under [tag]. */
fun log(context: Context, tag: String, message: String) {
  // Prefixed with the context's class name, as in "CatComplicationActivity: saved".
  Log.d(tag, context.javaClass.simpleName + ": " + message)
}

/** Short toast on the main thread. */
fun toast(context: Context, message: String) {
  // Posting to the main looper lets the watch executor's thread call it too.
  android.os.Handler(context.mainLooper).post {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }
}

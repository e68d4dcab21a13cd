package app.wear.install

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.zze
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.log
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.toast
import wear.CapabilityClient
import wear.GoogleApiClient
import wear.GoogleApiClientImpl
import wear.NodeClient
import wear.RemoteCall
import wear.TaskApiCall
import wear.Wearable

/**
 * Tracks which connected Wear nodes have this app and which lack it, reports the outcome through a
 * WearStatusListener, and can open the app's Play Store listing on the nodes that lack it.
 */
class WearAppInstaller(context: Context) {

  interface InstallListener {
    fun onInstalled()

    fun onNotInstalled()
  }

  lateinit var googleApiClient: GoogleApiClientImpl
  lateinit var listener: WearStatusListener
  lateinit var capabilityClient: CapabilityClient
  lateinit var nodeClient: NodeClient

  /**
   * Null means the lookup has not finished yet. updateUiState waits until both this and allNodes
   * are set.
   */
  var nodesWithApp: Collection<Node>? = null
  var allNodes: List<Node>? = null
  /** The connected nodes without the app, as the last finished check found them. */
  var nodesWithoutApp: List<Node> = emptyList()
  val appContext = context
  /**
   * Used as the data of the view intent that openPlayStoreOnNodes sends to each node without the
   * app.
   */
  val playStoreUri = "market://details?id=" + context.packageName

  /**
   * Creates the capability and node clients and connects the API client. A new thread then clears
   * the stored results, wraps installListener in a listener that forwards each outcome, and starts
   * the first verification. installListener may be null, in which case outcomes are only handled
   * internally.
   */
  fun connect(context: Context, installListener: WearStatusListener?) {
    capabilityClient = CapabilityClient(context, GoogleApi.Settings.DEFAULT_SETTINGS)
    nodeClient = Wearable.getNodeClient(context)

    val executor = Executors.newSingleThreadExecutor()
    // The block returns the client built by GoogleApiClient.Builder. The cast throws
    // ClassCastException if build returns any other type.
    googleApiClient = Wearable.getNodeClient(context).run {
      GoogleApiClient.Builder(context).addApi(Wearable.API).build()
    } as GoogleApiClientImpl
    googleApiClient.connect()
    Thread(Runnable {
      allNodes = null
      nodesWithApp = allNodes
      // The wrapper adds a toast when no devices are found. After an app-installed or app-missing
      // outcome it clears the stored results and runs startVerification again with itself.
      listener = object : WearStatusListener {
        override fun onNoDevicesFound() {
          toast(appContext, "Unable to retrieve node that has/doesn't have the app!")
          installListener?.onNoDevicesFound()
        }

        override fun onAppInstalled() {
          installListener?.onAppInstalled()
          // Reset the state
          allNodes = null
          nodesWithApp = allNodes
          // Verify again
          startVerification(this)
        }

        override fun onAppMissing() {
          log(appContext, "common", "b: $allNodes")
          installListener?.onAppMissing()
          // Reset the state
          allNodes = null
          nodesWithApp = allNodes
          startVerification(this)
        }
      }
      startVerification(listener)
    }).start()
  }


  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the installer. Code
   * 0 is ignored, code 1 shows a toast, and any other code throws IllegalStateException.
   */
  private val resultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
      super.onReceiveResult(resultCode, resultData)
      log(appContext, "common", "onReceiveResult: $resultCode")
      when (resultCode) {
        0 ->
          return
        1 ->
          // Google Play Store currently not available on available Wear devices.
          toast(
            appContext,
            "Play Store Request Failed. Wear device(s) may not support Play Store, "
                + " that is, the Wear device may be version 1.0."
          )

        else -> throw IllegalStateException("Unexpected result $resultCode")
      }
    }
  }


  /**
   * Acts only on nodesWithoutApp from the last completed check. If no check has finished, or every
   * node has the app, the list is empty and the method returns without sending anything.
   */
  fun openPlayStoreOnNodes() {
    log(appContext, "app", "openPlayStoreOnWearDevicesWithoutAppNew")
    val connectedNodes = nodesWithoutApp


    if (connectedNodes.isNullOrEmpty()) {
      log(appContext, "app", "openPlayStoreOnWearDevicesWithoutApp: node is empty")
      return
    }

    log(appContext, "app", "Number of nodes without app:" + connectedNodes.size)
    //Create Remote Intent to open Play Store listing of app on remote devices
    val remoteClient = Wearable.getNodeClient(appContext)
    // A browsable view intent for the store URI; it is nested inside the remote intent built for
    // each node.
    val intent = Intent(Intent.ACTION_VIEW)
      .addCategory(Intent.CATEGORY_BROWSABLE)
      .setData(Uri.parse(playStoreUri))
    // Each node gets its own asynchronous lookup. In the completion callback, a successful result
    // builds and broadcasts the remote intent, and a failure sends code 1 to resultReceiver.
    connectedNodes.forEach { node ->
      remoteClient.doRead(
        0, TaskApiCall.builder().apply {
          remoteCall = RemoteCall(remoteClient, node.id, 3)
          features = arrayOf(zze.zzc)
          methodKey = 24023

        }.build()
      ).addOnCompleteListener(object : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
          val result = task.isSuccessful
          if (result) {
            var remoteIntentPackage: String? = task.result
            // Covers both a null result and an empty string.
            if (remoteIntentPackage.isNullOrEmpty()) {
              // No package returned for the node; fall back to the default companion package.
              remoteIntentPackage = "com.google.android.wearable.app"
            }
            log(appContext, "app", "CompanionPackage: $remoteIntentPackage")
            // Wraps the view intent and the target node id in the remote-intent action, addressed
            // to the package found for that node.
            val playIntent = Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
              .setPackage(remoteIntentPackage)
              .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
              .putExtra("com.google.android.wearable.intent.extra.NODE_ID", node.id)
            var resultReceiver: ResultReceiver? = this@WearAppInstaller.resultReceiver
            if (resultReceiver == null) {
              log(appContext, "app", "resultReceiver null")
            } else {
              log(appContext, "app", "resultReceiver not null")
              // Writing the receiver to a Parcel and reading it back gives a plain ResultReceiver
              // that forwards results over Binder to the original one. The broadcast therefore
              // carries no anonymous subclass that the receiving side would need to unmarshal.
              val parcel = Parcel.obtain()
              resultReceiver.writeToParcel(parcel, 0)
              // Rewinds the parcel so that createFromParcel reads from the start of what was just
              // written.
              parcel.setDataPosition(0)
              resultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel) as ResultReceiver
              log(appContext, "app", "resultReceiver2 ::$resultReceiver")
              parcel.recycle()
            }
            appContext.sendBroadcast(
              playIntent.putExtra(
                "com.google.android.wearable.intent.extra.RESULT_RECEIVER",
                resultReceiver
              )
            )
          } else {
            log(appContext, "app", "getCompanionPackageForNode failed to return any results.")
            // The failure goes through the same receiver as a remote failure, so the user sees the
            // same toast.
            resultReceiver.send(1, null)
          }
        }
      })
    }
  }

  /**
   * Clears both results and stores the listener, then starts the two lookups as separate
   * coroutines on the main thread. The two lookups may finish in either order. Each completion
   * calls updateUiState, which only acts after both have finished.
   */
  private fun startVerification(listener: WearStatusListener) {
    nodesWithApp = null
    allNodes = null
    this.listener = listener
    // Start our verification flow
    CoroutineScope(Dispatchers.Main).launch {
      // Initiate both coroutines
      launch {
        log(appContext, "app", "1 findWearDevicesWithApp")
        withContext(Dispatchers.Main) { findWearDevicesWithApp() }
      }
      launch {
        log(appContext, "app", "5 findAllWearDevices")
        withContext(Dispatchers.Main) { findAllWearDevices() }
      }
    }
  }

  /** Stores the connected nodes that have the app (a failed lookup counts as none). */
  fun findWearDevicesWithApp() {
    capabilityClient.appNodes().addOnCompleteListener { task ->
      nodesWithApp = if (task.isSuccessful) task.result else emptySet()
      updateUiState()
    }
  }

  /** Stores all connected nodes (a failed lookup counts as none). */
  fun findAllWearDevices() {
    nodeClient.connectedNodes().addOnCompleteListener { task ->
      allNodes = if (task.isSuccessful) task.result else emptyList()
      updateUiState()
    }
  }

  /**
   * Combines the two lookup results into exactly one listener call. It returns early while either
   * result is still null. Each restarted verification clears both results first, so it reports
   * once per completed pair of lookups.
   */
  fun updateUiState() {
    log(appContext, "app", "9 verifyNodeAndUpdateUI")
    val nodesWithApp = nodesWithApp
    val allConnectedNodes = allNodes
    if (nodesWithApp == null || allConnectedNodes == null) {
      log(
        appContext,
        "app",
        "10 Waiting on Results for both connected nodes and nodes with app"
      )
      return
    }
    // Computed before the branches so that openPlayStoreOnNodes sees it whatever the outcome. For
    // example, nodes [A, B, C] with the app on {B} give [A, C].
    nodesWithoutApp = allConnectedNodes.filter { it !in nodesWithApp }
    if (allConnectedNodes.isEmpty()) {
      //Unable to retrieve node(s) to check if they have/don't have the app
      log(
        appContext,
        "app",
        "11 Welcome to our Mobile app!\\n\\nChecking for Wear Devices for app…"
      )
      // With no connected nodes, the result is no devices found, even if the capability lookup
      // returned nodes.
      listener.onNoDevicesFound()
    } else if (nodesWithApp.isEmpty()) {
      //All nodes are missing the app and therefore we display install hint on mobile app.
      log(
        appContext,
        "app",
        "12 Welcome to our Mobile app!\\n\\nYou are missing the Wear app on all your Wear Devices, please click on the button below to install it on those device(s)."
      )
      listener.onAppMissing()
    } else if (nodesWithApp.size < allConnectedNodes.size) {
      //Some nodes have the app, some don't, let the user install to remaining devices..
      log(
        appContext,
        "app",
        "13 Welcome to our Mobile app!\\n\\nWear app installed on some your device(s) ($nodesWithApp)!\\n\\nYou can now use the MessageClient, DataClient, etc.\\n\\nTo install the Wear app on the other devices, please click on the button below."
      )
      listener.onAppInstalled()
    } else {
      //The app is installed on every connected node
      log(
        appContext,
        "app",
        "14 Welcome to our Mobile app!\\n\\nWear app installed on all your devices ($nodesWithApp)!\\n\\nYou can now use the MessageClient, DataClient, etc."
      )
      listener.onAppInstalled()
    }
  }
}

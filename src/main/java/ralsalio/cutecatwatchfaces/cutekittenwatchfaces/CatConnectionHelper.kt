package ralsalio.cutecatwatchfaces.cutekittenwatchfaces

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.PendingResultUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityApi
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeApi
import com.google.android.gms.wearable.internal.zzan
import com.google.android.gms.wearable.internal.zzga
import com.google.android.gms.wearable.internal.zzgl
import com.google.android.gms.wearable.internal.zzv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CatConnectionHelper(val context: Context) {
    lateinit var mGoogleApiClient: zabe
    /**
     * Null means the node lookup has not completed yet. An empty list means it completed and found
     * no nodes.
     */
    var allConnectedNodes: List<Node>? = null
    var wearNodesWithApp: Set<Node?>? = null
    /**
     * This must be assigned before any request completes, because both completion listeners and
     * verifyNodeAndUpdateUI call it without checking.
     */
    lateinit var listener: ButterflyOnWatchState

    /**
     * installation status callback
     */
    interface ButterflyOnWatchState {
        fun isWearConnected()
        fun isWearAppInstalled(isInstalled: Boolean)
    }

    /**
     * RESULT CALLBACK for Play Store app (remote) intent sent.
     */
    val mResultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)
            log(context, "common", "onReceiveResult: $resultCode")
            // Code 0 is ignored and code 1 shows a toast. Any other code throws on the Handler's
            // thread.
            when (resultCode) {
                0 -> {}
                1 -> toast(
                    context,
                    "Play Store Request Failed. " + "Wear device(s) may not support Play Store,  that is, the Wear device may be version 1.0."
                )

                else -> throw IllegalStateException("Unexpected result $resultCode")
            }
        }
    }

    /**
     * Verifies that we have one or more connected nodes and an app on that node.
     */
    fun verifyNodeAndUpdateUI() {
        log(context, "app", "verifyNodeAndUpdateUI")

        // Both lookups run concurrently and each calls this when it completes. Until both fields
        // are non-null, only the connection state is reported.
        if (wearNodesWithApp == null || allConnectedNodes == null) {
            log(
                context, "app", "verifyNodeAndUpdateUI: Waiting on Results for both "
                        + "connected nodes and nodes with app"
            )
            listener.isWearConnected()
        } else if (allConnectedNodes!!.isEmpty()) {
            log(context, "app", "verifyNodeAndUpdateUI: Connected nodes empty")
            listener.isWearConnected()
        } else if (wearNodesWithApp!!.isEmpty()) {
            log(context, "app", "verifyNodeAndUpdateUI: Nodes with app empty")
            listener.isWearAppInstalled(isInstalled = false)
        } else {
            // Collects connected nodes that are absent from wearNodesWithApp. If every connected
            // node has the app, this branch calls no listener method.
            val remoteAppMissing: MutableList<Node?> = ArrayList()
            for (connectedNode in allConnectedNodes!!) {
                if (!wearNodesWithApp!!.contains(connectedNode)) {
                    remoteAppMissing.add(connectedNode)
                }
            }
            if (remoteAppMissing.isNotEmpty()) {
                val installShortStr = StringBuilder()
                val iter: Iterator<Node?> = remoteAppMissing.iterator()

                while (iter.hasNext()) {
                    val node = iter.next()
                    if (installShortStr.isNotEmpty()) installShortStr.append(", ")
                    installShortStr.append(node!!.displayName)
                }
                // Reports not installed when at least one connected node lacks the app, even if
                // other nodes have it.
                listener.isWearAppInstalled(isInstalled = false)
            }
        }
    }


    interface Callback {
        fun success()
        fun failed()
    }

    // check if there it has some connected device and device if the app is installed
    fun verifyInstallation(scope: CoroutineScope) {

        // The two child coroutines start both requests, and their completion listeners may fire in
        // either order.
        scope.launch {

            //Check Whether App is installed in the watch or not
            launch {
                val toCapability = CapabilityApi.GetCapabilityResult::getCapability

                var filterType = 0

                val capabilityClient = zzan(context, GoogleApi.Settings.DEFAULT_SETTINGS)

                val capabilityRequest: zzv = zzv(capabilityClient.zai, filterType)

                capabilityClient.zai.zaa.zad(filterType, capabilityRequest)

                val task: Task<CapabilityInfo> =
                    PendingResultUtil.toTask(capabilityRequest, toCapability)

                task.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        log(context, "app", "Capability request succeeded.")

                        wearNodesWithApp = task.result.nodes

                        log(context, "app", "wearNodesWithApp:" + wearNodesWithApp!!.size)

                        // Any node that reports the capability counts as installed, whatever the
                        // connected-node result says.
                        if (wearNodesWithApp!!.isNotEmpty())
                        {
                            listener.isWearConnected()

                            listener.isWearAppInstalled(true)
                        }

                        else if (allConnectedNodes  != null)
                        {
                            log(context, "app", "allConnectedNodes:" + allConnectedNodes!!.size)

                            if (allConnectedNodes!!.isEmpty())
                            {
                                listener.isWearConnected()

                            } else {
                            listener.isWearConnected()
                            listener.isWearAppInstalled(false)
                        }
                        } else
                            {
                            listener.isWearAppInstalled(false)
                        }

                        // This runs after the field is set, so the final check happens in
                        // whichever listener finishes last.
                        verifyNodeAndUpdateUI()

                    } else {
                        // wearNodesWithApp stays null here, so later checks report only the
                        // connection state.
                        log(context, "app", "Capability request failed to return any results.")
                    }
                }
            }

            //Check Whether the Watch is connected or not
            launch {

                log(context, "app", "findAllWearDevices")

                val nodeClient = zzgl(context, GoogleApi.Settings.DEFAULT_SETTINGS)

                val nodesRequest: zzga = zzga(nodeClient.zai)

                nodeClient.zai.zaa.zad(0, nodesRequest)

                val task: Task<List<Node>> = PendingResultUtil.toTask(
                    nodesRequest,
                    NodeApi.GetConnectedNodesResult::getNodes
                )

                task.addOnCompleteListener { task: Task<List<Node>> ->

                    if (task.isSuccessful) {

                        log(context, "app", "ConnectedNodes request succeeded.")

                        allConnectedNodes = task.result

                        if (allConnectedNodes != null) {

                            // isWearConnected fires once per node, so an empty list triggers no
                            // call from here.
                            for (connectedNode in allConnectedNodes!!) {

                                listener.isWearConnected()

                                log(
                                    context,
                                    "app",
                                    "onComplete: allConnectedNodes " + connectedNode.displayName
                                )
                            }
                        }

                        verifyNodeAndUpdateUI()

                    } else {
                        log(context, "app", "ConnectedNodes request failed to return any results.")
                    }
                }
            }
        }
    }

}

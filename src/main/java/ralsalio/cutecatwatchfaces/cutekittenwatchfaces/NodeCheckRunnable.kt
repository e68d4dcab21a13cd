package ralsalio.cutecatwatchfaces.cutekittenwatchfaces

import com.google.android.gms.wearable.NodeApi
import com.google.android.gms.wearable.internal.zzga

internal class NodeCheckRunnable(
    private val helper: CatConnectionHelper,
    private val callback: CatConnectionHelper.Callback
)  : Runnable {

    override fun run() {
        val googleAPIClient = helper.mGoogleApiClient
        // await() blocks until the result arrives, so run() must not execute on the main thread.
        val result = googleAPIClient.enqueue(zzga(googleAPIClient)).await() as NodeApi.GetConnectedNodesResult
        val nodes = result.nodes
        // Any connected node counts as success, and only the first node is read.
        if(nodes.isNotEmpty()) {
            val id: String = nodes[0].id
            callback.success()
        } else {
            callback.failed()
        }
    }

}

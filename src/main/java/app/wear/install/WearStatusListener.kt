/*
 * One callback per outcome: no watch found, app present, app absent.
 */
package app.wear.install

/** What [WearAppInstaller.connect] found on the connected watches. */
interface WearStatusListener {
    fun onNoDevicesFound()

    fun onAppInstalled()

    fun onAppMissing()
}

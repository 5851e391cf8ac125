// Stand-in for the OpenSignal SDK's initialisation parameter, which no registry serves.
package com.opensignal.datacollection.exceptions

class OpenSignalSdkParam(val clientKey: String)

/*
 * Each time it receives an intent, this receiver tells its single listener whether the device has
 * an active network.
 */
package galreTix.Main.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ConnectionReceiver extends BroadcastReceiver {

	private ConnectionReceiverListener listener;

	public interface ConnectionReceiverListener {
		void onNetworkConnectionChanged(boolean isConnected);
	}

	public void setConnectionReceiverListener(ConnectionReceiverListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A listener must be set before the first broadcast arrives. getActiveNetwork needs API
		// level 23.
		listener.onNetworkConnectionChanged(manager.getActiveNetwork() != null);
	}
}

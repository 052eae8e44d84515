/*
 * Receives connection state changes from the core and spreads them out. For close and error it
 * posts an observer notifier to the manager's handler and submits a callback task to its executor,
 * so observers and callbacks are reached through two separate queues. On connect and reconnect it
 * reinitializes and refreshes LoginStore and calls the manager back. On connect it also sets up
 * the user session and saves the current user.
 */
package com.easemob.chat;

import com.easemob.chat.core.ChatPreferences;
import com.easemob.chat.core.ConnectionStateListener;
import com.easemob.util.Logger;

class ConnectionListener implements ConnectionStateListener {
	final ChatManager manager;

	ConnectionListener(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public void connectionClosed() {
		Logger.log("EMChatManager", "closing connection");

		// Observers run through the handler and callbacks through the executor, so the two groups
		// may be notified in either order.
		manager.handler.post(new ConnectionClosedNotifier(this));
		manager.executor.submit(new ConnectionClosedCallbackTask(this));
	}

	@Override
	public void reconnectingIn(int seconds) {
		// Only logged; no observer or callback hears about reconnect countdowns.
		Logger.log("EMChatManager", "reconnectingIn in " + seconds);

	}

	@Override
	public void connectionClosedOnError(Exception e) {
		Logger.log("EMChatManager", "connectionClosedOnError");
		manager.handler.post(new ConnectionErrorNotifier(this, e));
		manager.executor.submit(new ConnectionErrorCallbackTask(this, e));
	}

	@Override
	public void reconnectionSuccessful() {
		Logger.log("EMChatManager", "reconnectionSuccessful");

		// Here LoginStore is refreshed before handleReconnected; onConnectionSuccessful instead
		// calls handleConnected before refreshing.
		LoginStore.getInstance().init();
		LoginStore.getInstance().refresh();
		manager.handleReconnected();
	}

	@Override
	public void onConnectionSuccessful() {
		Logger.log("EMChatManager", "onConnectionSuccessful");

		manager.handleConnected();
		
		LoginStore.getInstance().init();
		LoginStore.getInstance().refresh();
		UserSessionManager.getInstance().init(ChatSettings.getInstance().getContext(), manager.currentUser);
		
		// The current user is written to preferences whenever known, even with a null name; last
		// user and password are rewritten only if the stored last user is missing or differs, e.g.
		// stored "a" and current "b" saves b's credentials.
		if (manager.currentUser != null) {
			String login_ID = LoginStore.getInstance().getLastUser();
			String curr_ID = manager.currentUser.getUsername();
			ChatPreferences.getInstance().setCurrentUser(curr_ID);
			if (curr_ID != null) {
				if (login_ID == null || !login_ID.equals(curr_ID)) {
					LoginStore.getInstance().setLastUser(curr_ID);
					LoginStore.getInstance().setLastPassword(manager.currentUser.getPassword());
				}
			}
		}
		
		// Observers and callbacks are told last, after login state has been saved.
		manager.handler.post(new ConnectionSuccessNotifier(this));
		manager.executor.submit(new ConnectionSuccessCallbackTask(this));
	}
}

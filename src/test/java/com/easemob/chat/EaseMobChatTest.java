/*
 * Runs JVM unit tests under Robolectric against the chat layer's singletons: settings, connection
 * events, error replies to stored messages, groups and group applications, chat rooms, service
 * binding, encryption, parcels and notifications. The tests mostly set package-visible fields on
 * shared instances such as ChatManager, GroupManager and ChatSettings, then assert on what
 * listeners heard and on what stores hold afterwards. Several tests remove their listeners and
 * reset flags in finally blocks, so a failing assertion does not leave them active for later
 * tests. serverRoom and packet build the fixtures the group tests share.
 */
package com.easemob.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.easemob.Callback;
import com.easemob.ConnectionCallback;
import com.easemob.MessageEvent;
import com.easemob.MessageEventListener;
import com.easemob.MessageEventType;
import com.easemob.chat.core.ChatPreferences;
import com.easemob.chat.core.ChatUser;
import com.easemob.chat.core.DbManager;
import com.easemob.registry.ListenerRegistry;
import com.easemob.util.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import c.b.a.ak;
import c.b.a.d.XMPPError;
import c.b.a.d.j;
import c.b.b.b.q;
import c.b.b.c.s;

/**
 * The plain Application class is used as the test application, so no app-specific startup code
 * runs before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EaseMobChatTest {
	/**
	 * Room id shared by serverRoom and the group tests; its local part g7 is the group id the
	 * tests expect to get back.
	 */
	static final String ROOM = "g7@conference.easemob.com";

	/**
	 * The app key is expected in two places, the in-memory config and the shared preferences file,
	 * while debug mode is expected to flip the logger's flag both ways.
	 */
	@Test
	public void j133_settings() {
		ChatSettings settings = ChatSettings.getInstance();
		settings.setAppKey("shop#app");
		assertEquals("shop#app", EaseMobConfig.getInstance().appKey);
		assertEquals("shop#app", RuntimeEnvironment.getApplication().getSharedPreferences("easemob.chat", 0)
				.getString("appkey", null));
		settings.setDebugMode(true);
		assertTrue(Logger.debugMode);
		settings.setDebugMode(false);
		assertFalse(Logger.debugMode);
		ChatPreferences.getInstance().setCurrentUser("amy");
		assertEquals("amy", settings.getCurrentUser());
		// The session is set up for the same user the registry is later queried with, because
		// registerListener is expected to file the callback under the session user's name.
		UserSessionManager.getInstance().init(null, new ChatUser("amy", "pw"));
		Callback cb = new Callback() {};
		settings.registerListener(cb);
		assertEquals(Arrays.asList(cb), ListenerRegistry.get("amy"));
	}

	/**
	 * One ConnectionListener receives a success, two error closes, a normal close and a reconnect
	 * in that order, and both observers and callbacks must hear each one in the same order.
	 */
	@Test
	public void j135_connectionFanOut() throws Exception {
		// The lists are written from callbacks that may run off the test thread, so a thread-safe
		// list is used.
		final List<String> observed = new CopyOnWriteArrayList<String>(), called = new CopyOnWriteArrayList<String>();
		ConnectionObserver observer = new ConnectionObserver() {
			public void onConnected() { observed.add("connected"); }
			public void onReconnected() { observed.add("reconnected"); }
			public void onConnectionClosed(String reason) { observed.add(reason); }
		};
		ConnectionCallback callback = new ConnectionCallback() {
			public void onConnected() { called.add("connected"); }
			public void onDisconnected(int code) { called.add("" + code); }
		};
		ChatManager m = ChatManager.getInstance();
		// The observer, callback and current user are set directly on ChatManager, without a
		// login.
		m.connectionObservers.add(observer);
		m.connectionCallbacks.add(callback);
		m.currentUser = new ChatUser("bob", "secret");
		ConnectionListener l = new ConnectionListener(m);
		try {
			l.onConnectionSuccessful();
			l.connectionClosedOnError(new IOException("reset"));
			l.connectionClosedOnError(new IllegalStateException("bad"));
			l.connectionClosed();
			l.reconnectionSuccessful();
			// The test drains the main looper and then waits for a no-op task on ChatManager's
			// executor, so work the listener queued on either has had its turn before the
			// assertions.
			shadowOf(Looper.getMainLooper()).idle();
			m.executor.submit(new Runnable() { public void run() {} }).get();
		} finally {
			m.connectionObservers.remove(observer);
			m.connectionCallbacks.remove(callback);
		}
		assertEquals(Arrays.asList("connected", "connectionClosedOnError:reset", "connectionClosedOnError:bad",
				"connectionClosed", "reconnected"), observed);
		// An IOException maps to -1001, while the other error and a plain close both map to -1013;
		// the reconnect reaches callbacks as onConnected.
		assertEquals(Arrays.asList("connected", "-1001", "-1013", "-1013", "connected"), called);
		// A successful connection is expected to record the current user's login in LoginStore and
		// make that user the settings' current user.
		assertEquals("bob", LoginStore.getInstance().getLastUser());
		assertEquals("secret", LoginStore.getInstance().lastPassword);
		assertEquals("bob", ChatSettings.getInstance().getCurrentUser());
	}

	/**
	 * Three messages are stored and m2 is marked pending. The chat service's listener then
	 * receives objects built from a message id and an XMPPError, one for each message and one for
	 * an id nobody stored.
	 */
	@Test
	public void j136_errorPacketsFailMessages() {
		ChatManager m = ChatManager.getInstance();
		final List<MessageEvent> events = new ArrayList<MessageEvent>();
		MessageEventListener listener = new MessageEventListener() {
			public void onEvent(MessageEvent e) { events.add(e); }
		};
		m.eventListeners.add(listener);
		Message sent = new Message("m1"), pending = new Message("m2"), other = new Message("m3");
		// m1 is set to INPROGRESS before it is stored, so its failure shows up as a state change.
		sent.status = MessageStatus.INPROGRESS;
		m.updateMessage(sent);
		m.updateMessage(pending);
		m.updateMessage(other);
		MessageUtils.pending.add("m2");
		c.b.a.o packets = ChatService.getInstance().listener;
		try {
			packets.a(new j("m1", new XMPPError(406)));
			packets.a(new j("m2", new XMPPError(408)));
			packets.a(new j("m3", new XMPPError(500)));
			packets.a(new j("unknown", new XMPPError(406)));
		} finally {
			m.eventListeners.remove(listener);
			ChatService.getInstance().stop();
		}
		// Expected outcome: m1 fails with -2000 after 406, the pending m2 fails with -2001 after
		// 408, and m3 keeps CREATE after 500.
		assertEquals(MessageStatus.FAIL, m.getMessage("m1").status);
		assertEquals(-2000, m.getMessage("m1").errorCode);
		assertEquals(MessageStatus.FAIL, m.getMessage("m2").status);
		assertEquals(-2001, m.getMessage("m2").errorCode);
		assertEquals(MessageStatus.CREATE, m.getMessage("m3").status);
		// Only m1's change is expected to fire an event, so m2's failure is recorded without
		// notifying listeners.
		assertEquals(1, events.size());
		MessageEvent e = events.get(0);
		assertTrue(e.type == MessageEventType.MessageState && e.data == sent);
		assertEquals(MessageStatus.INPROGRESS, e.oldStatus);
		assertEquals(MessageStatus.FAIL, e.newStatus);
	}

	/**
	 * Saving an id that is already held is expected to return the held instance with the update's
	 * name and maxUsers copied in. The database copy is expected to have no members, even though
	 * the first save added one.
	 */
	@Test
	public void j137_saveGroupAndLoadFromServer() throws Exception {
		GroupManager gm = GroupManager.getInstance();
		Group g = new Group("g1");
		g.setGroupName("水果团购");
		g.addMember("amy");
		assertSame(g, gm.saveGroup(g));
		Group update = new Group("g1");
		update.setGroupName("水果团购群");
		update.maxUsers = 200;
		assertSame(g, gm.saveGroup(update));
		assertEquals("水果团购群", gm.getGroup("g1").getGroupName());
		Group stored = DbManager.getInstance().loadGroup("g1");
		assertEquals("水果团购群", stored.getGroupName());
		assertEquals(200, stored.maxUsers);
		assertTrue(stored.getMembers().isEmpty());
		assertNull(DbManager.getInstance().loadGroup("g2"));

		// The current user is passed as blocked, so the group loaded from the server is expected
		// to come back with msgBlocked set; a room the server lacks yields null.
		serverRoom("bob@easemob.com");
		ChatManager.getInstance().currentUser = new ChatUser("bob", "pw");
		Group loaded = gm.loadGroupFromServer(ROOM, "bob", true, true);
		assertEquals("g7", loaded.getGroupId());
		assertEquals("读书会", loaded.getGroupName());
		assertEquals("tom", loaded.getOwner());
		assertTrue(loaded.isPublic() && loaded.isAllowInvites() && !loaded.isMembersOnly());
		assertEquals(Arrays.asList("tom", "bob"), loaded.getMembers());
		assertTrue(loaded.msgBlocked);
		assertNull(gm.loadGroupFromServer("none@conference.easemob.com", "bob", true, true));
	}

	/**
	 * Five packets go to MucApplyListener: an apply, an accept, a decline, an accept for an
	 * unknown room, and then a second apply sent after listenersReady is switched off.
	 */
	@Test
	public void j137_groupApplicationPackets() {
		GroupManager gm = GroupManager.getInstance();
		serverRoom();
		ChatManager.getInstance().currentUser = new ChatUser("bob", "pw");
		final List<String> heard = new ArrayList<String>();
		GroupApplyListener listener = new GroupApplyListener() {
			public void onApply(String id, String name, String who, String reason) { heard.add("apply " + id + name + who + reason); }
			public void onAccept(String id, String name, String who) { heard.add("accept " + id + name + who); }
			public void onDecline(String id, String name, String who, String reason) { heard.add("decline " + id + name + who + reason); }
		};
		gm.listeners.add(listener);
		MucApplyListener packets = new MucApplyListener(gm);
		// listenersReady is raised so the first four packets reach the listener, and it is lowered
		// again before the fifth.
		ChatSettings.getInstance().listenersReady = true;
		try {
			packets.a(packet(new c.b.b.c.u_2("amy@easemob.com/mobile", "想加入", ROOM, "读书会"), null, null));
			packets.a(packet(null, new c.b.b.c.t("tom@easemob.com", null, ROOM, "读书会"), null));
			packets.a(packet(null, null, new c.b.b.c.v("tom@easemob.com", "已满", ROOM, "读书会")));
			packets.a(packet(null, new c.b.b.c.t("tom@easemob.com", null, "g8@conference.easemob.com", "新群"), null));
			ChatSettings.getInstance().listenersReady = false;
			packets.a(packet(new c.b.b.c.u_2("cat@easemob.com", "你好", ROOM, "读书会"), null, null));
		} finally {
			ChatSettings.getInstance().listenersReady = false;
			gm.listeners.remove(listener);
		}
		// The heard strings show the group id taken from the room id's local part, and each user
		// id cut to its bare name with no domain or resource.
		assertEquals(Arrays.asList("apply g7读书会amy想加入", "accept g7读书会tom", "decline g7读书会tom已满", "accept g8新群tom"), heard);
		// After the accept, GroupManager is expected to know g7 under the room's name.
		assertEquals("读书会", gm.getGroup("g7").getGroupName());
		assertNull(gm.getGroup("g8")); // the server has no such room
		GroupApplyEvent queued = gm.offlineApplyEvents.get(gm.offlineApplyEvents.size() - 1);
		// With listenersReady off, the apply is expected to be held in offlineApplyEvents instead
		// of reaching the listener, with the applicant again cut to the bare name.
		assertTrue(queued.type == GroupApplyType.Apply && queued.applyer.equals("cat") && queued.groupId.equals("g7"));
	}

	/**
	 * Gives GroupManager a fresh connection object and sets up the shared room on it with the
	 * given users blocked; each call replaces the earlier connection.
	 */
	static void serverRoom(String... blocked) {
		GroupManager.getInstance().connection = new ak("easemob.com");
		new c.b.b.b.f(GroupManager.getInstance().connection, ROOM)
				.create(new q("读书会", "tom@easemob.com", "每周一本", 2, true, false, true, 50), blocked);
	}

	/**
	 * Every call in the tests fills exactly one of the three parts and leaves the other two null.
	 */
	static c.b.a.d.f packet(c.b.b.c.u_2 apply, c.b.b.c.t accept, c.b.b.c.v decline) {
		s x = new s();
		x.setApply(apply);
		x.setAccept(accept);
		x.setDecline(decline);
		c.b.a.d.f p = new c.b.a.d.f("p");
		p.addExtension(x);
		return p;
	}

	/**
	 * A repeated add is expected to be ignored, so the list counts two members. getRoomRecord is
	 * expected to return the same record for an id until reset, and reset is expected to clear
	 * both rooms and records.
	 */
	@Test
	public void j138_chatRoomMembers() {
		ChatRoomState state = new ChatRoomState();
		ChatRoomMemberList list = new ChatRoomMemberList();
		list.addMember("amy");
		list.addMember("amy");
		list.addMember("bob");
		assertEquals(Arrays.asList("amy", "bob"), list.getMembers());
		assertEquals(2, list.memberCount);
		state.rooms.put("r1", list);
		assertSame(list, state.getRoom("r1"));
		c.b.b.b.f record = state.getRoomRecord(ROOM);
		assertSame(record, state.getRoomRecord(ROOM));
		state.reset();
		assertNull(state.getRoom("r1"));
		assertNotSame(record, state.getRoomRecord(ROOM));
	}

	@Test
	public void j139_bindChatService() {
		Application app = RuntimeEnvironment.getApplication();
		EMChatService service = new EMChatService();
		// The service's own binder is registered with the shadow application for its component
		// name, so bindService connects to this very instance.
		ChatServiceBinder binder = (ChatServiceBinder) service.onBind(new Intent());
		assertSame(service, binder.getService());
		ComponentName name = new ComponentName(app, EMChatService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
		ChatServiceConnection connection = new ChatServiceConnection(ChatManager.getInstance());
		assertTrue(app.bindService(new Intent(app, EMChatService.class), connection, Context.BIND_AUTO_CREATE));
		// Robolectric delivers the connection callbacks through the main looper, so it is drained
		// after binding and again after unbinding.
		shadowOf(Looper.getMainLooper()).idle();
		app.unbindService(connection);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EMChatManager")) {
			logs.add(item.msg);
		}
		assertTrue(logs.containsAll(Arrays.asList("service connected", "service disconnected")));
	}

	@Test
	public void j140_crypto() {
		ChatManager m = ChatManager.getInstance();
		CryptoCallback crypto = new CryptoCallback(m);
		byte[] in = { 1, 2, 3 };
		// The stub encryptor reverses three-byte input, throws on shorter input and fails every
		// decrypt.
		m.encryptor = new ChatEncryptor() {
			public byte[] encrypt(byte[] b) throws Exception { if (b.length < 3) throw new Exception("short"); return new byte[] { b[2], b[1], b[0] }; }
			public byte[] decrypt(byte[] b) throws Exception { throw new Exception("bad key"); }
		};
		try {
			// {1,2,3} comes back as {3,2,1}. When the stub throws on a one-byte message, encrypt
			// is expected to return null, and a failing decrypt is expected to hand back the same
			// input array.
			assertArrayEquals(new byte[] { 3, 2, 1 }, crypto.encrypt(in, "bob"));
			assertNull(crypto.encrypt(new byte[] { 1 }, "bob")); // not sent as plaintext
			assertSame(in, crypto.decrypt(in, "bob"));
		} finally {
			m.encryptor = null;
		}
	}

	@Test
	public void j141_payloadsAndNotification() {
		Parcel p = Parcel.obtain();
		new TextMessageBody("你好").writeToParcel(p, 0);
		p.writeString("a.jpg");
		p.writeString("/sdcard/a.jpg");
		p.writeString("m9");
		p.writeString("amy");
		p.writeString("bob");
		// Rewinds the parcel so the three createFromParcel calls read it in the order it was
		// written, each continuing where the last stopped.
		p.setDataPosition(0);
		assertEquals("txt:\"你好\"", TextMessageBody.CREATOR.createFromParcel(p).toString());
		assertEquals("/sdcard/a.jpg", ((ChatFileData) new ChatFileCreator().createFromParcel(p)).localUrl);
		assertEquals("bob", ((ChatMessageData) new ChatMessageCreator().createFromParcel(p)).to);
		p.recycle();

		NotificationBuilder nb = new NotificationBuilder(RuntimeEnvironment.getApplication(), new Notification(), "新消息",
				"amy: 你好", null, null, 2, null, null, null, 0, 0, false, false, 0, null);
		// The big-text style is expected to put its last argument into the big-text extra, while
		// the title stays the one given to the constructor.
		nb.setBigTextStyle("2 条新消息", false, null, "amy: 你好\nbob: 在吗");
		Notification n = nb.build();
		assertEquals("新消息", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("amy: 你好\nbob: 在吗", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
	}
}

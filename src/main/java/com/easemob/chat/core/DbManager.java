/*
 * Stores groups in a local SQLite database, one row per group id. loadGroup, insertGroup and
 * updateGroup all go through db(), which reopens the helper when the application object changes.
 * values and loadGroup mirror each other: members are stored as one comma-joined string, and flags
 * as 0 or 1.
 */
package com.easemob.chat.core;

import android.app.ActivityThread;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.easemob.chat.Group;

/**
 * SDK 的本地数据库，保存群组
 */
public class DbManager {
	private static final DbManager instance = new DbManager();

	private Context context;
	private SQLiteOpenHelper helper;

	public static DbManager getInstance() {
		return instance;
	}

	/**
	 * Synchronized, so concurrent first calls build only one helper. A different application
	 * instance makes it build a new helper for that context.
	 */
	private synchronized SQLiteDatabase db() {
		Context app = ActivityThread.currentApplication();
		if (helper == null || context != app) {
			context = app;
			// Schema version 1. onCreate makes the table on the first open, and onUpgrade does
			// nothing.
			helper = new SQLiteOpenHelper(app, "easemob.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					db.execSQL("CREATE TABLE groups (groupid TEXT PRIMARY KEY, name TEXT, description TEXT,"
							+ " owner TEXT, members TEXT, ispublic INTEGER, membersonly INTEGER,"
							+ " allowinvites INTEGER, msgblocked INTEGER, maxusers INTEGER, affcount INTEGER)");
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			};
		}
		return helper.getWritableDatabase();
	}

	/**
	 * @return 保存的群组，不存在时为 null
	 */
	public Group loadGroup(String groupId) {
		// Matches on the primary key, so at most one row comes back.
		Cursor c = db().query("groups", null, "groupid=?", new String[] { groupId }, null, null, null);
		try {
			// An empty result returns null, and the cursor is still closed by the finally block.
			if (!c.moveToFirst()) {
				return null;
			}
			Group group = new Group(groupId);
			group.setGroupName(c.getString(c.getColumnIndexOrThrow("name")));
			group.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
			group.owner = c.getString(c.getColumnIndexOrThrow("owner"));
			String members = c.getString(c.getColumnIndexOrThrow("members"));
			// A null or empty column means no members. "a,b" gives two addMember calls, and a
			// repeated name is added only once.
			if (!TextUtils.isEmpty(members)) {
				for (String member : members.split(",")) {
					group.addMember(member);
				}
			}
			// Any non-zero value reads as true.
			group.publicGroup = c.getInt(c.getColumnIndexOrThrow("ispublic")) != 0;
			group.membersOnly = c.getInt(c.getColumnIndexOrThrow("membersonly")) != 0;
			group.allowInvites = c.getInt(c.getColumnIndexOrThrow("allowinvites")) != 0;
			group.msgBlocked = c.getInt(c.getColumnIndexOrThrow("msgblocked")) != 0;
			group.maxUsers = c.getInt(c.getColumnIndexOrThrow("maxusers"));
			group.affiliationsCount = c.getInt(c.getColumnIndexOrThrow("affcount"));
			return group;
		} finally {
			// Runs on every path, including the early null return and any exception from a missing
			// column.
			c.close();
		}
	}

	public void insertGroup(Group group) {
		// SQLiteDatabase.insert returns -1 instead of throwing when the row fails, for example on
		// a duplicate group id.
		db().insert("groups", null, values(group));
	}

	public void updateGroup(Group group) {
		// Changes nothing when no row has this id; it does not insert one.
		db().update("groups", values(group), "groupid=?", new String[] { group.getGroupId() });
	}

	private static ContentValues values(Group group) {
		ContentValues v = new ContentValues();
		v.put("groupid", group.getGroupId());
		v.put("name", group.getGroupName());
		v.put("description", group.getDescription());
		v.put("owner", group.owner);
		// Members are joined with commas, for example ["a","b"] gives "a,b", which loadGroup
		// splits back.
		v.put("members", TextUtils.join(",", group.getMembers()));
		v.put("ispublic", group.publicGroup ? 1 : 0);
		v.put("membersonly", group.membersOnly ? 1 : 0);
		v.put("allowinvites", group.allowInvites ? 1 : 0);
		v.put("msgblocked", group.msgBlocked ? 1 : 0);
		v.put("maxusers", group.maxUsers);
		v.put("affcount", group.affiliationsCount);
		return v;
	}
}

/*
 * Stores and reads rows of two SQLite tables, Video and GravityWallpaper, through one
 * RoomDatabase. The constructor builds reusable statement holders: insert, update and delete
 * adapters plus two fixed trim statements. Each write method runs its holder inside a transaction
 * that commits only if every element succeeds. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, copies every cursor row field by field into a new
 * entity, and closes the cursor and releases the query in a finally block. GravityWallpaper's
 * imageGroup, xList and yList go through two converter fields that writes and reads share.
 */
package com.quarolor.mvshow.video.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements WallpaperDao over the database passed to the constructor. Every method runs its SQL
 * synchronously on the calling thread and returns only after the cursor or transaction has
 * finished.
 */
@SuppressWarnings("unchecked")
public final class VideoWallpaperDaoImpl implements WallpaperDao {
  /**
   * The one database every adapter, shared statement and pooled query in this class runs against;
   * all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the Video INSERT text and its binder. Each call to its insert method binds one entity
   * and executes it once per array element.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Holds the GravityWallpaper INSERT text and binder, used only by insertGravityWallpapers.
   */
  private final EntityInsertionAdapter<GravityWallpaper> __insertionAdapterOfGravityWallpaper;

  /**
   * Deletes Video rows by vid alone, so every other field of the entity passed in has no effect on
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * Rewrites every column of the Video row whose vid equals the entity's vid.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  /**
   * Rewrites every column of the GravityWallpaper row whose vid equals the entity's vid.
   */
  private final EntityDeletionOrUpdateAdapter<GravityWallpaper> __updateAdapterOfGravityWallpaper;

  /**
   * Reusable statement that trims the Video table by up to 300 rows of lowest vid. Only
   * deleteOldestVideos acquires it, and it releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestVideos;

  /**
   * Counterpart of the Video trim statement for the GravityWallpaper table, used only by
   * deleteOldestGravityWallpapers.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestGravityWallpapers;

  /**
   * A single instance serves the GravityWallpaper insert binder, the update binder and both
   * GravityWallpaper readers, so imageGroup is written and parsed by the same object.
   */
  private final GravityWallpaper.ImageGroupConverter __imageGroupConverter = new GravityWallpaper.ImageGroupConverter();

  /**
   * Converts both xList and yList on write and on read. Each list still gets its own column.
   */
  private final GravityWallpaper.FloatConverter __floatConverter = new GravityWallpaper.FloatConverter();

  /**
   * Records the database and builds the seven holders. Each holder only keeps its SQL text and
   * binder here; no SQL runs until a DAO method is called.
   */
  public VideoWallpaperDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw. The throw skips
        // setTransactionSuccessful in the calling insert method, so every row of that call is
        // rolled back. nullif(?, 0) turns a vid of 0 into NULL, and any other vid is written
        // unchanged. The 26 column names fix the bind positions used below, so adding or moving a
        // column means changing both this list and every index in bind.
        return "INSERT OR ABORT INTO `Video` (`vid`,`videoId`,`title`,`cover`,`duration`,`playNum`,`likeNum`,`collectCount`,`downloadCount`,`fileSize`,`publishTime`,`author`,`avatar`,`type`,`width`,`height`,`playUrl`,`collect`,`isLike`,`isUsed`,`useTime`,`channelId`,`orientation`,`path`,`function`,`isFunctionMute`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Position 1 feeds nullif. An entity still holding vid 0 reaches the table as NULL, while
        // an entity with vid 7 is inserted with 7.
        stmt.bindLong(1, value.vid);
        stmt.bindLong(2, value.videoId);
        // Each String field binds NULL when null and its text otherwise. Its index is its place in
        // the column list above: title is third, so it binds at 3.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.duration == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.duration);
        }
        // The four counters bind with bindLong and no null check, and the readers return them with
        // getInt.
        stmt.bindLong(6, value.playNum);
        stmt.bindLong(7, value.likeNum);
        stmt.bindLong(8, value.collectCount);
        stmt.bindLong(9, value.downloadCount);
        if (value.fileSize == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fileSize);
        }
        if (value.publishTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.publishTime);
        }
        if (value.author == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.author);
        }
        if (value.avatar == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.avatar);
        }
        stmt.bindLong(14, value.type);
        stmt.bindLong(15, value.width);
        stmt.bindLong(16, value.height);
        if (value.playUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.playUrl);
        }
        // The flag is stored as 1 for true and 0 for false. The readers turn any non-zero value
        // back into true, so true written here reads back as true.
        final int _tmp;
        _tmp = value.collect ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLike ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUsed ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        // useTime binds as a long and the readers fetch it with getLong, so values outside the int
        // range survive the round trip.
        stmt.bindLong(21, value.useTime);
        if (value.channelId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.channelId);
        }
        stmt.bindLong(23, value.orientation);
        if (value.path == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.path);
        }
        // function is stored as a plain integer column at position 25.
        stmt.bindLong(25, value.function);
        final int _tmp_3;
        // The mute flag is read through its isFunctionMute() accessor rather than a field; the
        // readers restore it through setFunctionMute.
        _tmp_3 = value.isFunctionMute() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
      }
    };
    this.__insertionAdapterOfGravityWallpaper = new EntityInsertionAdapter<GravityWallpaper>(__db) {
      @Override
      public String createQuery() {
        // Nine columns with the same OR ABORT and nullif(?, 0) rules as the Video insert. Bind
        // positions 1 to 9 follow this column order.
        return "INSERT OR ABORT INTO `GravityWallpaper` (`vid`,`id`,`depth`,`imageGroup`,`previewImage`,`xList`,`yList`,`isUsed`,`useTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GravityWallpaper value) {
        // vid again passes through nullif, while id and depth are written exactly as held.
        stmt.bindLong(1, value.vid);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.depth);
        final String _tmp;
        // imageGroup is stored as the converter's string. When toJson yields null, the column gets
        // NULL, and the readers later hand that null back to fromJson.
        _tmp = __imageGroupConverter.toJson(value.imageGroup);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // previewImage is a plain string column and is copied without conversion.
        if (value.previewImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.previewImage);
        }
        final String _tmp_1;
        // xList and yList pass through the same converter but land in separate columns, 6 and 7.
        // Swapping the indices would swap the lists on every read.
        _tmp_1 = __floatConverter.toJson(value.xList);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __floatConverter.toJson(value.yList);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        // isUsed is stored as 1 or 0, the form getUsedGravityWallpapers filters on.
        _tmp_3 = value.isUsed ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.useTime);
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Only vid identifies the row. An entity with stale other fields still removes its row,
        // and an entity whose vid matches nothing removes nothing and adds 0 to the count.
        return "DELETE FROM `Video` WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // The sole binding is vid. Unlike the insert, it does not go through nullif, so vid 0
        // targets a row keyed 0.
        stmt.bindLong(1, value.vid);
      }
    };
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all 26 columns, including vid, on the row whose vid matches
        // placeholder 27. A conflict throws and the calling update method rolls the whole batch
        // back.
        return "UPDATE OR ABORT `Video` SET `vid` = ?,`videoId` = ?,`title` = ?,`cover` = ?,`duration` = ?,`playNum` = ?,`likeNum` = ?,`collectCount` = ?,`downloadCount` = ?,`fileSize` = ?,`publishTime` = ?,`author` = ?,`avatar` = ?,`type` = ?,`width` = ?,`height` = ?,`playUrl` = ?,`collect` = ?,`isLike` = ?,`isUsed` = ?,`useTime` = ?,`channelId` = ?,`orientation` = ?,`path` = ?,`function` = ?,`isFunctionMute` = ? WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Positions 1 to 26 repeat the insert binder's layout. Here vid binds plainly, without
        // nullif, because it must name an existing row.
        stmt.bindLong(1, value.vid);
        stmt.bindLong(2, value.videoId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.duration == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.duration);
        }
        stmt.bindLong(6, value.playNum);
        stmt.bindLong(7, value.likeNum);
        stmt.bindLong(8, value.collectCount);
        stmt.bindLong(9, value.downloadCount);
        if (value.fileSize == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fileSize);
        }
        if (value.publishTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.publishTime);
        }
        if (value.author == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.author);
        }
        if (value.avatar == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.avatar);
        }
        stmt.bindLong(14, value.type);
        stmt.bindLong(15, value.width);
        stmt.bindLong(16, value.height);
        if (value.playUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.playUrl);
        }
        final int _tmp;
        _tmp = value.collect ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLike ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUsed ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        stmt.bindLong(21, value.useTime);
        if (value.channelId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.channelId);
        }
        stmt.bindLong(23, value.orientation);
        if (value.path == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.path);
        }
        stmt.bindLong(25, value.function);
        final int _tmp_3;
        _tmp_3 = value.isFunctionMute() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        // Position 27 is the WHERE key. It is the same value.vid bound at 1, so the row keeps its
        // key while every other column is overwritten.
        stmt.bindLong(27, value.vid);
      }
    };
    this.__updateAdapterOfGravityWallpaper = new EntityDeletionOrUpdateAdapter<GravityWallpaper>(__db) {
      @Override
      public String createQuery() {
        // Nine SET columns plus the WHERE key at placeholder 10. Nothing is changed if no row has
        // that vid.
        return "UPDATE OR ABORT `GravityWallpaper` SET `vid` = ?,`id` = ?,`depth` = ?,`imageGroup` = ?,`previewImage` = ?,`xList` = ?,`yList` = ?,`isUsed` = ?,`useTime` = ? WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GravityWallpaper value) {
        stmt.bindLong(1, value.vid);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.depth);
        final String _tmp;
        // The converted string is rebuilt on every update, so a changed imageGroup object is
        // written in full.
        _tmp = __imageGroupConverter.toJson(value.imageGroup);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.previewImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.previewImage);
        }
        final String _tmp_1;
        // xList and yList are re-serialized on each update, exactly as on insert.
        _tmp_1 = __floatConverter.toJson(value.xList);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __floatConverter.toJson(value.yList);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isUsed ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.useTime);
        // The key bound last equals position 1, so an update never moves a GravityWallpaper to a
        // different vid.
        stmt.bindLong(10, value.vid);
      }
    };
    this.__preparedStmtOfDeleteOldestVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes up to 300 rows with the lowest vid in one statement. For example, with vids 1 to
        // 1000 it removes 1 to 300, and with only 120 rows it empties the table. The count is
        // fixed in this SQL, so callers cannot choose it.
        final String _query = "DELETE FROM Video WHERE vid IN (SELECT vid FROM Video ORDER BY vid LIMIT 300);";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestGravityWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same trim for GravityWallpaper: the 300 lowest vids go, or every row if fewer than 300
        // exist.
        final String _query = "DELETE FROM GravityWallpaper WHERE vid IN (SELECT vid FROM GravityWallpaper ORDER BY vid LIMIT 300);";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside. The two
   * converters this class uses are created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }

  /**
   * Every element of the array is inserted inside one transaction. A failure on any element throws
   * before setTransactionSuccessful, and endTransaction in finally then rolls back every row of
   * this call. An empty array commits an empty transaction, and no row ids are returned.
   */
  @Override
  public void insert(final Video... videos) {
    // Room's guard against mixing this blocking call with a suspending transaction. It runs before
    // beginTransaction, so misuse throws before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideo.insert(videos);
      // Reached only if every insert succeeded. Without it, endTransaction would roll back even a
      // fully successful batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts GravityWallpapers all-or-nothing, in the same transaction pattern as the Video insert.
   * It returns no ids.
   */
  @Override
  public void insertGravityWallpapers(final GravityWallpaper... gravityWallpapers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGravityWallpaper.insert(gravityWallpapers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed across the array. A second entity with an already deleted
   * vid finds nothing, so duplicates count once. For example, vids 4, 4 and 99 where only 4 exists
   * give 1.
   */
  @Override
  public int delete(final Video... videos) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and sums the affected row counts.
      _total +=__deletionAdapterOfVideo.handleMultiple(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Returns how many rows were rewritten in total. An entity whose vid is not stored adds 0 and is
   * not inserted. All updates of the call commit or roll back together.
   */
  @Override
  public int update(final Video... videos) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The summed count includes rows whose new values equal the old ones, because SQLite counts
      // every row the WHERE matched.
      _total +=__updateAdapterOfVideo.handleMultiple(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Updates GravityWallpaper rows all-or-nothing and returns the summed row count. Unmatched vids
   * add 0.
   */
  @Override
  public int updateGravityWallpapers(final GravityWallpaper... gravityWallpapers) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGravityWallpaper.handleMultiple(gravityWallpapers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Acquires the shared statement before the transaction and releases it in finally after
   * endTransaction. That way the holder gets it back even when the delete throws, and the next
   * call can reuse it.
   */
  @Override
  public void deleteOldestVideos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestVideos.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers learn nothing about how
      // many were trimmed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfDeleteOldestVideos.release(_stmt);
    }
  }

  /**
   * Trims GravityWallpaper with the same acquire, transaction and release order as
   * deleteOldestVideos. It also reports no count.
   */
  @Override
  public void deleteOldestGravityWallpapers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestGravityWallpapers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldestGravityWallpapers.release(_stmt);
    }
  }

  /**
   * Pages through every Video row, highest vid first. LIMIT precedes OFFSET in the SQL, so limit
   * binds at 1 and skip at 2. For example, skip 20 and limit 10 return the 21st to 30th rows by
   * descending vid. SQLite treats a negative LIMIT as no upper bound.
   */
  @Override
  public List<Video> query(final int skip, final int limit) {
    final String _sql = "SELECT * FROM Video ORDER BY vid DESC LIMIT ? OFFSET ?";
    // Takes a query object sized for two arguments from Room's shared pool. It goes back to the
    // pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so SELECT * works whatever
      // the physical column order. A missing column throws here, before any row is mapped.
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      // Presized to the cursor's row count so the list does not regrow while filling.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // Each row becomes a fresh Video. A page past the end yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        // vid is read as an int and videoId as a long, matching the two bindLong calls that stored
        // them.
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        // String fields map SQL NULL to a null field instead of calling getString on a NULL cell,
        // mirroring the bindNull branches on write.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        // Booleans come back as value != 0, so a stored 1 reads as true and 0 as false.
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        // getLong keeps the full useTime written by the binders.
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        // The mute flag is restored through setFunctionMute, the counterpart of the
        // isFunctionMute() accessor the binders read.
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws, so
      // neither leaks when a column lookup fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same descending-vid paging as query, restricted to one type and to rows with a non-NULL path.
   * Placeholders bind in SQL order: type at 1, limit at 2, skip at 3.
   */
  @Override
  public List<Video> getVideosWithPath(final int type, final int skip, final int limit) {
    // path NOT NULL is SQLite's postfix form of path IS NOT NULL. Rows whose path was bound with
    // bindNull are excluded.
    final String _sql = "SELECT * FROM Video WHERE path NOT NULL AND type = ? ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // The cursor holds only rows that passed both filters, so its count sizes the list exactly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      // A page with no matching rows returns an empty list.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        // The path branch is kept even though the WHERE excludes NULL paths, so the mapping
        // matches every other Video reader.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      // The list order is the SQL order: descending vid within the requested type.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages rows of one type by descending vid, whether or not they have a path. For example, type
   * 2, skip 0 and limit 15 return up to the 15 highest-vid rows whose type is 2.
   */
  @Override
  public List<Video> getVideosByType(final int type, final int skip, final int limit) {
    final String _sql = "SELECT * FROM Video WHERE type = ? ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // The single filter on type means every stored type value can be paged separately with its own
    // skip counter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      // Capacity comes from the filtered row count, not the table size.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      // Callers page forward by adding the returned list's size to skip for the next call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks rows up by videoId rather than the vid key. Only the first row is mapped, and null is
   * returned when nothing matches, so callers must check for null. If several rows share a
   * videoId, the query has no ORDER BY, so SQL does not fix which row comes first.
   */
  @Override
  public Video getVideoByVideoId(final long videoId) {
    final String _sql = "SELECT * FROM Video WHERE videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      final Video _result;
      // moveToFirst is false on an empty cursor, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _result.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.duration = null;
        } else {
          _result.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _result.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _result.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _result.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _result.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.fileSize = null;
        } else {
          _result.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _result.publishTime = null;
        } else {
          _result.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _result.author = null;
        } else {
          _result.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _result.playUrl = null;
        } else {
          _result.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _result.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _result.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _result.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _result.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _result.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _result.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _result.setFunctionMute(_tmpIsFunctionMute);
      } else {
        // No matching row: the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by the id column, not by vid. The first row is mapped and null is returned when none
   * matches. As with getVideoByVideoId, duplicate ids have no fixed winner.
   */
  @Override
  public GravityWallpaper getGravityWallpaperById(final long id) {
    final String _sql = "SELECT * FROM GravityWallpaper WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Uses the same pooled-query and finally cleanup as the Video readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfImageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "imageGroup");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfXList = CursorUtil.getColumnIndexOrThrow(_cursor, "xList");
      final int _cursorIndexOfYList = CursorUtil.getColumnIndexOrThrow(_cursor, "yList");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final GravityWallpaper _result;
      if (_cursor.moveToFirst()) {
        _result = new GravityWallpaper();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _result.vid = _tmpVid;
        final int _tmpId;
        // id and vid are both read with getInt, the same way the binders treat them as integers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        _result.depth = _tmpDepth;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageGroup);
        }
        // fromJson receives null when the column is NULL. What it returns in that case is up to
        // the converter.
        _result.imageGroup = __imageGroupConverter.fromJson(_tmp);
        if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
          _result.previewImage = null;
        } else {
          _result.previewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfXList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfXList);
        }
        // Both coordinate lists are parsed by the shared float converter, each from its own
        // column.
        _result.xList = __floatConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfYList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfYList);
        }
        _result.yList = __floatConverter.fromJson(_tmp_2);
        final boolean _tmpIsUsed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_3 != 0;
        // Any non-zero isUsed reads as true, matching the 1 the binders store for true.
        _result.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _result.useTime = _tmpUseTime;
      } else {
        _result = null;
      }
      // Returns the mapped entity, or null when the id is absent.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every Video row. The single COUNT(*) value is read from column 0, and if the cursor has
   * no row the result falls back to 0.
   */
  @Override
  public int countVideos() {
    final String _sql = "SELECT COUNT(*) FROM Video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is used directly because the query returns one unnamed aggregate column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every GravityWallpaper row and returns 0 when the cursor has no row.
   */
  @Override
  public int countGravityWallpapers() {
    final String _sql = "SELECT COUNT(*) FROM GravityWallpaper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages rows of one type whose collect flag was written as 1, highest vid first. type binds at
   * 1, limit at 2 and skip at 3.
   */
  @Override
  public List<Video> getCollectedVideos(final int type, final int skip, final int limit) {
    // The flag is compared with the literal '1', and the binders store a true collect as the
    // integer 1.
    final String _sql = "SELECT * FROM Video WHERE type = ? and collect = '1' ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      // A type with no collected rows yields an empty list.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      // The returned Videos are detached copies; changing one alters the table only when passed
      // back to update.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages rows of one type whose isLike flag was written as 1, highest vid first, with the same
   * three-argument bind order as getCollectedVideos.
   */
  @Override
  public List<Video> getLikedVideos(final int type, final int skip, final int limit) {
    // Filters on isLike instead of collect; otherwise the SQL matches getCollectedVideos.
    final String _sql = "SELECT * FROM Video WHERE type = ? and isLike = '1' ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      // As with the other page readers, an empty page is an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages used rows of one type. Unlike the other Video pages it orders by useTime descending, so
   * the largest stored useTime comes first. Rows with equal useTime have no fixed order between
   * them.
   */
  @Override
  public List<Video> getUsedVideos(final int type, final int skip, final int limit) {
    // Ordering by useTime rather than vid means a later update of useTime moves a row up this list
    // without changing its vid.
    final String _sql = "SELECT * FROM Video WHERE type = ? and isUsed = '1' ORDER BY useTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsFunctionMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunctionMute");
      // Capacity matches the number of used rows found on this page.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPlayNum;
        _tmpPlayNum = _cursor.getInt(_cursorIndexOfPlayNum);
        _item.playNum = _tmpPlayNum;
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.likeNum = _tmpLikeNum;
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.collectCount = _tmpCollectCount;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.downloadCount = _tmpDownloadCount;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.fileSize = null;
        } else {
          _item.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publishTime = null;
        } else {
          _item.publishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.width = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.height = _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.collect = _tmpCollect;
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.isLike = _tmpIsLike;
        final boolean _tmpIsUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_2 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.orientation = _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        _item.function = _tmpFunction;
        final boolean _tmpIsFunctionMute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFunctionMute);
        _tmpIsFunctionMute = _tmp_3 != 0;
        _item.setFunctionMute(_tmpIsFunctionMute);
        _result.add(_item);
      }
      // The list follows descending useTime, not insertion order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages used GravityWallpapers with no type filter, largest useTime first. Only two arguments
   * bind: limit at 1 and skip at 2. For example, skip 0 and limit 5 return the five used rows with
   * the highest useTime.
   */
  @Override
  public List<GravityWallpaper> getUsedGravityWallpapers(final int skip, final int limit) {
    // The flag literal '1' matches the integer 1 the GravityWallpaper binders store for a true
    // isUsed.
    final String _sql = "SELECT * FROM GravityWallpaper WHERE isUsed = '1' ORDER BY useTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfImageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "imageGroup");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfXList = CursorUtil.getColumnIndexOrThrow(_cursor, "xList");
      final int _cursorIndexOfYList = CursorUtil.getColumnIndexOrThrow(_cursor, "yList");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      // Presized from the cursor count; a table with no used rows gives an empty list.
      final List<GravityWallpaper> _result = new ArrayList<GravityWallpaper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GravityWallpaper _item;
        _item = new GravityWallpaper();
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _item.vid = _tmpVid;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        _item.depth = _tmpDepth;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageGroup);
        }
        // Each row's imageGroup is parsed from its stored string. A NULL column hands null to
        // fromJson.
        _item.imageGroup = __imageGroupConverter.fromJson(_tmp);
        if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
          _item.previewImage = null;
        } else {
          _item.previewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfXList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfXList);
        }
        // The two coordinate lists are rebuilt with the same converter that serialized them.
        _item.xList = __floatConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfYList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfYList);
        }
        _item.yList = __floatConverter.fromJson(_tmp_2);
        final boolean _tmpIsUsed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed);
        _tmpIsUsed = _tmp_3 != 0;
        _item.isUsed = _tmpIsUsed;
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item.useTime = _tmpUseTime;
        _result.add(_item);
      }
      // Cursor and pooled query are cleaned up in finally before the caller sees the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Implements AppDatabase for Room: createOpenHelper supplies a delegate that creates, drops, opens
 * and validates the Video and GravityWallpaper tables, and the other methods wire the invalidation
 * tracker, table clearing and the lazily created WallpaperDao. On open, Room routes create,
 * upgrade and open events through that delegate, which compares the live tables with the column
 * maps in onValidateSchema. The CREATE statements, the expected column maps and the identity hash
 * all describe one schema. Changing an entity field therefore means changing all three, together
 * with the version number.
 */
package com.quarolor.mvshow.video.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Created on the first wallpaperDao call and kept for this database's lifetime; it is volatile
   * so the unlocked first check in wallpaperDao sees a fully built instance.
   */
  private volatile WallpaperDao _wallpaperDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and matches the version on AppDatabase;
    // Room compares it with the version stored in the file to decide between create and migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and NOT NULL flags here must agree with the Video map in onValidateSchema. vid
        // is the AUTOINCREMENT key, so newer rows get larger vid values, which the DAO's ORDER BY
        // vid queries use as insertion age.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`vid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `duration` TEXT, `playNum` INTEGER NOT NULL, `likeNum` INTEGER NOT NULL, `collectCount` INTEGER NOT NULL, `downloadCount` INTEGER NOT NULL, `fileSize` TEXT, `publishTime` TEXT, `author` TEXT, `avatar` TEXT, `type` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `playUrl` TEXT, `collect` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `useTime` INTEGER NOT NULL, `channelId` TEXT, `orientation` INTEGER NOT NULL, `path` TEXT, `function` INTEGER NOT NULL, `isFunctionMute` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GravityWallpaper` (`vid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `imageGroup` TEXT, `previewImage` TEXT, `xList` TEXT, `yList` TEXT, `isUsed` INTEGER NOT NULL, `useTime` INTEGER NOT NULL)");
        // Room keeps a one-row table holding the schema's identity hash. The hash inserted here is
        // the same string passed as the first hash to RoomOpenHelper below, which lets a later
        // open detect a file built from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dca8aada625960a3e0820ef3ab12787')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: both tables are dropped, then each registered callback
        // is told before createAllTables rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `Video`");
        _db.execSQL("DROP TABLE IF EXISTS `GravityWallpaper`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so a
        // callback that queries or observes tables already has a working database and change
        // tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before migration steps run; onPostMigrate has
        // nothing to restore afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag and primary-key position, then no
        // default. For example, vid is INTEGER, not null, at key position 1, while title is
        // nullable TEXT at position 0. The capacity 26 equals the Video column count.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(26);
        _columnsVideo.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("playNum", new TableInfo.Column("playNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("likeNum", new TableInfo.Column("likeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("collectCount", new TableInfo.Column("collectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("playUrl", new TableInfo.Column("playUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("useTime", new TableInfo.Column("useTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("function", new TableInfo.Column("function", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("isFunctionMute", new TableInfo.Column("isFunctionMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // TableInfo.read describes the live table in the file, and equals compares that
        // description with the one built from the entity.
        final TableInfo _existingVideo = TableInfo.read(_db, "Video");
        // A mismatch returns at once with both descriptions in the message, so GravityWallpaper is
        // checked only when Video passes; Room then refuses to open the database.
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "Video(com.quarolor.mvshow.video.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Same check for GravityWallpaper with its 9 columns, where vid is again the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsGravityWallpaper = new HashMap<String, TableInfo.Column>(9);
        _columnsGravityWallpaper.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("imageGroup", new TableInfo.Column("imageGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("xList", new TableInfo.Column("xList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("yList", new TableInfo.Column("yList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGravityWallpaper.put("useTime", new TableInfo.Column("useTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGravityWallpaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGravityWallpaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGravityWallpaper = new TableInfo("GravityWallpaper", _columnsGravityWallpaper, _foreignKeysGravityWallpaper, _indicesGravityWallpaper);
        final TableInfo _existingGravityWallpaper = TableInfo.read(_db, "GravityWallpaper");
        if (!_infoGravityWallpaper.equals(_existingGravityWallpaper)) {
          return new RoomOpenHelper.ValidationResult(false, "GravityWallpaper(com.quarolor.mvshow.video.gravity.GravityWallpaper).\n"
                  + " Expected:\n" + _infoGravityWallpaper + "\n"
                  + " Found:\n" + _existingGravityWallpaper);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8dca8aada625960a3e0820ef3ab12787", "ad048c07bd45a1d7b0ac3da1d9870f12");
    // The name comes from the configuration, which AppDatabase.getInstance builds with
    // videowallpaper1.db; the callback routes every create, upgrade and open event into the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the two entity tables and notifies
    // observers when writes touch Video or GravityWallpaper.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Video","GravityWallpaper");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so the two tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `GravityWallpaper`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves the write-ahead log into the main file
      // and VACUUM shrinks it. VACUUM is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Reports, for each DAO, the converter classes its implementation needs; the list comes from
    // VideoWallpaperDaoImpl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpaperDao.class, VideoWallpaperDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so a version change gets no
    // automatic upgrade step from version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WallpaperDao wallpaperDao() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the second
    // check inside the lock stops two threads from building separate instances.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new VideoWallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }
}

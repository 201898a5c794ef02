package app.vod

import androidx.room.Dao

/** The profile DAO of AppDatabase. Profiles are not stored locally; no caller reads a member. */
@Dao
abstract class ProfileDao

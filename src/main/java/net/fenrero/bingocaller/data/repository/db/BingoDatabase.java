/*
 * Abstract Room database whose one abstract method returns the BingoDao.
 */
package net.fenrero.bingocaller.data.repository.db;

import app.data.dao.BingoDao;

import androidx.room.RoomDatabase;

public abstract class BingoDatabase extends RoomDatabase {
    public abstract BingoDao bingoDao();
}

package com.cyverex.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cyverex.domain.model.Folder
import com.cyverex.domain.model.Note

@Database(entities = [Note::class, Folder::class], version = 1, exportSchema = false)
abstract class CyveRexDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao

    abstract fun folderDao(): FolderDao
}

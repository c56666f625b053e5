package com.cyverex.di

import android.content.Context
import androidx.room.Room
import com.cyverex.data.local.CyveRexDatabase
import com.cyverex.data.local.FolderDao
import com.cyverex.data.local.NoteDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CyveRexDatabase =
        Room.databaseBuilder(context, CyveRexDatabase::class.java, "cyverex.db").build()

    @Provides
    fun provideNoteDao(database: CyveRexDatabase): NoteDao = database.noteDao()

    @Provides
    fun provideFolderDao(database: CyveRexDatabase): FolderDao = database.folderDao()
}

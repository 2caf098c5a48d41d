package app.db.wordoptions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The answer options of one word; options are stored as one JSON text column.
 */
@Entity(tableName = "word_options")
data class WordOptions(
    @PrimaryKey
    val wordNeedOptions: String,
    val options: List<String>?
)

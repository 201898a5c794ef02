/*
 * Holds one VOD title in two shapes. As the Room entity, Room fills it through the 24-column
 * secondary constructor and leaves every @Ignore member out of the table. As an EPG event, callers
 * use the aliases and EPG-only members. Each derived field is a val assigned from a constructor
 * parameter when the instance is built, so within one instance the letters, the aliases and the
 * columns always agree; copy() builds a new instance and assigns them again. JSON goes through
 * EpgEventJsonAdapter, which reads and writes only the 24 columns.
 */
package eu.obvano.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A VOD title, stored in the Room table `Vod` (the 24 columns, in the order VodDaoImpl binds
 * them) and read elsewhere as an EPG event. The EPG-only members come after the columns and
 * default to null; app.vod.VodDaoImpl reads the columns through the one-letter fields `a`..`x`.
 */
@Entity(tableName = "Vod")
@JsonClass(generateAdapter = true)
data class EpgEvent(
    @JvmField val actors: String?,
    @JvmField val categoryId: Long?,
    @JvmField val categoryName: String?,
    @JvmField val description: String?,
    @JvmField val directors: String?,
    @JvmField val duration: Int,
    @JvmField val episode: String?,
    @JvmField val follow: Int?,
    @JvmField val genres: String?,
    @PrimaryKey @JvmField val id: Long,
    @JvmField val image: String?,
    @JvmField val imageHeight: Int?,
    @JvmField val imageWidescreen: String?,
    @JvmField val imageWidescreenHeight: Int?,
    @JvmField val imageWidescreenWidth: Int?,
    @JvmField val imageWidth: Int?,
    @JvmField val imdbId: String?,
    @JvmField val imdbRating: Float?,
    @JvmField val isLocked: Boolean,
    @JvmField val name: String?,
    @JvmField val origin: String?,
    @JvmField val rating: Int?,
    @JvmField val released: String?,
    @JvmField val timestamp: Date,
    @Ignore @JvmField val seriesTitle: String? = null,
    @Ignore @JvmField val seriesId: Long? = null,
    @Ignore @JvmField val episodeTitle: String? = null,
    @Ignore @JvmField val subtitle: String? = null,
    @Ignore @JvmField val credits: String? = null,
    @Ignore @JvmField val deepLink: String? = null,
    @Ignore @JvmField val position: Int? = null,
    @Ignore @JvmField val parentalRating: String? = null,
    @Ignore @JvmField val tag: String? = null,
) {
    /** The Room constructor: the 24 columns of table `Vod`. */
    constructor(
        actors: String?, categoryId: Long?, categoryName: String?, description: String?, directors: String?,
        duration: Int, episode: String?, follow: Int?, genres: String?, id: Long, image: String?, imageHeight: Int?,
        imageWidescreen: String?, imageWidescreenHeight: Int?, imageWidescreenWidth: Int?, imageWidth: Int?,
        imdbId: String?, imdbRating: Float?, isLocked: Boolean, name: String?, origin: String?, rating: Int?,
        released: String?, timestamp: Date,
    ) : this(
        actors, categoryId, categoryName, description, directors, duration, episode, follow, genres, id, image,
        imageHeight, imageWidescreen, imageWidescreenHeight, imageWidescreenWidth, imageWidth, imdbId, imdbRating,
        isLocked, name, origin, rating, released, timestamp, null, null, null, null, null, null, null, null, null,
    )

    // The columns in table order, as VodDaoImpl reads them.
    @Ignore @JvmField val a: String? = actors
    /**
     * The letters follow the constructor order: a is the 1st column, j the 10th (id, the primary
     * key) and x the 24th (timestamp).
     */
    @Ignore @JvmField val b: Long? = categoryId
    @Ignore @JvmField val c: String? = categoryName
    @Ignore @JvmField val d: String? = description
    @Ignore @JvmField val e: String? = directors
    /**
     * f is the primitive duration, so a VOD object read from JSON without one has 0 here.
     */
    @Ignore @JvmField val f: Int = duration
    @Ignore @JvmField val g: String? = episode
    @Ignore @JvmField val h: Int? = follow
    @Ignore @JvmField val i: String? = genres
    @Ignore @JvmField val j: Long = id
    @Ignore @JvmField val k: String? = image
    @Ignore @JvmField val l: Int? = imageHeight
    @Ignore @JvmField val m: String? = imageWidescreen
    @Ignore @JvmField val n: Int? = imageWidescreenHeight
    @Ignore @JvmField val o: Int? = imageWidescreenWidth
    @Ignore @JvmField val p: Int? = imageWidth
    @Ignore @JvmField val q: String? = imdbId
    @Ignore @JvmField val r: Float? = imdbRating
    /**
     * s and locked both mirror the non-null isLocked, so a JSON title without isLocked has all
     * three false.
     */
    @Ignore @JvmField val s: Boolean = isLocked
    @Ignore @JvmField val t: String? = name
    @Ignore @JvmField val u: String? = origin
    @Ignore @JvmField val v: Int? = rating
    @Ignore @JvmField val w: String? = released
    /**
     * x is non-null like timestamp, and so is vodCreatedAt below, which reads the same column.
     */
    @Ignore @JvmField val x: Date = timestamp

    // The same columns under the names the EPG-event callers use.
    @Ignore @JvmField val locked: Boolean = isLocked
    /**
     * title is the name column and is null whenever name is.
     */
    @Ignore @JvmField val title: String? = name
    @Ignore @JvmField val imageUrl: String? = image
    @Ignore @JvmField val backgroundUrl: String? = imageWidescreen
    @Ignore @JvmField val backgroundWidth: Int? = imageWidescreenWidth
    @Ignore @JvmField val backgroundHeight: Int? = imageWidescreenHeight
    @Ignore @JvmField val score: Float? = imdbRating

    /**
     * ratingId and vodCreatedAt are getters rather than stored fields. ratingId reads the rating
     * column, while score above is imdbRating.
     */
    val ratingId: Int? get() = rating
    val vodCreatedAt: Date get() = timestamp
}

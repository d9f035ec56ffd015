/*
 * A loaded playlist (its bursts and the request that produced it) together with the sealed set of
 * request kinds that can ask for one. Every kind carries an id, and all kinds except Voice also
 * carry an autoPlay flag.
 */
package sdk.core.domain.model

/** A playlist ready to play: its bursts in play order and the request that produced it. */
data class PlayerItem(
    val id: String,
    val title: String,
    val bursts: List<Burst>,
    val request: Request,
) {
    sealed class Request {
        abstract val id: String

        /** A Norvinia playlist by id. */
        data class Playlist(override val id: String, val autoPlay: Boolean) : Request()
        /**
         * UserGenerated, Source and Account differ from Playlist only in kind, yet
         * toPlayHistoryItem stores each under its own type string, so they are not
         * interchangeable.
         */
        data class UserGenerated(override val id: String, val autoPlay: Boolean) : Request()
        data class Source(override val id: String, val autoPlay: Boolean) : Request()
        data class Account(override val id: String, val autoPlay: Boolean) : Request()

        /** A spoken query; [id] is the query text, empty until the server has recognised it. */
        class Voice(val bytes: ByteArray, override val id: String) : Request() {
            /**
             * The audio is compared by content, where a data class would compare the array by
             * reference. hashCode uses the same content, so equal requests hash alike.
             */
            override fun equals(other: Any?) =
                other is Voice && other.id == id && other.bytes.contentEquals(bytes)

            override fun hashCode() = 31 * bytes.contentHashCode() + id.hashCode()
        }

        /**
         * defaultPlaylist is a single shared value whose autoPlay is off.
         */
        companion object {
            /** The top-stories playlist, played when nothing else is asked for. */
            val defaultPlaylist = Playlist(id = "top", autoPlay = false)
        }
    }
}

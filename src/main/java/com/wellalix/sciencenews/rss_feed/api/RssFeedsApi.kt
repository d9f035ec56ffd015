/*
 * Fetches one numbered page of the feed with a blocking HttpURLConnection, so callers must run it
 * off the main thread, and pull-parses the XML into one string map per item; feedUrl is read again
 * on every call.
 */
package com.wellalix.sciencenews.rss_feed.api

import android.util.Xml
import com.wellalix.sciencenews.communication.network.RetrofitClient
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads one page of the site's RSS feed: each <item> becomes a map of its child elements
 * (title, link, pubDate, encoded, ...); media elements give their url attribute under
 * mediaContent / mediaThumbnail, an enclosure under url.
 */
class RssFeedsApi {

    fun getRssFeeds(page: Int): List<Map<String, String>> {
        // For page 3 the request goes to the feed URL with ?paged=3 appended; reading responseCode
        // below is what sends it.
        val connection = URL("$feedUrl?paged=$page").openConnection() as HttpURLConnection
        try {
            // A page past the end answers 404: no more items.
            if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) return emptyList()
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("RSS feed answered ${connection.responseCode}")
            }
            return connection.inputStream.use { parse(it) }
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(input: java.io.InputStream): List<Map<String, String>> {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        val items = ArrayList<Map<String, String>>()
        var item: HashMap<String, String>? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
                items.add(item!!)
                item = null
            }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Prefixes are dropped, so dc:creator is stored as creator and content:encoded as
            // encoded.
            val name = parser.name.substringAfter(':')
            // nextText needs a text-only element and throws XmlPullParserException otherwise; a
            // repeated name keeps its last value, so of two category elements only the second
            // stays.
            when {
                name == "item" -> item = HashMap()
                // Elements outside any item, such as the channel's own title, are skipped.
                item == null -> {}
                name == "content" && parser.name.startsWith("media") -> parser.getAttributeValue(null, "url")?.let { item["mediaContent"] = it }
                name == "thumbnail" -> parser.getAttributeValue(null, "url")?.let { item["mediaThumbnail"] = it }
                name == "enclosure" -> parser.getAttributeValue(null, "url")?.let { item["url"] = it }
                else -> item[name] = parser.nextText().trim()
            }
        }
        return items
    }

    private val feedUrl: String
        get() = RetrofitClient.rssFeedUrl()
}

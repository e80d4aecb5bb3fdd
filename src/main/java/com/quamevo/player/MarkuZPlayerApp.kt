/*
 * Shows the device's music library behind a permission gate, filters it by a search query, and
 * plays the chosen song through a MediaController on a playing screen with previous and next
 * buttons. loadSongs reads MediaStore into MediaItems. Screens holds all UI state in remembered
 * values and picks one of three views from the permission flag and the screen string. A player
 * listener keeps the playing view in step with the controller. Tapping a song hands the filtered
 * list to the controller as the play queue.
 */
package com.quamevo.player

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.MediaStore.Audio.Media
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.*
import androidx.media3.session.MediaController

val Lime = Color(0xFFC6FF00)

/**
 * Returns an empty list when the query yields no cursor, and `use` closes the cursor after
 * reading.
 */
fun loadSongs(context: Context) = buildList {
    val columns = arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM)
    context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, "${Media.IS_MUSIC} != 0", null, Media.TITLE)?.use {
        while (it.moveToNext()) {
            // Indices 1 to 3 follow the order of `columns`; index 0 is the row id, used only to
            // build the content URI.
            val metadata = MediaMetadata.Builder().setTitle(it.getString(1)).setArtist(it.getString(2)).setAlbumTitle(it.getString(3))
            add(MediaItem.Builder().setUri(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(0)))
                .setMediaMetadata(metadata.build()).build())
        }
    }
}

@Composable
fun MarkuZPlayerApp(controller: MediaController?) = MaterialTheme(darkColorScheme()) { Surface { Screens(controller) } }

@Composable
private fun Screens(controller: MediaController?) = with(ComposableSingletons) {
    val context = LocalContext.current
    // The permission is checked only on first composition, and after that only the launcher
    // callback changes it.
    var granted by remember { mutableStateOf(context.checkSelfPermission(READ_MEDIA_AUDIO) == PERMISSION_GRANTED) }
    val request = rememberLauncherForActivityResult(RequestPermission()) { granted = it }
    // Keyed on `granted`, so the library loads again as soon as access is granted; the refresh
    // button also reassigns it.
    var songs by remember(granted) { mutableStateOf(if (granted) loadSongs(context) else emptyList()) }
    var query by remember { mutableStateOf("") }
    // An empty string selects the search list; the two named values select settings and now
    // playing.
    var screen by remember { mutableStateOf("") }
    // Starts from the controller's current item so the playing view is filled even before any
    // transition.
    var playing by remember { mutableStateOf(controller?.currentMediaItem) }
    LaunchedEffect(controller) {
        controller?.addListener(object : Player.Listener {
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) { playing = item }
        })
    }
    Column {
        // The permission check comes first, so no other view shows until access is granted.
        when {
            !granted -> Button(onClick = { request.launch(READ_MEDIA_AUDIO) }, content = grantAccessText)
            screen == "ajustes" -> {
                IconButton(onClick = { screen = "" }, content = settingsBackIcon)
                IconButton(onClick = { songs = loadSongs(context) }, content = refreshIcon)
            }
            screen == "reproduciendo" -> {
                IconButton(onClick = { screen = "" }, content = playingBackIcon)
                // Null metadata fields show as "null" in the template; otherwise this reads, for
                // example, "Uno · Ana · Rojo".
                playing?.mediaMetadata?.run { Text("$title · $artist · $albumTitle") }
                IconButton(onClick = { controller?.seekToPrevious() }, content = previousIcon)
                IconButton(onClick = { controller?.seekToNext() }, content = nextIcon)
            }
            else -> {
                IconButton(onClick = { screen = "ajustes" }, content = settingsIcon)
                // While the query is non-empty, the leading icon becomes a button that clears it.
                OutlinedTextField(query, { query = it }, placeholder = searchHint, leadingIcon = if (query.isEmpty()) searchIcon else {
                    { IconButton(onClick = { query = "" }, content = searchBackIcon) }
                })
                // Matches case-insensitively on title, artist or album, and an empty query keeps
                // every song because every string contains "".
                val shown = songs.filter { it.mediaMetadata.run { listOf(title, artist, albumTitle).any { "$it".contains(query, true) } } }
                LazyColumn {
                    items(shown) { song ->
                        Text("${song.mediaMetadata.title}", Modifier.clickable {
                            // The queue is the filtered list, starting at the tapped song at
                            // position 0, so next and previous stay within the search results.
                            controller?.run { setMediaItems(shown, shown.indexOf(song), 0); prepare(); play() }
                            screen = "reproduciendo"
                        })
                    }
                }
            }
        }
    }
}
